/*
 * Relays user, accept and decline clicks from a view holder to the adapter's listener, reading
 * adapter.listener at each call rather than keeping its own copy.
 */
package app.dravetia.feature.relation.invites

import app.dravetia.login.model.Relation
import app.dravetia.login.model.User

class RelationAdapterForwarder(
        private val adapter: RelationAdapter
) : RelationViewHolder.RelationViewHolderListener {
    override fun onUserClick(user: User) {
        adapter.listener.onUserClick(user)
    }

    override fun onAcceptClick(relation: Relation) {
        adapter.listener.onAcceptClick(relation)
    }

    override fun onDeclineClick(relation: Relation) {
        adapter.listener.onDeclineClick(relation)
    }

}
