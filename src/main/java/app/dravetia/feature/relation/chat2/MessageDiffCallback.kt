/*
 * Lets DiffUtil compare the adapter's current messages, the old list, with newMessages, the new
 * list. Two items count as the same message when their uuid values are equal.
 */
package app.dravetia.feature.relation.chat2

import androidx.recyclerview.widget.DiffUtil
import app.dravetia.login.model.Message

class MessageDiffCallback(
    private val adapter: ChatViewAdapter,
    private val newMessages: List<Message>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = adapter.messages.size

    override fun getNewListSize(): Int = newMessages.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldMessage = adapter.messages[oldItemPosition]
        val newMessage = newMessages[newItemPosition]
        return oldMessage.uuid == newMessage.uuid
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldMessage = adapter.messages[oldItemPosition]
        val newMessage = newMessages[newItemPosition]
        // Contents count as equal when differsFrom returns false, so an edited message with the
        // same uuid is rebound in place.
        return !oldMessage.differsFrom(newMessage)
    }
}
