/*
 * Implements the holder listener by forwarding every call, with its argument unchanged, to the
 * ChatsAdapterListener of the wrapped adapter, so each holder needs only this bridge.
 */
package app.dravetia.feature.relation.chats2

import app.dravetia.login.model.Relation
import app.dravetia.login.model.User

/**
 * A proxy listener that allows the fragment to listen
 */
class ChatsListenerBridge(
        val adapter: ChatsAdapter
) : ChatRelationHolder.ChatHolderListener {

    override fun onUserClick(user: User) {
        adapter.listener.onUserClick(user)
    }

    override fun onRelationClick(relation: Relation) {
        adapter.listener.onRelationClick(relation)
    }

    override fun onRelationTerminate(relation: Relation) {
        adapter.listener.onRelationTerminate(relation)
    }

}
