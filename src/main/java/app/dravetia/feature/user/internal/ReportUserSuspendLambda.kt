package app.dravetia.feature.user.internal

import app.dravetia.login.model.User
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ReportUserSuspendLambda(
    val viewModel: UserViewModel,
    val reportee: User,
    completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    // A launchable block; completion is the slot that the Java launch form fills with null.
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Only one of reportSuccess or error is set. loading is cleared on both paths.
     */
    suspend fun run() {
        val result = viewModel.reportRepository.reportRequest(reportee)
        if (result.isSuccess) {
            viewModel.reportSuccess.value = true
        } else {
            viewModel.error.value = result.message
        }
        viewModel.loading.value = false
    }
}
