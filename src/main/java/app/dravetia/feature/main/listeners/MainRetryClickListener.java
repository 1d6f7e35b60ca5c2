package app.dravetia.feature.main.listeners;

import android.content.Intent;
import android.view.View;

import app.dravetia.feature.main.MainActivity;
import app.dravetia.feature.profile.ProfileActivity;

/**
 * The "complete profile" button, shown while the user's profile is incomplete: opens the profile,
 * where the missing details and pictures are filled in.
 */
public final class MainRetryClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainRetryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        activity.startActivity(new Intent(activity, ProfileActivity.class));
    }
}
