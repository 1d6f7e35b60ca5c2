package app.dravetia.feature.profile2

import app.dravetia.login.model.FullUser

class UpdateProfileJob(
    private val viewModel: ProfileViewModel,
    private val data: FullUser
) {

    /**
     * The profile is refreshed even after a failed save, and saved is always set to false.
     */
    suspend fun run() {
        val response = viewModel.userRepository.register(data)
        if (!response.isSuccess) {
            viewModel.error.l(response.message)
        }
        viewModel.refreshProfile()
        viewModel.saved.l(false)
    }

}
