/*
 * Publishes the current user at construction and handles account deletion and access-code removal.
 * deleteAccount suspends, so the caller runs it in a coroutine and gets back whether deletion
 * succeeded. unsetAccessCode launches in viewModelScope itself and republishes the user on
 * success. Failures go to the inherited error LiveData.
 */
package app.dravetia.feature.profile.settings.listeners

import androidx.lifecycle.viewModelScope
import app.dravetia.DravetiaApplication
import app.dravetia.R
import app.dravetia.data.repository2.AccessCodeRepository
import app.dravetia.data.repository2.AuthenticationRepository
import app.dravetia.data.repository2.UserRepository
import app.dravetia.feature.base.BaseViewModel
import app.dravetia.login.model.FullUser
import app.dravetia.repository.RepositoryMessage
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch

class SettingsViewModel(@JvmField val application: DravetiaApplication,
        val userRepository: UserRepository,
        @JvmField val authenticationRepository: AuthenticationRepository,
        private val accessCodeRepository: AccessCodeRepository): BaseViewModel() {

    @JvmField val userLiveData = MutableLiveData<FullUser>()
    @JvmField val deleting = MutableLiveData<Boolean>()
    /**
     * A fixed string, not read from the installed package.
     */
    @JvmField val appVersion = "1.2.2 (222)"

    init {
        // A snapshot; only unsetAccessCode refreshes it later.
        userLiveData.value = userRepository.currentUser()
    }

    suspend fun deleteAccount(): Boolean {
        // Stays true while the delete call runs and is reset on both outcomes before returning.
        deleting.value = true
        val result = userRepository.delete()
        // A null or false data counts as failure.
        if (result.data == true) {
            // The stored session is cleared before the application's reference is dropped.
            authenticationRepository.clearSession()
            application.session = null
        } else {
            // A fixed message replaces whatever message the repository returned.
            error.value = RepositoryMessage(R.string.settings_delete_account_failed)
        }

        deleting.value = false
        return result.data == true
    }

    fun unsetAccessCode() {
        viewModelScope.launch {
            val result = accessCodeRepository.unset()

            if (result.isSuccess) {
                // Reloads the user so observers see the access code removed.
                userLiveData.value = userRepository.currentUser()
            } else {
                error.value = result.message
            }

            loading.value = false
        }
    }

}
