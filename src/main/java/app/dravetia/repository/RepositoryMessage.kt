/*
 * Describes a user-facing error or notice and shows it on an Activity. Its text comes from a raw
 * string or from string resources, each with a caller-supplied default. Blocking messages open a
 * modal dialog with an OK button, and all others appear as a short, styled Alerter banner.
 */
package app.dravetia.repository

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import app.dravetia.R
import app.common.ui.AlertDialogBuilder
import com.tapadoo.alerter.Alerter

data class RepositoryMessage(
    @StringRes val messageStringRes: Int? = null,
    @StringRes val titleStringRes: Int? = null,
    @DrawableRes val imageRes: Int? = null,
    private val message: String? = null,
    val blocking: Boolean = false
) {

    /**
     * Precedence is the raw message, then messageStringRes, then defaultStringRes, so the result
     * is never null.
     */
    fun getMessage(context: Context, @StringRes defaultStringRes: Int) : String {
        return message ?: (
                messageStringRes?.let { context.getString(it) }
                    ?: context.getString(defaultStringRes)
                )
    }

    /**
     * Returns null only when neither titleStringRes nor defaultStringRes is given.
     */
    fun getTitle(context: Context, @StringRes defaultStringRes: Int?) : String? {
        return titleStringRes?.let { context.getString(it) } ?: defaultStringRes?.let { context.getString(it) }
    }

    fun show(activity: Activity, @StringRes extraRes: Int? = null, @StringRes defaultStringRes: Int = R.string.general_error_message, listener: DialogInterface.OnClickListener? = null) {
        if (blocking) {
            AlertDialogBuilder(activity).apply {
                // The dialog falls back to the general error title, so it always shows a subtitle.
                binding.subtitle = getTitle(activity, R.string.general_error_title)
                binding.description = getMessage(activity, defaultStringRes)
                setIcon(imageRes)
                setPositiveButton(R.string.general_ok, listener)
            }.show()
        } else {
            Alerter.create(activity).apply {
                setText(getMessage(activity, defaultStringRes))
                // Non-blocking banners dismiss themselves after 2500 ms and are not given the
                // listener.
                setDuration(2500)
                setBackgroundColorRes(R.color.colorAlerter)
                setTitleTypeface(
                    ResourcesCompat.getFont(activity, R.font.mulish_semi_bold) ?: Typeface.DEFAULT
                )
                setTextTypeface(
                    ResourcesCompat.getFont(activity, R.font.mulish_semi_bold) ?: Typeface.DEFAULT
                )
                setIcon(R.drawable.ic_error)
                // Passing null as the default means the banner gets a title only when
                // titleStringRes is set.
                getTitle(activity, null)?.let { setTitle(it) }
            }.show()
        }
    }
}
