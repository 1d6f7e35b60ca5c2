/*
 * Bound to one relation at construction. Each call asks the repository to notify that typing
 * started.
 */
package app.dravetia.data.repository2

import app.dravetia.login.model.Relation

class RelationStartTypingAsync(private val repository: RelationRepository, val relation: Relation){


     suspend operator fun invoke() = repository.notifyStartTyping(relation)

}
