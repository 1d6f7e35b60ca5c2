/*
 * Retrofit endpoint that posts to a user's reports path with no request body.
 */
package app.dravetia.data.remote

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Path

interface ReportApi {

    @POST("users/{user_id}/reports")
    suspend fun reportUser(
        @Path("user_id") userId: Int
    ): Response<Void>
}
