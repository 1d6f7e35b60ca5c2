package app.dravetia.feature.relation.invites

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class RefreshInvitesCoroutine(
        private val viewModel: InvitesViewModel,
        completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    // A launchable block; completion is the slot that the Java launch form fills with null.
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Refresh only reports through error; the list itself updates via the observed pending
        // relations.
        viewModel.error.value = viewModel.relationRepository.fetchPendingRelations().message
    }
}
