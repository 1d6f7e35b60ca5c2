/*
 * Click handler for the user screen's back control. It calls the activity's onBackPressed, so it
 * behaves like the system Back press.
 */
package app.dravetia.feature.user.internal;

import android.view.View;

import app.dravetia.feature.user.UserActivity;

import app.dravetia.feature.base.BaseActivity;


public final class BackClickListener implements View.OnClickListener {

    public final UserActivity activity;

    public BackClickListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
