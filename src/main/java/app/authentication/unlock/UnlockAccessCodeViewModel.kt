/*
 * Decides whether the app may proceed past the access-code lock and checks a code against the
 * server. unlocked starts as true when the user has no code or the application already holds one.
 * Otherwise unlock asks the server for the user. Its result sets unlocked, updates the
 * remaining-attempts count or raises a blocking error. reset asks the repository to reset the code
 * and shows its outcome as a message. Both suspend functions end by clearing loading.
 */
package app.authentication.unlock

import app.dravetia.repository.RepositoryMessage
import app.dravetia.data.repository2.AccessCodeRepository
import app.dravetia.data.repository2.AuthenticationRepository
import app.dravetia.data.repository2.UserRepository
import app.dravetia.data.remote.UserApi
import app.dravetia.feature.base.BaseViewModel
import app.dravetia.DravetiaApplication
import app.dravetia.R
import androidx.lifecycle.MutableLiveData

class UnlockAccessCodeViewModel(
    userRepository: UserRepository,
    @JvmField val application: DravetiaApplication,
    val userService: UserApi,
    val accessCodeRepository: AccessCodeRepository,
    @JvmField val authenticationRepository: AuthenticationRepository
) : BaseViewModel() {
    val user = userRepository.currentUser()
    @JvmField val enteredCode = MutableLiveData<String>()
    @JvmField val remainingAttempts = MutableLiveData<Int?>()
    val unlocked = MutableLiveData<Boolean>()

    /**
     * Runs once at construction, so a code set on the application later does not unlock this
     * instance.
     */
    init {
        if (!user.hasAccessCode() || application.accessCode != null) {
            unlocked.value = true
        }
    }

    suspend fun reset() {
        val response = accessCodeRepository.reset()

        if (response.isSuccess) {
            // Success is also shown through error, as a blocking message with a title, because
            // error is the channel the screen uses for messages.
            error.value = RepositoryMessage(R.string.access_code_unlock_reset_success_body, R.string.access_code_unlock_reset_success_title, blocking = true)
        } else {
            error.value = response.message
        }

        loading.value = false
    }

    suspend fun unlock() {
        try {
            // Only the HTTP status of this call decides the outcome. The user body is not read.
            val response = userService.getUser(user.id)

            if (response.isSuccessful) {
                unlocked.value = true
            } else {
                // The server reports the number of attempts left in a response header.
                val remaining = response.headers()["X-Access-Code-Remaining"]?.toInt() ?: 0

                enteredCode.value = null
                // A header of "3" leaves remainingAttempts at 3. A missing header, or "0", counts
                // as 0, which clears remainingAttempts and shows the blocking message.
                if (remaining > 0) {
                    remainingAttempts.value = remaining
                } else {
                    remainingAttempts.value = null
                    error.value = RepositoryMessage(R.string.access_code_unlock_blocked_body, R.string.access_code_unlock_blocked_title, blocking = true)
                }
            }
        } catch (e: Exception) {
            error.value = RepositoryMessage(R.string.access_code_unlock_failed)
            enteredCode.value = null
        }

        loading.value = false
    }
}
