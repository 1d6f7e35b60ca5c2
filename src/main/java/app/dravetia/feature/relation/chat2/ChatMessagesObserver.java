package app.dravetia.feature.relation.chat2;

import androidx.lifecycle.Observer;

import app.dravetia.login.model.Message;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards messages from the source into messagesState, which the activity observes.
 */
public final class ChatMessagesObserver implements Observer {
    public final ChatViewModel viewModel;

    public ChatMessagesObserver(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        ChatViewModel chatViewModel = this.viewModel;
        List<Message> list = (List) obj;
        Intrinsics.checkNotNullParameter(chatViewModel, "this$0");
        // Null is forwarded unchanged. MessagesObserver turns it into an empty list.
        chatViewModel.messagesState.setValue(list);
    }
}
