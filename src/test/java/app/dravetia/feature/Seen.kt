package app.dravetia.feature

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * What a user sees and presses: the texts shown on a screen or in the dialog on top, its buttons,
 * and waiting for the app (main looper and the stand-in) until something shows.
 */
internal object Seen {
    /**
     * Up to 500 rounds. Each round moves the main looper 20 ms and sleeps 10 ms of real time so
     * background threads can answer, about 10 s of looper time in all.
     */
    fun until(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    fun texts(view: View): List<String> = when {
        // A hidden view gives no text, and neither do its children.
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** The texts on the screen itself, the Alerter banner included. */
    fun on(activity: Activity) = texts(activity.window.decorView)

    /** The texts of the dialog showing on top, none when no dialog shows. */
    fun dialog(): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // Gives an empty list when no dialog was shown or the latest one was dismissed.
        return ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView) }.orEmpty()
    }

    /** Presses the button of the dialog on top that reads [label]. */
    fun press(label: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        val dialog = ShadowDialog.getLatestDialog()!!
        // Depth first, the first button whose text matches exactly.
        fun find(view: View): Button? = when (view) {
            is Button -> view.takeIf { it.text.toString() == label }
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        find(dialog.window!!.decorView)!!.performClick()
        // Runs the click's effects before returning.
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The holder of a list's row, after laying the list out as a screen would. */
internal fun RecyclerView.row(position: Int): RecyclerView.ViewHolder {
    // A RecyclerView makes holders only once laid out. 1000 by 2000 px leaves room for several
    // rows.
    measure(0, 0)
    layout(0, 0, 1000, 2000)
    return findViewHolderForAdapterPosition(position)!!
}
