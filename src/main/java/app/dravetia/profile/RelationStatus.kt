/*
 * Relation state as Gson reads and writes it. Each constant's SerializedName equals its value
 * string, for example PENDING and "pending".
 */
package app.dravetia.profile

import com.google.gson.annotations.SerializedName

enum class RelationStatus(val value: String) {
    @SerializedName("pending")
    PENDING("pending"),
    @SerializedName("active")
    ACTIVE("active"),
    @SerializedName("expired")
    EXPIRED("expired"),
    @SerializedName("declined")
    DECLINED("declined"),
    @SerializedName("terminated")
    TERMINATED("terminated");
}
