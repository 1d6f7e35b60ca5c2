package app.dravetia.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData
import app.dravetia.R
import app.dravetia.data.repository2.DeviceRepository
import app.dravetia.data.repository2.updateDevice
import app.dravetia.data.repository2.HandleTargetUserStartTypingAsyncCoroutine
import app.dravetia.data.repository2.MessageReadCoroutine
import app.dravetia.data.repository2.MessageRepository
import app.dravetia.data.repository2.RelationRefreshActiveAsync
import app.dravetia.data.repository2.RelationRepository
import app.dravetia.feature.authentication.accesscode.unlock.UnlockAccessCodeActivity
import app.dravetia.feature.relation.chat.ChatActivity
import app.dravetia.feature.relation.chats.ChatsActivity
import app.dravetia.feature.relation.invites.InvitesActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import kotlinx.coroutines.runBlocking

/**
 * Receives the app's pushes (a data map whose "type" says what happened) and keeps the local
 * relations and messages in step; new messages and relation changes also show a notification.
 */
class FCMService : FirebaseMessagingService() {

    /**
     * Set by AndroidInjection in onCreate; reading it earlier throws.
     */
    lateinit var relationRepository: RelationRepository

    lateinit var messageRepository: MessageRepository

    /**
     * Not set by the component yet; while it is missing a new token waits for the next
     * MainViewModel device update.
     */
    lateinit var deviceRepository: DeviceRepository

    override fun onCreate() {
        // Injection runs before super.onCreate, so the fields are set before any callback.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    /**
     * Called on Firebase's worker thread, so each push is handled to its end before the next.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A push without a type, or with an unknown one, is ignored.
        val type = remoteMessage.data["type"]
        runBlocking {
            when (type) {
                "message_created" -> {
                    messageRepository.onRemoteMessage(remoteMessage)
                    // The open chat shows the message itself.
                    if (messageRepository.relation?.id?.toString() != remoteMessage.data["relation_id"]) {
                        notify(remoteMessage, ChatActivity::class.java)
                    }
                }
                "message_read" -> MessageReadCoroutine(messageRepository, remoteMessage)()
                "typing" -> HandleTargetUserStartTypingAsyncCoroutine(relationRepository, remoteMessage).run()
                "relation_active" -> {
                    RelationRefreshActiveAsync(relationRepository)()
                    // postValue, because this runs off the main thread.
                    relationUpdates.value.postValue(remoteMessage)
                    // Relation pushes show a fixed text, not the push's message.
                    notify(remoteMessage, ChatsActivity::class.java, getString(R.string.notification_relation_active))
                }
                "relation_pending" -> {
                    relationRepository.fetchPendingRelations()
                    relationUpdates.value.postValue(remoteMessage)
                    notify(remoteMessage, InvitesActivity::class.java, getString(R.string.notification_relation_pending))
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        // The check avoids reading the lateinit field while it is unset.
        if (::deviceRepository.isInitialized) {
            runBlocking { updateDevice(deviceRepository) }
        }
    }

    /**
     * A tap opens the screen for the push with its action and data as extras; with an access code
     * set it goes through the unlock screen, which forwards them once unlocked. Its text is the
     * push's message, or what happened for pushes without one.
     */
    private fun notify(remoteMessage: RemoteMessage, screen: Class<*>, text: String? = remoteMessage.data["message"]) {
        // If the current user cannot be read, this counts as no access code set, and the tap opens
        // the screen directly.
        val accessCodeSet = runCatching { relationRepository.userRepository.currentUser().hasAccessCode() }.getOrDefault(false)
        val intent = Intent(this, if (accessCodeSet) UnlockAccessCodeActivity::class.java else screen).apply {
            action = remoteMessage.data["type"]
            remoteMessage.data.forEach { (key, value) -> putExtra(key, value) }
            // NEW_TASK is needed to start an activity from a service context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // One id per relation: a newer push for the same relation replaces the older one, and the
        // update flag refreshes its extras. A missing or non-numeric relation_id gives 0.
        val id = remoteMessage.data["relation_id"]?.toIntOrNull() ?: 0
        val pendingIntent = PendingIntent.getActivity(
            this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(this, getString(R.string.notification_channel_general_id))
            .setSmallIcon(R.drawable.ic_chat)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(id, notification)
    }

    companion object {
        /**
         * The relation pushes, for the screens that show relation counts (the main screen's chat
         * button).
         */
        @JvmStatic
        val relationUpdates = lazy { MutableLiveData<RemoteMessage>() }
    }
}
