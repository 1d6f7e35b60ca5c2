/*
 * Retrofit endpoints for relations. Accept, decline and terminate post to a relation id and return
 * the updated Relation. Two GETs list a user's active and pending relations, and the typing
 * endpoints post start and end signals with empty responses.
 */
package app.dravetia.data.remote

import app.dravetia.login.model.Relation
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface RelationApi {

    @POST("relations/{id}/accept")
    suspend fun acceptRelation(
        @Path("id") relationId: Int
    ): Response<Relation>

    @POST("relations/{id}/decline")
    suspend fun declineRelation(
        @Path("id") relationId: Int
    ): Response<Relation>

    @POST("relations/{id}/terminate")
    suspend fun terminateRelation(
        @Path("id") relationId: Int
    ): Response<Relation>

    /**
     * Keyed by user id, unlike the relation-id paths above.
     */
    @GET("users/{user_id}/relations/active")
    suspend fun getActiveRelations(
        @Path("user_id") userId: Int
    ): Response<List<Relation>>

    @GET("users/{user_id}/relations/pending")
    suspend fun getPendingRelations(
        @Path("user_id") userId: Int
    ): Response<List<Relation>>

    @POST("relations/{id}/start-typing")
    suspend fun startTyping(
        @Path("id") relationId: Int
    ): Response<Void>

    @POST("relations/{id}/end-typing")
    suspend fun endTyping(
        @Path("id") relationId: Int
    ): Response<Void>
}
