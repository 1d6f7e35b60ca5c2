/*
 * Holds a device's name and token, with an id that may be absent.
 */
package app.dravetia.login.model

import com.google.gson.annotations.SerializedName

data class Device(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("name") val name: String,
        @SerializedName("token") val token: String
)
