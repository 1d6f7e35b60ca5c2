package app.dravetia.feature.user.internal

import app.dravetia.login.model.User

class ReportUserSuspendLambda(
    val viewModel: UserViewModel,
    val reportee: User,
) {

    /**
     * Only one of reportSuccess or error is set. loading is cleared on both paths.
     */
    suspend fun invokeSuspend() {
        val result = viewModel.reportRepository.reportRequest(reportee)
        if (result.isSuccess) {
            viewModel.reportSuccess.value = true
        } else {
            viewModel.error.value = result.message
        }
        viewModel.loading.value = false
    }
}
