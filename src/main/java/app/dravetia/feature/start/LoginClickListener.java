/*
 * Click handler on the start screen that opens the login activity on top of it. The start activity
 * is not finished, so Back from login returns to it.
 */
package app.dravetia.feature.start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.dravetia.feature.authentication.login.LoginActivity;
import app.dravetia.feature.start.StartActivity;


public final class LoginClickListener implements View.OnClickListener {

    public final StartActivity activity;

    public LoginClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
