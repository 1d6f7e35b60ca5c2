/*
 * Wraps a CoordinatorBinding as a RecyclerView row and keeps a listener whose only callback,
 * onItemClick, receives a Message.
 */
package app.dravetia.feature.relation.active.holders

import androidx.recyclerview.widget.RecyclerView
import app.dravetia.databinding.CoordinatorBinding
import app.dravetia.login.model.Message

class UserMessageHolder(
        val binding: CoordinatorBinding,
        @JvmField val listener: ItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    interface ItemClickListener {
        fun onItemClick(message: Message)
    }

}
