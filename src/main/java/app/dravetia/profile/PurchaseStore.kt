/*
 * App stores a purchase can come from, with matching Gson and value names.
 */
package app.dravetia.profile

import com.google.gson.annotations.SerializedName

enum class PurchaseStore(val value: String) {
    @SerializedName("google_play")
    GOOGLE_PLAY("google_play"),
    @SerializedName("itunes_connect")
    ITUNES_CONNECT("itunes_connect");
}
