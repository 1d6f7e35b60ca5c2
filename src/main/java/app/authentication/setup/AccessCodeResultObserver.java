/*
 * Shows repository messages from the setup flow on the setup activity, passing the general error
 * string resource along with each one.
 */
package app.authentication.setup;

import app.dravetia.repository.RepositoryMessage;
import app.dravetia.feature.authentication.accesscode.setup.SetupAccessCodeActivity;

import androidx.lifecycle.Observer;

public final class AccessCodeResultObserver implements Observer {
    public final SetupAccessCodeActivity activity;

    public AccessCodeResultObserver(SetupAccessCodeActivity setupAccessCodeActivity) {
        this.activity = setupAccessCodeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SetupAccessCodeActivity setupAccessCodeActivity = this.activity;
        RepositoryMessage repositoryMessage = (RepositoryMessage) obj;
        // A null emission, such as a cleared value, is skipped, so resetting the observed value
        // never shows a message.
        if (repositoryMessage != null) {
            // Passes only the message and the activity: no extra text and no dismiss listener.
            repositoryMessage.show(setupAccessCodeActivity, null, app.dravetia.R.string.general_error_message, null);
        }
    }
}
