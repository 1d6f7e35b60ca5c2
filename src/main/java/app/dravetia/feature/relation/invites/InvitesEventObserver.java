/*
 * Shows repository messages emitted to the invites screen, passing the general error string
 * resource as the message's fallback text argument.
 */
package app.dravetia.feature.relation.invites;

import app.dravetia.repository.RepositoryMessage;
import app.dravetia.R;
import app.dravetia.feature.relation.invites.InvitesActivity;

import androidx.lifecycle.Observer;

public final class InvitesEventObserver implements Observer {
    public final InvitesActivity activity;

    @Override
    public final void onChanged(Object obj) {
        RepositoryMessage message = (RepositoryMessage) obj;
        // Null emissions are skipped, so resetting the event shows nothing.
        if (message != null) {
            message.show(activity, null, R.string.general_error_message, null);
        }
    }

    public InvitesEventObserver(InvitesActivity activity) {
        this.activity = activity;
    }
}
