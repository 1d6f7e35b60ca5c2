/*
 * Purchase kinds, each carrying the same wire name Gson uses for it.
 */
package app.dravetia.profile

import com.google.gson.annotations.SerializedName

enum class ProductType(val value: String) {
    @SerializedName("subscription")
    SUBSCRIPTION("subscription"),
    @SerializedName("product")
    PRODUCT("product");
}
