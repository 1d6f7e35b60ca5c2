/*
 * Holds an error body parsed by Gson from JSON.
 */
package app.dravetia.login.model

import com.google.gson.annotations.SerializedName

class ErrorResponse(
        @SerializedName("message") val message: String? = null,
        @SerializedName("error") val error: String? = null,
        @SerializedName("errors") val errors: HashMap<String, List<String>>? = null
) {
    /**
     * Returns a message from the first entry that HashMap iteration yields, or message when errors
     * is null or empty.
     */
    fun getFirstError() = errors?.values?.firstOrNull()?.first() ?: message
}
