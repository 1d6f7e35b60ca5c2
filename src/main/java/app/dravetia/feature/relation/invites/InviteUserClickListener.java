/*
 * Serves invite rows. The relation is fixed when the listener is built, so a row that is bound to
 * a different relation needs a new listener to report the right user.
 */
package app.dravetia.feature.relation.invites;

import android.view.View;

import app.dravetia.login.model.Relation;

/**
 * Forwards the relation's user to the holder listener's user-click callback.
 */
public final class InviteUserClickListener implements View.OnClickListener {
    public final RelationViewHolder owner;
    public final Relation relation;

    @Override
    public final void onClick(View view) {

        owner.listener.onUserClick(relation.getUser());
    }

    public InviteUserClickListener(RelationViewHolder owner, Relation relation) {
        this.owner = owner;
        this.relation = relation;
    }
}
