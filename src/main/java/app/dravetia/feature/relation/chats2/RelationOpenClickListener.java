/*
 * Click handler for a chat row that passes the captured relation's user, not the relation itself,
 * to the holder listener's user-click callback.
 */
package app.dravetia.feature.relation.chats2;

import android.view.View;

import app.dravetia.login.model.Relation;

public final class RelationOpenClickListener implements View.OnClickListener {
    public final ChatRelationHolder owner;
    public final Relation relation;

    @Override
    public final void onClick(View view) {
        owner.listener.onUserClick(relation.getUser());
    }

    public RelationOpenClickListener(ChatRelationHolder owner, Relation relation) {
        this.owner = owner;
        this.relation = relation;
    }
}
