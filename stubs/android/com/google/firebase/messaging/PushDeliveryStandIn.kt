// Stand-in for Firebase's push delivery, which needs Google's servers: takes the pushes that the
// backend stand-in keeps for this device's token (GET /_test/push-outbox?token= on the backend's
// root) and hands each to the app's messaging service as a RemoteMessage, as Firebase would.
package com.google.firebase.messaging

import app.dravetia.BuildConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

object PushDeliveryStandIn {

    /**
     * Delivers the pushes queued for this device, in order; returns how many there were.
     */
    @JvmStatic
    fun deliver(service: FirebaseMessagingService): Int {
        val token = FirebaseMessaging.getInstance().token.result
        val root = BuildConfig.API_BASE_URL.removeSuffix("api/")
        val connection = URL(root + "_test/push-outbox?token=" + URLEncoder.encode(token, "UTF-8"))
            .openConnection() as HttpURLConnection
        val body = try {
            connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
        val pushes: List<Map<String, String>> =
            Gson().fromJson(body, object : TypeToken<List<Map<String, String>>>() {}.type)
        pushes.forEach { service.onMessageReceived(RemoteMessage(it)) }
        return pushes.size
    }
}
