/*
 * Holds the profile screen's LiveData state, and refreshProfile reloads the current user from
 * UserRepository into profile.
 */
package app.dravetia.feature.profile2

import app.dravetia.login.model.FullUser
import app.dravetia.data.repository2.PictureRepository
import app.dravetia.data.repository2.UserRepository
import app.dravetia.feature.base.BaseViewModel
import androidx.lifecycle.MutableLiveData

class ProfileViewModel(
    val pictureRepository: PictureRepository,
    val userRepository: UserRepository
) : BaseViewModel() {

    @JvmField val profile = MutableLiveData<FullUser>()
    @JvmField val saved = MutableLiveData<Boolean>()

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun refreshProfile() {
        profile.value = userRepository.currentUser()
    }
}
