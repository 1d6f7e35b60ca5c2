package app.authentication.unlock

import app.dravetia.repository.RepositoryMessage
import app.dravetia.data.repository2.AccessCodeRepository
import app.dravetia.data.repository2.AuthenticationRepository
import app.dravetia.data.repository2.UserRepository
import app.core.data.repository.remote.UserService
import app.dravetia.feature.base.BaseViewModel
import app.dravetia.DravetiaApplication
import app.dravetia.R
import e.p.t

class UnlockAccessCodeViewModel(
    userRepository: UserRepository,
    val application: DravetiaApplication,
    val userService: UserService,
    val accessCodeRepository: AccessCodeRepository,
    val authenticationRepository: AuthenticationRepository
) : BaseViewModel() {
    val user = userRepository.currentUser()
    val lastError = t<String>()
    val remainingAttempts = t<Int?>()
    val unlocked = t<Boolean>()

    /**
     * Starts unlocked when no access code is set or the application already holds a session.
     */
    init {
        if (!user.accessCodeSet || application.accessCodeSession != null) {
            unlocked.l(true)
        }
    }

    suspend fun reset() {
        val response = accessCodeRepository.reset()

        if (response.isSuccess) {
            // A successful reset is still posted through the error channel, as a message offering
            // support contact.
            error.l(RepositoryMessage(R.string.access_code_unlock_reset_success_body, R.string.access_code_unlock_reset_success_title, contactSupport = true))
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

            if (response.a()) {
                unlocked.l(true)
            } else {
                // The server reports the number of attempts left in a response header.
                val remaining = response.a.s.c("X-Access-Code-Remaining")?.toInt() ?: 0

                lastError.l(null)

                // Only a positive count is shown; zero or less clears it and reports the account
                // as blocked.
                if (remaining > 0) {
                    remainingAttempts.l(remaining)
                } else {
                    remainingAttempts.l(null)
                    error.l(RepositoryMessage(R.string.access_code_unlock_blocked_body, R.string.access_code_unlock_blocked_title, contactSupport = true))
                }
            }
        } catch (e: Exception) {
            error.l(RepositoryMessage(R.string.access_code_unlock_failed))
            lastError.l(null)
        }

        loading.l(false)
    }
}
