/*
 * Checks how the app reacts to pushes. One account is logged in on the device, while OtherSide and
 * StandIn's test routes act as other users, and PushDeliveryStandIn hands the queued pushes to an
 * FCMService built by Robolectric. Setup logs in, creates the service and passes it the messaging
 * token. Each test opens its screens and lets them settle, then performs one action, delivers that
 * action's push, and waits for the screen, the notification manager or FCMService.relationUpdates
 * to show the result. Pushes queued by earlier steps are handed over without being counted, so
 * deliverOne can insist on exactly one.
 */
package app.dravetia.feature

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di.AccessCodeServiceProvider
import app.dravetia.AppGraph
import app.dravetia.OtherSide
import app.dravetia.R
import app.dravetia.StandIn
import app.dravetia.data.remote.AccessCodeApi
import app.dravetia.data.repository2.AccessCodeRepository
import app.dravetia.databinding.ChatHeaderBinding
import app.dravetia.databinding.ChatListItemBinding
import app.dravetia.databinding.ListBinding
import app.dravetia.fcm.FCMService
import app.dravetia.feature.main.MainActivity
import app.dravetia.feature.authentication.accesscode.unlock.UnlockAccessCodeActivity
import app.dravetia.feature.relation.chat.ChatActivity
import app.dravetia.feature.relation.chats.ChatsActivity
import app.dravetia.feature.relation.chats2.ChatRelationHolder
import app.dravetia.feature.relation.invites.InvitesActivity
import app.dravetia.profile.MessageStatus
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.PushDeliveryStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Job 41 through the app as it is joined: the backend stand-in queues the pushes that Bram's (seed
 * user 2) actions make for Anna's (seed user 1) device, and Firebase's stand-in hands them to the
 * app's FCMService.
 */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
    private val graph = AppGraph()
    private lateinit var bram: OtherSide
    private lateinit var service: FCMService

    @Before
    fun login() = runBlocking {
        graph.login("+31600000001")
        bram = OtherSide("+31600000002")
        // The service is created through Robolectric's lifecycle and given the current messaging
        // token through onNewToken, as the system does when a new token arrives.
        service = Robolectric.buildService(FCMService::class.java).create().get()
        service.onNewToken(FirebaseMessaging.getInstance().token.result)
    }

    /** Lets the screen's own refresh on opening finish first, so that it can't overwrite what a push brings. */
    private fun settle() = repeat(50) {
        // Fifty rounds of 20 ms of looper time plus 10 ms of real sleep give about one second of
        // looper time and half a second of wall time, so that background loads can finish and post
        // back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }

    /** Hands the one push that the last action queued for Anna's device to the app's service. */
    private fun deliverOne() = assertEquals(1, PushDeliveryStandIn.deliver(service))

    /**
     * Returns every notification posted so far, read through the shadow of the service's
     * notification manager.
     */
    private fun notifications(): List<Notification> =
        shadowOf(service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** The screen a notification's tap opens. */
    private fun Notification.opens(): Intent = shadowOf(contentIntent).savedIntent

    /**
     * Returns the notification's body text, or null if it has none.
     */
    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    /**
     * Opens the chat list, waits until its single relation is listed, then settles.
     */
    private fun chats(): ChatsActivity {
        val chats = Robolectric.buildActivity(ChatsActivity::class.java).setup().get()
        Seen.until { chats.relationAdapter.itemCount == 1 }
        settle()
        return chats
    }

    /**
     * Tapping the first row starts the chat; the started intent is fed to a new ChatActivity, and
     * the wait ends once its relation state has loaded; the controller is returned so the caller
     * can drive the chat's lifecycle.
     */
    private fun openChat(chats: ChatsActivity): ActivityController<ChatActivity> {
        chats.dataBinding.listView.row(0).itemView.performClick()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(chats as Activity).nextStartedActivity).setup()
        Seen.until { chat.get().viewModel.relationState.value != null }
        return chat
    }

    @Test
    fun aNewMessageCountsAsUnreadWithANotificationOrShowsInItsOpenChat() {
        val relation = bram.matchWith(1)
        // Hands over whatever the match queued, without counting it, so the next deliverOne sees
        // only the message's push.
        PushDeliveryStandIn.deliver(service)
        val chats = chats()
        bram.say(relation, "Hoi Anna")
        deliverOne()
        // The row's unread count rises to 1 from the push alone, since the list was settled before
        // the message was sent.
        Seen.until { ((chats.dataBinding.listView.row(0) as ChatRelationHolder).binding as ChatListItemBinding).unreadText.text.toString() == "1" }
        // Exactly one notification is shown, on the general channel, with the message as its text.
        val notification = notifications().single()
        assertEquals(chats.getString(R.string.notification_channel_general_id), notification.channelId)
        assertEquals("Hoi Anna", notification.text())
        val tap = notification.opens()
        assertEquals(ChatActivity::class.java.name, tap.component!!.className)
        // Tapping it opens the chat with the action message_created and the relation id as an
        // extra.
        assertEquals("message_created" to "$relation", tap.action to tap.getStringExtra("relation_id"))

        val controller = openChat(chats)
        val chat = controller.get()
        Seen.until { chat.messageAdapter.messages.map { it.message } == listOf("Hoi Anna") }
        bram.say(relation, "Alles goed?")
        deliverOne()
        // With the chat open, the second message joins the list and no second notification is
        // posted; the messages are sorted because their order in the adapter is not what is being
        // checked.
        Seen.until { chat.messageAdapter.messages.map { it.message }.sortedBy { it } == listOf("Alles goed?", "Hoi Anna") }
        assertEquals(1, notifications().size)

        // Setting an access code and destroying the chat change where the next message's
        // notification leads: it now opens the unlock screen.
        runBlocking { AccessCodeRepository(graph.users, AccessCodeServiceProvider(graph.module) { graph.retrofit }.get() as AccessCodeApi, graph.app).set("1234") }
        controller.pause().stop().destroy()
        bram.say(relation, "Hallo?")
        deliverOne()
        assertEquals(UnlockAccessCodeActivity::class.java.name, notifications().last().opens().component!!.className)
    }

    @Test
    fun aReadReceiptMarksTheSentMessagesRead() {
        val relation = bram.matchWith(1)
        val chat = openChat(chats()).get()
        chat.dataBinding.messageInput.setText("Hallo Bram")
        chat.dataBinding.sendButton.performClick()
        Seen.until { chat.messageAdapter.messages.firstOrNull()?.status == MessageStatus.SENT }
        // Drains the pushes queued so far, before the read receipt.
        PushDeliveryStandIn.deliver(service)

        // The other side reading the relation's messages queues one push, which turns the sent
        // message to READ.
        bram.messages(relation)
        deliverOne()
        Seen.until { chat.messageAdapter.messages.single().status == MessageStatus.READ }
    }

    @Test
    fun aTypingNoticeShowsInTheOpenChat() {
        val relation = bram.matchWith(1)
        val chat = openChat(chats()).get()
        val header = chat.dataBinding as ChatHeaderBinding
        // Drains the pushes from the match, before the typing notice.
        PushDeliveryStandIn.deliver(service)
        bram.startTyping(relation)
        deliverOne()
        // The typing push puts the typing text into the chat header's status view.
        Seen.until { header.statusView.text.toString() == chat.getString(R.string.chat_is_typing) }
    }

    @Test
    fun anInviteAndAMatchUpdateTheListsAndTheirNotificationsOpenThem() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val invites = Robolectric.buildActivity(InvitesActivity::class.java).setup().get()
        // The invite list is empty before any like, and the screens settle so their own loads
        // cannot overwrite what the push brings.
        Seen.until { (invites.dataBinding as ListBinding).emptyLayout.visibility == View.VISIBLE }
        settle()
        // The chat button's drawable resource shows whether the main screen marks new activity:
        // ic_chat before the invite and ic_chat_active after it.
        val badge = { shadowOf(main.dataBinding.chatButton.drawable).createdFromResId }
        assertEquals(R.drawable.ic_chat, badge())

        // A like from user 2 to user 1 through StandIn's test route queues one push: the invite
        // appears, relationUpdates carries relation_pending, and the notification opens the
        // invites screen with the pending text.
        StandIn.call("POST", "_test/users/2/like?target=1")
        deliverOne()
        Seen.until { invites.relationAdapter.relations.map { it.user.name } == listOf("Bram") }
        assertEquals("relation_pending", FCMService.relationUpdates.value.value!!.data["type"])
        Seen.until { badge() == R.drawable.ic_chat_active }
        assertEquals(InvitesActivity::class.java.name, notifications().single().opens().component!!.className)
        assertEquals(main.getString(R.string.notification_relation_pending), notifications().single().text())

        val chats = Robolectric.buildActivity(ChatsActivity::class.java).setup().get()
        settle()
        // Mutual likes between user 1 and user 3 queue a single push for this device; it lists the
        // new chat and carries relation_active, and its notification opens the chats screen.
        StandIn.call("POST", "_test/users/1/like?target=3")
        StandIn.call("POST", "_test/users/3/like?target=1")
        deliverOne()
        Seen.until { chats.relationAdapter.relations.map { it.user.name } == listOf("Chris") }
        assertEquals("relation_active", FCMService.relationUpdates.value.value!!.data["type"])
        assertEquals(ChatsActivity::class.java.name, notifications().last().opens().component!!.className)
        assertEquals(main.getString(R.string.notification_relation_active), notifications().last().text())
    }
}
