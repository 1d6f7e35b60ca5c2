/*
 * Wraps a ChoiceBinding as one chat row and keeps a ChatHolderListener with three callbacks: a
 * user click, a relation click and a request to terminate a relation.
 */
package app.dravetia.feature.relation.chats2

import androidx.recyclerview.widget.RecyclerView
import app.dravetia.databinding.ChoiceBinding
import app.dravetia.login.model.Relation
import app.dravetia.login.model.User

class ChatRelationHolder(
        val binding: ChoiceBinding,
        @JvmField val listener: ChatHolderListener
) : RecyclerView.ViewHolder(binding.root) {

    interface ChatHolderListener {

        fun onUserClick(user: User)

        fun onRelationClick(relation: Relation)

        fun onRelationTerminate(relation: Relation)

    }

}
