/*
 * Keeps one row's binding, whose root is the item view, together with the listener that receives
 * user, accept and decline clicks for that row's relation.
 */
package app.dravetia.feature.relation.invites

import androidx.recyclerview.widget.RecyclerView
import app.dravetia.databinding.ToolbarBinding
import app.dravetia.login.model.Relation
import app.dravetia.login.model.User

class RelationViewHolder(
        val binding: ToolbarBinding,
        @JvmField val listener: RelationViewHolderListener
)
    : RecyclerView.ViewHolder(binding.root) {

    interface RelationViewHolderListener {

        fun onUserClick(user: User)

        fun onAcceptClick(relation: Relation)

        fun onDeclineClick(relation: Relation)
    }
}
