package app.dravetia.data.repository2

import com.google.firebase.messaging.RemoteMessage

/**
 * Runs handleTargetUserStartTyping for one RemoteMessage from a coroutine.
 */
class HandleTargetUserStartTypingAsyncCoroutine(
    private val relationRepository: RelationRepository,
    private val userTypingInfo: RemoteMessage
) {
    suspend fun run() {
        relationRepository.handleTargetUserStartTyping(userTypingInfo)
    }
}
