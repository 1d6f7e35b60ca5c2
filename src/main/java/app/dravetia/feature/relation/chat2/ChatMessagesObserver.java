/*
 * Copies each emitted message list into the view model's messagesState, casting the untyped value
 * to a list. A null emission passes through and is stored as null.
 */
package app.dravetia.feature.relation.chat2;

import androidx.lifecycle.Observer;

import app.dravetia.login.model.Message;

import java.util.List;


public final class ChatMessagesObserver implements Observer {
    public final ChatViewModel viewModel;

    public ChatMessagesObserver(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        List<Message> list = (List) obj;
        viewModel.messagesState.setValue(list);
    }
}
