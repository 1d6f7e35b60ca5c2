package app.dravetia.data.remote

import app.dravetia.login.model.Filter
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Retrofit service for saving search filters.
 */
interface FilterApi {

    /**
     * The path id is filled from userId.
     */
    @PUT("filters/{id}")
    suspend fun updateFilters(
        @Path("id") userId: Int,
        @Body filter: Filter
    ): Response<Filter>
}
