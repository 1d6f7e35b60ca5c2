/*
 * Two ways to call toRepositoryMessage with an error string resource. Only the extension can set
 * the Crashlytics flag, which defaults to false.
 */
package app.dravetia.util

import androidx.annotation.StringRes
import common.extensions.toRepositoryMessage
import retrofit2.Response

fun Response<*>.toFailureMessage(@StringRes errorRes: Int, logToCrashlytics: Boolean = false) =
    toRepositoryMessage(errorRes, logToCrashlytics = logToCrashlytics)

object ResponseErrors {
    fun errorMessage(response: Response<*>, @StringRes errorRes: Int) = response.toRepositoryMessage(errorRes)
}
