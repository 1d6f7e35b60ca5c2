package app.dravetia.feature.profile2

import android.net.Uri
import app.dravetia.login.model.FullUser
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class UploadPictureJob(
    private val viewModel: ProfileViewModel,
    private val profile: FullUser,
    private val pictureUri: Uri,
    completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    // A launchable block; completion is the slot that the Java launch form fills with null.
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Refreshes on success, otherwise posts the error; loading is cleared in both cases.
     */
    suspend fun run() {
        // position is the current picture count, or 1 when the profile has no picture list
        val position = profile.pictures?.size ?: 1
        val response = viewModel.pictureRepository.store(profile, pictureUri, position)
        if (response.isSuccess) {
            viewModel.refreshProfile()
        } else {
            viewModel.error.value = response.message
        }
        viewModel.loading.value = false
    }

}
