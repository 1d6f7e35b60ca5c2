/*
 * Wraps a message item binding as a RecyclerView row and keeps a NoticeListener, an interface that
 * declares no methods.
 */
package app.dravetia.feature.relation.active.holders

import androidx.recyclerview.widget.RecyclerView
import app.dravetia.databinding.MessageItemBinding

class TargetMessageHolder(
        val binding: MessageItemBinding,
        val listener: NoticeListener
) : RecyclerView.ViewHolder(binding.root) {

    interface NoticeListener
}
