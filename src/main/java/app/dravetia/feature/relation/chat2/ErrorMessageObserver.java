package app.dravetia.feature.relation.chat2;

import androidx.lifecycle.Observer;

import app.dravetia.R;
import app.dravetia.repository.RepositoryMessage;
import app.dravetia.feature.relation.chat.ChatActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows each repository message emitted to the chat screen. Null values are skipped.
 */
public final class ErrorMessageObserver implements Observer {
    public final ChatActivity activity;

    public ErrorMessageObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ChatActivity chatActivity = this.activity;
        RepositoryMessage repositoryMessage = (RepositoryMessage) obj;
        Intrinsics.checkNotNullParameter(chatActivity, "this$0");
        if (repositoryMessage != null) {
            // No extra text and no dismiss listener.
            repositoryMessage.show(chatActivity, null, R.string.general_error_message, null);
        }
    }
}
