/*
 * Sends a tap on the bound view into the interests activity's back handling, so it behaves like
 * the system back button.
 */
package app.dravetia.feature.profile.interests.listeners;

import android.view.View;

import app.dravetia.feature.base.BaseActivity;
import app.dravetia.feature.profile.interests.InterestsActivity;

public final class InterestsBackClickListener implements View.OnClickListener {
    public final InterestsActivity activity;

    public InterestsBackClickListener(InterestsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
