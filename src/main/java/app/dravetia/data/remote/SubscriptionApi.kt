/*
 * Retrofit endpoint that fetches the list of subscriptions with one GET request.
 */
package app.dravetia.data.remote

import app.dravetia.login.model.Subscription
import retrofit2.Response
import retrofit2.http.GET

interface SubscriptionApi {

    @GET("subscriptions")
    suspend fun getSubscriptions(): Response<List<Subscription>>
}
