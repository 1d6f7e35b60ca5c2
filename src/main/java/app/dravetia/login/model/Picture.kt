package app.dravetia.login.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One of a user's profile pictures; order is its slot, as the upload sends it.
 */
data class Picture(
        @SerializedName("id") val id: Int,
        @SerializedName("image") val image: Image,
        @SerializedName("order") val order: Int = 0
) : Parcelable {

    /**
     * The image is written inline, so createFromParcel reads it with Image.CREATOR at the same place.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        image.writeToParcel(out, flags)
        // order is written after the image's id and url, so it is read only after Image.CREATOR
        // has consumed them.
        out.writeInt(order)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Picture> {
        /**
         * Kotlin evaluates the arguments left to right, so the reads follow the write order: id,
         * then image, then order.
         */
        override fun createFromParcel(parcel: Parcel) =
                Picture(parcel.readInt(), Image.CREATOR.createFromParcel(parcel), parcel.readInt())

        override fun newArray(size: Int): Array<Picture?> = arrayOfNulls(size)
    }
}
