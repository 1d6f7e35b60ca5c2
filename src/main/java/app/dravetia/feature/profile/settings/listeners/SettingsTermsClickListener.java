/*
 * Opens the terms and conditions page in a browser custom tab when the bound view is tapped.
 */
package app.dravetia.feature.profile.settings.listeners;

import android.view.View;

import app.browser.CustomTabsLauncher;
import app.dravetia.feature.profile.settings.SettingsActivity;

public final class SettingsTermsClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsTermsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CustomTabsLauncher.openUrl(activity, "https://docs.example/legal/terms-and-conditions");
    }
}
