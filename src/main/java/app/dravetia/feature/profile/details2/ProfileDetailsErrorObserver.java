package app.dravetia.feature.profile.details2;

import app.dravetia.feature.profile.details.ProfileDetailsActivity;
import app.dravetia.R;
import app.dravetia.repository.RepositoryMessage;

import androidx.lifecycle.Observer;

/**
 * Shows each non-null repository message as a dialog; a null value is skipped.
 */
public final class ProfileDetailsErrorObserver implements Observer {
    public final ProfileDetailsActivity activity;

    public ProfileDetailsErrorObserver(ProfileDetailsActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onChanged(Object o) {
        ProfileDetailsActivity activity = this.activity;
        RepositoryMessage repositoryMessage = (RepositoryMessage) o;
        if (repositoryMessage != null) {
            // Only the message and activity are passed, the rest are left to the defaults the
            // trailing 14 selects.
            repositoryMessage.show(activity, null, R.string.general_error_message, null);
        }
    }
}
