package app.dravetia.feature.main.listeners

import app.dravetia.login.model.User
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LikeCoroutine(private val viewModel: MainViewModel, private val profile: User, completion: Continuation<Unit>? = null) :
        suspend (CoroutineScope) -> Unit {
    // A launchable block; completion is the slot that the Java launch form fills with null.
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val result = viewModel.userRepository.like(profile, null)

        // Loading is cleared before the branch so both outcomes end it.
        viewModel.likeInProgress.value = false
        if (result.isSuccess) {
            // The like succeeded - refetch the user state
            viewModel.updateUserState()
        } else {
            // The like failed - add the user back.
            viewModel.deck.value?.add(0, profile)
            viewModel.error.value = result.message
            viewModel.likeFailed.value = true
        }
    }
}
