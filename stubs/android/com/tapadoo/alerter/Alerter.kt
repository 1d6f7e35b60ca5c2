// Stand-in for Tapadoo's Alerter, which the registry does not serve: a banner over the top of the
// activity's window with an icon, a title and a text, hidden again after its duration. Only the
// members the app calls are here.
package com.tapadoo.alerter

import android.app.Activity
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

class Alerter private constructor(private val activity: Activity) {
    private val title = TextView(activity).apply { visibility = TextView.GONE }
    private val text = TextView(activity)
    private val icon = ImageView(activity)
    private val banner = LinearLayout(activity).apply {
        gravity = Gravity.CENTER_VERTICAL
        setPadding(32, 48, 32, 32)
        addView(icon)
        addView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(24, 0, 0, 0)
            addView(title)
            addView(text)
        })
    }
    private var duration = 3000L

    fun setText(text: CharSequence) = apply { this.text.text = text }

    fun setTitle(title: CharSequence) = apply {
        this.title.text = title
        this.title.visibility = TextView.VISIBLE
    }

    fun setDuration(milliseconds: Long) = apply { duration = milliseconds }

    fun setBackgroundColorRes(@ColorRes color: Int) = apply { banner.setBackgroundColor(ContextCompat.getColor(activity, color)) }

    fun setTitleTypeface(typeface: Typeface) = apply { title.typeface = typeface }

    fun setTextTypeface(typeface: Typeface) = apply { text.typeface = typeface }

    fun setIcon(@DrawableRes icon: Int) = apply { this.icon.setImageResource(icon) }

    /**
     * Replaces a banner that is still showing, as a new alert does.
     */
    fun show() {
        val decor = activity.window.decorView as ViewGroup
        decor.findViewWithTag<LinearLayout>(TAG)?.let { decor.removeView(it) }
        banner.tag = TAG
        decor.addView(banner, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        banner.postDelayed({ decor.removeView(banner) }, duration)
    }

    companion object {
        private const val TAG = "alerter"

        @JvmStatic
        fun create(activity: Activity) = Alerter(activity)
    }
}
