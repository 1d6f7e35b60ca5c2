/*
 * Holds observable state for a user-details screen: the chosen user and a message text, both unset
 * at first.
 */
package app.dravetia.feature.main.welcomemessage2

import app.dravetia.login.model.User
import app.dravetia.feature.base.BaseViewModel
import androidx.lifecycle.MutableLiveData

class UserDetailsViewModel : BaseViewModel() {

    @JvmField var user = MutableLiveData<User>()
    @JvmField val message = MutableLiveData<String>()

}
