package app.dravetia.feature.main.welcomemessage2

import app.dravetia.login.model.User
import app.dravetia.feature.base.BaseViewModel
import e.p.t

/**
 * Holds the chosen user and the message text for the details screen.
 */
class UserDetailsViewModel : BaseViewModel() {

    @JvmField var user = t<User>()
    @JvmField val message = t<String>()

}
