/*
 * Retrofit endpoints that list all interests and replace a user's interests. The update wraps the
 * list in an UpdateInterestsRequest body and returns the resulting list.
 */
package app.dravetia.data.remote

import app.network.api.request.UpdateInterestsRequest
import app.dravetia.login.model.Interest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface InterestApi {

    @GET("interests")
    suspend fun getInterests(): Response<List<Interest>>

    @PUT("users/{user_id}/interests")
    suspend fun updateInterests(
        @Path("user_id") userId: Int,
        @Body request: UpdateInterestsRequest
    ): Response<List<Interest>>
}
