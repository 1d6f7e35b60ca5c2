/*
 * Long-click handler for a chat row that forwards the relation captured at construction to the
 * holder listener's terminate callback.
 */
package app.dravetia.feature.relation.chats2;

import android.view.View;

import app.dravetia.login.model.Relation;

public final class RelationLongClickListener implements View.OnLongClickListener {
    public final ChatRelationHolder owner;
    public final Relation relation;

    @Override
    public final boolean onLongClick(View view) {
        owner.listener.onRelationTerminate(relation);
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        return true;
    }

    public RelationLongClickListener(ChatRelationHolder owner, Relation relation) {
        this.owner = owner;
        this.relation = relation;
    }
}
