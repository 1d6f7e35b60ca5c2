/*
 * Retrofit endpoints that upload a picture for a user as multipart and delete a picture by its own
 * id.
 */
package app.dravetia.data.remote

import app.dravetia.login.model.Picture
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface PictureApi {

    /**
     * The image part name embeds the filename image.jpg, and order is sent as a separate part.
     */
    @POST("users/{user_id}/pictures")
    @Multipart
    suspend fun uploadPicture(
        @Path("user_id") userId: Int,
        @Part("image\"; filename=\"image.jpg") requestBody: RequestBody,
        @Part("order") order: Int
    ): Response<Picture>

    @DELETE("pictures/{id}")
    suspend fun deletePicture(
        @Path("id") pictureId: Int
    ): Response<Void>
}
