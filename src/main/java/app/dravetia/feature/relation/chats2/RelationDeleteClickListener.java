package app.dravetia.feature.relation.chats2;

import android.view.View;

import app.dravetia.login.model.Relation;

/**
 * Click handler for a chat row's delete control. Despite the class name, it forwards the row's
 * relation to the holder listener's report callback.
 */
public final class RelationDeleteClickListener implements View.OnClickListener {
    public final ChatRelationHolder owner;
    public final Relation relation;

    @Override
    public final void onClick(View view) {
        ChatRelationHolder listener = this.owner;
        Relation relation = this.relation;
        // The relation is the one captured when the listener was built, not whatever the row shows
        // now.
        listener.listener.onRelationReport(relation);
    }

    public RelationDeleteClickListener(ChatRelationHolder owner, Relation relation) {
        this.owner = owner;
        this.relation = relation;
    }
}
