/*
 * Logs the user out and returns to the splash screen.
 */
package app.dravetia.feature.profile.settings.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import app.dravetia.feature.profile.settings.SettingsActivity;
import app.dravetia.feature.splash.SplashActivity;
import app.dravetia.data.repository2.AuthenticationRepository;

public final class SettingsLogoutConfirmListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;

    public SettingsLogoutConfirmListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SettingsViewModel viewModel = activity.getViewModel();
        // The repository session is cleared first, then the application's session reference is
        // nulled, so nothing keeps a stale session before splash starts.
        viewModel.authenticationRepository.clearSession(true);
        viewModel.application.setSession(null);
        activity.startActivity(new Intent(activity, SplashActivity.class));
    }
}
