/*
 * Closes the profile details screen when the bound view is tapped, by routing the click into the
 * activity's back handling instead of calling finish directly.
 */
package app.dravetia.feature.profile.details2;

import android.view.View;

import app.dravetia.feature.base.BaseActivity;
import app.dravetia.feature.profile.details.ProfileDetailsActivity;

public final class ProfileDetailsBackClickListener implements View.OnClickListener {
    public final ProfileDetailsActivity activity;

    public ProfileDetailsBackClickListener(ProfileDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
