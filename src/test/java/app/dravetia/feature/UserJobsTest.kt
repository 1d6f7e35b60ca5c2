/*
 * Runs the profile screen end to end under Robolectric. It reaches the profile the way the app
 * does: it logs in, opens the deck, clicks a card and replays the intent that the click started.
 * Small tree walkers (texts, button, dialogShowing) read what is visible in activities and
 * dialogs, so the checks go through rendered text and not through view models. The report test
 * also sets server behaviour before acting and reads the local database to follow the relation's
 * status.
 */
package app.dravetia.feature

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dravetia.AppGraph
import app.dravetia.R
import app.dravetia.StandIn
import app.dravetia.databinding.UserProfileBinding
import app.dravetia.feature.image.ImageActivity
import app.dravetia.feature.main.MainActivity
import app.dravetia.feature.user.UserActivity
import app.dravetia.profile.RelationStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Jobs 18, 19 and 42 through the app as it is joined: a card of Bram's deck (user 2) opens Anna's
 * profile (user 1), which is reported and whose picture opens the image viewer.
 */
@RunWith(RobolectricTestRunner::class)
class UserJobsTest {
    private val graph = AppGraph()

    /**
     * Gathers the text of every shown TextView under the view, depth first in child order. Buttons
     * are TextViews, so their labels are included. Views for which isShown is false contribute
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first Button in depth-first order whose text equals the label, or null when none
     * matches.
     */
    private fun button(view: View, label: String): Button? = when {
        view is Button && view.text == label -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it), label) }
        else -> null
    }

    /**
     * Returns the last of Robolectric's shown dialogs that is still showing and displays the text
     * among its visible views, or null when there is none.
     */
    private fun dialogShowing(text: String): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && texts(it.window!!.decorView).contains(text) }

    /** Anna's profile, opened from the first card of Bram's deck as the deck opens it. */
    private fun annasProfile(): UserActivity {
        // Logs in as the deck's owner; the profile opened below belongs to the other user.
        runBlocking { graph.login("+31600000002") }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Seen.until { main.dataBinding.cardStackView.childCount > 0 }
        // The last child of the card stack is the one clicked.
        main.dataBinding.cardStackView.let { it.getChildAt(it.childCount - 1) }.performClick()
        // The click starts UserActivity for a result. Its intent is read back here so that the
        // profile is built with exactly the extras the deck sent.
        val request = shadowOf(main).nextStartedActivityForResult
        // setCallingActivity is applied before setup(), so the profile is created as one that
        // MainActivity started for a result, which the result checks in the tests rely on.
        return Robolectric.buildActivity(UserActivity::class.java, request.intent)
            .also { shadowOf(it.get()).setCallingActivity(ComponentName(main, MainActivity::class.java)) }.setup().get()
    }

    @Test
    fun aUsersProfileShowsHerPicturesAndDetailsAndAPictureOpensTheImageViewer() {
        val profile = annasProfile()
        val screen = profile.dataBinding as UserProfileBinding
        // The pager's first child is a RecyclerView. Requiring items in both the adapter and that
        // RecyclerView ensures a picture view exists to click.
        Seen.until { profile.pictureAdapter.itemCount > 0 && (profile.dataBinding.picturesPager.getChildAt(0) as RecyclerView).childCount > 0 }
        // containsAll is used because the screen shows more text than this. The distance appears
        // in miles, so this list depends on the distance unit the locale gives (see the distance
        // rules in ModelRulesTest).
        assertTrue(texts(screen.root).containsAll(listOf("Anna 32", "Woman", "English and Dutch", "21 mi away", "Music", "Travel", "Cooking", "Report Anna")))
        assertEquals(View.VISIBLE, screen.locationText.visibility)
        assertEquals(View.VISIBLE, profile.dataBinding.impressionsBinding.root.visibility)

        val page = (profile.dataBinding.picturesPager.getChildAt(0) as RecyclerView).getChildAt(0)
        // A page may be the ImageView itself or a layout whose first child is the picture, and
        // both are accepted.
        val picture = if (page is ImageView) page else (page as ViewGroup).getChildAt(0)
        picture.performClick()
        // nextStartedActivity removes the intent from Robolectric's queue, so it is read only once
        // here.
        val viewer = shadowOf(profile).nextStartedActivity
        assertEquals(ImageActivity::class.java.name, viewer.component!!.className)
        val image = Robolectric.buildActivity(ImageActivity::class.java, viewer).setup().get()
        // Idles the main looper so that work the viewer posted runs before its texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(image.dataBinding.root).contains("Anna"))
        image.dataBinding.actionButton.performClick()
        assertTrue(image.isFinishing)

        profile.dataBinding.backButton.performClick()
        assertTrue(profile.isFinishing)
        // Back ends with RESULT_CANCELED, unlike the successful report below, which finishes with
        // a dislike extra.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(profile).resultCode)
    }

    @Test
    fun aReportIsConfirmedWithTheNameSentAndEndsTheRelationAndAFailedOneSaysSo() {
        // Called before the profile opens, this gives the two users a relation, which is then
        // expected to reach PENDING.
        StandIn.call("POST", "_test/users/1/like?target=2")
        val profile = annasProfile()
        // Reads the status of the relation with the profile's user from the local database. first
        // throws while that relation is not stored, so the wait below wraps the call in
        // runCatching.
        fun relation() = runBlocking { graph.database.relationDao().getAllRelations() }.first { it.user.name == "Anna" }.status
        Seen.until { runCatching { relation() }.getOrNull() == RelationStatus.PENDING }
        // Makes the first report POST fail. The second one, sent by pressing Report again below,
        // goes through.
        StandIn.call("POST", "_test/fail?method=POST&path=users/1/reports")

        profile.dataBinding.reportButton.performClick()
        // The dialog's title and body are formatted with the user's name, so finding them also
        // checks that the name reached the dialog.
        Seen.until { dialogShowing(profile.getString(R.string.user_report_title, "Anna")) != null }
        val confirm = dialogShowing(profile.getString(R.string.user_report_title, "Anna"))!!
        assertTrue(texts(confirm.window!!.decorView).contains(profile.getString(R.string.user_report_body, "Anna")))
        assertTrue(button(confirm.window!!.decorView, profile.getString(R.string.general_cancel)) != null)
        button(confirm.window!!.decorView, profile.getString(R.string.user_report_report))!!.performClick()
        Seen.until { dialogShowing(profile.getString(R.string.user_report_failed)) != null }
        // A failed report leaves the relation PENDING and the screen open.
        assertEquals(RelationStatus.PENDING, relation())
        assertFalse(profile.isFinishing)

        // The same confirmation dialog is pressed again, so it has to stay usable after the
        // failure.
        button(confirm.window!!.decorView, profile.getString(R.string.user_report_report))!!.performClick()
        Seen.until { dialogShowing(profile.getString(R.string.user_report_success_title)) != null }
        assertEquals(RelationStatus.TERMINATED, relation())
        val success = dialogShowing(profile.getString(R.string.user_report_success_title))!!
        button(success.window!!.decorView, profile.getString(R.string.general_ok))!!.performClick()
        assertTrue(profile.isFinishing)
        // getBooleanExtra falls back to false when the extra is absent, so this passes only if the
        // profile set dislike to true.
        assertTrue(shadowOf(profile).resultIntent.getBooleanExtra("dislike", false))
    }
}
