/*
 * Holds one received push message, and invoking the instance passes it to
 * messageRepository.acknowledge.
 */
package app.dravetia.data.repository2

import com.google.firebase.messaging.RemoteMessage

class MessageReadCoroutine(
    private val messageRepository: MessageRepository,
    private val readMessage: RemoteMessage,
) {
    suspend operator fun invoke() {
        messageRepository.acknowledge(readMessage)
    }
}
