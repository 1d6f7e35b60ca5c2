/*
 * Retrofit endpoints for the OAuth session. Login and refresh both post form fields to oauth/token
 * and differ only in grant_type and the credential fields, and each returns an OAuthToken. Logout
 * revokes the token through a DELETE on oauth/tokens.
 */
package app.dravetia.data.remote

import app.dravetia.login.model.OAuthToken
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthApi {

    /**
     * The caller supplies the client id and secret on every call; the phone and code fields carry
     * the login credentials.
     */
    @POST("oauth/token")
    @FormUrlEncoded
    suspend fun loginWithPhone(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: Int,
        @Field("client_secret") clientSecret: String,
        @Field("phone") phone: String,
        @Field("code") code: String
    ): Response<OAuthToken>

    /**
     * Trades a refresh token for a new OAuthToken at the same path as login.
     */
    @POST("oauth/token")
    @FormUrlEncoded
    suspend fun refreshToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: Int,
        @Field("client_secret") clientSecret: String,
        @Field("refresh_token") refreshToken: String
    ): Response<OAuthToken>

    /**
     * Revokes the token given in the Authorization header, which the caller reads before it clears
     * the stored session.
     */
    @DELETE("oauth/tokens")
    suspend fun logout(@Header("Authorization") authorization: String?): Response<Void>
}
