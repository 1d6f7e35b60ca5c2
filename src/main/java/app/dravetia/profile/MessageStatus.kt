package app.dravetia.profile

import com.google.gson.annotations.SerializedName

/**
 * Local delivery state of a chat message. The serialized names are lower-case because the
 * messages table stores the Gson form, e.g. "sent".
 */
enum class MessageStatus(val value: String) {
    /**
     * Gson writes and reads these serialized names, not value. Keep the two equal when adding a
     * status.
     */
    @SerializedName("pending")
    PENDING("pending"),
    @SerializedName("sent")
    SENT("sent"),
    @SerializedName("failed")
    FAILED("failed"),
    @SerializedName("read")
    READ("read");
}
