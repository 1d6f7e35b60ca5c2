/*
 * Starts removing the user's access code after the confirm button is pressed.
 */
package app.dravetia.feature.profile.settings.listeners;

import android.content.DialogInterface;

import app.dravetia.feature.base.BaseActivity;
import app.dravetia.feature.profile.settings.SettingsActivity;

public final class SettingsAccessCodeResetListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;

    public SettingsAccessCodeResetListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SettingsViewModel viewModel = (SettingsViewModel) activity.getViewModel();
        // Loading is raised before the call, so the progress state is already showing while the
        // removal runs.
        viewModel.loading.setValue(Boolean.TRUE);
        viewModel.unsetAccessCode();
    }
}
