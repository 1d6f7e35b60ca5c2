/*
 * Carries a country record that Gson maps from JSON and that Android can pass between components
 * by writing its four fields into a Parcel.
 */
package app.dravetia.login.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Country(
        @SerializedName("id") val id: Int,
        @SerializedName("prefix") val prefix: Int,
        @SerializedName("code") val code: String,
        @SerializedName("name") val name: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(prefix)
        out.writeString(code)
        out.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Country> {
        /**
         * Reads the fields in the same order writeToParcel wrote them; a null code or name makes
         * the non-null assertion throw.
         */
        override fun createFromParcel(parcel: Parcel) = Country(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!)

        override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
    }
}
