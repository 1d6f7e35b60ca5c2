package app.dravetia.feature.instructions.listeners;

import androidx.lifecycle.Observer;

import app.dravetia.feature.instructions.InstructionsActivity;

/**
 * Each tap moves the instructions on (like, dislike, welcome message); after the last page the state
 * becomes null and the screen closes.
 */
public final class InstructionsFinishObserver implements Observer<ReactionViewModel.ReactionType> {
    public final InstructionsActivity activity;

    public InstructionsFinishObserver(InstructionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ReactionViewModel.ReactionType state) {
        // Only null closes the screen; any non-null state, including the first, is ignored here.
        if (state == null) {
            this.activity.finish();
        }
    }
}
