package app.dravetia.feature.main.listeners;

import android.view.View;

import app.dravetia.feature.main.MainActivity;

/**
 * The like button under the deck: swipes the top card to the right.
 */
public final class LikeButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public LikeButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Right is the like direction; the dislike button swipes left.
        activity.swipeRight();
    }
}
