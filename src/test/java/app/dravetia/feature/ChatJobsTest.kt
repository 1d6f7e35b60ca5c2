/*
 * Runs the chat screens with Robolectric against StandIn using two seed users. The app logs in as
 * the first, and an OtherSide for the second acts through the API with its own token, so both
 * sides of a match are real server state. Matches come from the test-only like routes, and
 * failures from the _test/fail route. Views are reached through data binding on activities and on
 * bottom sheet dialogs. Each step that works in the background is followed by Seen.until on a
 * visible effect. Assertions then read the adapters, the bound views, or what the other side gets
 * through the API.
 */
package app.dravetia.feature

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.dravetia.AppGraph
import app.dravetia.OtherSide
import app.dravetia.R
import app.dravetia.StandIn
import app.dravetia.databinding.ChatHeaderBinding
import app.dravetia.databinding.ChatListItemBinding
import app.dravetia.databinding.DialogButtonsBinding3
import app.dravetia.databinding.InvitesBindingImpl
import app.dravetia.databinding.RelationDialogBinding
import app.dravetia.feature.relation.chat.ChatActivity
import app.dravetia.feature.relation.chats.ChatsActivity
import app.dravetia.feature.relation.chats2.ChatRelationHolder
import app.dravetia.feature.user.UserActivity
import app.dravetia.profile.MessageStatus
import app.dravetia.login.model.User
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.dravetia.feature.relation.active.holders.UserMessageHolder
import com.google.android.play.core.review.ReviewManager
import com.theartofdev.edmodo.cropper.CropImageActivity
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Jobs 30 to 35, 39, 40 and 44 (from the chats) through the app as it is joined: Anna (seed user 1) is logged in, Bram
 * (seed user 2) is the other side on the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    private val graph = AppGraph()
    private lateinit var bram: OtherSide

    @Before
    fun login() = runBlocking {
        graph.login("+31600000001")
        // The OtherSide constructor requests the SMS code and logs Bram in straight away.
        bram = OtherSide("+31600000002")
    }

    /**
     * Collects the text of every TextView under a view, depth first, so a screen can be searched
     * for a string.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shows(activity: Activity, text: Int) = texts(activity.window.decorView).contains(activity.getString(text))

    /** The bound layout shown in a dialog (a bottom sheet). */
    private fun <T : ViewDataBinding> Dialog.binding(): T {
        // Returns the first bound view found depth first from the dialog's decor view; the !!
        // fails the test when the sheet holds no bound layout.
        fun find(view: View): T? = DataBindingUtil.getBinding(view)
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(window!!.decorView)!!
    }

    private fun chats() = Robolectric.buildActivity(ChatsActivity::class.java).setup()

    /** Opens the chat from its row in the chats list. */
    private fun openChat(): ActivityController<ChatActivity> {
        val chats = chats().get()
        // Waits for the single relation row before clicking it, then builds ChatActivity from the
        // intent that the click started.
        Seen.until { chats.relationAdapter.itemCount == 1 }
        chats.dataBinding.listView.row(0).itemView.performClick()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(chats as Activity).nextStartedActivity).setup()
        // A set relationState means the chat has loaded its relation, so callers can act on it.
        Seen.until { chat.get().viewModel.relationState.value != null }
        return chat
    }

    /**
     * The adapter's message texts, in the adapter's order.
     */
    private fun ChatActivity.messages() = messageAdapter.messages.map { it.message }

    private fun ChatActivity.say(text: String) {
        dataBinding.messageInput.setText(text)
        dataBinding.sendButton.performClick()
    }

    @Test
    fun theChatsListShowsTheMatchesAndOpensAChatOrAUser() {
        // A one-sided like from user 3 comes first, and the list still shows its empty layout.
        StandIn.call("POST", "_test/users/3/like?target=1")
        val chats = chats()
        val screen = chats.get().dataBinding as InvitesBindingImpl
        // The first refresh is over before the match, so none of its answers lands after the next one.
        Seen.until { screen.emptyLayout.visibility == View.VISIBLE && chats.get().viewModel.viewModelScope.coroutineContext.job.children.none() }

        val relation = bram.matchWith(1)
        bram.say(relation, "Hoi Anna")
        // Pausing and resuming makes the screen fetch its relations again, now including the match
        // with Bram.
        chats.pause().resume()
        Seen.until { chats.get().relationAdapter.itemCount == 1 && chats.get().viewModel.archivedRelations.value?.size == 1 }
        assertEquals(View.GONE, screen.emptyLayout.visibility)
        // Once there is a relation, the more button is drawn from ic_account_active.
        assertEquals(R.drawable.ic_account_active, shadowOf(screen.moreButton.drawable).createdFromResId)
        val row = chats.get().dataBinding.listView.row(0) as ChatRelationHolder
        val item = row.binding as ChatListItemBinding
        // The row shows Bram's name, his last message and an unread count of one.
        assertEquals(listOf("Bram", "Hoi Anna", "1"), listOf(item.nameText, item.messageText, item.unreadText).map { it.text.toString() })

        row.itemView.performClick()
        val chat = shadowOf(chats.get() as Activity).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        // The row click opens ChatActivity with the relation id in the relation.id extra; the
        // avatar opens UserActivity with the User as a parcelable extra.
        assertEquals(relation, chat.getIntExtra("relation.id", -1))
        row.binding.avatar.userCardView.performClick()
        val user = shadowOf(chats.get() as Activity).nextStartedActivity
        assertEquals(UserActivity::class.java.name, user.component!!.className)
        assertEquals("Bram", user.getParcelableExtra("user", User::class.java)!!.name)
    }

    @Test
    fun aChatLoadsItsMessagesThenTheNewOnesAndClosesWhenTheMatchEnds() {
        val relation = bram.matchWith(1)
        bram.say(relation, "Hoi Anna")
        val chat = openChat()
        val header = chat.get().dataBinding as ChatHeaderBinding
        Seen.until { chat.get().messages() == listOf("Hoi Anna") }
        // Once the messages have loaded, the header shows Bram's name and the online status.
        assertEquals(listOf("Bram", chat.get().getString(R.string.general_online)), listOf(header.nameView, header.statusView).map { it.text.toString() })

        bram.say(relation, "Alles goed?")
        chat.pause().resume()
        // Resuming fetches the new message; the order is not asserted here, hence the sort.
        Seen.until { chat.get().messages().sortedBy { it } == listOf("Alles goed?", "Hoi Anna") }

        bram.terminate(relation)
        chat.pause().resume()
        Seen.until { chat.get().isFinishing }
        // After Bram ends the match, resuming closes the chat without showing the load-failed
        // text.
        assertFalse(shows(chat.get(), R.string.messages_load_failed))
    }

    @Test
    fun aTextShowsAtOnceIsSentAndAFailedOneIsSentAgainOnTap() {
        val relation = bram.matchWith(1)
        val chat = openChat().get()
        chat.say("Hallo Bram")
        // The first entry is the newest message; it turns SENT once the server accepts it, and the
        // input is then empty.
        Seen.until { chat.messageAdapter.messages.firstOrNull()?.status == MessageStatus.SENT }
        assertEquals("", chat.dataBinding.messageInput.text.toString())
        // Bram reads the message back through his own API.
        assertEquals(listOf("Hallo Bram"), bram.messages(relation).map { it["message"].asString })

        // After this route is called, the next message post fails: the message stays in the list
        // as FAILED, the error text shows, and Bram still has one message.
        StandIn.call("POST", "_test/fail?method=POST&path=relations/$relation/messages")
        chat.say("Hoe gaat het?")
        Seen.until { chat.messageAdapter.messages.firstOrNull()?.status == MessageStatus.FAILED }
        Seen.until { texts(chat.window.decorView).contains(chat.getString(R.string.chat_store_message_failed)) }
        assertEquals(1, bram.messages(relation).size)

        (chat.dataBinding.recyclerView.row(0) as UserMessageHolder).binding.imageView.performClick()
        // Tapping the failed message's image view sends it again, and both sides then hold the two
        // messages, newest first.
        Seen.until { chat.messageAdapter.messages.firstOrNull()?.status == MessageStatus.SENT }
        assertEquals(listOf("Hoe gaat het?", "Hallo Bram"), chat.messages())
        assertEquals(listOf("Hoe gaat het?", "Hallo Bram"), bram.messages(relation).map { it["message"].asString })
    }

    @Test
    fun anEmptyInputOpensThePictureSheetAndTheCroppedPictureIsSent() {
        val relation = bram.matchWith(1)
        val controller = openChat()
        val chat = controller.get()
        // With the input empty, the send button opens the picture sheet instead of sending.
        chat.dataBinding.sendButton.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val buttons = sheet.binding<DialogButtonsBinding3>()
        buttons.galleryButton.performClick()
        val pick = shadowOf(chat as Activity).nextStartedActivityForResult
        // The gallery button asks for content with ACTION_GET_CONTENT; the test answers with a 400
        // by 600 JPEG that it writes into the cache.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)

        val picture = File(chat.cacheDir, "picked.jpg")
        picture.outputStream().use { Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(chat as Activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The pick result starts the cropper, which runs for real; its result is handed back, and
        // the picture message is sent with an image url that Bram can see.
        val crop = shadowOf(chat as Activity).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get()
        shadowOf(chat as Activity).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        Seen.until { chat.messageAdapter.messages.firstOrNull()?.image != null }
        assertNotNull(bram.messages(relation).single()["image"].asJsonObject["url"])

        StandIn.call("POST", "_test/fail?method=POST&path=relations/$relation/messages")
        // The same crop result is handed back after the post has been set to fail, so the image
        // send fails.
        shadowOf(chat as Activity).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        // The latest dialog differs from the sheet only once a new dialog has opened; it shows the
        // image failure text, and Bram still has one message.
        Seen.until { ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(chat.getString(R.string.chat_store_image_message_failed)))
        assertEquals(1, bram.messages(relation).size)
    }

    @Test
    fun typingTellsTheOtherSideOnceAWhileAndSendingEndsIt() {
        val relation = bram.matchWith(1)
        // Registers Bram's device first so the typing push is kept for it; the list returned now
        // is ignored.
        bram.pushes()
        val chat = openChat().get()
        chat.dataBinding.messageInput.setText("H")
        chat.dataBinding.messageInput.setText("Ha")
        Seen.until { !bram.activeRelations().single()["started_typing_at"].isJsonNull }
        // Two edits in a row lead to a single typing push, so typing is reported once and not per
        // keystroke.
        assertEquals(listOf("typing"), bram.pushes().map { it["type"].asString })

        chat.dataBinding.sendButton.performClick()
        Seen.until { chat.messageAdapter.messages.firstOrNull()?.status == MessageStatus.SENT }
        // Sending the message clears started_typing_at on the relation.
        Seen.until { bram.activeRelations().single()["started_typing_at"].isJsonNull }
    }

    @Test
    fun theSheetEndsAMatchFromTheChatOrTheListAndCancelKeepsIt() {
        bram.matchWith(1)
        val chat = openChat().get()
        chat.dataBinding.moreButton.performClick()
        var sheet = ShadowDialog.getLatestDialog()
        // Cancel only closes the sheet; terminate from the chat's sheet ends the match on the
        // server and closes the chat.
        sheet.binding<RelationDialogBinding>().cancelButton.performClick()
        assertFalse(sheet.isShowing)
        chat.dataBinding.moreButton.performClick()
        sheet = ShadowDialog.getLatestDialog()
        sheet.binding<RelationDialogBinding>().terminateButton.performClick()
        Seen.until { chat.isFinishing }
        assertTrue(bram.activeRelations().isEmpty())

        // A match with user 3 made from both sides gives the list one row to end by long press.
        StandIn.call("POST", "_test/users/3/like?target=1")
        StandIn.call("POST", "_test/users/1/like?target=3")
        val chats = chats().get()
        Seen.until { chats.relationAdapter.itemCount == 1 }
        chats.dataBinding.listView.row(0).itemView.performLongClick()
        sheet = ShadowDialog.getLatestDialog()
        sheet.binding<RelationDialogBinding>().terminateButton.performClick()
        Seen.until { chats.relationAdapter.itemCount == 0 }
        // Ending it from the list removes the row and closes the sheet.
        assertFalse(sheet.isShowing)
    }

    @Test
    fun theSheetReportsAMatchAndPutsItBackWhenTheReportFails() {
        bram.matchWith(1)
        val chats = chats().get()
        Seen.until { chats.relationAdapter.itemCount == 1 }
        // With the report post set to fail, reporting shows the failure dialog and the row comes
        // back.
        StandIn.call("POST", "_test/fail?method=POST&path=users/2/reports")
        chats.dataBinding.listView.row(0).itemView.performLongClick()
        ShadowDialog.getLatestDialog().binding<RelationDialogBinding>()
            .reportButton.performClick()
        Seen.until { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).contains(chats.getString(R.string.user_report_failed)) } == true }
        Seen.until { chats.relationAdapter.itemCount == 1 }

        // With no failure set this time, reporting from the chat ends the match and closes the
        // chat.
        val chat = openChat().get()
        chat.dataBinding.moreButton.performClick()
        ShadowDialog.getLatestDialog().binding<RelationDialogBinding>()
            .reportButton.performClick()
        Seen.until { chat.isFinishing }
        assertTrue(bram.activeRelations().isEmpty())
    }

    /** Job 44 from the chats: opening a third distinct chat asks for the review, and the flow is launched. */
    @Test
    fun theThirdDistinctChatOpenedLaunchesTheReview() {
        // Matches with users 3 and 4 plus Bram give the list three chats.
        for (user in listOf(3, 4)) {
            StandIn.call("POST", "_test/users/$user/like?target=1")
            StandIn.call("POST", "_test/users/1/like?target=$user")
        }
        bram.matchWith(1)
        val chats = chats().get()
        Seen.until { chats.relationAdapter.itemCount == 3 }
        // ReviewManager.launched holds the classes that launched the flow; counting from its
        // current size ignores launches from earlier tests.
        val flows = ReviewManager.launched.size
        for (row in 0..2) {
            chats.dataBinding.listView.row(row).itemView.performClick()
            Robolectric.buildActivity(ChatActivity::class.java, shadowOf(chats as Activity).nextStartedActivity).setup()
            // Idling the main looper lets the chat's start-up work, including any review request,
            // finish before counting.
            shadowOf(Looper.getMainLooper()).idle()
            // row / 2 is 0 for rows 0 and 1 and 1 for row 2, so the flow is launched only when the
            // third distinct chat opens.
            assertEquals(row / 2, ReviewManager.launched.size - flows)
        }
        // The one launch came from ChatActivity.
        assertEquals(listOf(ChatActivity::class.java), ReviewManager.launched.drop(flows))
    }
}
