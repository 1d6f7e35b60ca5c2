/*
 * Holds one chat relation with another user, decoded by Gson and carried between Android
 * components as a Parcelable. The constructor fields define it for equals, hashCode, toString and
 * the parcel, while lastMessage is outside all four. writeToParcel and CREATOR.createFromParcel
 * must keep exactly the same field order. The embedded User is written and read inline at the
 * second position through its own parcel methods.
 */
package app.dravetia.login.model

import android.os.Parcel
import android.os.Parcelable
import app.dravetia.profile.RelationStatus
import com.google.gson.annotations.SerializedName
import java.util.Date

class Relation(
    @SerializedName(value = "id") val id: Int,
    @SerializedName(value = "user") val user: User,
    @SerializedName(value = "last_read_message_id") var lastReadMessageId: Int?,
    @SerializedName(value = "started_typing_at") var startedTypingAt: Date?,
    @SerializedName(value = "unread_messages") var unreadMessages: Int,
    @SerializedName(value = "status") var status: RelationStatus,
    @SerializedName(value = "created_at") val createdAt: Date,
    @SerializedName(value = "updated_at") var updateAt: Date
) : Parcelable {

    // Not part of the default constructor
    @SerializedName(value = "last_message") var lastMessage: Message? = null

    /**
     * True while startedTypingAt is less than 5000 ms old: started at time T and checked at T+3000
     * ms gives a difference of 3000 and true, while checked at T+6000 ms it gives 6000 and false.
     */
    fun isTypingNow() = startedTypingAt != null && Date().time - (startedTypingAt?.time ?: 0) < 5000

    /**
     * Compares only updateAt and startedTypingAt, so a change to unreadMessages or status that
     * arrives without a new updated_at value reports no change.
     */
    fun hasChangedFrom(relation: Relation): Boolean {
        return this.updateAt != relation.updateAt || this.startedTypingAt != relation.startedTypingAt
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is Relation) return false

        if (id != other.id) return false
        if (user != other.user) return false
        if (lastReadMessageId != other.lastReadMessageId) return false
        if (startedTypingAt != other.startedTypingAt) return false
        if (unreadMessages != other.unreadMessages) return false
        if (status != other.status) return false
        if (createdAt != other.createdAt) return false
        if (updateAt != other.updateAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + user.hashCode()
        result = 31 * result + (lastReadMessageId?.hashCode() ?: 0)
        result = 31 * result + (startedTypingAt?.hashCode() ?: 0)
        result = 31 * result + unreadMessages
        result = 31 * result + status.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updateAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "Relation(id=$id, user=$user, lastReadMessageId=$lastReadMessageId, startedTypingAt=$startedTypingAt, unreadMessages=$unreadMessages, status=$status, createdAt=$createdAt, updateAt=$updateAt)"
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        user.writeToParcel(out, flags)
        // A nullable Int goes out as a presence flag, 0 for null or 1 followed by the value, and
        // createFromParcel reads the flag first and only then the value.
        if (lastReadMessageId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(lastReadMessageId ?: 0) // Impossible
        }
        out.writeSerializable(startedTypingAt)
        out.writeInt(unreadMessages)
        // Enum is stored by name, so renaming a RelationStatus constant breaks reading older
        // parcels.
        out.writeString(status.name)
        out.writeSerializable(createdAt)
        out.writeSerializable(updateAt)
    }

    companion object CREATOR : Parcelable.Creator<Relation> {
        override fun createFromParcel(parcel: Parcel) = Relation(
            parcel.readInt(),
            User.CREATOR.createFromParcel(parcel),
            when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            },
            parcel.readSerializable() as Date?,
            parcel.readInt(),
            RelationStatus.valueOf(parcel.readString()!!),
            parcel.readSerializable() as Date,
            parcel.readSerializable() as Date
        )

        override fun newArray(size: Int) = arrayOfNulls<Relation>(size)
    }
}
