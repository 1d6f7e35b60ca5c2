package app.dravetia.feature.relation.invites

import app.dravetia.login.model.Relation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class AcceptInviteCoroutine(
        private val viewModel: InvitesViewModel,
        private val relation: Relation,
        completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    // A launchable block; completion is the slot that the Java launch form fills with null.
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The repository call's result message is written straight into error, so a call that
        // reports no message clears any earlier error.
        viewModel.error.value = viewModel.relationRepository.acceptRelation(relation).message
    }
}
