/*
 * Opens the interests screen from the profile screen on click, using a plain intent with no
 * extras, so nothing is handed over through the intent.
 */
package app.dravetia.feature.profile2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.dravetia.feature.profile.ProfileActivity;
import app.dravetia.feature.profile.interests.InterestsActivity;

public final class InterestsClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public InterestsClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, InterestsActivity.class));
    }
}
