package app.authentication.unlock;

import app.dravetia.feature.authentication.accesscode.unlock.UnlockAccessCodeActivity;
import app.dravetia.repository.RepositoryMessage;

import androidx.lifecycle.Observer;

/**
 * Shows repository messages raised by the unlock screen; null values are ignored.
 */
public final class UnlockErrorObserver implements Observer {

    public final UnlockAccessCodeActivity activity;

    public UnlockErrorObserver(UnlockAccessCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        UnlockAccessCodeActivity activity = this.activity;
        RepositoryMessage repositoryMessage = (RepositoryMessage) obj;
        int i = UnlockAccessCodeActivity.REQUEST_CODE;

        if (repositoryMessage != null) {
            // Mask 14 leaves the trailing arguments at their defaults, so no dismiss listener is
            // attached.
            repositoryMessage.show(activity, null, app.dravetia.R.string.general_error_message, null);
        }
    }
}
