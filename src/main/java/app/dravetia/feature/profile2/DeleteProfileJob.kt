package app.dravetia.feature.profile2

import app.dravetia.login.model.Picture

class DeleteProfileJob(
    private val viewModel: ProfileViewModel,
    private val request: Picture
) {

    /**
     * Refreshes the profile only on success; loading is cleared either way, including after an
     * error.
     */
    suspend fun run() {
        val response = viewModel.pictureRepository.deletePicture(request)
        if (response.isSuccess) {
            viewModel.refreshProfile()
        } else {
            viewModel.error.l(response.message)
        }
        viewModel.loading.l(false)
    }

}
