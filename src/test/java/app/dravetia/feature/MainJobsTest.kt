/*
 * Tests the card deck of MainActivity against StandIn, logged in through AppGraph. The helpers log
 * in and wait for a filled deck, find the top card, swipe up with synthetic touch events, and open
 * a card's profile to press a button and feed its result back to the deck. Pushes, batched
 * dislikes with a failing endpoint, likes that match or hit the Gold limit, the review prompt, and
 * super likes with a welcome message are checked through the view model, the local database and
 * the API. api() calls the backend directly with the stored access token.
 */
package app.dravetia.feature

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.common.ui.InAppReviewHelper
import app.dravetia.AppGraph
import app.dravetia.R
import app.dravetia.StandIn
import app.dravetia.data.repository2.EncryptedPreferenceStore
import app.dravetia.databinding.HomeFragmentBinding
import app.dravetia.feature.filter.FilterActivity
import app.dravetia.feature.main.MainActivity
import app.dravetia.feature.main.welcomemessage.WelcomeMessageActivity
import app.dravetia.feature.profile.ProfileActivity
import app.dravetia.feature.relation.chats.ChatsActivity
import app.dravetia.feature.subscriptions.SubscriptionsActivity
import app.dravetia.feature.user.UserActivity
import app.dravetia.profile.RelationStatus
import app.dravetia.login.model.User
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Jobs 10 to 14 and 44 on the main screen through the app as it is joined: the card deck of
 * MainActivity against the backend stand-in (three free likes a day). Bram (user 2) sees Anna,
 * Femke and Eva; Daan (user 4) has Gold. Jobs 43 and 15 are in RegisterJobsTest, on a new user's route.
 */
@RunWith(RobolectricTestRunner::class)
class MainJobsTest {
    private val graph = AppGraph()

    /**
     * Waits through Seen.until until the wall clock passes the given delay, giving timed work in
     * the app real time to run. For example, waitFor(1600) returns once 1.6 seconds have passed.
     */
    private fun waitFor(millis: Long) = (System.currentTimeMillis() + millis).let { end -> Seen.until { System.currentTimeMillis() > end } }

    /**
     * Collects all TextView texts depth first, hidden ones included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Clicks the first Button, depth first, whose text equals the label. It throws if no button
     * matches.
     */
    private fun press(dialog: Dialog, label: String) {
        fun find(view: View): Button? = when {
            view is Button && view.text == label -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        find(dialog.window!!.decorView)!!.performClick()
    }

    /**
     * Logs in, starts MainActivity and waits until the adapter has users and the stack view shows
     * at least one card.
     */
    private fun deck(phone: String): MainActivity {
        runBlocking { graph.login(phone) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Seen.until { main.adapter.users.isNotEmpty() && main.dataBinding.cardStackView.childCount > 0 }
        return main
    }

    private fun top(main: MainActivity) = main.viewModel.deck.value!!.first().name

    /**
     * Throws if nothing was started since the last call.
     */
    private fun opened(main: Activity) = shadowOf(main).nextStartedActivity.component!!.className

    /** Drags the top card up past the threshold, as a finger would. */
    private fun swipeUp(main: MainActivity) {
        // Starts at the centre, makes a small 50 pixel move, then moves to 70% of the height above
        // the centre and releases there. With a height of 1000, the y values are 500, 450, -200
        // and -200.
        val stack = main.dataBinding.cardStackView
        val x = stack.width / 2f
        val y = stack.height / 2f
        val t = SystemClock.uptimeMillis()
        for ((action, to) in listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to y - 50,
                MotionEvent.ACTION_MOVE to y - stack.height * 0.7f, MotionEvent.ACTION_UP to y - stack.height * 0.7f))
            stack.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, to, 0))
    }

    /** Opens the top card's profile, presses one of its buttons and hands its result back to the deck. */
    private fun fromProfile(main: MainActivity, button: (UserActivity) -> View) {
        // The last child of the stack view is the top card.
        main.dataBinding.cardStackView.getChildAt(main.dataBinding.cardStackView.childCount - 1).performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(1000, request.requestCode)
        val profile = Robolectric.buildActivity(UserActivity::class.java, request.intent)
            .also { shadowOf(it.get()).setCallingActivity(ComponentName(main, MainActivity::class.java)) }.setup().get()
        button(profile).performClick()
        assertTrue(profile.isFinishing)
        // The profile's result is handed back by hand, as if the deck's request had returned.
        shadowOf(main).receiveResult(request.intent, shadowOf(profile).resultCode, shadowOf(profile).resultIntent)
    }

    private fun api(method: String, path: String, form: String? = null): String {
        // Reads the access token from the encrypted preferences and sends it as a bearer token. A
        // form string becomes a URL-encoded body, and no form means no body.
        val token = EncryptedPreferenceStore(graph.app, graph.gson).getAuthToken()!!.accessToken
        return OkHttpClient().newCall(Request.Builder().url(app.dravetia.BuildConfig.API_BASE_URL + path)
            .header("Authorization", "Bearer $token")
            .method(method, form?.toByteArray()?.toRequestBody("application/x-www-form-urlencoded".toMediaType()))
            .build()).execute().use { it.body!!.string() }
    }

    @Test
    fun theDeckShowsItsCardsAndItsButtonsAndTheDeviceIsRegisteredForPushes() {
        val main = deck("+31600000002")
        val screen = main.dataBinding as HomeFragmentBinding
        assertEquals(listOf("Anna", "Femke", "Eva"), main.adapter.users.map { it.name })
        val card = main.dataBinding.cardStackView.let { it.getChildAt(it.childCount - 1) }
        // The top card shows the name with the age and each interest as separate text.
        assertTrue(texts(card).containsAll(listOf("Anna 32", "Music", "Travel", "Cooking")))
        assertEquals("Utrecht", screen.locationText.text.toString())
        assertEquals(View.VISIBLE, main.dataBinding.cardStackView.visibility)
        assertEquals(View.GONE, screen.emptyDeckLayout.visibility)

        // push setup: the channel, the permission asked, the device token at the backend (a like for Bram reaches it)
        assertEquals(main.getString(R.string.notification_channel_general_name),
            main.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("general").name)
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(main).lastRequestedPermission.requestedPermissions)
        // A like for seed user 2 must reach the push outbox under this device's FCM token, which
        // proves the token was registered.
        StandIn.call("POST", "_test/users/1/like?target=2")
        val token = FirebaseMessaging.getInstance().token.result
        assertTrue(StandIn.call("GET", "_test/push-outbox?token=$token").contains("relation_pending"))

        main.dataBinding.profileButton.performClick()
        assertEquals(ProfileActivity::class.java.name, opened(main))
        main.dataBinding.chatButton.performClick()
        assertEquals(ChatsActivity::class.java.name, opened(main))
        main.dataBinding.locationLayout.performClick()
        assertEquals(FilterActivity::class.java.name, opened(main))
        card.performClick()
        val profile = shadowOf(main).nextStartedActivityForResult
        assertEquals(1000, profile.requestCode)
        assertEquals("Anna", profile.intent.getParcelableExtra("user", User::class.java)!!.name)
    }

    @Test
    fun dislikesGoInBatchesAFailedBatchIsQueuedAgainAndAnEmptiedDeckIsFetchedAgain() {
        val main = deck("+31600000002")
        val screen = main.dataBinding as HomeFragmentBinding
        // The dislike endpoint is made to fail, so the first dislike is still pending after 1.6
        // seconds.
        StandIn.call("POST", "_test/fail?method=POST&path=users/2/users/dislike")
        main.dataBinding.partialImpressions.leftButton.performClick()
        Seen.until { main.viewModel.pendingDislikes.isNotEmpty() }
        waitFor(1600)
        assertEquals(listOf("Anna"), main.viewModel.pendingDislikes.map { it.name })

        // A second dislike, from the profile, joins the queue. The queue then empties, so the
        // failed batch was sent again along with the new one.
        fromProfile(main) { it.dataBinding.impressionsBinding.leftButton }
        Seen.until { main.viewModel.pendingDislikes.size == 2 }
        Seen.until { main.viewModel.pendingDislikes.isEmpty() }
        assertEquals("Eva", top(main))

        // Disliking the last card empties the deck. The empty layout appears, and its preferences
        // button opens the filter.
        main.dataBinding.partialImpressions.leftButton.performClick()
        Seen.until { screen.emptyDeckLayout.visibility == View.VISIBLE }
        assertEquals(0, main.adapter.itemCount)
        main.dataBinding.emptyDeckPreferencesButton.performClick()
        assertEquals(FilterActivity::class.java.name, opened(main))
    }

    @Test
    fun aLikeMatchesAndPastTheFreeLikesTheServerAsksForGoldAndTheReviewIsAskedAtTheTenthLike() {
        // User 1 already liked user 2, so liking back makes an active relation. The two seeded
        // likes by user 2 plus this one use up the three free likes, and the next like asks for
        // Gold.
        StandIn.call("POST", "_test/users/1/like?target=2")
        val main = deck("+31600000002")
        StandIn.call("POST", "_test/users/2/like?target=3")
        StandIn.call("POST", "_test/users/2/like?target=4")
        val review = InAppReviewHelper(main).getPreferences()
        // With the swipe-like counter starting at 8, the two likes in this test reach the tenth.
        // The counter is then reset to 0, and one review flow is launched from MainActivity.
        review.edit().putInt("in_app_review.swipe_likes", 8).commit()
        // Remembers how many flows were already launched, so that only this test's launches are
        // compared.
        val flows = ReviewManager.launched.size

        fromProfile(main) { it.dataBinding.impressionsBinding.rightButton }
        Seen.until { runBlocking { graph.database.relationDao().getAllRelations() }.any { it.user.name == "Anna" && it.status == RelationStatus.ACTIVE } }
        assertEquals("Femke", top(main))

        main.dataBinding.partialImpressions.rightButton.performClick()
        Seen.until { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).contains(main.getString(R.string.main_subscription_expired_body)))
        // After the refusal, the refused card is back on top.
        Seen.until { main.dataBinding.cardStackView.childCount > 0 && top(main) == "Femke" }
        press(dialog, main.getString(R.string.main_like_with_welcome_message_become_dravetia_gold_become_dravetia_gold))
        assertEquals(SubscriptionsActivity::class.java.name, opened(main))

        waitFor(1200)
        assertEquals(0, review.getInt("in_app_review.swipe_likes", -1))
        assertEquals(listOf(MainActivity::class.java), ReviewManager.launched.drop(flows))
    }

    @Test
    fun aSuperLikeAsksGoldOfOthersAndSendsAGoldUsersWelcomeMessageWithTheLike() {
        // Seed user 2 has no Gold, so a swipe up asks for Gold and the card returns.
        val bram = deck("+31600000002")
        swipeUp(bram)
        Seen.until { ShadowDialog.getLatestDialog() != null }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView)
            .contains(bram.getString(R.string.main_like_with_welcome_message_become_dravetia_gold_body)))
        Seen.until { top(bram) == "Anna" }

        // Seed user 4 has Gold, so a swipe up opens the welcome message composer with request code
        // 1001.
        val main = deck("+31600000004")
        val first = top(main)
        swipeUp(main)
        Seen.until { shadowOf(main).peekNextStartedActivityForResult() != null }
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(1001, request.requestCode)
        val composer = Robolectric.buildActivity(WelcomeMessageActivity::class.java, request.intent).setup().get()
        assertTrue(composer.pictureAdapter.itemCount > 0)
        composer.dataBinding.textInput.setText("Hoi!")
        composer.dataBinding.actionButton.performClick()
        shadowOf(main).receiveResult(request.intent, shadowOf(composer).resultCode, shadowOf(composer).resultIntent)
        // Waits until the liked card has left the top and the like is no longer in progress.
        Seen.until { top(main) != first && main.viewModel.likeInProgress.value == false }

        val second = top(main)
        swipeUp(main)
        Seen.until { shadowOf(main).peekNextStartedActivityForResult() != null }
        val again = shadowOf(main).nextStartedActivityForResult
        val cancelled = Robolectric.buildActivity(WelcomeMessageActivity::class.java, again.intent).setup().get()
        // Closing the composer cancels the super like, and the card returns to the top.
        cancelled.dataBinding.closeButton.performClick()
        shadowOf(main).receiveResult(again.intent, shadowOf(cancelled).resultCode, shadowOf(cancelled).resultIntent)
        Seen.until { top(main) == second }

        val liked = main.adapter.users.first { it.name == first }.id
        // The liked user's id picks that user's phone from the list by index. The test logs in as
        // them, and their pending relations must include the message.
        runBlocking { graph.login(listOf("", "+31600000001", "", "+31600000003", "", "+31600000005", "+31600000006")[liked]) }
        assertTrue(api("GET", "users/$liked/relations/pending").contains("Hoi!"))
    }
}
