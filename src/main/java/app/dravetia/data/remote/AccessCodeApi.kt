/*
 * Retrofit endpoints that set, remove or reset a user's access code. Each is keyed by the user id
 * in the path and returns only the HTTP status, with no body.
 */
package app.dravetia.data.remote

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path

interface AccessCodeApi {

    /**
     * The new code travels as the form field named code.
     */
    @PUT("users/{user_id}/access-code")
    @FormUrlEncoded
    suspend fun updateAccessCode(
        @Path("user_id") userId: Int,
        @Field("code") code: String
    ): Response<Void>

    @DELETE("users/{user_id}/access-code")
    suspend fun deleteAccessCode(
        @Path("user_id") userId: Int
    ): Response<Void>

    @POST("users/{user_id}/access-code/reset")
    suspend fun resetAccessCode(
        @Path("user_id") userId: Int
    ): Response<Void>
}
