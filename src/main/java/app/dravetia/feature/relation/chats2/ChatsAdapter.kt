/*
 * Shows each Relation in relations as a ChoiceBinding row. Every holder is created with a
 * ChatsListenerBridge around this adapter, so holder callbacks end up at the adapter's listener.
 * Each bind sets the row's item and attaches new click, long-click and avatar-click handlers for
 * that relation.
 */
package app.dravetia.feature.relation.chats2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dravetia.databinding.ChoiceBinding
import app.dravetia.login.model.Relation
import app.dravetia.login.model.User

class ChatsAdapter(
        val listener: ChatsAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the old list that RelationDiffCallback reads, and the adapter sends no change
     * notifications of its own.
     */
    @JvmField val relations = mutableListOf<Relation>()

    override fun getItemCount() = relations.size

    /**
     * The cast holds because onCreateViewHolder only ever builds ChatRelationHolder.
     */
    override fun onBindViewHolder(rawHolder: RecyclerView.ViewHolder, position: Int) {
        // Unwrap the holder
        val holder = rawHolder as ChatRelationHolder

        // Get the relation
        val relation = relations[position]

        // Bind the relation
        holder.binding.item = relation

        // Attach click listeners
        holder.binding.root.setOnClickListener(RelationClickListener(holder, relation))
        holder.binding.root.setOnLongClickListener(RelationLongClickListener(holder, relation))
        // Each set call replaces the handler left over from the relation this recycled row showed
        // before.
        holder.binding.avatar.userCardView.setOnClickListener(RelationOpenClickListener(holder, relation))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ChatRelationHolder(
                    ChoiceBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                    ),
                    ChatsListenerBridge(this)
            )

    interface ChatsAdapterListener {

        fun onUserClick(user: User)

        fun onRelationClick(relation: Relation)

        fun onRelationTerminate(relation: Relation)

    }

}
