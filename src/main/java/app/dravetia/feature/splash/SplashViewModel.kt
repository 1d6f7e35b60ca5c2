/*
 * Refreshes the session as soon as the view model is created, keeping loading true meanwhile, then
 * posts the resulting token, possibly null, to authResult for observers.
 */
package app.dravetia.feature.splash

import androidx.lifecycle.viewModelScope
import app.dravetia.login.model.OAuthToken
import app.dravetia.data.repository2.AuthenticationRepository
import app.dravetia.feature.base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashViewModel(private val authenticationRepository: AuthenticationRepository) : BaseViewModel() {
    val authResult = MutableLiveData<OAuthToken>()
    @JvmField val versionName: String = "1.2.2 (222)"

    init {
        viewModelScope.launch {
            loading.value = true
            // the result is published no earlier than one second after start
            val delayJob = async {
                delay(1000L)
            }

            val res: OAuthToken? = authenticationRepository.refreshSession()

            // The delay runs alongside the refresh, so publishing waits for the longer one: a 300
            // ms refresh publishes at 1000 ms, a 1500 ms one at 1500 ms.
            delayJob.await()

            authResult.value = res
            loading.value = false
        }
    }
}
