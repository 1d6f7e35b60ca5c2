/*
 * Asks the user to confirm account deletion before anything is removed. Only the confirm button
 * triggers deletion, and cancel just closes the dialog.
 */
package app.dravetia.feature.profile.settings.listeners;

import android.view.View;

import app.dravetia.R;
import app.dravetia.feature.profile.settings.SettingsActivity;
import app.common.ui.AlertDialogBuilder;

public final class SettingsDeleteAccountClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsDeleteAccountClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.setTitle(R.string.settings_delete_account);
        builder.setMessage(R.string.settings_delete_account_description);
        builder.setPositiveButton(R.string.settings_delete_account_confirm, new SettingsDeleteAccountConfirmListener(activity));
        builder.setNegativeButton(R.string.general_cancel);
        builder.show();
    }
}
