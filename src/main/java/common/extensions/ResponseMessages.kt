package common.extensions

import androidx.annotation.StringRes
import app.dravetia.login.model.ErrorResponse
import app.dravetia.repository.RepositoryMessage
import com.google.gson.Gson
import io.sentry.Sentry
import retrofit2.Response

/**
 * The error body of a failed call as the backend sends it; null when there is none or it is not
 * its JSON.
 */
fun Response<*>.errorResponse(): ErrorResponse? = try {
    // string() consumes the body. A second call on the same response fails inside the try and
    // returns null.
    errorBody()?.string()?.let { Gson().fromJson(it, ErrorResponse::class.java) }
} catch (e: Exception) {
    null
}

/**
 * A failed call as a message: the backend's first error when it sends one, else the given text.
 */
fun Response<*>.toRepositoryMessage(
    @StringRes errorTextResId: Int,
    isError: Boolean = false,
    logToCrashlytics: Boolean = false
): RepositoryMessage {
    val error = errorResponse()?.getFirstError()
    // The URL, the code and any backend error are logged even when no error text came back.
    if (logToCrashlytics) Sentry.captureMessage("${raw().request.url} failed: ${code()} - $error")
    return RepositoryMessage(messageStringRes = errorTextResId, message = error, blocking = isError)
}

/**
 * permanent is passed as isError, so a permanent message is a blocking one.
 */
fun Response<*>.asMessage(@StringRes defaultErrorRes: Int, permanent: Boolean = false) =
    toRepositoryMessage(defaultErrorRes, permanent)
