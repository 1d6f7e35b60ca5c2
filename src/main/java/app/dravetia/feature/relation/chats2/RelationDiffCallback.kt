/*
 * Lets DiffUtil compare the adapter's relations (old) with newRelations: items match by id, and
 * matched items count as unchanged unless hasChangedFrom reports a change.
 */
package app.dravetia.feature.relation.chats2

import androidx.recyclerview.widget.DiffUtil
import app.dravetia.login.model.Relation

class RelationDiffCallback(
        val adapter: ChatsAdapter,
        val newRelations: List<Relation>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return adapter.relations[oldPosition].id == newRelations[newPosition].id
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return !adapter.relations[oldPosition].hasChangedFrom(newRelations[newPosition])
    }

    override fun getNewListSize() = newRelations.size

    /**
     * Reads the live adapter list, which must keep the old rows until the diff finishes.
     */
    override fun getOldListSize() = adapter.relations.size

}
