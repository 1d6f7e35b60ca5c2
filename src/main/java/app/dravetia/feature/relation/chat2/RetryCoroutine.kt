package app.dravetia.feature.relation.chat2

import app.dravetia.login.model.Message
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class RetryCoroutine(
    private val viewModel: ChatViewModel,
    private val message: Message,
    completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    // A launchable block; completion is the slot that the Java launch form fills with null.
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Retries resend the given message; any failure text replaces the current error.
        viewModel.error.value =
            viewModel.messageRepository.retry(message).message
    }
}
