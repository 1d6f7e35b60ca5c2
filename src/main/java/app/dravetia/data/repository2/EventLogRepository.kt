/*
 * Writes each analytics event to the debug log, then sends it to both Firebase Analytics and
 * Countly. log turns the event's optional parameter pairs into one shared array and starts a
 * separate IO coroutine per backend, so the caller returns without waiting on either backend.
 */
package app.dravetia.data.repository2

import android.util.Log
import androidx.core.os.bundleOf
import app.dravetia.login.model.AnalyticsEvent
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ly.count.android.sdk.Countly

class EventLogRepository {

    fun log(event: AnalyticsEvent) {
        Log.d(
            EventLogRepository::class.java.toString(),
            "Logging ${event.eventName} (${event.parameters?.joinToString { "${it.first}: ${it.second}" }})"
        )

        // Null parameters become an empty array, so both backends still record the bare event
        // name.
        val params: Array<Pair<String, Any>> = event.parameters?.toTypedArray() ?: arrayOf()

        CoroutineScope(Dispatchers.IO).launch {
            logFirebase(event.eventName, params)
        }

        CoroutineScope(Dispatchers.IO).launch {
            logCountly(event.eventName, params)
        }
    }

    private fun logFirebase(eventName: String, params: Array<Pair<String, Any>>) {
        Firebase.analytics.logEvent(eventName, bundleOf(*params))
    }

    private fun logCountly(eventName: String, params: Array<Pair<String, Any>>) {
        Countly.sharedInstance().events().recordEvent(eventName, params.toMap())
    }
}
