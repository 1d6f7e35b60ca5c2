package app.dravetia

import android.app.Application
import app.dravetia.login.model.OAuthToken

/**
 * The app's Application: holds what lasts as long as the process, such as the access code that the
 * requests carry once the user has typed it.
 */
class DravetiaApplication : Application() {

    @JvmField
    var accessCode: String? = null

    var session: OAuthToken? = null
}
