// Adapters under the shrunk names that the app's code uses for its own response helpers in
// common.extensions: H reads the error body, M makes the message of a failed call.
package e.x

import androidx.annotation.StringRes
import common.extensions.errorResponse
import common.extensions.toRepositoryMessage
import retrofit2.Response

fun H(response: Response<*>) = response.errorResponse()

fun Response<*>.M(@StringRes errorRes: Int) = toRepositoryMessage(errorRes)
