package app.dravetia.feature.main.listeners;

import android.view.View;

import app.dravetia.feature.main.MainActivity;

/**
 * The dislike button under the deck: swipes the top card to the left.
 */
public final class DislikeButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DislikeButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Left is the dislike direction; the like button swipes right.
        activity.swipeLeft();
    }
}
