/*
 * Shows each repository error posted to the settings screen with the general error text as its
 * fallback and no dismiss action. Null values are ignored.
 */
package app.dravetia.feature.profile.settings.listeners;

import app.dravetia.feature.profile.settings.SettingsActivity;
import app.dravetia.R;
import app.dravetia.repository.RepositoryMessage;

import androidx.lifecycle.Observer;

public final class SettingsErrorObserver implements Observer {
    public final SettingsActivity activity;

    public SettingsErrorObserver(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        RepositoryMessage repositoryMessage = (RepositoryMessage) o;
        if (repositoryMessage != null) {
            repositoryMessage.show(activity, null, R.string.general_error_message, null);
        }
    }
}
