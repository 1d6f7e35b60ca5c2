/*
 * Shows repository messages emitted to the chats screen, passing the general error string resource
 * as the message's fallback text argument.
 */
package app.dravetia.feature.relation.chats2;

import app.dravetia.repository.RepositoryMessage;
import app.dravetia.R;
import app.dravetia.feature.relation.chats.ChatsActivity;

import androidx.lifecycle.Observer;

public final class ChatsEventObserver implements Observer {
    public final ChatsActivity activity;

    @Override
    public final void onChanged(Object obj) {
        RepositoryMessage message = (RepositoryMessage) obj;
        // Null emissions are skipped, so resetting the event shows nothing.
        if (message != null) {
            message.show(activity, null, R.string.general_error_message, null);
        }
    }

    public ChatsEventObserver(ChatsActivity activity) {
        this.activity = activity;
    }
}
