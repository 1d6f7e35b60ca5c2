package app.dravetia.login.model

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.dravetia.R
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
    /**
     * Equality covers all fields, status and uuid included, so a change in local status alone
     * counts as a difference.
     */
    fun differsFrom(message: Message) = this != message

    /**
     * The mark shown beside one's own message for its delivery state.
     */
    fun getStatusIcon(context: Context): Drawable? = ContextCompat.getDrawable(context, when (status) {
        // The when is exhaustive over MessageStatus, so a new status will not compile until it has
        // an icon here.
        MessageStatus.PENDING -> R.drawable.ic_message_pending
        MessageStatus.SENT -> R.drawable.ic_message_sent
        MessageStatus.READ -> R.drawable.ic_message_read
        MessageStatus.FAILED -> R.drawable.ic_message_failed
    })
}
