/*
 * Keeps a local, editable copy of the current user's interests alongside the interest catalogue
 * observed from the DAO, and exposes loading, count, mood and save results as LiveData.
 * Construction starts a repository fetch at once and, when it returns, derives count and mood from
 * the local copy. save() later writes that copy back through the repository.
 */
package app.dravetia.feature.profile.interests.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.dravetia.data.dao.InterestDao
import app.dravetia.data.repository2.InterestRepository
import app.dravetia.data.repository2.UserRepository
import app.dravetia.feature.base.BaseViewModel
import app.dravetia.login.model.Interest
import app.dravetia.profile.Mood
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch

class InterestsViewModel(userRepository: UserRepository,
        interestDao: InterestDao,
        private val interestRepository: InterestRepository): BaseViewModel() {

    @JvmField val interestsLoading = MutableLiveData<Boolean>()
    @JvmField val interestsLiveData: LiveData<List<Interest>> = interestDao.observeInterests()
    /**
     * toMutableList makes a separate list, so edits here leave the user object untouched; with no
     * interests it is empty, giving a count of 0.
     */
    val interests = userRepository.currentUser().interests?.toMutableList() ?: mutableListOf()
    @JvmField val interestCount = MutableLiveData<Int>()
    @JvmField val interestListState = MutableLiveData<Mood>()
    val saved = MutableLiveData<Boolean>()

    init {
        // Set before launching so observers see loading until the fetch returns.
        interestsLoading.value = true
        viewModelScope.launch {
            val result = interestRepository.all()
            // Assigned whether or not the fetch succeeded.
            error.value = result.message
            interestsLoading.value = false
            // Count and mood come from the local copy, not from the fetched result.
            interestCount.value = interests.size
            interestListState.value = Mood.moodForInterests(interests)
        }
    }

    fun save() {
        viewModelScope.launch {
            // Sends whatever the list holds now, including edits made since construction.
            val result = interestRepository.update(interests)

            if (result.isSuccess)
                // saved becomes true only on success.
                saved.value = true
            else
                error.value = result.message
            loading.value = false
        }
    }

}
