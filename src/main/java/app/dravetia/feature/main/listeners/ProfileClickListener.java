package app.dravetia.feature.main.listeners;

import android.content.Intent;
import android.view.View;

import app.dravetia.feature.main.MainActivity;
import app.dravetia.feature.profile.ProfileActivity;

/**
 * The profile button of the main screen: opens the user's own profile.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ProfileClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // No extras are sent; the profile screen opens on its own.
        activity.startActivity(new Intent(activity, ProfileActivity.class));
    }
}
