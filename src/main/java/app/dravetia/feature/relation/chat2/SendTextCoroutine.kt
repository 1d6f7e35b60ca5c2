package app.dravetia.feature.relation.chat2

import app.dravetia.login.model.Relation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SendTextCoroutine(
    private val viewModel: ChatViewModel,
    private val relation: Relation,
    private val text: String,
    completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    // A launchable block; completion is the slot that the Java launch form fills with null.
    override suspend fun invoke(scope: CoroutineScope) = invoke()

        suspend operator fun invoke() {
            // The sender is viewModel.currentUser, read once when the view model was created.
            viewModel.error.value = viewModel.messageRepository
                .store(relation, viewModel.currentUser, text).message
        }


}
