/*
 * Holds one row's inflated checkable label binding, whose root becomes the item view, together
 * with the listener that receives that row's check changes.
 */
package app.dravetia.feature.relation.checklist

import androidx.recyclerview.widget.RecyclerView
import app.dravetia.databinding.CheckableLabelBinding
import app.dravetia.login.model.CheckableItem

class CheckableViewHolder<T : CheckableItem>(
        val binding: CheckableLabelBinding,
        @JvmField val listener: CheckableViewHolderListener<T>
)
    : RecyclerView.ViewHolder(binding.root) {

    interface CheckableViewHolderListener<T> {
        fun onItemChecked(item: T, isChecked: Boolean)
    }
}
