/*
 * Gson request body that lists the users to dislike under the target_users key.
 */
package app.network.api.request

import app.dravetia.login.model.User
import com.google.gson.annotations.SerializedName

data class DislikeRequest(
    @SerializedName("target_users")
    val targetUsers: List<User>
)
