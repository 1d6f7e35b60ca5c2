package app.dravetia.feature.relation.invites

class RefreshInvitesCoroutine(
        private val viewModel: InvitesViewModel
) {
    suspend fun run() {
        // Refresh only reports through error; the list itself updates via the observed pending
        // relations.
        viewModel.error.value = viewModel.relationRepository.fetchPendingRelations().message
    }
}
