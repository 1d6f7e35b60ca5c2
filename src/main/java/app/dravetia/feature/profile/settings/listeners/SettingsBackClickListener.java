/*
 * Routes a tap on the bound view into the settings activity's back handling.
 */
package app.dravetia.feature.profile.settings.listeners;

import android.view.View;

import app.dravetia.feature.base.BaseActivity;
import app.dravetia.feature.profile.settings.SettingsActivity;

public final class SettingsBackClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsBackClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
