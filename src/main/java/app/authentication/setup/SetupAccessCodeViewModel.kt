package app.authentication.setup

import app.dravetia.data.repository2.AccessCodeRepository
import app.dravetia.feature.base.BaseViewModel
import e.p.t

class SetupAccessCodeViewModel(
    val accessCodeRepository: AccessCodeRepository
) : BaseViewModel() {
    @JvmField val errorMessage = t<String>()
    @JvmField val submitError = t<String>()
    @JvmField val attemptsLeft = t<Int>()
    val success = t<Boolean>()

    suspend fun submit(code: String) {
        val response = accessCodeRepository.set(code)

        // A failed submission posts the repository message and clears both local error values.
        if (response.isSuccess) {
            success.l(true)
        } else {
            error.l(response.message)
            errorMessage.l(null)
            submitError.l(null)
        }

        // Loading is cleared on success and on failure alike.
        loading.l(false)
    }
}
