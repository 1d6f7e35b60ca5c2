package app.dravetia.feature.relation.chat2

import app.dravetia.login.model.Relation

class ReportCoroutine(
    private val viewModel: ChatViewModel,
    private val relation: Relation
) {

    suspend operator fun invoke() {
        // The report outcome reaches the screen only through error.
        viewModel.error.value = viewModel.reportRepository.reportRelation(relation).message
    }
}
