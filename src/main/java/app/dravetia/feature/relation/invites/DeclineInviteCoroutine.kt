package app.dravetia.feature.relation.invites

import app.dravetia.login.model.Relation

class DeclineInviteCoroutine(
        private val viewModel: InvitesViewModel,
        private val relation: Relation
) {
    suspend fun run() {
        // As with accepting, the result message replaces whatever error was shown before,
        // including clearing it.
        viewModel.error.value = viewModel.relationRepository.declineRelation(relation).message
    }
}
