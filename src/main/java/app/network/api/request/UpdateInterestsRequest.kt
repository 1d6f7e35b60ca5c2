/*
 * Gson request body that carries the interests list under the interests key.
 */
package app.network.api.request

import app.dravetia.login.model.Interest
import com.google.gson.annotations.SerializedName

data class UpdateInterestsRequest(
    @SerializedName("interests")
    val interests: List<Interest>
)
