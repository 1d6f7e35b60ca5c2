/*
 * Holds one relation so notifyEndTyping can be run later as a suspend call.
 */
package app.dravetia.data.repository2

import app.dravetia.login.model.Relation

class EndTypingAsyncCoroutine(
    private val relationRepository: RelationRepository,
    private val relation: Relation
) {
    suspend fun run() = relationRepository.notifyEndTyping(relation)
}
