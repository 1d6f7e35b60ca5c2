package app.dravetia.feature.relation.invites;

import android.view.View;

import app.dravetia.login.model.Relation;

/**
 * Forwards the relation captured at bind time to the holder listener's accept callback for the
 * row.
 */
public final class InviteAcceptClickListener implements View.OnClickListener {
    public final RelationViewHolder owner;
    public final Relation relation;

    @Override
    public final void onClick(View view) {

        owner.listener.onAcceptClick(relation);
    }

    public InviteAcceptClickListener(RelationViewHolder owner, Relation relation) {
        this.owner = owner;
        this.relation = relation;
    }
}
