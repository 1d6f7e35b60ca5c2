/*
 * Lets a click on the profile screen's back control run the activity's normal back handling, which
 * is the same path as the system back action.
 */
package app.dravetia.feature.profile2;

import android.view.View;

import app.dravetia.feature.base.BaseActivity;
import app.dravetia.feature.profile.ProfileActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public BackPressClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
