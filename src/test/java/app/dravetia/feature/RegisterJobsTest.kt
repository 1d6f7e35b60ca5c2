/*
 * Drives the registration wizard and the first screens after it end to end under Robolectric,
 * pressing real views and reading what they show. newUserRegisters logs in through graph and
 * starts RegisterActivity. page waits until the pager shows a step and that step's fragment has a
 * view, then hands back its binding. next idles the main looper and presses the pager's submit
 * button. goesThroughTheWizard chains these over every step and returns the intent that opens
 * MainActivity, which the second test starts as the app would; waits run through Seen.until
 * because work lands on the looper and on background threads.
 */
package app.dravetia.feature

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.databinding.ViewDataBinding
import app.dravetia.AppGraph
import app.dravetia.R
import app.dravetia.databinding.ButtonBinding
import app.dravetia.databinding.CardItemBinding
import app.dravetia.databinding.FilterFragmentBinding
import app.dravetia.databinding.HomeFragmentBinding
import app.dravetia.databinding.LegalBinding
import app.dravetia.databinding.MapBindingImpl
import app.dravetia.databinding.PagerButtonBinding
import app.dravetia.databinding.RadioGroupBinding
import app.dravetia.databinding.TypingStatusBinding
import app.dravetia.feature.authentication.register.RegisterActivity
import app.dravetia.feature.authentication.register.listeners.birthday.RegisterStepFragment
import app.dravetia.feature.authentication.register2.RegisterViewModel.Step
import app.dravetia.feature.filter.FilterActivity
import app.dravetia.feature.filter.location.LocationActivity
import app.dravetia.feature.instructions.InstructionsActivity
import app.dravetia.feature.main.MainActivity
import app.dravetia.feature.subscriptions.SubscriptionsActivity
import app.dravetia.profile.Gender
import com.android.billingclient.api.PlayStoreStandIn
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.theartofdev.edmodo.cropper.CropImageActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Job 5 through the app as it is joined: a new user's registration wizard, its pages in the pager,
 * the picture picked and cropped, the profile stored on the backend stand-in; then jobs 43 and 15 on
 * the route a new user takes to the deck. Real image decoding:
 * the page shows the cropped picture (ImageView.setImageURI), which Robolectric's legacy graphics can't.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegisterJobsTest {
    /**
     * JUnit makes a new test instance per test method, so each test works with its own graph.
     */
    private val graph = AppGraph()

    /**
     * Logs in before the screen exists, so RegisterActivity opens for a session; setup() takes the
     * activity through create, start and resume, so the first page can be laid out.
     */
    private fun newUserRegisters(): RegisterActivity {
        runBlocking { graph.login() }
        return Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
    }

    /** The binding of the page the pager shows for this step. */
    @Suppress("UNCHECKED_CAST")
    private fun <B : ViewDataBinding> RegisterActivity.page(step: Step): B {
        // Looks the page fragment up by the tag "f" plus the step's ordinal, e.g. "f2" for the
        // third step. Both conditions are needed: the pager may have moved before the fragment's
        // view exists, and the cast below would fail on a missing fragment.
        Seen.until { dataBinding.viewPager.currentItem == step.ordinal && supportFragmentManager.findFragmentByTag("f${step.ordinal}")?.view != null }
        // The cast to B is unchecked, so a wrong binding type fails only where the caller first
        // uses it as B.
        return (supportFragmentManager.findFragmentByTag("f${step.ordinal}") as RegisterStepFragment<*>).dataBinding as B
    }

    /**
     * Idling first lets work posted by the previous action, such as a text edit or a dialog
     * result, run before submit is pressed.
     */
    private fun RegisterActivity.next() {
        shadowOf(Looper.getMainLooper()).idle()
        (dataBinding as PagerButtonBinding).submitButton.performClick()
    }

    /** The whole wizard, as a new user goes through it; gives what the app opens at its end. */
    private fun RegisterActivity.goesThroughTheWizard(): Intent {
        // The steps are visited in order Terms, Name, BirthDate, Gender, Picture, each reached
        // only through next, and every page call waits for its step to show.
        val register = this
        // The terms are accepted by going on, as the page says above their links.
        assertEquals(listOf("Terms and conditions", "By going on you accept the terms and conditions and the privacy policy:",
            getString(R.string.general_terms_and_conditions) + " · " + getString(R.string.general_privacy_policy)),
            Seen.texts(register.page<LegalBinding>(Step.Terms).root))
        // Pressing next on the Terms page is the acceptance; no checkbox is involved.
        register.next()
        // This name is what the first test later reads back from the stored user.
        register.page<TypingStatusBinding>(Step.Name).editText.setText("Ann")
        register.next()

        // DatePickerDialog months are zero-based, so updateDate(1990, 4, 17) picks the fifth
        // month; the positive button applies it.
        register.page<ButtonBinding>(Step.BirthDate).button.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1990, 4, 17) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Leaving BirthDate before its dialog result had run would submit without a date, which is
        // why next idles first.
        register.next()
        // Choosing the second radio is what makes the first test expect Gender.FEMALE.
        register.page<RadioGroupBinding>(Step.Gender).secondRadio.performClick()
        // Back moves a step back, and the answers given stay.
        register.onBackPressed()
        // page waits for the pager to be back on BirthDate; if back did not move a step,
        // Seen.until times out here.
        register.page<ButtonBinding>(Step.BirthDate)
        // Going forward again must land on Gender, and the FEMALE choice must survive the round
        // trip for the final assertion to hold.
        register.next()
        register.page<RadioGroupBinding>(Step.Gender)
        register.next()

        // The card opens the sheet; its first button (labelled Gallery) asks for a photo, which goes to the cropper.
        register.page<CardItemBinding>(Step.Picture).cardView.performClick()
        // Pressing this button must start an activity for result, which the next line reads and
        // checks to be a content request.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.camera_button)!!.performClick()
        // nextStartedActivityForResult consumes the request, so the later read finds the cropper's
        // request instead.
        val gallery = shadowOf(register).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
        // An 800 by 600 red JPEG written to a temp file gives the cropper and the page real pixels
        // to decode, which the native graphics mode allows.
        val photo = File.createTempFile("photo", ".jpg").apply {
            outputStream().use { Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // Answers the gallery request with the file's Uri; the activity must react by starting the
        // cropper, read on the next line.
        shadowOf(register).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val crop = shadowOf(register).nextStartedActivityForResult.intent
        // CropImageActivity runs for real on the crop intent, and its stored result code and data
        // are handed back unchanged.
        val cropper = shadowOf(Robolectric.buildActivity(CropImageActivity::class.java, crop).setup().get())
        shadowOf(register).receiveResult(crop, cropper.resultCode, cropper.resultIntent)
        // The view model's profilePictureUri turns non-null only once the crop result has been
        // taken in.
        Seen.until { register.viewModel.profilePictureUri.value != null }

        // The final next saves the profile; MainActivity may start after background work, so the
        // wait peeks without consuming, then the intent is taken and returned.
        register.next()
        Seen.until { shadowOf(register).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        return shadowOf(register).nextStartedActivity
    }

    /**
     * Runs the whole wizard and checks the stored profile and the analytics events it produced.
     */
    @Test
    fun aNewUserGoesThroughTheWizardAndReachesTheMainScreen() {
        // The events list is cleared under its own lock, the same lock the readers below take.
        synchronized(Firebase.analytics.events) { Firebase.analytics.events.clear() }
        newUserRegisters().goesThroughTheWizard()
        // The stored user is read back through graph after the wizard, so these checks cover what
        // was saved, not what the screens showed.
        val user = runBlocking { graph.users.current() }.data!!
        assertTrue(user.isProfileComplete())
        assertEquals("Ann", user.name)
        assertEquals(Gender.FEMALE, user.gender)
        // Each event goes to the analytics stand-ins on its own background job, so in no fixed order.
        fun logged() = synchronized(Firebase.analytics.events) { Firebase.analytics.events.map { (name, p) -> "$name ${p.keySet().single()}=${p.getString(p.keySet().single())}" } }
        // Each event is rendered as its name, a space, and its single parameter as key=value, e.g.
        // "registration started_step=name_or_alias"; single() fails on an event with no parameter
        // or more than one, and the wait ends once exactly 11 are logged.
        Seen.until { logged().size == 11 }
        assertTrue(logged().containsAll(listOf("registration started_step=name_or_alias", "navigation_back_from from_step=gender", "registration finished_step=profile_photo")))
    }

    /**
     * Jobs 43 and 15: a new user lands on the main screen without a search location, buys Gold, and
     * sets the location in the search settings; back on the deck the welcome gift and the
     * instructions show.
     */
    @Test
    fun aNewUserSetsASearchLocationAndMeetsTheWelcomeGiftAndTheInstructions() {
        // The intent returned by the wizard starts MainActivity, so the main screen opens as it
        // would after registering.
        val main = Robolectric.buildActivity(MainActivity::class.java, newUserRegisters().goesThroughTheWizard()).setup()
        val home = main.get().dataBinding as HomeFragmentBinding
        // Without a search location the home page shows noLocationLayout and its set-a-location
        // text, and the deck adapter holds no cards.
        Seen.until { home.noLocationLayout.visibility == View.VISIBLE }
        assertEquals(main.get().getString(R.string.main_set_a_location), home.locationText.text.toString())
        assertEquals(0, main.get().adapter.itemCount)

        // Approving beforehand makes the next purchase succeed as soon as the purchase button
        // starts it.
        PlayStoreStandIn.approveNextPurchase()
        val gold = Robolectric.buildActivity(SubscriptionsActivity::class.java).setup().get()
        // The purchase button is pressed only after the product details have loaded into the
        // current subscription.
        Seen.until { gold.viewModel.currentSubscription.value?.productDetails != null }
        gold.dataBinding.purchaseButton.performClick()
        Seen.until { Seen.dialog().contains(gold.getString(R.string.purchase_subscription_success_title)) }
        // The success dialog is dismissed before returning to the main screen.
        Seen.press(gold.getString(R.string.general_ok))

        // The button starts FilterActivity; main is paused while the filter screen is in front and
        // resumed after it finishes, following the normal lifecycle.
        home.incompletePreferencesButton.performClick()
        main.pause()
        val filter = Robolectric.buildActivity(FilterActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        val settings = filter.dataBinding as FilterFragmentBinding
        val app = RuntimeEnvironment.getApplication()
        // Both location permissions are granted and GPS gets a last known fix timed now before the
        // location screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).apply { setProviderEnabled(LocationManager.GPS_PROVIDER, true) }
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.09; longitude = 5.12; time = System.currentTimeMillis() })
        // Tapping the location row starts LocationActivity for a result, which is built from that
        // same intent and answered back.
        settings.locationLayout.performClick()
        val picking = shadowOf(filter).nextStartedActivityForResult
        val location = Robolectric.buildActivity(LocationActivity::class.java, picking.intent).setup().get()
        // The place name fills in asynchronously, so select is pressed only after nameText shows
        // something.
        Seen.until { (location.dataBinding as MapBindingImpl).nameText.text.isNotEmpty() }
        location.dataBinding.selectButton.performClick()
        shadowOf(filter).receiveResult(picking.intent, shadowOf(location).resultCode, shadowOf(location).resultIntent)
        // Each label must match exactly one view on the settings page; single() fails on none or
        // duplicates.
        for (label in listOf("Non-binary", "Serious dating"))
            ArrayList<View>().also { settings.root.findViewsWithText(it, label, View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        settings.saveButton.performClick()
        // Saving finishes the filter screen once its work is done, hence the wait on isFinishing.
        Seen.until { filter.isFinishing }

        // Resuming main after the filter screen finishes is what leads it to start
        // InstructionsActivity and show the welcome gift dialog.
        main.resume()
        Seen.until { shadowOf(main.get()).peekNextStartedActivity() != null }
        assertEquals(InstructionsActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)
        assertTrue(Seen.dialog().contains(main.get().getString(R.string.instructions_welcome_gift_description, main.get().getString(R.string.app_name))))
        // With a location stored, the deck loads and the no-location layout is hidden.
        Seen.until { main.get().viewModel.deck.value != null && home.noLocationLayout.visibility == View.GONE }

        val instructions = Robolectric.buildActivity(InstructionsActivity::class.java).setup().get()
        // Two taps, each followed by an idle, leave the instructions open; the third tap finishes
        // the activity.
        repeat(2) { instructions.dataBinding.root.performClick(); shadowOf(Looper.getMainLooper()).idle() }
        assertFalse(instructions.isFinishing)
        instructions.dataBinding.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(instructions.isFinishing)
    }

    /**
     * Checks that next on the Name step with nothing typed shows the invalid-name error and does
     * not move the pager.
     */
    @Test
    fun theNameStepRefusesAnEmptyName() {
        val register = newUserRegisters()
        // The Terms page is waited for only so that next is pressed while it shows.
        register.page<ViewDataBinding>(Step.Terms)
        register.next()
        val name = register.page<TypingStatusBinding>(Step.Name)
        register.next()
        // The error text shows asynchronously after submit, so it is waited for before its text
        // and the pager position are checked.
        Seen.until { name.errorText.visibility == View.VISIBLE }
        assertEquals(register.getString(R.string.profile_details_name_invalid), name.errorText.text.toString())
        assertEquals(Step.Name.ordinal, register.dataBinding.viewPager.currentItem)
    }
}
