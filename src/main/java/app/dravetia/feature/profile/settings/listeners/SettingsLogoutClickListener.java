/*
 * Asks the user to confirm logging out, with the logout title reused as the confirm button label.
 * Only confirming reaches the logout listener.
 */
package app.dravetia.feature.profile.settings.listeners;

import android.view.View;

import app.dravetia.R;
import app.dravetia.feature.profile.settings.SettingsActivity;
import app.common.ui.AlertDialogBuilder;

public final class SettingsLogoutClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsLogoutClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.setTitle(R.string.general_logout_title);
        builder.setMessage(R.string.general_logout_body);
        builder.setPositiveButton(R.string.general_logout_title, new SettingsLogoutConfirmListener(activity));
        builder.setNegativeButton(R.string.general_cancel);
        builder.show();
    }
}
