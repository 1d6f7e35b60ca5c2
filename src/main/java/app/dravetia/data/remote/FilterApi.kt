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
     * The path id is the filter's own id.
     */
    @PUT("filters/{id}")
    suspend fun updateFilters(
        @Path("id") filterId: Int,
        @Body filter: Filter
    ): Response<Filter>
}
