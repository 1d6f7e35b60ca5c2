/*
 * Wraps an inflated image item binding as a RecyclerView row, along with a listener whose single
 * callback receives a Message.
 */
package app.dravetia.feature.relation.active.holders

import androidx.recyclerview.widget.RecyclerView
import app.dravetia.databinding.ItemImageBinding
import app.dravetia.login.model.Message

class TargetImageMessageHolder(
        val binding: ItemImageBinding,
        @JvmField val listener: ItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    interface ItemClickListener {
        fun onItemClick(message: Message)
    }

}
