/*
 * Shows each repository error posted to the interests screen, attaching a dismiss listener that
 * decides whether the screen must close afterwards.
 */
package app.dravetia.feature.profile.interests.listeners;

import app.dravetia.feature.profile.interests.InterestsActivity;
import app.dravetia.R;
import app.dravetia.repository.RepositoryMessage;

import androidx.lifecycle.Observer;

public final class InterestsErrorObserver implements Observer {
    public final InterestsActivity activity;

    public InterestsErrorObserver(InterestsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        RepositoryMessage repositoryMessage = (RepositoryMessage) o;
        if (repositoryMessage != null) {
            // The same message object is handed to the listener so that it can check the message
            // text once the dialog is dismissed.
            repositoryMessage.show(activity, null, R.string.general_error_message, new InterestsErrorDismissListener(repositoryMessage, activity));
        }
    }
}
