package app.dravetia.feature.profile2

import app.dravetia.login.model.Picture
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DeletePictureJob(
    private val viewModel: ProfileViewModel,
    private val request: Picture,
    completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    // A launchable block; completion is the slot that the Java launch form fills with null.
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Refreshes the profile only on success; loading is cleared either way, including after an
     * error.
     */
    suspend fun run() {
        // delete suspends until the repository answers, so the steps below run only after the
        // request has ended.
        val response = viewModel.pictureRepository.delete(request)
        if (response.isSuccess) {
            viewModel.refreshProfile()
        } else {
            // A failed delete leaves the profile untouched and reports only the response message.
            viewModel.error.value = response.message
        }
        viewModel.loading.value = false
    }

}
