/*
 * Retrofit endpoint that requests an SMS code, sending the phone number as a query parameter.
 */
package app.dravetia.data.remote

import app.dravetia.login.model.SmsCode
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

interface SmsApi {

    @POST("sms-codes")
    suspend fun requestSmsCode(
        @Query("phone") phone: String
    ): Response<SmsCode>
}
