/*
 * Confirms logout from the unlock screen. It clears the session through the authentication
 * repository, starts the splash screen and finishes every activity in the task's affinity, so back
 * navigation cannot lead to the locked screen.
 */
package app.authentication.unlock;

import android.content.DialogInterface;
import android.content.Intent;

import app.dravetia.feature.authentication.accesscode.unlock.UnlockAccessCodeActivity;
import app.dravetia.feature.splash.SplashActivity;

import app.dravetia.data.repository2.AuthenticationRepository;

public final class UnlockExitClickListener implements DialogInterface.OnClickListener {

    public final UnlockAccessCodeActivity activity;

    public UnlockExitClickListener(UnlockAccessCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.getViewModel().authenticationRepository
            .clearSession(true);

        activity.startActivity(new Intent(activity, SplashActivity.class));
        // The splash screen is started before the affinity is finished, so the task still has a
        // screen to show.
        activity.finishAffinity();
    }
}
