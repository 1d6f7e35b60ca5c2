package app.dravetia.feature.relation.chat2

import app.dravetia.login.model.Relation

class SendTextCoroutine(
    private val viewModel: ChatViewModel,
    private val relation: Relation,
    private val text: String
) {

        suspend operator fun invoke() {
            // The sender is viewModel.currentUser, read once when the view model was created.
            viewModel.error.value = viewModel.messageRepository
                .createMessage(relation, viewModel.currentUser, text).message
        }


}
