package app.dravetia.feature.profile.details2

class SaveProfileDetailsJob(private val viewModel: ProfileDetailsViewModel) {

    /**
     * Saved becomes true only on success; loading is cleared on both paths.
     */
    suspend fun run() {
        val response = viewModel.userRepository.register(viewModel.profile)
        if (response.isSuccess) {
            viewModel.saved.l(true)
        } else {
            viewModel.error.l(response.message)
        }
        viewModel.loading.l(false)
    }

}
