/*
 * Deletes or uploads profile pictures through PictureApi and reloads the current user through
 * UserRepository after each successful call. Both methods return a RepositoryResponse. It holds
 * data on success, a message built from a failed HTTP response, or a fixed failure string when
 * anything throws.
 */
package app.dravetia.data.repository2

import android.net.Uri
import app.dravetia.R
import app.dravetia.repository.RepositoryResponse
import app.dravetia.login.model.FullUser
import app.dravetia.login.model.Picture
import app.dravetia.data.remote.PictureApi
import common.extensions.toRepositoryMessage
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class PictureRepository(
    private val pictureService: PictureApi,
    private val userRepository: UserRepository,
) {
    suspend fun delete(picture: Picture): RepositoryResponse<Boolean> {
        return try {
            val response = pictureService.deletePicture(picture.id)
            if (!response.isSuccessful) {
                return RepositoryResponse(response.toRepositoryMessage(R.string.picture_delete_failed))
            }
            // Reload the current user
            userRepository.current()

            RepositoryResponse(data = true)
        } catch (e: Exception) {
            RepositoryResponse(R.string.picture_delete_failed)
        }
    }

    suspend fun store(user: FullUser, uri: Uri, index: Int): RepositoryResponse<Picture> {
        return try {
            // A Uri without a path makes this throw, and the catch turns that into
            // picture_store_failed.
            val file = File(uri.path!!)
            val requestFile = file.asRequestBody("image/jpg".toMediaType())
            val response = pictureService.uploadPicture(user.id, requestFile, index)

            if (!response.isSuccessful) {
                return RepositoryResponse(response.toRepositoryMessage(R.string.picture_store_failed))
            }
            // Reload the current user
            userRepository.current()

            RepositoryResponse(data = response.body())
        } catch (e: Exception) {
            RepositoryResponse(R.string.picture_store_failed)
        }
    }
}
