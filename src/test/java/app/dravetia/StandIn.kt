package app.dravetia

import backend.Config
import backend.StandInServer
import com.google.gson.JsonParser
import host.AndroidKeyStoreStandIn
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.net.URI

/**
 * The backend stand-in for the tests: started once for the JVM where BuildConfig.API_BASE_URL points
 * (three free likes a day), and reset by each test. Also installs the host's keystore.
 */
object StandIn {
    /**
     * The test endpoints sit at the server root, beside api/.
     */
    private val root = BuildConfig.API_BASE_URL.removeSuffix("api/")
    private val http = OkHttpClient()

    fun reset() {
        AndroidKeyStoreStandIn.install()
        // Locking on the system properties and marking the start there keeps one server per JVM,
        // across test classes and threads.
        synchronized(System.getProperties()) {
            if (System.getProperty("backend.started") == null) {
                StandInServer(URI(root).port, Config(freeLikesPerDay = 3)).start()
                System.setProperty("backend.started", root)
            }
        }
        // The reset comes after the server start, so the first test also begins from the seed
        // data.
        call("POST", "_test/reset")
    }

    fun call(method: String, path: String): String = http.newCall(
        Request.Builder().url(root + path).method(method, if (method == "POST") ByteArray(0).toRequestBody() else null).build()
    ).execute().use { it.body!!.string() }

    fun smsCode(phone: String): String =
        JsonParser.parseString(call("GET", "_test/sms-codes?phone=" + phone.replace("+", "%2B"))).asJsonObject["code"].asString
}
