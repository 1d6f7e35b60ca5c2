/*
 * Shows each repository message emitted to it on the chat activity, passing the general error
 * string resource. No extra text and no dismiss listener are given.
 */
package app.dravetia.feature.relation.chat2;

import androidx.lifecycle.Observer;

import app.dravetia.R;
import app.dravetia.repository.RepositoryMessage;
import app.dravetia.feature.relation.chat.ChatActivity;


public final class ErrorMessageObserver implements Observer {
    public final ChatActivity activity;

    public ErrorMessageObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        RepositoryMessage repositoryMessage = (RepositoryMessage) obj;
        // A null emission is ignored, so nothing is shown and no dialog or notice is created for
        // it.
        if (repositoryMessage != null) {
            // No extra text and no dismiss listener.
            repositoryMessage.show(activity, null, R.string.general_error_message, null);
        }
    }
}
