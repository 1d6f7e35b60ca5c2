/*
 * Checks two rules apart from the full app flow: which screen the access-code unlock opens after a
 * correct code, and which row holder the chat adapter builds for each kind of message. The first
 * test builds UnlockAccessCodeActivity without setup and feeds UnlockSuccessObserver a true value
 * directly; the second creates holders straight from ChatViewAdapter without a RecyclerView, so
 * layout and binding play no part.
 */
package app.dravetia.feature

import android.content.Intent
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import app.authentication.unlock.UnlockSuccessObserver
import app.dravetia.R
import app.dravetia.feature.authentication.accesscode.unlock.UnlockAccessCodeActivity
import app.dravetia.feature.main.MainActivity
import app.dravetia.feature.relation.active.holders.TargetMessageHolder
import app.dravetia.feature.relation.active.holders.TargetImageMessageHolder
import app.dravetia.feature.relation.active.holders.UserMessageHolder
import app.dravetia.feature.relation.active.holders.UserImageMessageHolder
import app.dravetia.feature.relation.chat.ChatActivity
import app.dravetia.feature.relation.chat2.ChatViewAdapter
import app.dravetia.feature.relation.chats.ChatsActivity
import app.dravetia.feature.relation.invites.InvitesActivity
import app.dravetia.login.model.Image
import app.dravetia.login.model.Message
import app.dravetia.login.model.Picture
import app.dravetia.login.model.User
import app.dravetia.profile.Gender
import app.dravetia.profile.MessageStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ScreenRulesTest {

    @Test
    fun aRightAccessCodeOpensTheScreenThePushAskedForWithItsData() {
        // Each push action maps to its screen; "other" and a missing action both lead to
        // MainActivity, and null is a valid map key here.
        val routes = mapOf("relation_pending" to InvitesActivity::class.java, "message_created" to ChatActivity::class.java,
                "relation_active" to ChatsActivity::class.java, "other" to MainActivity::class.java, null to MainActivity::class.java)
        for ((action, screen) in routes) {
            val unlock = Robolectric.buildActivity(UnlockAccessCodeActivity::class.java,
                    Intent().setAction(action).putExtra("relation_id", "11")).get()
            // onChanged(true) is what the observer receives on a correct code, and it alone must
            // start the next screen and finish the unlock screen.
            UnlockSuccessObserver(unlock).onChanged(true)
            val next = shadowOf(unlock).nextStartedActivity
            // The action is the assertion message, so a failure names the route that went wrong.
            assertEquals(action, screen.name, next.component!!.className)
            // The relation id given to the unlock screen must be passed through unchanged to
            // whichever screen opens.
            assertEquals("11", next.getStringExtra("relation_id"))
            assertTrue(unlock.isFinishing)
        }
    }

    @Test
    fun chatRowsTellOwnAndOtherMessagesAndPicturesApart() {
        // One picture serves both as the profile picture and as the image carried by picture
        // messages.
        val picture = Picture(1, Image(1, "http://127.0.0.1/media/1.jpg"))
        // The user's id 7 is what makes messages from sender 7 count as own messages.
        val me = User(7, "Ann", null, 30, Gender.FEMALE, null, null, true, false, emptyList(), picture, listOf(picture), false, true)
        // A text message carries "Hi" and no image; a picture message carries the image and no
        // text.
        fun message(userId: Int, image: Image?) = Message(1, userId, image, if (image == null) "Hi" else null, Date(), Date(), "u", 11, MessageStatus.SENT)
        val adapter = ChatViewAdapter(object : ChatViewAdapter.MessageClickListener { override fun onMessageClick(message: Message) {} })
        // The adapter compares each message's sender against currentProfile to choose the view
        // type, so it is set before types are asked for.
        adapter.currentProfile = me
        // Own text, own picture, other's text, other's picture: the order the expected holder
        // classes follow.
        adapter.messages += listOf(message(7, null), message(7, picture.image), message(9, null), message(9, picture.image))
        // A context themed with AppTheme lets the rows inflate with the theme's attributes.
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // Only the holder classes are compared, so no row is bound or laid out.
        val holders = adapter.messages.indices.map { adapter.onCreateViewHolder(parent, adapter.getItemViewType(it)).javaClass }
        assertEquals(listOf(UserMessageHolder::class.java, UserImageMessageHolder::class.java, TargetMessageHolder::class.java,
                TargetImageMessageHolder::class.java), holders)
    }
}
