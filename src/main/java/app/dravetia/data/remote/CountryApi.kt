/*
 * Retrofit endpoint that fetches the list of countries with one GET.
 */
package app.dravetia.data.remote

import app.dravetia.login.model.Country
import retrofit2.Response
import retrofit2.http.GET

interface CountryApi {

    @GET("countries")
    suspend fun getCountries(): Response<List<Country>>
}
