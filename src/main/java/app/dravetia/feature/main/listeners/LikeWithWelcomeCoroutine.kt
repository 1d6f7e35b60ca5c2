package app.dravetia.feature.main.listeners

import app.dravetia.R
import app.dravetia.repository.RepositoryMessage
import app.dravetia.login.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class LikeWithWelcomeCoroutine(private val viewModel: MainViewModel, private val profile: User, completion: Continuation<Unit>? = null) :
        suspend (CoroutineScope) -> Unit {
    // A launchable block; completion is the slot that the Java launch form fills with null.
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // A missing user or subscription counts as not allowed.
        val allowed = viewModel.user.value?.subscription?.featureWelcomeMessage ?: false

        if (!allowed) {
            // Cancel liking after a short delay
            delay(100)
            // Put the profile back on top so the swipe is undone.
            viewModel.deck.value?.add(0, profile)
            viewModel.error.value = RepositoryMessage(
                    messageStringRes = R.string.main_like_with_welcome_message_become_dravetia_gold_body)
            viewModel.likeWithWelcomeUndone.value = true
        } else {
            // Ask for a welcome message and wait for it
            val welcomeMessage: String? =
                if (profile.selected) {
                    null // Selected users are liked without a welcome message
                } else {
                    // The UI shows the welcome-message prompt for this profile.
                    viewModel.pendingLike.value = profile // Publish the profile awaiting a welcome message
                    // Suspends until a message is sent on the channel. Its capacity is unlimited,
                    // so a message sent earlier is already waiting here.
                    viewModel.welcomeMessageChannel.receive()
                }

            // Only unselected profiles can count as cancelled. Selected ones always go ahead with
            // a null message.
            if (welcomeMessage == null && !profile.selected) {
                // User cancelled liking
                viewModel.deck.value?.add(0, profile)
                viewModel.likeWithWelcomeUndone.value = true
            } else {
                // User didn't cancel, proceed with the like
                viewModel.likeInProgress.value = true
                val result = viewModel.userRepository.like(profile, welcomeMessage)

                viewModel.likeInProgress.value = false
                if (result.isSuccess) {
                    // The like succeeded - refetch the user state
                    viewModel.updateUserState()
                } else {
                    // The like failed - add the user back.
                    viewModel.deck.value?.add(0, profile)
                    viewModel.error.value = result.message
                    viewModel.likeWithWelcomeUndone.value = true
                }
            }
        }
    }
}
