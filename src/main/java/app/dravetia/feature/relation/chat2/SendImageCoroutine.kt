package app.dravetia.feature.relation.chat2

import android.net.Uri
import app.dravetia.login.model.Relation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SendImageCoroutine(
    private val viewModel: ChatViewModel,
    private val relation: Relation,
    private val imageUri: Uri,
    completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    // A launchable block; completion is the slot that the Java launch form fills with null.
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.error.value =
            viewModel.messageRepository.store(relation, imageUri).message
        // loading is reset only after storeImage returns, whether it succeeded or not.
        viewModel.loading.value = false
    }
}
