package app.dravetia.feature.user.internal

import androidx.lifecycle.MutableLiveData
import app.dravetia.login.model.FullUser
import app.dravetia.login.model.User
import app.dravetia.data.repository2.ReportRepository
import app.dravetia.data.repository2.UserRepository
import app.dravetia.feature.base.BaseViewModel

/**
 * ViewModel backing a user's profile.
 */
class UserViewModel(userRepository: UserRepository, val reportRepository: ReportRepository) :
    BaseViewModel() {

    /** The user. */
    @JvmField val user: MutableLiveData<FullUser> = MutableLiveData()

    /** The user reported. */
    @JvmField val reportee: MutableLiveData<User> = MutableLiveData()

    /** Whether the like and dislike buttons show: the screen was opened for a result. */
    @JvmField val showImpressions: MutableLiveData<Boolean> = MutableLiveData()

    /** Whether the report operation is successful. */
    val reportSuccess: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The user is read once, when the model is created. Later changes in the repository are not
     * seen.
     */
    init {
        user.value = userRepository.currentUser()
    }
}
