/*
 * Checks where the splash screen routes at launch and what the start screen opens. nextScreen
 * idles the main looper in 50 ms steps, up to 200 times, and returns the first activity the given
 * screen started, failing with its class name otherwise; splashRoute runs a fresh SplashActivity
 * through it each time. The routing test raises the session step by step, from none to logged in,
 * to a complete profile, to an access code, then resets the backend, checking the splash's target
 * after each.
 */
package app.dravetia.feature

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import app.di.AccessCodeServiceProvider
import app.di.PictureServiceProvider
import app.dravetia.AppGraph
import app.dravetia.StandIn
import app.dravetia.data.remote.AccessCodeApi
import app.dravetia.data.remote.PictureApi
import app.dravetia.data.repository2.AccessCodeRepository
import app.dravetia.data.repository2.EncryptedPreferenceStore
import app.dravetia.data.repository2.PictureRepository
import app.dravetia.feature.authentication.accesscode.unlock.UnlockAccessCodeActivity
import app.dravetia.feature.authentication.login.LoginActivity
import app.dravetia.feature.authentication.register.RegisterActivity
import app.dravetia.feature.main.MainActivity
import app.dravetia.feature.splash.SplashActivity
import app.dravetia.feature.start.StartActivity
import app.dravetia.profile.Gender
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.Date

/**
 * Jobs 1 and 2 through the app as it is joined: its Application and component, its screens, the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    /**
     * JUnit makes a new test instance per test method, so each test works with its own graph.
     */
    private val graph = AppGraph()

    /**
     * Up to 200 rounds advance the looper clock by 10 s in all and sleep 2 s of real time, leaving
     * background work room to finish.
     */
    private fun nextScreen(activity: Activity): Intent {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("${activity.javaClass.simpleName} opened nothing")
    }

    /**
     * A new SplashActivity each call, so every route is decided from the session as stored at that
     * moment.
     */
    private fun splashRoute() = nextScreen(Robolectric.buildActivity(SplashActivity::class.java).setup().get()).component!!.className

    @Test
    fun theSplashRoutesByTheStoredSession() = runBlocking {
        // With no stored session the splash opens StartActivity.
        assertEquals(StartActivity::class.java.name, splashRoute())

        graph.login()
        // Logged in but with no profile filled, the splash opens RegisterActivity.
        assertEquals(RegisterActivity::class.java.name, splashRoute())

        // Name, birth date and gender are saved first; the picture stored next completes what the
        // splash checks before opening MainActivity.
        val user = graph.users.currentUser().apply { name = "Ann"; birthDate = Date(0); gender = Gender.FEMALE }
        graph.users.update(user)
        val jpeg = File.createTempFile("picture", ".jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32) + ByteArray(64)) }
        // The repository is built from the app's own provider and graph's Retrofit, so the picture
        // goes through the same API the app uses.
        PictureRepository(PictureServiceProvider(graph.module) { graph.retrofit }.get() as PictureApi, graph.users)
            .store(graph.users.currentUser(), android.net.Uri.fromFile(jpeg), 0)
        assertEquals(MainActivity::class.java.name, splashRoute())

        // With an access code set, the splash asks for it through UnlockAccessCodeActivity before
        // anything else.
        AccessCodeRepository(graph.users, AccessCodeServiceProvider(graph.module) { graph.retrofit }.get() as AccessCodeApi, graph.app).set("1234")
        assertEquals(UnlockAccessCodeActivity::class.java.name, splashRoute())

        // After a backend reset the splash falls back to StartActivity and the stored token is
        // gone.
        StandIn.call("POST", "_test/reset")
        assertEquals(StartActivity::class.java.name, splashRoute())
        assertNull(EncryptedPreferenceStore(graph.app, graph.gson).getAuthToken())
    }

    @Test
    fun theStartScreenOpensTheLoginAndItsLegalPages() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // Getting started opens LoginActivity.
        start.dataBinding.gettingStartedButton.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(start).nextStartedActivity.component!!.className)

        val links = start.dataBinding.termsDescription.text as Spanned
        // Every clickable span in the terms text must open an https page in a view intent;
        // clicking it by hand stands in for a tap on the linked words.
        for (link in links.getSpans(0, links.length, ClickableSpan::class.java)) {
            link.onClick(start.dataBinding.termsDescription)
            val page = shadowOf(start).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, page.action)
            assertEquals("https", page.data!!.scheme)
        }
    }
}
