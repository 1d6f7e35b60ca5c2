/*
 * Starts the settings screen from the profile screen when clicked, with an intent that carries no
 * extras and asks for no result.
 */
package app.dravetia.feature.profile2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.dravetia.feature.profile.ProfileActivity;
import app.dravetia.feature.profile.settings.SettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public SettingsClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }
}
