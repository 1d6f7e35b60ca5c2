// Stand-in for Firebase Cloud Messaging, which needs Google Play services and Google's servers:
// the token is this install's device token, made up once per process.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    /**
     * The task is already complete here; the real token task completes later, so reading its
     * result at once can throw there.
     */
    val token: Task<String> get() = Tasks.forResult(TOKEN)

    companion object {
        private val TOKEN = "device-" + UUID.randomUUID()
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
