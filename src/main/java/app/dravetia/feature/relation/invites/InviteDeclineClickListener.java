/*
 * Click handler for an invite row that forwards the relation fixed at construction to the holder
 * listener's decline callback, whatever the row displays later.
 */
package app.dravetia.feature.relation.invites;

import android.view.View;

import app.dravetia.login.model.Relation;

public final class InviteDeclineClickListener implements View.OnClickListener {
    public final RelationViewHolder owner;
    public final Relation relation;

    @Override
    public final void onClick(View view) {

        owner.listener.onDeclineClick(relation);
    }

    public InviteDeclineClickListener(RelationViewHolder owner, Relation relation) {
        this.owner = owner;
        this.relation = relation;
    }
}
