/*
 * Wraps a repository result as either data or a RepositoryMessage.
 */
package app.dravetia.repository

import androidx.annotation.StringRes

data class RepositoryResponse<T>(
    val data: T? = null,
    var message: RepositoryMessage? = null
) {
    constructor(@StringRes messageStringRes: Int) : this(null, RepositoryMessage(messageStringRes))
    constructor(message: RepositoryMessage) : this(null, message)

    /**
     * When both data and a message are set, the response still counts as a failure.
     */
    val isSuccess: Boolean get() = data != null && message == null
}
