package app.dravetia.data.repository2

import g.e.c.u.p0

class MessageReadCoroutine(
    private val message: MessageRepository,
    private val readMessage: p0,
) {
    /**
     * Each call acknowledges the same readMessage again, so invoking it twice sends two
     * acknowledgements.
     */
    suspend operator fun invoke() {
        message.acknowledge(readMessage)
    }
}
