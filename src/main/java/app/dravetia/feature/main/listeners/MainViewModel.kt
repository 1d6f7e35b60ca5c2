/*
 * Holds the main screen's state as LiveData: the user, the deck of profiles, relation lists and
 * flags that observers watch after likes. Likes run through LikeCoroutine or
 * LikeWithWelcomeCoroutine, which put a profile back at deck index 0 on failure and call
 * updateUserState on success. Dislikes wait in pendingDislikes and go out in batches through
 * sendDislikes, which refreshDeck calls before refetching and SendDislikesTimerTask calls on a
 * timer. updateUserState refreshes relations, republishes the user and refetches the deck when
 * needed.
 */
package app.dravetia.feature.main.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.dravetia.login.model.FullUser
import app.dravetia.login.model.Relation
import app.dravetia.login.model.User
import app.dravetia.data.repository2.DeviceRepository
import app.dravetia.data.repository2.updateDevice
import app.dravetia.data.repository2.RelationRepository
import app.dravetia.data.repository2.UserRepository
import app.dravetia.data.dao.RelationDao
import app.dravetia.feature.base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.util.Timer

class MainViewModel(
    relationsDao: RelationDao,
    val userRepository: UserRepository,
    val deviceRepository: DeviceRepository,
    val relationRepository: RelationRepository
) : BaseViewModel() {
    var dislikeTimer: Timer? = null

    @JvmField val user = MutableLiveData<FullUser>()
    @JvmField val deck = MutableLiveData<MutableList<User>>()
    @JvmField val currentProfile = MutableLiveData<User>()

    @JvmField val pendingRelations: LiveData<List<Relation>> = relationsDao.observePendingRelations()
    @JvmField val unreadActiveRelations: LiveData<List<Relation>> = relationsDao.observeUnreadActiveRelations()
    val pendingDislikes = mutableListOf<User>()

    @JvmField val likeInProgress = MutableLiveData<Boolean>()
    @JvmField val likeFailed = MutableLiveData<Boolean>()
    @JvmField val likeWithWelcomeUndone = MutableLiveData<Boolean>()
    @JvmField val pendingLike = MutableLiveData<User>()
    /**
     * Unlimited capacity means a send never suspends; LikeWithWelcomeCoroutine receives one value
     * per like, and null means the like was cancelled.
     */
    val welcomeMessageChannel = Channel<String?>(Channel.UNLIMITED)
    @JvmField val userBecameComplete = MutableLiveData<Boolean>()

    init {
        viewModelScope.launch { updateDevice(deviceRepository) }
    }

    fun refreshDeck() {
        loading.value = true
        this.viewModelScope.launch {
            // Stops further runs of the scheduled timer, since the queue is flushed right here
            // instead.
            dislikeTimer?.cancel() // Cancel the dislike timer

            // Send the pending dislikes before fetching the deck
            if (pendingDislikes.size > 0) sendDislikes()

            val result = userRepository.deck()

            if (result.isSuccess) {
                deck.value = result.data?.toMutableList()
            } else {
                // A failed fetch leaves the deck null, which updateUserState treats as a reason to
                // refetch.
                deck.value = null
            }

            loading.value = false
        }
    }

    /* Send the pending dislikes in batches of 10 */
    suspend fun sendDislikes() {
        // Runs size / 10 times, but at least once: 25 queued gives 2 passes, sending 20 and
        // leaving 5 for a later call, while 3 queued gives 1 pass that sends all 3.
        for (i in 0 until if (pendingDislikes.size / 10 > 0) pendingDislikes.size / 10 else 1) {
            val batch = pendingDislikes.take(10)
            pendingDislikes.removeAll(batch)
            val result = userRepository.dislike(batch)

            // A failed batch goes back to the front, so the next pass of this loop takes the same
            // users again.
            if (!result.isSuccess) {
                // If the request failed, make sure these users are still in our list so we can retry
                pendingDislikes.addAll(0, batch)
            }
        }
    }

    suspend fun like(profile: User) = LikeCoroutine(this, profile).run()

    suspend fun likeWithWelcome(profile: User) = LikeWithWelcomeCoroutine(this, profile).run()

    fun updateUserState() {

        // Refresh the pending and active relations
        relationRepository.refreshPendingRelations()
        relationRepository.refreshActiveRelationsAsync()


        // When no user has been published yet, the old value is also read from currentUser().
        val oldUser = user.value ?: userRepository.currentUser()
        val newUser = userRepository.currentUser()

        user.value = newUser
        // Refresh the deck if it is missing or empty, or if the user changed
        if (newUser.isComplete()) {
            val deck = this.deck.value
            if (deck == null || deck.isEmpty() || oldUser.differsFrom(newUser)) {
                refreshDeck()
            }
        }


        // The user has just become complete
        if (!oldUser.isComplete() && newUser.isComplete()) {
            userBecameComplete.value = true
        }
    }

}
