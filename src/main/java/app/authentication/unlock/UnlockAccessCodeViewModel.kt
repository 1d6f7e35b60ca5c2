package app.authentication.unlock

import app.dravetia.repository.RepositoryMessage
import app.dravetia.data.repository2.AccessCodeRepository
import app.dravetia.data.repository2.AuthenticationRepository
import app.dravetia.data.repository2.UserRepository
import app.dravetia.data.remote.UserApi
import app.dravetia.feature.base.BaseViewModel
import app.dravetia.DravetiaApplication
import app.dravetia.R
import e.p.t

class UnlockAccessCodeViewModel(
    userRepository: UserRepository,
    @JvmField val application: DravetiaApplication,
    val userService: UserApi,
    val accessCodeRepository: AccessCodeRepository,
    @JvmField val authenticationRepository: AuthenticationRepository
) : BaseViewModel() {
    val user = userRepository.currentUser()
    @JvmField val lastError = t<String>()
    @JvmField val remainingAttempts = t<Int?>()
    val unlocked = t<Boolean>()

    /**
     * Starts unlocked when no access code is set or the application already holds a session.
     */
    init {
        if (!user.hasAccessCode() || application.accessCode != null) {
            unlocked.l(true)
        }
    }

    suspend fun reset() {
        val response = accessCodeRepository.reset()

        if (response.isSuccess) {
            // A successful reset is still posted through the error channel, as a message offering
            // support contact.
            error.l(RepositoryMessage(R.string.access_code_unlock_reset_success_body, R.string.access_code_unlock_reset_success_title, blocking = true))
        } else {
            error.l(response.message)
        }

        loading.l(false)
    }

    /**
     * Any thrown exception posts a generic failure instead of the attempt count.
     */
    suspend fun unlock() {
        try {
            val response = userService.getUser(user.id)

            if (response.isSuccessful) {
                unlocked.l(true)
            } else {
                // The server reports the number of attempts left in a response header.
                val remaining = response.headers()["X-Access-Code-Remaining"]?.toInt() ?: 0

                lastError.l(null)

                // Only a positive count is shown; zero or less clears it and reports the account
                // as blocked.
                if (remaining > 0) {
                    remainingAttempts.l(remaining)
                } else {
                    remainingAttempts.l(null)
                    error.l(RepositoryMessage(R.string.access_code_unlock_blocked_body, R.string.access_code_unlock_blocked_title, blocking = true))
                }
            }
        } catch (e: Exception) {
            error.l(RepositoryMessage(R.string.access_code_unlock_failed))
            lastError.l(null)
        }

        loading.l(false)
    }
}
