package app.dravetia.login.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An image on the server: a picture's file or a chat image. Glide loads url as it is.
 */
data class Image(
        @SerializedName("id") val id: Int,
        @SerializedName("url") val url: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order here must match createFromParcel: id, then url.
        out.writeInt(id)
        out.writeString(url)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Image> {
        /**
         * A null url in the parcel throws here instead of building an Image with no url.
         */
        override fun createFromParcel(parcel: Parcel) = Image(parcel.readInt(), parcel.readString()!!)

        override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
    }
}
