/*
 * Unwraps Retrofit JSON bodies with Gson. A top-level "data" key that holds an object or array is
 * deserialized alone into the target type, and any other shape is deserialized whole.
 */
package app.dravetia.repository

import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Converter
import java.lang.reflect.Type

class GsonResponseBodyConverter<T>(
    private val gson: Gson,
    private val type: Type
) : Converter<ResponseBody, T> {

    // Parses the "data" envelope when it holds an object or array, otherwise the whole body.
    override fun convert(responseBody: ResponseBody): T {
        // string() consumes the stream, so the text is kept for every parse attempt below.
        val bodyText = responseBody.string()
        return try {
            val json = JSONObject(bodyText)
            if (json.has("data")) {
                if (json.optJSONObject("data") != null) {
                    return gson.fromJson<T>(json.getJSONObject("data").toString(), type)
                }
                if (json.optJSONArray("data") != null) {
                    return gson.fromJson<T>(json.getJSONArray("data").toString(), type)
                }
            }
            gson.fromJson<T>(bodyText, type)
        } catch (e: Exception) {
            // This is reached when the body is not a JSON object, such as a top-level array, or
            // when parsing "data" throws.
            return gson.fromJson<T>(bodyText, type)
        }
    }
}
