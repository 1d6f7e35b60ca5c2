/*
 * Exercises FilterViewModel and RegisterViewModel directly, without their screens, against the
 * server that AppGraph connects to. Each test fills in the inputs one at a time and calls save()
 * or submit() after every change, so the sequence of error codes pins the order in which the rules
 * are checked. The final success is read from a LiveData through await and confirmed on the stored
 * current user.
 */
package app.dravetia.feature

import android.net.Uri
import androidx.lifecycle.LiveData
import app.di.FilterServiceProvider
import app.di.PictureServiceProvider
import app.dravetia.AppGraph
import app.dravetia.R
import app.dravetia.data.remote.FilterApi
import app.dravetia.data.remote.PictureApi
import app.dravetia.data.repository2.EventLogRepository
import app.dravetia.data.repository2.FilterRepository
import app.dravetia.data.repository2.PictureRepository
import app.dravetia.feature.authentication.register2.RegisterViewModel
import app.dravetia.feature.authentication.register2.RegisterViewModel.Step
import app.dravetia.feature.filter2.FilterViewModel
import app.dravetia.profile.DatingIntent
import app.dravetia.profile.Gender
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ViewModelRulesTest {
    private val graph = AppGraph()

    /** Runs the main thread's work until the value arrives from the stand-in. */
    private fun <T> await(live: LiveData<T>): T {
        // Waits at most 500 rounds of idling the main looper and then sleeping 10 ms, roughly five
        // seconds in all. A null value counts as not yet arrived.
        repeat(500) {
            ShadowLooper.idleMainLooper()
            live.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    /**
     * Returns the current moment shifted back by whole calendar years, for example yearsAgo(17)
     * for a birth date one year short of 18.
     */
    private fun yearsAgo(years: Int) = Calendar.getInstance().apply { add(Calendar.YEAR, -years) }.time

    @Test
    fun theFilterIsCheckedInTheScreensOrderAndSavedWhenEveryRuleHolds() {
        runBlocking { graph.login() }
        // Built by hand from the app's provider and the graph's Retrofit, so save() reaches the
        // same server as the user logged in above.
        val filter = FilterViewModel(graph.users, FilterRepository(FilterServiceProvider(graph.module) { graph.retrofit }.get() as FilterApi, graph.users))
        // Clears the error first so that a code left by an earlier save cannot satisfy the check.
        // Returns the message resource of the failing rule, or null when none is set.
        fun saveFails(): Int? {
            filter.error.value = null
            filter.save()
            return filter.error.value?.messageStringRes
        }
        assertEquals(R.string.filter_location_invalid, saveFails())
        filter.setLocation(LatLng(52.37, 4.89), "Amsterdam")
        filter.distanceMin.value = 10
        // A range of 10 to 14 is rejected while 10 to 50 passes. The minimum span sits between
        // these and is defined in FilterViewModel.
        filter.distanceMax.value = 14
        assertEquals(R.string.filter_distance_invalid, saveFails())
        filter.distanceMax.value = 50
        assertEquals(R.string.filter_gender_invalid, saveFails())
        filter.toggleGender(Gender.FEMALE)
        assertEquals(R.string.filter_searching_for_invalid, saveFails())
        filter.toggleSearchingFor(DatingIntent.SERIOUS_DATING)
        filter.ageMin.value = 30
        // Likewise, an age range of 30 to 34 is refused and 30 to 40 is accepted.
        filter.ageMax.value = 34
        assertEquals(R.string.filter_age_invalid, saveFails())
        filter.ageMax.value = 40
        filter.save()
        assertTrue(await(filter.saved))
        assertEquals("Amsterdam", graph.users.currentUser().filter.location)
        assertEquals(listOf(Gender.FEMALE), graph.users.currentUser().filter.genders)
    }

    @Test
    fun registrationGoesThroughItsStepsInOrderCheckingEach() {
        runBlocking { graph.login() }
        val pictures = PictureRepository(PictureServiceProvider(graph.module) { graph.retrofit }.get() as PictureApi, graph.users)
        val register = RegisterViewModel(graph.users, pictures, EventLogRepository())
        // back() on the first step returns false because there is no earlier step to go back to.
        assertFalse(register.back())
        // The first submit only leaves the opening step. The Name step then rejects the empty name
        // on the next submit.
        register.submit()
        assertEquals(Step.Name, register.step.value)
        register.submit()
        assertEquals(R.string.profile_details_name_invalid, register.nameError.value)
        // The surrounding spaces are kept here, and the final check expects the name to be stored
        // trimmed.
        register.name.value = " Ann "
        register.submit()
        register.birthDate.value = yearsAgo(17)
        // 17 years is refused, while the 30 set next passes.
        register.submit()
        assertEquals(R.string.register_birth_date_invalid, register.birthDateError.value)
        register.birthDate.value = yearsAgo(30)
        register.submit()
        // Submitting on the gender step with no gender chosen sets genderError.
        register.submit()
        assertEquals(R.string.register_gender_invalid, register.genderError.value)
        assertTrue(register.back())
        assertEquals(Step.BirthDate, register.step.value)
        // From BirthDate, the date already set is accepted again, which returns to the gender
        // step.
        register.submit()
        register.setGender(Gender.FEMALE)
        register.submit()
        register.submit()
        assertEquals(R.string.register_picture_invalid, register.imageError.value)

        // Writes a 70-byte temporary .jpg file: the six bytes listed, followed by 64 zero bytes.
        val jpeg = File.createTempFile("picture", ".jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 0, 16) + ByteArray(64)) }
        register.profilePictureUri.value = Uri.fromFile(jpeg)
        register.submit()
        assertTrue(await(register.finished))
        assertTrue(graph.users.currentUser().isProfileComplete())
        assertEquals("Ann", graph.users.currentUser().name)
    }
}
