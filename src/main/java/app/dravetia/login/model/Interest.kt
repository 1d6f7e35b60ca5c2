package app.dravetia.login.model

import android.os.Parcel
import android.os.Parcelable
import app.dravetia.profile.ResString
import com.google.gson.annotations.SerializedName

/**
 * An interest a user can pick; a row of the interests table. It shows in a checklist by its name
 * alone, with no prefix.
 */
data class Interest(
        @SerializedName("id") val id: Int,
        @SerializedName("slug") val slug: String?,
        @SerializedName("name") val name: String?
) : Parcelable, CheckableItem {

    override val checkPrefix: String? get() = null
    /**
     * A getter, so it is built on each read and follows name. A null name is passed to ResString
     * as it is.
     */
    override val checkName: ResString get() = ResString(messageString = name)

    /**
     * The field order must match createFromParcel: id, slug, name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(slug)
        out.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Interest> {
        /**
         * slug and name come back null when they were written as null.
         */
        override fun createFromParcel(parcel: Parcel) =
                Interest(parcel.readInt(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Interest?> = arrayOfNulls(size)
    }
}
