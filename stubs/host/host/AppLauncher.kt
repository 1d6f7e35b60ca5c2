// The app's launcher on this machine, where Robolectric is the app's host: it does the host's part
// only. It starts the backend stand-in (unless one already answers at the base URL), installs the
// keystore stand-in, starts the app's DravetiaApplication and its launcher activity, lets the app
// route, and prints the screen the app shows: its activity and the texts on it.
// Run: mvn -B -q test -Dtest=AppLauncher
package host

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dravetia.BuildConfig
import app.dravetia.feature.splash.SplashActivity
import backend.StandInServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.Socket
import java.net.URI
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun launch() {
        val base = URI(BuildConfig.API_BASE_URL)
        if (runCatching { Socket(base.host, base.port).close() }.isFailure) StandInServer(base.port).start()
        AndroidKeyStoreStandIn.install()
        println("backend: ${BuildConfig.API_BASE_URL}")

        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        print(activity)
        repeat(3) {
            val next = waitForNextScreen(activity) ?: return
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
                .setup().get()
            print(activity)
        }
    }

    /** Runs the app's main thread for up to five seconds until it starts another screen. */
    private fun waitForNextScreen(activity: Activity): android.content.Intent? {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun print(activity: Activity) {
        shadowOf(Looper.getMainLooper()).idle()
        println("screen: ${activity.javaClass.simpleName}")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
