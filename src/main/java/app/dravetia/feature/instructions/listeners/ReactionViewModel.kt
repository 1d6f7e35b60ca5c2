/*
 * Holds the current reaction choice as observable state, starting at LIKE so observers get a value
 * before anything sets it.
 */
package app.dravetia.feature.instructions.listeners

import androidx.lifecycle.MutableLiveData
import app.dravetia.feature.base.BaseViewModel

class ReactionViewModel : BaseViewModel() {

    enum class ReactionType {
        LIKE,
        DISLIKE,
        WELCOME_MESSAGE
    }

    @JvmField val reactionState = MutableLiveData<ReactionType>()

    init {
        reactionState.value = ReactionType.LIKE
    }

}
