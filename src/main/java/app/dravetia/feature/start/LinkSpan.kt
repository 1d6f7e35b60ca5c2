package app.dravetia.feature.start

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

// ClickableSpan that runs the given action when clicked
class LinkSpan(private val action: () -> Unit) : ClickableSpan() {
    /**
     * Each click runs the action again, with no guard against repeated taps.
     */
    override fun onClick(widget: View) {
        action.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        // Only the default ClickableSpan drawing is kept, so links keep its standard look.
        super.updateDrawState(ds)
    }
}
