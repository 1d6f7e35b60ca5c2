package app.dravetia.data.repository2

import g.e.c.u.p0
import java.util.TimerTask

/**
 * When the timer fires, reports the end of typing for this p0.
 */
class TypingTimerTask(
    private val relationRepository: RelationRepository,
    private val userTypingInfo: p0
) : TimerTask() {
    override fun run() {
        relationRepository.onEndTypingReceived(userTypingInfo)
    }
}
