/*
 * Runs the settings screen end to end: logout, account deletion and its failure, the outside links
 * and the copied app info. Each test logs in through graph before starting SettingsActivity, reads
 * the saved token from a fresh EncryptedPreferenceStore, and checks the server side by requesting
 * the user's own profile with that token, keeping only the HTTP status. StandIn.call on _test
 * paths changes how the backend answers before an action, by dropping one request or resetting its
 * state.
 */
package app.dravetia.feature

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import app.dravetia.AppGraph
import app.dravetia.BuildConfig
import app.dravetia.R
import app.dravetia.StandIn
import app.dravetia.data.repository2.EncryptedPreferenceStore
import app.dravetia.feature.profile.settings.SettingsActivity
import app.dravetia.feature.splash.SplashActivity
import app.dravetia.feature.start.StartActivity
import app.dravetia.login.model.Country
import app.dravetia.login.model.OAuthToken
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Jobs 26 to 28, the settings, through the app as it is joined: log out, delete the account (and a
 * failed deletion), the links and the app info, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /**
     * JUnit makes a new test instance per test method, so each test works with its own graph.
     */
    private val graph = AppGraph()
    /**
     * A getter builds a new store on every read, so each check sees what is stored at that moment.
     */
    private val preferences get() = EncryptedPreferenceStore(graph.app, graph.gson)
    /**
     * Resolves a string resource through graph's application, with format arguments passed on.
     */
    private fun text(id: Int, vararg args: Any) = graph.app.getString(id, *args)

    /**
     * Logs in before the screen is built, so settings opens for a session with a saved token.
     */
    private fun settings(): SettingsActivity {
        runBlocking { graph.login() }
        return Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
    }

    /**
     * nextStartedActivity takes the intent off the queue and gives null when nothing was started,
     * which the null checks below rely on.
     */
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity

    /** What the stand-in answers to the user's own profile asked for with this token. */
    private fun ownUserWith(token: OAuthToken) = OkHttpClient().newCall(Request.Builder().url(BuildConfig.API_BASE_URL + "users/" + token.user.id)
        .header("Authorization", "Bearer " + token.accessToken).build()).execute().use { it.code }

    @Test
    fun loggingOutClearsTheSessionAndTheDatabaseAndReturnsToTheStart() {
        val settings = settings()
        // The token is kept before logging out so its revocation can be checked afterwards.
        val token = preferences.getAuthToken()!!
        // A 200 before logout makes the later 401 show the revocation, not a token that never
        // worked.
        assertEquals(200, ownUserWith(token))
        // A stored country row gives the database clear something to be seen removing.
        runBlocking { graph.database.countryDao().insertCountries(listOf(Country(1, 31, "nl", "Nederland"))) }
        // Cancel closes the dialog and keeps the session.
        settings.dataBinding.logoutItem.root.performClick()
        // Cancel must close the dialog and start nothing, so the session stays.
        Seen.press(text(R.string.general_cancel))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertNull(started(settings))
        settings.dataBinding.logoutItem.root.performClick()
        assertTrue(Seen.dialog().contains(text(R.string.general_logout_body)))
        // The confirming button carries the logout title text.
        Seen.press(text(R.string.general_logout_title))

        val splash = started(settings)
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        assertNull(preferences.getAuthToken())
        // The database is cleared off the main thread, so emptiness is polled.
        Seen.until { runBlocking { graph.database.countryDao().getCountries().isEmpty() } }
        // The logout revoked the old token on the server.
        Seen.until { ownUserWith(token) == 401 }
        val start = Robolectric.buildActivity(SplashActivity::class.java, splash).setup().get()
        // A new SplashActivity built from the started intent must go on to StartActivity now that
        // no session is stored.
        Seen.until { shadowOf(start as Activity).peekNextStartedActivity() != null }
        assertEquals(StartActivity::class.java.name, started(start).component!!.className)
    }

    @Test
    fun loggingOutWhileTheServerCannotBeReachedStillEndsTheSessionWithoutACrash() {
        val settings = settings()
        // The backend drops the DELETE on oauth/tokens, so the logout request gets no answer.
        StandIn.call("POST", "_test/drop?method=DELETE&path=oauth/tokens")
        val uncaught = mutableListOf<Throwable>()
        // The default handler is swapped so an exception on any thread is collected instead of
        // ending the run; finally puts the old one back.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(uncaught) { uncaught += e } }
        try {
            settings.dataBinding.logoutItem.root.performClick()
            Seen.press(text(R.string.general_logout_title))
            // The local session ends and the splash opens even though the server never answered.
            assertEquals(SplashActivity::class.java.name, started(settings).component!!.className)
            assertNull(preferences.getAuthToken())
            // The unanswered logout fails on a background thread within moments.
            Thread.sleep(2000)
            // Comparing with an empty list makes a failure print every collected exception.
            assertEquals(listOf<Throwable>(), synchronized(uncaught) { uncaught.toList() })
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun deletingTheAccountRemovesItOnTheServerAndReturnsToTheStart() {
        val settings = settings()
        val token = preferences.getAuthToken()!!
        // The delete row opens a confirm dialog whose description is checked before confirming.
        settings.dataBinding.deleteAccountItem.root.performClick()
        assertTrue(Seen.dialog().contains(text(R.string.settings_delete_account_description)))
        Seen.press(text(R.string.settings_delete_account_confirm))
        // Deletion waits on the server, so the started activity is peeked for until it appears.
        Seen.until { shadowOf(settings as Activity).peekNextStartedActivity() != null }

        assertEquals(SplashActivity::class.java.name, started(settings).component!!.className)
        assertNull(preferences.getAuthToken())
        // After deletion the old token no longer gets the profile.
        assertEquals(401, ownUserWith(token))
    }

    @Test
    fun aFailedDeletionShowsTheMessageAndStays() {
        val settings = settings()
        // Resetting the backend before confirming makes the deletion fail.
        StandIn.call("POST", "_test/reset")
        settings.dataBinding.deleteAccountItem.root.performClick()
        Seen.press(text(R.string.settings_delete_account_confirm))
        // The failure message is looked for among the screen's own texts, which Seen.on reads from
        // the whole window.
        Seen.until { Seen.on(settings).contains(text(R.string.settings_delete_account_failed)) }
        assertNull(started(settings))
        assertFalse(settings.isFinishing)
    }

    /**
     * Checks the version line, the three link rows and the copied app info.
     */
    @Test
    fun theLinksOpenTheirPagesAndTheAppInfoIsCopied() {
        val settings = settings()
        // The version line shows the version name and code, here "1.2.2 (222)".
        assertTrue(Seen.on(settings).contains(text(R.string.general_version, "1.2.2 (222)")))
        // Rows are clicked in the order support, privacy policy, terms, matching the expected list
        // below.
        val rows = with(settings.dataBinding) { listOf(supportItem, privacyPolicyItem, termsItem) }
        val pages = rows.map { row ->
            row.root.performClick()
            // Each click must start an ACTION_VIEW intent; only its data Uri is kept.
            started(settings).also { assertEquals(Intent.ACTION_VIEW, it.action) }.data.toString()
        }
        assertEquals(listOf("https://home.example/", "https://docs.example/legal/privacy-policy",
            "https://docs.example/legal/terms-and-conditions"), pages)

        // Copying puts one clip item on the clipboard and shows a copied toast.
        settings.dataBinding.copyVersionButton.performClick()
        val clip = graph.app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        // The clip reads the app name, " - ", the version, a blank line, then "Android" and the
        // SDK level.
        assertEquals("${text(R.string.app_name)} - 1.2.2 (222)\n\nAndroid ${Build.VERSION.SDK_INT}", clip)
        assertEquals(text(R.string.general_copied), ShadowToast.getTextOfLatestToast())
    }
}
