package app.dravetia.feature.base

import androidx.lifecycle.ViewModel
import app.dravetia.repository.RepositoryMessage
import androidx.lifecycle.MutableLiveData

/**
 * What every screen's view model shares: the message to show (an error, or a result that the
 * screen shows the same way) and whether the screen's main work is running. Screens observe both;
 * bindings and listeners read them as fields.
 */
open class BaseViewModel : ViewModel() {
    /**
     * A LiveData value stays until replaced, so an observer added after a rotation gets the last
     * message again.
     */
    @JvmField
    val error = MutableLiveData<RepositoryMessage>()

    @JvmField
    val loading = MutableLiveData<Boolean>()
}
