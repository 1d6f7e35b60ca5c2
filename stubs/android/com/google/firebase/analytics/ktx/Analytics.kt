// Stand-in for Firebase Analytics, which needs Google Play services and Google's servers: it keeps
// the logged events in the process.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.ktx.Firebase

class FirebaseAnalytics internal constructor() {
    val events = mutableListOf<Pair<String, Bundle>>()

    fun logEvent(name: String, params: Bundle?) {
        synchronized(events) { events.add(name to (params ?: Bundle())) }
    }
}

val Firebase.analytics: FirebaseAnalytics by lazy { FirebaseAnalytics() }
