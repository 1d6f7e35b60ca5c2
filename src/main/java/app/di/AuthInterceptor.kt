/*
 * Adds the app version, the OS API level, a JSON Accept header and the device language as headers
 * to every OkHttp request. It also adds Authorization from the stored token and X-Access-Code from
 * the application, each only when it is non-null. Both values are read again on every call, so a
 * change takes effect on the next request.
 */
package app.di

import android.os.Build
import app.dravetia.DravetiaApplication
import app.dravetia.data.repository2.EncryptedPreferenceStore
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class AuthInterceptor(
    private val application: DravetiaApplication,
    private val gson: Gson
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder().apply {
            // Keeps the original method and body so that only the headers change.
            method(request.method, request.body)
            addHeader(
                "X-Dravetia-Version-Code",
                "222"
            )
            addHeader(
                "X-Dravetia-Version-Name",
                "1.2.2"
            )
            addHeader(
                "X-Dravetia-Operating-System",
                "Android (API level ${Build.VERSION.SDK_INT})"
            )
            addHeader("Accept", "application/json")
            addHeader(
                "Accept-Language",
                Locale.getDefault().toLanguageTag()
            )
            val preferenceStore = EncryptedPreferenceStore(application, gson)
            val authToken = preferenceStore.getAuthToken()
            if (authToken != null) {
                // With tokenType "Bearer" and accessToken "abc", this sends "Bearer abc";
                // addHeader appends, so a header the request already carries stays beside it.
                addHeader(
                    "Authorization",
                    "${authToken.tokenType} ${authToken.accessToken}"
                )
            }
            val accessCode = application.accessCode
            if (accessCode != null) {
                addHeader("X-Access-Code", accessCode)
            }
        }.build()
        return chain.proceed(newRequest)
    }
}
