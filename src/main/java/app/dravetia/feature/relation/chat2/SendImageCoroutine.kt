package app.dravetia.feature.relation.chat2

import android.net.Uri
import app.dravetia.login.model.Relation

class SendImageCoroutine(
    private val viewModel: ChatViewModel,
    private val relation: Relation,
    private val imageUri: Uri
) {
    suspend operator fun invoke() {
        viewModel.error.value =
            viewModel.messageRepository.storeImage(relation, imageUri).message
        // loading is reset only after storeImage returns, whether it succeeded or not.
        viewModel.loading.value = false
    }
}
