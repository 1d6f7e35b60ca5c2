/*
 * Retrofit endpoints for a relation's messages. They fetch all messages, fetch with an after_id
 * query or fetch one message by id. They also post either a text message as a form field or an
 * image as multipart, and both posts return the created Message.
 */
package app.dravetia.data.remote

import app.dravetia.login.model.Message
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface MessageApi {

    @GET("relations/{relation_id}/messages")
    suspend fun getMessages(
        @Path("relation_id") relationId: Int
    ): Response<List<Message>>

    /**
     * Uses the same path as getMessages and adds only the after_id query parameter.
     */
    @GET("relations/{relation_id}/messages")
    suspend fun getMessagesAfter(
        @Path("relation_id") relationId: Int,
        @Query("after_id") afterId: Int
    ): Response<List<Message>>

    @GET("messages/{id}")
    suspend fun getMessage(
        @Path("id") messageId: Int
    ): Response<Message>

    @POST("relations/{relation_id}/messages")
    @FormUrlEncoded
    suspend fun sendMessage(
        @Path("relation_id") relationId: Int,
        @Field("message") message: String
    ): Response<Message>

    /**
     * The part name embeds a filename, so the Content-Disposition reads name="image";
     * filename="image.jpg" and the body goes as a file named image.jpg.
     */
    @POST("relations/{relation_id}/messages")
    @Multipart
    suspend fun sendImage(
        @Path("relation_id") relationId: Int,
        @Part("image\"; filename=\"image.jpg") requestBody: RequestBody
    ): Response<Message>
}
