package app.dravetia.feature.relation.chat2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class RefreshMessagesCoroutine(
    private val viewModel: ChatViewModel,
    private val page: Int,
    completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    // A launchable block; completion is the slot that the Java launch form fills with null.
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // The load result's message is written to error; a successful load is expected to yield
        // null and clear it.
        viewModel.error.value = viewModel.messageRepository.load(page).message
    }
}
