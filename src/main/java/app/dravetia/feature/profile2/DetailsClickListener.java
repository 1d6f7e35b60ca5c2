/*
 * Opens the profile details screen from the profile screen on click, using a plain intent, so no
 * data is handed over through extras.
 */
package app.dravetia.feature.profile2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.dravetia.feature.profile.ProfileActivity;
import app.dravetia.feature.profile.details.ProfileDetailsActivity;

public final class DetailsClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public DetailsClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, ProfileDetailsActivity.class));
    }
}
