/*
 * Sends a new access code to the repository and reports the result through LiveData. Success sets
 * success to true. Failure resets the form for another try.
 */
package app.authentication.setup

import app.dravetia.data.repository2.AccessCodeRepository
import app.dravetia.feature.base.BaseViewModel
import androidx.lifecycle.MutableLiveData

class SetupAccessCodeViewModel(
    val accessCodeRepository: AccessCodeRepository
) : BaseViewModel() {
    /**
     * enteredCode and repeatCode hold the two entries of the new code and are cleared on failure.
     */
    @JvmField val enteredCode = MutableLiveData<String>()
    @JvmField val repeatCode = MutableLiveData<String>()
    @JvmField val errorRes = MutableLiveData<Int>()
    val success = MutableLiveData<Boolean>()

    suspend fun submit(code: String) {
        val response = accessCodeRepository.set(code)

        // A failed submission posts the repository message and clears both entered codes.
        if (response.isSuccess) {
            success.value = true
        } else {
            error.value = response.message
            enteredCode.value = null
            repeatCode.value = null
        }

        // loading is cleared after both outcomes, so the screen never stays in a busy state.
        loading.value = false
    }
}
