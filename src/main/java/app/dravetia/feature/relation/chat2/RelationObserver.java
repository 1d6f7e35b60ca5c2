/*
 * Publishes each emitted relation to the view model's relationState, then passes the same relation
 * to the message repository's setRelation. A null relation is passed to both unchanged.
 */
package app.dravetia.feature.relation.chat2;

import androidx.lifecycle.Observer;

import app.dravetia.login.model.Relation;


public final class RelationObserver implements Observer {
    public final ChatViewModel viewModel;

    public RelationObserver(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        Relation relation = (Relation) obj;
        viewModel.relationState.setValue(relation);
        viewModel.messageRepository.setRelation(relation);
    }
}
