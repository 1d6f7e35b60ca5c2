package app.dravetia.feature.main.listeners

import app.dravetia.login.model.User
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LikeCoroutine(private val viewModelScope: MainViewModel, private val profile: User, completion: Continuation<Unit>? = null) :
        suspend (CoroutineScope) -> Unit {
    // A launchable block; completion is the slot that the Java launch form fills with null.
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val result = viewModelScope.userRepository.like(profile, null)

        // Loading is cleared before the branch so both outcomes end it.
        viewModelScope.loading3.value = false
        if (result.isSuccess) {
            // The like succeeded - refetch the user state
            viewModelScope.updateUserState()
        } else {
            // The like failed - add the user back.
            viewModelScope.deck.value?.add(0, profile)
            viewModelScope.error.value = result.message
            viewModelScope.likeCompleted.value = true
        }
    }
}
