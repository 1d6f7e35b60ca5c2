/*
 * Shows each non-null RepositoryMessage it observes on the unlock activity, passing the general
 * error message resource.
 */
package app.authentication.unlock;

import app.dravetia.feature.authentication.accesscode.unlock.UnlockAccessCodeActivity;
import app.dravetia.repository.RepositoryMessage;

import androidx.lifecycle.Observer;

public final class UnlockErrorObserver implements Observer {

    public final UnlockAccessCodeActivity activity;

    public UnlockErrorObserver(UnlockAccessCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        RepositoryMessage repositoryMessage = (RepositoryMessage) obj;

        // Null values show nothing, so clearing the observed message does not open a second
        // dialog.
        if (repositoryMessage != null) {
            // No extra text and no dismiss listener.
            repositoryMessage.show(activity, null, app.dravetia.R.string.general_error_message, null);
        }
    }
}
