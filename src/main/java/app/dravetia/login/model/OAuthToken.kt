package app.dravetia.login.model

import com.google.gson.annotations.SerializedName

/**
 * The answer of POST oauth/token: the bearer token, the token to refresh it, and the signed-in user.
 */
data class OAuthToken(
        @SerializedName("token_type") val tokenType: String,
        @SerializedName("expires_in") val expiresIn: Long,
        @SerializedName("access_token") val accessToken: String,
        @SerializedName("refresh_token") val refreshToken: String,
        @SerializedName("user") val user: FullUser
)
