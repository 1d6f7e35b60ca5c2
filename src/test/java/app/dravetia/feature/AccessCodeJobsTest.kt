/*
 * Drives the access code screens with Robolectric over a real AppGraph, so each test logs in
 * against a freshly reset StandIn backend. The screens reach that backend through the app's own
 * repositories. Codes are typed straight into the bound code views. Each step that works in the
 * background is followed by Seen.until on the text or state it should bring about. lockedUser sets
 * a code on the server and clears app.accessCode, which matches an app that has a code but is not
 * yet unlocked. The screen an activity starts next is read from its Robolectric shadow.
 */
package app.dravetia.feature

import android.app.Activity
import app.di.AccessCodeServiceProvider
import app.dravetia.AppGraph
import app.dravetia.R
import app.dravetia.data.remote.AccessCodeApi
import app.dravetia.data.repository2.AccessCodeRepository
import app.dravetia.data.repository2.EncryptedPreferenceStore
import app.dravetia.databinding.AccessCodeSetupBinding
import app.dravetia.feature.authentication.accesscode.setup.SetupAccessCodeActivity
import app.dravetia.feature.authentication.accesscode.unlock.UnlockAccessCodeActivity
import app.dravetia.feature.main.MainActivity
import app.dravetia.feature.profile.settings.SettingsActivity
import app.dravetia.feature.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 6 to 9, the access code, through the app as it is joined: set up from the settings, unlock
 * (wrong codes, blocked), reset and remove, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AccessCodeJobsTest {
    private val graph = AppGraph()
    /**
     * Formats a string resource through the application, so expected texts match what the screens
     * show.
     */
    private fun text(id: Int, vararg args: Any) = graph.app.getString(id, *args)

    /** A signed-in user whose code is set on the server, as the app finds it at a fresh start. */
    private fun lockedUser() = runBlocking {
        graph.login()
        AccessCodeRepository(graph.users, AccessCodeServiceProvider(graph.module) { graph.retrofit }.get() as AccessCodeApi, graph.app).set("1234")
        // Cleared so the app holds no unlocked code, as at a fresh start, while the server still
        // has 1234.
        graph.app.accessCode = null
    }

    /**
     * Returns null when the activity started nothing; the tests use this to check that a screen
     * stayed put.
     */
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun aCodeSetUpInTheSettingsIsAskedTwiceAndStoredOnTheServer() {
        runBlocking { graph.login() }
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        assertTrue(Seen.on(settings.get()).contains(text(R.string.settings_setup_access_code)))
        // With no code set, the settings row opens the setup screen, whose intent is taken from
        // the next started activity.
        settings.get().dataBinding.accessCodeItem.root.performClick()
        val intent = shadowOf(settings.get() as Activity).nextStartedActivity
        val setup = Robolectric.buildActivity(SetupAccessCodeActivity::class.java, intent).setup().get()
        val screen = setup.dataBinding as AccessCodeSetupBinding
        // Setup shows either the entry view or the repeat view, and typing fills a whole code in
        // one step; single fails if both views or neither are shown.
        fun type(code: String) { listOf(screen.repeatCodeView, screen.entryCodeView).single { it.isShown }.text = code }

        Seen.until { Seen.on(setup).contains(text(R.string.access_code_setup_title)) }
        type("1234")
        Seen.until { Seen.on(setup).contains(text(R.string.access_code_setup_repeat_title)) }
        // A repeat that differs shows the invalid text, goes back to the first step and stores no
        // code.
        type("5678")
        Seen.until { Seen.on(setup).containsAll(listOf(text(R.string.access_code_setup_invalid), text(R.string.access_code_setup_title))) }
        assertNull(graph.app.accessCode)

        type("2468")
        Seen.until { Seen.on(setup).contains(text(R.string.access_code_setup_repeat_title)) }
        type("2468")
        // Matching codes finish the screen, store the code in the app and mark the server's user
        // as having one.
        Seen.until { setup.isFinishing }
        assertEquals("2468", graph.app.accessCode)
        assertTrue(graph.users.currentUser().hasAccessCode())

        // Pausing and resuming lets the settings reload, after which its row offers to unset the
        // code.
        settings.pause().resume()
        Seen.until { Seen.on(settings.get()).contains(text(R.string.access_code_unset_title)) }
    }

    @Test
    fun aWrongCodeShowsTheAttemptsLeftAndTheRightOneOpensTheMainScreen() {
        lockedUser()
        val unlock = Robolectric.buildActivity(UnlockAccessCodeActivity::class.java).setup().get()
        unlock.dataBinding.codeView.text = "9999"
        // The first wrong code shows four attempts left through the plural resource, and no screen
        // is started.
        Seen.until { Seen.on(unlock).contains(graph.app.resources.getQuantityString(R.plurals.access_code_unlock_invalid, 4, 4)) }
        assertNull(started(unlock))

        unlock.dataBinding.codeView.text = "1234"
        Seen.until { unlock.isFinishing }
        assertEquals(MainActivity::class.java.name, started(unlock))
        assertEquals("1234", graph.app.accessCode)
    }

    @Test
    fun withNoAttemptsLeftTheBlockedMessageShows() {
        lockedUser()
        val unlock = Robolectric.buildActivity(UnlockAccessCodeActivity::class.java).setup().get()
        // Four wrong codes count the attempts down from four to one; a fifth brings up the blocked
        // dialog and starts nothing.
        for (left in 4 downTo 1) {
            unlock.dataBinding.codeView.text = "9999"
            Seen.until { Seen.on(unlock).contains(graph.app.resources.getQuantityString(R.plurals.access_code_unlock_invalid, left, left)) }
        }
        unlock.dataBinding.codeView.text = "9999"
        Seen.until { Seen.dialog().containsAll(listOf(text(R.string.access_code_unlock_blocked_title), text(R.string.access_code_unlock_blocked_body))) }
        assertNull(started(unlock))
    }

    @Test
    fun aForgottenCodeIsResetAfterConfirming() {
        lockedUser()
        val unlock = Robolectric.buildActivity(UnlockAccessCodeActivity::class.java).setup().get()
        unlock.dataBinding.resetButton.performClick()
        // The dialog's first two texts are its title, compared as a literal, and its body,
        // compared by resource.
        assertEquals(listOf("Reset your access code?", text(R.string.access_code_unlock_reset_body)), Seen.dialog().take(2))
        Seen.press(text(R.string.general_reset))
        Seen.until { Seen.dialog().contains(text(R.string.access_code_unlock_reset_success_title)) }
        // Confirming the reset clears the code on the server.
        assertFalse(graph.users.currentUser().hasAccessCode())
    }

    @Test
    fun theCodeIsRemovedInTheSettingsAfterConfirming() {
        lockedUser()
        // Setting the local code puts the app in the unlocked state, so the settings row offers
        // removal.
        graph.app.accessCode = "1234"
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertTrue(Seen.on(settings).contains(text(R.string.access_code_unset_title)))
        settings.dataBinding.accessCodeItem.root.performClick()
        assertTrue(Seen.dialog().contains(text(R.string.access_code_unset_body)))
        Seen.press(text(R.string.general_confirm))
        Seen.until { Seen.on(settings).contains(text(R.string.settings_setup_access_code)) }
        // Confirming removes the code both in the app and on the server.
        assertNull(graph.app.accessCode)
        assertFalse(graph.users.currentUser().hasAccessCode())
    }

    @Test
    fun loggingOutFromTheUnlockScreenReturnsToTheStart() {
        lockedUser()
        val unlock = Robolectric.buildActivity(UnlockAccessCodeActivity::class.java).setup().get()
        // Logging out from the lock screen clears the stored token and starts SplashActivity.
        unlock.dataBinding.logoutButton.performClick()
        assertTrue(Seen.dialog().contains(text(R.string.general_logout_body)))
        Seen.press(text(R.string.general_logout_title))
        assertEquals(SplashActivity::class.java.name, started(unlock))
        assertNull(EncryptedPreferenceStore(graph.app, graph.gson).getAuthToken())
    }
}
