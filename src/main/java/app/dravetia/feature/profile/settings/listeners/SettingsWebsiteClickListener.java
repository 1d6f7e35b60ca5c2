/*
 * Opens the app's home website in a browser custom tab when the bound view is tapped.
 */
package app.dravetia.feature.profile.settings.listeners;

import android.view.View;

import app.browser.CustomTabsLauncher;
import app.dravetia.feature.profile.settings.SettingsActivity;

public final class SettingsWebsiteClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsWebsiteClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CustomTabsLauncher.openUrl(activity, "https://home.example/");
    }
}
