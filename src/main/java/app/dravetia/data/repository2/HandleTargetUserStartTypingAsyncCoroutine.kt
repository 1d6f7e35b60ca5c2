package app.dravetia.data.repository2

import g.e.c.u.p0

/**
 * Runs handleTargetUserStartTyping for one p0 from a coroutine.
 */
class HandleTargetUserStartTypingAsyncCoroutine(
    private val relationRepository: RelationRepository,
    private val userTypingInfo: p0
) {
    suspend fun run() {
        relationRepository.handleTargetUserStartTyping(userTypingInfo)
    }
}
