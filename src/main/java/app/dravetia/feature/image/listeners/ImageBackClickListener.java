package app.dravetia.feature.image.listeners;

import android.view.View;

import app.dravetia.feature.image.ImageActivity;

/**
 * The back button over the full-screen picture, routed through the activity's normal back handling.
 */
public final class ImageBackClickListener implements View.OnClickListener {
    public final ImageActivity activity;

    public ImageBackClickListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Goes through onBackPressed rather than finish, so any back handling the activity adds
        // still runs.
        activity.onBackPressed();
    }
}
