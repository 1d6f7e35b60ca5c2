package app.dravetia.data.repository2

import com.google.firebase.messaging.RemoteMessage
import java.util.TimerTask

/**
 * When the timer fires, reports the end of typing for this RemoteMessage.
 */
class TypingTimerTask(
    private val relationRepository: RelationRepository,
    private val userTypingInfo: RemoteMessage
) : TimerTask() {
    override fun run() {
        relationRepository.onEndTypingReceived(userTypingInfo)
    }
}
