package app.dravetia.feature.relation.active.holders

import androidx.recyclerview.widget.RecyclerView
import app.dravetia.databinding.ItemImageBinding2
import app.dravetia.login.model.Message

/**
 * Same shape as TargetImageMessageHolder but built on the second image item binding.
 */
class UserImageMessageHolder(
        val binding: ItemImageBinding2,
        @JvmField val listener: ItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Callback fired with the message of the tapped item.
     */
    interface ItemClickListener {
        /**
         * Separate from TargetImageMessageHolder.ItemClickListener, so one object has to implement
         * both to serve both row types.
         */
        fun onItemClick(message: Message)
    }

}
