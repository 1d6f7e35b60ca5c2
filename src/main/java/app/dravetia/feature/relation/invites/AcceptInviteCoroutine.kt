package app.dravetia.feature.relation.invites

import app.dravetia.login.model.Relation

class AcceptInviteCoroutine(
        private val viewModel: InvitesViewModel,
        private val relation: Relation
) {
    suspend fun run() {
        // The repository call's result message is written straight into error, so a call that
        // reports no message clears any earlier error.
        viewModel.error.value = viewModel.relationRepository.acceptRelation(relation).message
    }
}
