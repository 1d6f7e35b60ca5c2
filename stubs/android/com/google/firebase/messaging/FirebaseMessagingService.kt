// Stand-in for Firebase Cloud Messaging's service base class: Firebase's delivery can't run here,
// so the pushes reach the app's service through the host's stand-in instead.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
