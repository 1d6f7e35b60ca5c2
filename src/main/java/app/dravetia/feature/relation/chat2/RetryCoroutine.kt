package app.dravetia.feature.relation.chat2

import app.dravetia.login.model.Message

class RetryCoroutine(
    private val viewModel: ChatViewModel,
    private val message: Message
) {

    suspend operator fun invoke() {
        // Retries resend the given message; any failure text replaces the current error.
        viewModel.error.value =
            viewModel.messageRepository.retry(message).message
    }
}
