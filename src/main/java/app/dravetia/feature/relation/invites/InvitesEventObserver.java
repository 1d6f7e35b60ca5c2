package app.dravetia.feature.relation.invites;

import app.dravetia.repository.RepositoryMessage;
import app.dravetia.R;
import app.dravetia.feature.relation.invites.InvitesActivity;

import e.p.u;

/**
 * Shows each repository message emitted for the invites screen, and ignores null emissions.
 */
public final class InvitesEventObserver implements u {
    public final InvitesActivity activity;

    @Override
    public final void d(Object obj) {
        InvitesActivity activity = this.activity;

        RepositoryMessage message = (RepositoryMessage) obj;
        if (message != null) {
            message.show(activity, null, R.string.general_error_message, null);
        }
    }

    public InvitesEventObserver(InvitesActivity activity) {
        this.activity = activity;
    }
}
