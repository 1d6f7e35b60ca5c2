/*
 * Handles phone-number login by requesting an SMS code, exchanging the phone and code for an OAuth
 * token, refreshing that token and tearing the session down. Login and refresh both store the
 * token and its user in the encrypted preference store under the same two keys. Each network call
 * is wrapped, so failures come back as a RepositoryResponse carrying a string resource or message
 * instead of throwing. refreshSession calls clearSession when a refresh fails, so a rejected
 * refresh token ends the session both locally and remotely.
 */
package app.dravetia.data.repository2

import androidx.core.content.edit
import app.dravetia.DravetiaApplication
import app.dravetia.R
import app.dravetia.data.remote.AuthApi
import app.dravetia.data.remote.SmsApi
import app.dravetia.data.repository.local.Database
import app.dravetia.login.model.ErrorResponse
import app.dravetia.login.model.OAuthToken
import app.dravetia.login.model.SmsCode
import app.dravetia.repository.RepositoryMessage
import app.dravetia.repository.RepositoryResponse
import common.extensions.errorResponse
import common.extensions.toRepositoryMessage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AuthenticationRepository(
    private val oAuthService: AuthApi,
    private val smsCodeService: SmsApi,
    private val sharedPreferencesRepository: EncryptedPreferenceStore,
    private val database: Database,
    private val dravetiaApplication: DravetiaApplication
) {

    suspend fun login(phone: String, code: String): RepositoryResponse<OAuthToken> {
        return try {
            val response =
                oAuthService.loginWithPhone("sms_code", 2,  "YOUR_CLIENT_SECRET", phone, code)

            val successBody = response.body()
            // Both a 2xx status and a non-null body are required, so a 2xx with an empty body
            // falls to the branch below.
            if (response.isSuccessful && successBody != null) {
                sharedPreferencesRepository.putValue("authentication.oauth_token", successBody)
                sharedPreferencesRepository.putValue("authentication.user", successBody.user)
                RepositoryResponse(response.body())
            } else {
                // Only a 400 is read for a server message; any other status, such as 401 or 500,
                // is handed to toRepositoryMessage with login_code_failed.
                when(response.raw().code) {
                    400 -> {
                        val error: ErrorResponse? = response.errorResponse()

                        // The server's own message is shown only when it comes without an error code
                        if (error?.error != null || error?.message == null) {
                            RepositoryResponse(R.string.login_code_invalid)
                        } else {
                            RepositoryResponse(
                                RepositoryMessage(
                                    message = error.message
                                )
                            )
                        }
                    }
                    else -> {
                        RepositoryResponse(response.toRepositoryMessage(R.string.login_code_failed))
                    }
                }
            }
        } catch (exception: Exception) {
            // Any exception from the call or from reading its response ends here with the same
            // generic failure string.
            RepositoryResponse(R.string.login_code_failed)
        }
    }

    suspend fun refreshToken(token: String): RepositoryResponse<OAuthToken> {
        return try {
            val response = oAuthService.refreshToken(
                "refresh_token",
                2,
                "YOUR_CLIENT_SECRET",
                token
            )

            val body = response.body()

            if (response.isSuccessful && body != null) {
                sharedPreferencesRepository.putValue("authentication.oauth_token", body)
                sharedPreferencesRepository.putValue("authentication.user", body.user)
                RepositoryResponse(response.body())
            } else throw Exception()
        } catch (exception: Exception) {
            RepositoryResponse()
        }
    }

    suspend fun refreshSession(): OAuthToken? {
        // With no stored token there is no session to refresh, so null is returned without a
        // network call or any clearing.
        val token = sharedPreferencesRepository.getAuthToken() ?: return null

        val response = refreshToken(token.refreshToken)

        // A failed refresh clears the whole session and sends a remote logout.
        if (!response.isSuccess) clearSession()

        return response.data
    }

    suspend fun requestSmsCode(phone: String): RepositoryResponse<SmsCode> {
        return try {
            val response = smsCodeService.requestSmsCode(phone)
            // Unlike login, a success with a null body is still passed through as
            // RepositoryResponse(null).
            if (response.isSuccessful) RepositoryResponse(response.body())
            else RepositoryResponse(response.toRepositoryMessage(R.string.login_failed))
        } catch (exception: Exception) {
            RepositoryResponse(R.string.login_failed)
        }
    }

    /**
     * Local state is cleared at once, while the table wipe and remote logout run on GlobalScope
     * and may finish after this returns; the logout carries the token that was stored before.
     */
    fun clearSession(remote: Boolean = true) {
        val token = sharedPreferencesRepository.getAuthToken()
        dravetiaApplication.session = null
        // clear() removes every key in these preferences, not just the two authentication keys.
        sharedPreferencesRepository.getPreferences().edit {
            clear()
        }
        GlobalScope.launch {
            database.clearAllTables()
        }
        if (remote) {
            GlobalScope.launch {
                // Offline, the logout is dropped: the local session is already gone.
                try {
                    // The header value is the token type and access token joined by a space, for
                    // example "Bearer abc"; with no stored token, null is passed.
                    oAuthService.logout(token?.let { "${it.tokenType} ${it.accessToken}" })
                } catch (exception: Exception) {
                }
            }
        }
    }
}
