package app.dravetia.feature.relation.chats2;

import app.dravetia.repository.RepositoryMessage;
import app.dravetia.feature.relation.chats.ChatsActivity;

import e.p.u;

/**
 * Shows each repository message emitted for the chats screen, and ignores null emissions.
 */
public final class ChatsEventObserver implements u {
    public final ChatsActivity activity;

    @Override
    public final void d(Object obj) {
        ChatsActivity activity = this.activity;

        RepositoryMessage message = (RepositoryMessage) obj;
        if (message != null) {
            RepositoryMessage.show(message, activity, null, 0, null, 14);
        }
    }

    public ChatsEventObserver(ChatsActivity activity) {
        this.activity = activity;
    }
}
