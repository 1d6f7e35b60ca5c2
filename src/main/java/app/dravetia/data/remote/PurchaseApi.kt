/*
 * Retrofit endpoint that posts a purchase's provider, type, sku and token as form fields for a
 * user; the body is read as Any.
 */
package app.dravetia.data.remote

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface PurchaseApi {

    @POST("users/{user_id}/purchases")
    @FormUrlEncoded
    suspend fun verifyPurchase(
        @Path("user_id") userId: Int,
        @Field("provider") provider: String,
        @Field("type") type: String,
        @Field("sku") sku: String,
        @Field("token") token: String
    ): Response<Any>
}
