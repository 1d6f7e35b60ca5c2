/*
 * Shows each non-null observed repository message as a dialog on the user screen. It passes the
 * general error text resource and no button listener, so pressing the button runs no extra action
 * here.
 */
package app.dravetia.feature.user.internal;

import app.dravetia.R;
import app.dravetia.feature.user.UserActivity;

import app.dravetia.repository.RepositoryMessage;

import androidx.lifecycle.Observer;


public final class ErrorObserver implements Observer {

    public final UserActivity activity;

    public ErrorObserver(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        final RepositoryMessage result = (RepositoryMessage) obj;
        if (result != null)
            result.show(activity, null, R.string.general_error_message, null);
    }
}
