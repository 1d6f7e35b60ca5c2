/*
 * Holds chat-screen state for one relation at a time. bindRelation swaps the DAO LiveData sources
 * that feed relationState and messagesState, so observers of the mediators keep the same objects
 * across relation changes. stopTyping ends the typing indicator, and it acts only when
 * relationState has a value and typingSentAt has been set. typingSentAt and timer are public, so
 * code elsewhere sets them, and stopTyping clears them.
 */
package app.dravetia.feature.relation.chat2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.dravetia.login.model.Message
import app.dravetia.login.model.Relation
import app.dravetia.data.repository2.MessageRepository
import app.dravetia.data.repository2.RelationRepository
import app.dravetia.data.repository2.ReportRepository
import app.dravetia.data.repository2.UserRepository
import app.dravetia.data.dao.MessageDao
import app.dravetia.data.dao.RelationDao
import app.dravetia.feature.base.BaseViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Date
import java.util.Timer

class ChatViewModel(
    val userRepository: UserRepository,
    val relationDao: RelationDao,
    val relationRepository: RelationRepository,
    val reportRepository: ReportRepository,
    val messageDao: MessageDao,
    @JvmField val messageRepository: MessageRepository
) : BaseViewModel() {

    val currentUser = userRepository.currentUser()
    @JvmField val relationState = MediatorLiveData<Relation>()
    @JvmField val messagesState = MediatorLiveData<List<Message>>()
    @JvmField val sendResult = MutableLiveData<String>()

    /**
     * This holds the last value passed to bindRelation, including null.
     */
    var relationId: Int? = null
    /**
     * The current sources are kept so the next bindRelation can detach them from the mediators.
     */
    private var relationLiveData: LiveData<Relation?>? = null
    private var messagesLiveData: LiveData<List<Message>>? = null
    var typingSentAt: Date? = null
    var timer: Timer? = null

    /**
     * Old sources are removed before new ones are added; otherwise updates from both relations
     * would reach the same mediators. With a null id, the mediators are left with no sources and
     * keep their last value, and messageRepository.relation is cleared.
     */
    fun bindRelation(relationId: Int?) {
        this.relationId = relationId

        // Stop observing the previously bound relation
        messagesLiveData?.let { messagesState.removeSource(it) }
        relationLiveData?.let { relationState.removeSource(it) }

        if (relationId == null) {
            messageRepository.relation = null
            return
        }

        relationLiveData = relationDao.observeRelation(relationId).apply {
            relationState.addSource(this, RelationObserver(this@ChatViewModel))
        }

        messagesLiveData = messageDao.observeMessages(relationId).apply {
            messagesState.addSource(this, ChatMessagesObserver(this@ChatViewModel))
        }
    }

    fun stopTyping() {
        // This returns early when no relation has loaded yet or typing was never started.
        val relation = relationState.value ?: return
        typingSentAt ?: return

        // Cancels the timer and clears typingSentAt before ending typing, so a second call returns
        // early at the typingSentAt check.
        timer?.cancel()
        typingSentAt = null

        // notifyEndTyping runs in GlobalScope, so it is not cancelled when this view model is
        // cleared.
        GlobalScope.launch {
            relationRepository.notifyEndTyping(relation)
        }
    }
}
