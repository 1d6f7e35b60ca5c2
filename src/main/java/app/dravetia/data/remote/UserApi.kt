/*
 * Retrofit endpoints for users. They read, replace and delete a user by id and fetch that user's
 * deck of other users. They also like one target user with an optional message and dislike a batch
 * of users in one body.
 */
package app.dravetia.data.remote

import app.network.api.request.DislikeRequest
import app.dravetia.login.model.FullUser
import app.dravetia.login.model.User
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path

interface UserApi {

    @GET("users/{id}")
    suspend fun getUser(
        @Path("id") userId: Int
    ): Response<FullUser>

    @PUT("users/{id}")
    suspend fun updateUser(
        @Path("id") userId: Int,
        @Body user: FullUser
    ): Response<FullUser>

    @DELETE("users/{id}")
    suspend fun deleteUser(
        @Path("id") userId: Int
    ): Response<Void>

    @GET("users/{id}/users/deck")
    suspend fun getDeck(
        @Path("id") userId: Int
    ): Response<List<User>>

    /**
     * Retrofit skips a null form field, so a like without a message sends no message parameter.
     */
    @POST("users/{user_id}/users/{target_user_id}/like")
    @FormUrlEncoded
    suspend fun likeUser(
        @Path("user_id") userId: Int,
        @Path("target_user_id") targetUserId: Int,
        @Field("message") message: String?
    ): Response<Void>

    /**
     * Sends whole User objects wrapped in DislikeRequest as JSON, not just their ids.
     */
    @POST("users/{id}/users/dislike")
    suspend fun dislikeUsers(
        @Path("id") userId: Int,
        @Body request: DislikeRequest
    ): Response<Void>
}
