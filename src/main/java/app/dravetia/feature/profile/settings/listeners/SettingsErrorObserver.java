package app.dravetia.feature.profile.settings.listeners;

import app.dravetia.feature.profile.settings.SettingsActivity;
import app.dravetia.R;
import app.dravetia.repository.RepositoryMessage;

import e.p.u;

/**
 * Shows each non-null settings error as a dialog with the default options.
 */
public final class SettingsErrorObserver implements u {
    public final SettingsActivity activity;

    public SettingsErrorObserver(SettingsActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void d(Object o) {
        SettingsActivity activity = this.activity;
        RepositoryMessage repositoryMessage = (RepositoryMessage) o;
        if (repositoryMessage != null) {
            repositoryMessage.show(activity, null, R.string.general_error_message, null);
        }
    }
}
