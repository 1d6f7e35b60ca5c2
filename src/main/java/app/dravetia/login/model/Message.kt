package app.dravetia.login.model

import app.dravetia.profile.MessageStatus
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A chat message; a row of the messages table. uuid names the local copy before the server has
 * given it an id, and status is local only.
 */
data class Message(
        @SerializedName("id") var id: Int?,
        @SerializedName("user_id") val userId: Int,
        @SerializedName("image") val image: Image?,
        @SerializedName("message") val message: String?,
        @SerializedName("created_at") var createdAt: Date,
        @SerializedName("updated_at") var updatedAt: Date,
        @SerializedName("uuid") var uuid: String?,
        @SerializedName("relation_id") var relationId: Int,
        @SerializedName("status") var status: MessageStatus
) {
    fun differsFrom(message: Message) = this != message
}
