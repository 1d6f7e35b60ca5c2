package app.authentication.setup

import app.dravetia.data.repository2.AccessCodeRepository
import app.dravetia.feature.base.BaseViewModel
import androidx.lifecycle.MutableLiveData

class SetupAccessCodeViewModel(
    val accessCodeRepository: AccessCodeRepository
) : BaseViewModel() {
    @JvmField val errorMessage = MutableLiveData<String>()
    @JvmField val submitError = MutableLiveData<String>()
    @JvmField val attemptsLeft = MutableLiveData<Int>()
    val success = MutableLiveData<Boolean>()

    suspend fun submit(code: String) {
        val response = accessCodeRepository.set(code)

        // A failed submission posts the repository message and clears both local error values.
        if (response.isSuccess) {
            success.value = true
        } else {
            error.value = response.message
            errorMessage.value = null
            submitError.value = null
        }

        // Loading is cleared on success and on failure alike.
        loading.value = false
    }
}
