/*
 * Exercises the profile hub screen over a logged-in AppGraph: its rows and the screens they open,
 * the eight picture slots with their sheets and the cropper, and the invisible switch. hub logs
 * in, builds ProfileActivity and idles the main looper, so the bound views show the user before
 * any assertion runs. The picture flows are traced by tapping a slot and pressing a label in the
 * dialog on top, then feeding results back through Robolectric's activity shadows, from the
 * gallery pick through to the cropper's own result. Outcomes are read from the slots' visibility
 * and from the graph's current user.
 */
package app.dravetia.feature

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.di.PictureServiceProvider
import app.dravetia.AppGraph
import app.dravetia.R
import app.dravetia.data.remote.PictureApi
import app.dravetia.data.repository2.PictureRepository
import app.dravetia.databinding.CardBinding
import app.dravetia.databinding.ProfileSettingsBinding
import app.dravetia.databinding.TextInputBinding
import app.dravetia.feature.filter.FilterActivity
import app.dravetia.feature.profile.ProfileActivity
import app.dravetia.feature.profile.details.ProfileDetailsActivity
import app.dravetia.feature.profile.interests.InterestsActivity
import app.dravetia.feature.profile.settings.SettingsActivity
import app.dravetia.feature.subscriptions.SubscriptionsActivity
import app.dravetia.feature.user.UserActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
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
import java.io.File
import java.time.Duration

/**
 * Jobs 20 to 23 through the app as it is joined: the profile hub, its picture slots with the picture
 * sheets and the cropper, and the invisible switch, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    /**
     * Each test instance gets a new graph, so every test logs in again through hub or graph.login.
     */
    private val graph = AppGraph()

    /**
     * A later call logs in again on the same graph, so the hub built last shows the account of the
     * last phone given.
     */
    private fun hub(phone: String): Pair<ProfileActivity, ProfileSettingsBinding> {
        runBlocking { graph.login(phone) }
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return profile to profile.dataBinding as ProfileSettingsBinding
    }

    private fun slots(screen: ProfileSettingsBinding): List<TextInputBinding> = with(screen) {
        // The slot order follows the picture order: index 0 is the first picture, index 1 the
        // second, and so on up to the eighth.
        listOf(firstPicture, secondPicture, thirdPicture, fourthPicture, fifthPicture, sixthPicture, seventhPicture, eighthPicture)
    }

    /** The slots that show a picture. */
    private fun filled(screen: ProfileSettingsBinding) =
        slots(screen).map { (it as CardBinding).cardView.visibility == View.VISIBLE && it.text != null }

    /** Presses the view with this text in the dialog or sheet on top. */
    private fun press(text: String) {
        // Idles so the dialog or sheet on top attaches its views, clicks the first TextView whose
        // text equals the label exactly, then idles again so the click's posted work runs; a
        // missing label fails on the null.
        shadowOf(Looper.getMainLooper()).idle()
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        find(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns the class name of the activity most recently started from this activity, taken off
     * Robolectric's queue, so each call sees a new start.
     */
    private fun opened(activity: Activity) = shadowOf(activity).nextStartedActivity.component!!.className

    @Test
    fun theHubShowsTheProfileStylesGoldAndOpensEachRow() {
        val (plain, plainScreen) = hub("+31600000001")
        // For the non-Gold account only the first slot shows a picture, the subscription text uses
        // the accent colour, and the invisible switch is hidden.
        assertTrue(plainScreen.partialUser.let { it as app.dravetia.databinding.UserProfileBinding2 }.nameTextView.text.startsWith("Anna"))
        assertEquals(listOf(true, false, false, false, false, false, false, false), filled(plainScreen))
        assertEquals(ContextCompat.getColor(plain, R.color.colorAccent), plainScreen.subscriptionRow.secondaryTextView.currentTextColor)
        assertEquals(View.GONE, plainScreen.invisibleSwitch.visibility)

        val (gold, screen) = hub("+31600000004")
        // For the Gold account the subscription row shows the Gold text in yellow.
        assertEquals("Gold \ud83d\udc51", screen.subscriptionRow.secondaryTextView.text.toString())
        assertEquals(ContextCompat.getColor(gold, R.color.colorYellow), screen.subscriptionRow.secondaryTextView.currentTextColor)
        val rows = listOf(
            screen.detailsRow to ProfileDetailsActivity::class.java, screen.filterRow to FilterActivity::class.java,
            screen.ownProfileRow to UserActivity::class.java, screen.settingsRow to SettingsActivity::class.java,
            screen.subscriptionRow to SubscriptionsActivity::class.java, screen.interestsRow to InterestsActivity::class.java)
        // Each row must be visible, and a tap on it must start exactly its paired activity;
        // reading the queue right after each tap keeps the pairs apart.
        for ((row, target) in rows) {
            assertEquals(View.VISIBLE, row.root.visibility)
            row.root.performClick()
            assertEquals(target.name, opened(gold))
        }
        // The row titles are read through the ProgressTextBinding cast and compared in the same
        // order as rows.
        assertEquals(
            listOf(R.string.profile_details_title, R.string.filter_title, R.string.profile_user, R.string.settings_title,
                R.string.subscription_title, R.string.interests_title).map { gold.getString(it) },
            rows.map { (it.first as app.dravetia.databinding.ProgressTextBinding).primaryTextView.text.toString() })
        // The action button finishes the hub.
        screen.actionButton.performClick()
        assertTrue(gold.isFinishing)
    }

    @Test
    fun anEmptySlotOffersGalleryOrCameraAndUploadsTheCroppedPicture() {
        val (profile, screen) = hub("+31600000001")
        screen.secondPicture.root.performClick()
        press("Cancel")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        screen.secondPicture.root.performClick()
        // Camera asks for an image capture with an output location set, so the photo is written to
        // a file the app chooses.
        press("Camera")
        val camera = shadowOf(profile).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        assertTrue(camera.intent.hasExtra(MediaStore.EXTRA_OUTPUT))

        screen.secondPicture.root.performClick()
        press("Gallery")
        val gallery = shadowOf(profile).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        // The gallery result is a temporary JPEG file, returned as the picked Uri.
        val image = File.createTempFile("picked", ".jpg").apply { writeBytes(backend.tinyJpeg(0x3366CC)) }
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))

        // The picked image goes on to the cropper, which is asked for a 335 by 529 aspect ratio.
        val crop = shadowOf(profile).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, crop.intent.component!!.className)
        val options = crop.intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!
            .getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, CropImageOptions::class.java)!!
        assertEquals(listOf(335, 529), listOf(options.aspectRatioX, options.aspectRatioY))
        // The cropper runs as a real activity on that intent, and the result code and data it sets
        // are handed back to the hub as its result.
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get()
        shadowOf(profile).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)

        // After the upload the second slot fills; the account then has two pictures, and the
        // slot's text is the second picture's URL.
        Seen.until { filled(screen)[1] }
        assertEquals(2, graph.users.currentUser().pictures!!.size)
        assertEquals(graph.users.currentUser().pictures!![1].image.url, screen.secondPicture.text)
    }

    @Test
    fun aFilledSlotDeletesItsPictureAndTheLimitOffersGold() {
        runBlocking { graph.login("+31600000001") }
        // Builds a picture repository over the graph's retrofit, so pictures can be stored
        // directly without going through the hub.
        val pictures = PictureRepository(PictureServiceProvider(graph.module) { graph.retrofit }.get() as PictureApi, graph.users)
        // Stores two pictures at positions 1 and 2 (it + 1 for it = 0 and 1), next to the one
        // picture the account already has.
        repeat(2) {
            val image = File.createTempFile("picture", ".jpg").apply { writeBytes(backend.tinyJpeg(0x339966)) }
            runBlocking { pictures.store(graph.users.currentUser(), Uri.fromFile(image), it + 1) }
        }
        val (profile, screen) = hub("+31600000001")
        // With three pictures, the first three slots are filled and the fourth is empty.
        assertEquals(listOf(true, true, true, false), filled(screen).take(4))

        screen.fourthPicture.root.performClick()
        // For this non-Gold account with three pictures, the empty fourth slot opens the Gold
        // dialog instead of the picture sheet; its button starts the subscriptions screen, and no
        // bottom sheet is shown.
        press(profile.getString(R.string.main_like_with_welcome_message_become_dravetia_gold_become_dravetia_gold))
        assertEquals(SubscriptionsActivity::class.java.name, opened(profile))
        assertFalse(ShadowDialog.getShownDialogs().any { it is BottomSheetDialog })
        ShadowDialog.getLatestDialog().dismiss()

        // A filled slot's sheet also offers Cancel, which closes it.
        screen.thirdPicture.root.performClick()
        press("Cancel")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        screen.thirdPicture.root.performClick()
        // Delete removes the third picture: the slot empties and the account is back to two
        // pictures.
        press("Delete")
        Seen.until { !filled(screen)[2] }
        assertEquals(listOf(true, true, false, false), filled(screen).take(4))
        assertEquals(2, graph.users.currentUser().pictures!!.size)
    }

    @Test
    fun theInvisibleSwitchStoresTheChoiceForAGoldUser() {
        // The switch is shown to the Gold account and starts checked.
        val (_, screen) = hub("+31600000004")
        assertEquals(View.VISIBLE, screen.invisibleSwitch.visibility)
        assertTrue(screen.invisibleSwitch.isChecked)
        screen.invisibleSwitch.performClick()
        // The wait needs both the switch enabled again and the graph's cached user flagged
        // invisible; the flag is then read again through graph.users.current().
        Seen.until { screen.invisibleSwitch.isEnabled && graph.users.currentUser().invisible }
        assertFalse(screen.invisibleSwitch.isChecked)
        assertTrue(runBlocking { graph.users.current() }.data!!.invisible)
    }
}
