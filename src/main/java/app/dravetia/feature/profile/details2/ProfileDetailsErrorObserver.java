/*
 * Shows each repository error posted to the profile details screen as a message, with the general
 * error text as its fallback.
 */
package app.dravetia.feature.profile.details2;

import app.dravetia.feature.profile.details.ProfileDetailsActivity;
import app.dravetia.R;
import app.dravetia.repository.RepositoryMessage;

import androidx.lifecycle.Observer;

public final class ProfileDetailsErrorObserver implements Observer {
    public final ProfileDetailsActivity activity;

    public ProfileDetailsErrorObserver(ProfileDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        RepositoryMessage repositoryMessage = (RepositoryMessage) o;
        // A null value, for example after the error is cleared, shows nothing.
        if (repositoryMessage != null) {
            // No extra text and no dismiss listener.
            repositoryMessage.show(activity, null, R.string.general_error_message, null);
        }
    }
}
