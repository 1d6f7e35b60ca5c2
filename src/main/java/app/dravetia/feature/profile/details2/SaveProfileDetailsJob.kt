package app.dravetia.feature.profile.details2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SaveProfileDetailsJob(private val viewModel: ProfileDetailsViewModel, completion: Continuation<Unit>? = null) :
        suspend (CoroutineScope) -> Unit {
    // A launchable block; completion is the slot that the Java launch form fills with null.
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Saved becomes true only on success; loading is cleared on both paths.
     */
    suspend fun run() {
        val response = viewModel.userRepository.update(viewModel.profile)
        if (response.isSuccess) {
            viewModel.saved.value = true
        } else {
            viewModel.error.value = response.message
        }
        viewModel.loading.value = false
    }

}
