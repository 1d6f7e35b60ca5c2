package app.dravetia.feature.relation.chat2;

import androidx.lifecycle.Observer;

import app.dravetia.login.model.Relation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps relationState and the message repository pointed at the same relation.
 */
public final class RelationObserver implements Observer {
    public final ChatViewModel viewModel;

    public RelationObserver(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        ChatViewModel chatViewModel = this.viewModel;
        Relation relation = (Relation) obj;
        Intrinsics.checkNotNullParameter(chatViewModel, "this$0");
        chatViewModel.relationState.setValue(relation);
        // The repository uses this relation for later message calls, so both must be updated
        // together.
        chatViewModel.messageRepository.setRelation(relation);
    }
}
