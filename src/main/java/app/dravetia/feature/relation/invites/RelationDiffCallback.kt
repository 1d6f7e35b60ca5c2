/*
 * Compares the adapter's current relations, as the old list, against a new list for DiffUtil: rows
 * match by equal id, and a matched row counts as unchanged only when hasChangedFrom reports false.
 */
package app.dravetia.feature.relation.invites

import androidx.recyclerview.widget.DiffUtil
import app.dravetia.login.model.Relation

class RelationDiffCallback(
        private val adapter: RelationAdapter,
        private val newRelations: List<Relation>
)
    : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            adapter.relations[oldItemPosition].id == newRelations[newItemPosition].id

    override fun getOldListSize(): Int = adapter.relations.size

    override fun getNewListSize(): Int = newRelations.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            !adapter.relations[oldItemPosition].hasChangedFrom(newRelations[newItemPosition])
}
