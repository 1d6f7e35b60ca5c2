package app.dravetia.feature.profile2

import app.dravetia.login.model.FullUser
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class UpdateProfileJob(
    private val viewModel: ProfileViewModel,
    private val data: FullUser,
    completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    // A launchable block; completion is the slot that the Java launch form fills with null.
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * The profile is refreshed even after a failed save, and saved is always set to false.
     */
    suspend fun run() {
        val response = viewModel.userRepository.update(data)
        if (!response.isSuccess) {
            viewModel.error.value = response.message
        }
        viewModel.refreshProfile()
        viewModel.saved.value = false
    }

}
