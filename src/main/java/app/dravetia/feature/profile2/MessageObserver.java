/*
 * Shows each non-null repository message on the profile screen, passing the general error string
 * resource to its show call.
 */
package app.dravetia.feature.profile2;

import androidx.lifecycle.Observer;

import app.dravetia.R;
import app.dravetia.feature.profile.ProfileActivity;
import app.dravetia.repository.RepositoryMessage;

public final class MessageObserver implements Observer {
    public final ProfileActivity activity;

    public MessageObserver(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        RepositoryMessage message = (RepositoryMessage) o;
        // Null values are ignored, so setting the observed message back to null shows nothing.
        if (message != null) {
            // No extra text and no dismiss listener.
            message.show(activity, null, R.string.general_error_message, null);
        }
    }
}
