package app.dravetia.feature.relation.chat2

import app.dravetia.login.model.Relation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ReportCoroutine(
    private val viewModel: ChatViewModel,
    private val relation: Relation,
    completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    // A launchable block; completion is the slot that the Java launch form fills with null.
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // The report outcome reaches the screen only through error.
        viewModel.error.value = viewModel.reportRepository.reportRelation(relation).message
    }
}
