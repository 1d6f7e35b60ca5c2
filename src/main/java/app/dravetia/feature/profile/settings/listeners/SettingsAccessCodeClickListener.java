/*
 * Handles the access code setting. A user who already has a code is asked to confirm removing it,
 * and a user without one is sent to access code setup.
 */
package app.dravetia.feature.profile.settings.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.dravetia.R;
import app.dravetia.feature.authentication.accesscode.setup.SetupAccessCodeActivity;
import app.dravetia.feature.profile.settings.SettingsActivity;
import app.dravetia.login.model.FullUser;
import app.common.ui.AlertDialogBuilder;

import kotlin.Pair;
import androidx.core.os.BundleKt;

public final class SettingsAccessCodeClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsAccessCodeClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FullUser user = ((SettingsViewModel) activity.getViewModel()).userLiveData.getValue();
        // Nothing happens until the user has loaded into the view model, because both branches
        // depend on it.
        if (user != null) {
            // Confirming the dialog hands over to the reset listener, while the cancel button only
            // closes the dialog.
            if (user.hasAccessCode()) {
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                builder.setTitle(R.string.access_code_unset_title);
                builder.setMessage(R.string.access_code_unset_body);
                builder.setPositiveButton(R.string.general_confirm, new SettingsAccessCodeResetListener(activity));
                builder.setNegativeButton(R.string.general_cancel);
                builder.show();
            } else {
                // The force extra is passed as false, so setup is opened as a voluntary choice
                // from settings.
                Boolean force = Boolean.FALSE;
                Bundle bundle = BundleKt.bundleOf(new Pair<>("force", force));
                Intent intent = new Intent(activity, SetupAccessCodeActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        }
    }
}
