package app.dravetia.feature.relation.chat2

class RefreshMessagesCoroutine(
    private val viewModel: ChatViewModel,
    private val page: Int
) {

    suspend operator fun invoke() {
        // The load result's message is written to error; a successful load is expected to yield
        // null and clear it.
        viewModel.error.value = viewModel.messageRepository.load(page).message
    }
}
