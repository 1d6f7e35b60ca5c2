/*
 * Wraps the remote access-code calls for the current user and turns each outcome into a
 * RepositoryResponse<Boolean>. Each of reset, set and unset first reads the current user from
 * userRepository and calls the matching AccessCodeApi method with its id. On a successful response
 * it calls userRepository.current() and then returns true. set and unset also keep
 * dravetiaApplication.accessCode in step with the server: set writes the new code, unset writes
 * null, and reset leaves it untouched. An unsuccessful response becomes a message built from that
 * response, and any exception becomes a fixed failure message.
 */
package app.dravetia.data.repository2

import app.dravetia.DravetiaApplication
import app.dravetia.R
import app.dravetia.repository.RepositoryMessage
import app.dravetia.repository.RepositoryResponse
import app.dravetia.data.remote.AccessCodeApi
import common.extensions.toRepositoryMessage

class AccessCodeRepository(
    private val userRepository: UserRepository,
    private val accessCodeService: AccessCodeApi,
    private val dravetiaApplication: DravetiaApplication
) {

    /**
     * On success the locally held access code is left as it was; only the server-side reset and
     * the user refresh happen.
     */
    suspend fun reset(): RepositoryResponse<Boolean> {
        try {
            val user = userRepository.currentUser()

            val response = accessCodeService.resetAccessCode(user.id)

            if (response.isSuccessful()) {
                // The refresh runs inside the try, so an exception from it also yields the failure
                // message instead of true.
                userRepository.current()
            } else {
                return RepositoryResponse(
                    response.toRepositoryMessage(
                        R.string.access_code_unlock_reset_failed,
                        isError = true
                    )
                )
            }
        } catch (exception: Exception) {
            // Catches exceptions from currentUser, the API call and the refresh alike; the message
            // is marked blocking rather than being built from a response.
            return RepositoryResponse(
                RepositoryMessage(
                    messageStringRes = R.string.access_code_unlock_reset_failed,
                    blocking = true
                )
            )
        }

        return RepositoryResponse(true)
    }

    suspend fun set(accessCode: String): RepositoryResponse<Boolean> {
        try {
            val user = userRepository.currentUser()

            val response = accessCodeService.updateAccessCode(user.id, accessCode)

            if (response.isSuccessful()) {
                // Written only after the server accepted the update, so the local code is replaced
                // only once the request has succeeded.
                dravetiaApplication.accessCode = accessCode
                userRepository.current()
            } else {
                return RepositoryResponse(
                    response.toRepositoryMessage(
                        errorTextResId = R.string.access_code_setup_failed
                    )
                )
            }
        } catch (exception: Exception) {
            // Unlike reset and unset, this exception path passes only the string resource, with no
            // blocking flag.
            return RepositoryResponse(R.string.access_code_setup_failed)
        }

        return RepositoryResponse(true)
    }

    suspend fun unset(): RepositoryResponse<Boolean> {
        try {
            val user = userRepository.currentUser()

            val response = accessCodeService.deleteAccessCode(user.id)

            if (response.isSuccessful()) {
                // Setting null clears the locally kept code to match the server-side deletion.
                dravetiaApplication.accessCode = null
                userRepository.current()
            } else {
                return RepositoryResponse(
                    response.toRepositoryMessage(
                        errorTextResId = R.string.access_code_unset_failed,
                        isError = true
                    )
                )
            }
        } catch (exception: Exception) {
            return RepositoryResponse(
                RepositoryMessage(
                    messageStringRes = R.string.access_code_unset_failed,
                    blocking = true
                )
            )
        }

        return RepositoryResponse(true)
    }
}
