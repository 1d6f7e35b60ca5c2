package app.dravetia.feature.relation.invites

import app.dravetia.login.model.Relation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DeclineInviteCoroutine(
        private val viewModel: InvitesViewModel,
        private val relation: Relation,
        completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    // A launchable block; completion is the slot that the Java launch form fills with null.
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // As with accepting, the result message replaces whatever error was shown before,
        // including clearing it.
        viewModel.error.value = viewModel.relationRepository.declineRelation(relation).message
    }
}
