package app.dravetia.feature.relation.chat2

import app.dravetia.login.model.Relation

class TerminateCoroutine(
    private val viewModel: ChatViewModel,
    private val relation: Relation
) {

    suspend operator fun invoke() {
        viewModel.error.value =
            viewModel.relationRepository.terminateRelation(relation).message
    }
}
