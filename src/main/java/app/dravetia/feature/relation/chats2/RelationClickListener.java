package app.dravetia.feature.relation.chats2;

import android.view.View;

import app.dravetia.login.model.Relation;

/**
 * Click handler for a chat row: it forwards the row's relation to the holder listener's click
 * callback.
 */
public final class RelationClickListener implements View.OnClickListener {
    public final ChatRelationHolder owner;
    public final Relation relation;

    @Override
    public final void onClick(View view) {
        // The relation is the one captured when the owner was built, not whatever the row shows
        // now.
        owner.listener.onRelationClick(relation);
    }

    /**
     * One listener per bound row. The relation is final, so a recycled holder needs a new listener
     * to report its new row.
     */
    public RelationClickListener(ChatRelationHolder owner, Relation relation) {
        this.owner = owner;
        this.relation = relation;
    }
}
