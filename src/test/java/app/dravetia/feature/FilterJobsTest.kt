/*
 * Drives the filter screen and the location picker end to end under Robolectric, with an AppGraph
 * logged in against the StandIn backend. The first test presses save again and again, reading each
 * refusal from the Alerter banner, and fixes one field after each refusal until the save goes
 * through; then it checks the filter stored on the current user. The second test starts the real
 * LocationActivity from the intent the filter asked to start. It pans the map with a synthetic
 * drag, answers the permission request first with a denial and then with a grant, and hands the
 * picker's result back to the filter before saving. Both tests log in first, because both screens
 * read and write the current user's filter.
 */
package app.dravetia.feature

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dravetia.AppGraph
import app.dravetia.R
import app.dravetia.databinding.FilterFragmentBinding
import app.dravetia.databinding.MapBindingImpl
import app.dravetia.feature.filter.FilterActivity
import app.dravetia.feature.filter.location.LocationActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

/**
 * Jobs 16 and 17 through the app as it is joined: the filter screen and the location screen on the
 * Maps stand-in, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class FilterJobsTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own AppGraph.
     */
    private val graph = AppGraph()

    /** The text of the Alerter banner the screen shows, if any. */
    private fun banner(activity: Activity): String? {
        // The banner is found by its "alerter" tag in the decor view. When no view carries that
        // tag, there is no banner and the result is null.
        val banner = activity.window.decorView.findViewWithTag<ViewGroup>("alerter") ?: return null
        // Collects the texts of visible TextViews depth first, in child order. Hidden text views
        // and other leaf views add nothing.
        fun texts(view: View): List<String> = when (view) {
            is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Joins the texts with single spaces, so a title "A" and a body "B" give "A B".
        return texts(banner).joinToString(" ")
    }

    @Test
    fun theFilterShowsItsLabelsRefusesWhatTheScreenChecksAndSavesAndCloses() {
        // This login takes no phone number, and its filter starts with no usable place, so the
        // first refusal expected is the location one.
        runBlocking { graph.login() }
        val filter = Robolectric.buildActivity(FilterActivity::class.java).setup().get()
        val screen = filter.dataBinding as FilterFragmentBinding
        // The labels are filled in asynchronously, so the default ranges are asserted only once
        // the distance label is no longer empty.
        Seen.until { screen.distanceText.text.isNotEmpty() }
        assertEquals("0 – 50 km", screen.distanceText.text.toString())
        assertEquals("18 – 65+", screen.ageRangeText.text.toString())

        // Clicks save, then idles the main looper so that posted banner work runs. It returns
        // whatever the banner then shows, or null.
        fun refusal(): String? {
            screen.saveButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return banner(filter)
        }
        // The refusals come in a fixed order: location, distance, gender, searching-for, age. Each
        // step fixes only the field just refused, so that the next check is reached.
        assertEquals(filter.getString(R.string.filter_location_invalid), refusal())
        // What the location screen hands back.
        screen.locationLayout.performClick()
        // Instead of running LocationActivity, the result is injected with the very intent the
        // filter started, so the filter matches it to its own request.
        shadowOf(filter).receiveResult(shadowOf(filter).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("latitude", 52.37).putExtra("longitude", 4.89).putExtra("location", "Amsterdam"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Amsterdam", screen.cityText.text.toString())

        // Sets the slider values directly. After idling, the label shows the 10 to 14 km range,
        // yet save still refuses it; widening the range to 10 to 40 lets the distance check pass.
        screen.distanceSlider.values = listOf(10f, 14f)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("10 – 14 km", screen.distanceText.text.toString())
        assertEquals(filter.getString(R.string.filter_distance_invalid), refusal())
        screen.distanceSlider.values = listOf(10f, 40f)
        assertEquals(filter.getString(R.string.filter_gender_invalid), refusal())
        screen.femaleCheckBox.performClick()
        assertEquals(filter.getString(R.string.filter_searching_for_invalid), refusal())
        // The box labelled "Polyamory" toggles polyamory.
        val polyamory = (0 until (screen.oneNightStandCheckBox.parent as ViewGroup).childCount)
            .map { (screen.oneNightStandCheckBox.parent as ViewGroup).getChildAt(it) }
            .first { it is TextView && it.text == "Polyamory" }
        polyamory.performClick()
        // Same pattern for age: the label reads 30 to 34 and save refuses it, then 30 to 40 is
        // accepted.
        screen.ageSlider.values = listOf(30f, 34f)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("30 – 34", screen.ageRangeText.text.toString())
        assertEquals(filter.getString(R.string.filter_age_invalid), refusal())
        screen.ageSlider.values = listOf(30f, 40f)

        screen.saveButton.performClick()
        // The activity finishing marks a save that was accepted. Only after that is the stored
        // user read.
        Seen.until { filter.isFinishing }
        val stored = graph.users.currentUser().filter
        assertEquals("Amsterdam", stored.location)
        // Distance minimum and maximum come first, then age minimum and maximum, matching the last
        // slider values of 10 to 40 and 30 to 40.
        assertEquals(listOf(10, 40, 30, 40), listOf(stored.distanceMin, stored.distanceMax, stored.ageMin, stored.ageMax))
        assertEquals(listOf(app.dravetia.profile.DatingIntent.POLYAMORY), stored.searchingFor)
    }

    /**
     * Synthesises a one-finger horizontal drag at y = 100: down at x = 100, a move halfway, and up
     * at 100 + dx, all stamped with one time. With dx = 200 the x positions are 100, 200 and 300.
     */
    private fun drag(view: View, dx: Float) {
        val time = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 100f + dx / 2, MotionEvent.ACTION_UP to 100f + dx)) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 100f, 0))
        }
    }

    @Test
    fun theLocationScreenPicksAPlaceOnTheMapAndTheFilterSavesIt() {
        // Logs in as seed user 1, whose stored filter already has a place, an age range of 25 to
        // 45, and male and non-binary checked.
        runBlocking { graph.login("+31600000001") }
        val filter = Robolectric.buildActivity(FilterActivity::class.java).setup().get()
        val screen = filter.dataBinding as FilterFragmentBinding
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Amsterdam", screen.cityText.text.toString())
        assertEquals("25 – 45", screen.ageRangeText.text.toString())
        assertEquals(listOf(true, false, true), listOf(screen.maleCheckBox, screen.femaleCheckBox, screen.nonBinaryCheckBox).map { it.isChecked })

        screen.locationLayout.performClick()
        // Keeps the start request so that its intent can launch the real LocationActivity and,
        // later, route the result back to the filter.
        val opened = shadowOf(filter).nextStartedActivityForResult
        val location = Robolectric.buildActivity(LocationActivity::class.java, opened.intent).setup().get()
        val place = (location.dataBinding as MapBindingImpl).nameText
        Seen.until { place.text.isNotEmpty() }
        // The map starts on the filter's place; the host's geocoder knows no name, so the coordinates stand in.
        assertEquals("52.3676, 4.9041", place.text.toString())

        // The drag is sent to the map fragment's own view, not to the activity.
        val map = location.supportFragmentManager.findFragmentById(R.id.google_maps_fragment)!!.requireView()
        // A 200 pixel drag to the right pans the map so that its centre moves west, which is why
        // the longitude must drop.
        drag(map, 200f)
        val moved = location.viewModel.latLng.value!!
        assertTrue(moved.longitude < 4.9041)
        // The fallback name uses four decimals and Locale.US, so the decimal separator is a dot
        // whatever the default locale is.
        val movedName = String.format(Locale.US, "%.4f, %.4f", moved.latitude, moved.longitude)
        Seen.until { place.text.toString() == movedName }

        // Centre on the device: refused first, then granted.
        location.dataBinding.centerLocationButton.performClick()
        // The last permission request supplies the request code and the permission names to answer
        // with.
        val asked = shadowOf(location).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_COARSE_LOCATION in asked.requestedPermissions)
        // -1 is PERMISSION_DENIED. After a refusal, the chosen point must stay where the drag left
        // it.
        location.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1, -1))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(moved, location.viewModel.latLng.value)

        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(LocationManager::class.java)
        // Before the grant, the shadowed LocationManager gets an enabled GPS provider and a last
        // known fix, so centring on the device has a position to read.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 52.3874; longitude = 4.6462; time = System.currentTimeMillis()
        })
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // 0 is PERMISSION_GRANTED. The same request is answered again, this time granted, and the
        // map moves to the device fix.
        location.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0, 0))
        // The host has no geocoder service: the code's fallback, the coordinates, names the place.
        Seen.until { place.text.toString() == "52.3874, 4.6462" }

        // Pressing select finishes the picker. Its result code and intent are then handed to the
        // filter as the answer to the original request.
        location.dataBinding.selectButton.performClick()
        assertTrue(location.isFinishing)
        val picked = shadowOf(location)
        shadowOf(filter).receiveResult(opened.intent, picked.resultCode, picked.resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("52.3874, 4.6462", screen.cityText.text.toString())

        screen.saveButton.performClick()
        Seen.until { filter.isFinishing }
        val stored = graph.users.currentUser().filter
        assertEquals("52.3874, 4.6462", stored.location)
        // The coordinates are stored as well, compared with a 1e-6 tolerance.
        assertEquals(52.3874, stored.latLng!!.latitude, 1e-6)
    }
}
