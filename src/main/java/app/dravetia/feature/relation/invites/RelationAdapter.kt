/*
 * Shows relations in a RecyclerView, binding each relation into a row and attaching separate click
 * listeners to its avatar card, decline button and accept button. Each created view holder gets a
 * forwarder that passes clicks on to the adapter's listener, so user, accept and decline events
 * all reach one RelationAdapterListener.
 */
package app.dravetia.feature.relation.invites

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dravetia.databinding.ToolbarBinding
import app.dravetia.login.model.Relation
import app.dravetia.login.model.User

class RelationAdapter(
        val listener: RelationAdapterListener
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * RelationDiffCallback reads this as the old list, so it must keep the previous contents until
     * a diff is computed.
     */
    @JvmField val relations = mutableListOf<Relation>()

    override fun getItemCount(): Int = relations.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RelationViewHolder

        val relation = relations[position]
        viewHolder.binding.viewModel = relation

        // Listeners are replaced on each bind so a recycled row acts on its new relation.
        viewHolder.binding.avatar.userCardView.setOnClickListener(
                InviteUserClickListener(viewHolder, relation)
        )
        viewHolder.binding.declineButton.setOnClickListener(
                InviteDeclineClickListener(viewHolder, relation)
        )
        // The accept button gets its own listener, apart from the avatar and the decline button.
        viewHolder.binding.acceptButton.setOnClickListener(
                InviteAcceptClickListener(viewHolder, relation)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ToolbarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RelationViewHolder(binding, RelationAdapterForwarder(this))
    }

    interface RelationAdapterListener {

        fun onUserClick(user: User)

        fun onAcceptClick(relation: Relation)

        fun onDeclineClick(relation: Relation)
    }
}
