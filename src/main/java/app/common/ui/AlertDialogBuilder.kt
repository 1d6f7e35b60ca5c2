package app.common.ui

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import app.dravetia.R
import app.dravetia.databinding.DialogButtonsBinding

/**
 * Helper class for creating an AlertDialog.
 * @param context the Context.
 */
class AlertDialogBuilder(val context: Context) {

    /**
     * Inflated once, with no parent, when the builder is made. Every setter writes into this same
     * binding, and show() hands its root to the dialog.
     */
    val binding: DialogButtonsBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.alert_dialog, null, false
    )

    /** A listener for the positive button click. */
    private var positiveListener: DialogInterface.OnClickListener? = null

    /** A listener for the negative button click. */
    private var negativeListener: DialogInterface.OnClickListener? = null

    /**
     * show() does not read this flag, so the dialog is never cancelable.
     */
    var cancelable = true

    /**
     * Sets the drawable resource identifier to be used as a icon on the AlertDialog's title.
     *
     * @param icon the icon.
     * @return this builder.
     */
    fun setIcon(@DrawableRes icon: Int?): AlertDialogBuilder {
        // A null icon clears the title icon.
        binding.icon = icon?.let { binding.root.context.getDrawable(it) }
        return this
    }

    /**
     * Sets the string resource identifier to be used as a title on the AlertDialog.
     *
     * @param title the title.
     * @return this builder.
     */
    fun setTitle(@StringRes title: Int): AlertDialogBuilder {
        binding.subtitle = context.getString(title)
        return this
    }

    /**
     * Sets the string resource identifier to be used as a negative button on the AlertDialog.
     *
     * @param text     the text.
     * @return this builder.
     */
    fun setNegativeButton(
        @StringRes text: Int
    ): AlertDialogBuilder {
        binding.hint = context.getString(text)
        // The negative button never gets a listener, so tapping it only dismisses the dialog.
        this.negativeListener = null
        return this
    }

    /**
     * Sets the string resource identifier to be used as a positive button on the AlertDialog.
     *
     * @param text     the text.
     * @param listener the listener.
     * @return this builder.
     */
    fun setPositiveButton(
        @StringRes text: Int, listener: DialogInterface.OnClickListener?
    ): AlertDialogBuilder {
        // The positive button shows the label variable, the negative one the hint.
        binding.label = context.getString(text)
        this.positiveListener = listener
        return this
    }

    /**
     * Sets the drawable resource identifier to be used as a button's background.
     *
     * @param buttonBackground the drawable.
     * @return this builder.
     */
    fun setButtonBackground(@DrawableRes buttonBackground: Int): AlertDialogBuilder {
        // Only the negative button gets this background.
        binding.negativeButton.background = context.getDrawable(buttonBackground)
        return this
    }

    /**
     * Sets the string resource identifier to be used as a AlertDialog's content.
     *
     * @param message the message.
     * @return this builder.
     */
    fun setMessage(@StringRes message: Int): AlertDialogBuilder {
        binding.description = context.getString(message)
        return this
    }

    /**
     * Shows the AlertDialog.
     */
    fun show(): AlertDialog {
        // Cancelling is always off, so back presses and outside touches do not close the dialog.
        // Only code can close it, for example through the DialogInterface given to the positive
        // listener.
        val alertDialog = AlertDialog.Builder(context, R.style.AppTheme_AlertDialog)
            .setView(binding.root)
            .setCancelable(false)
            .create()

        // Listeners are attached after create() so they can pass the real dialog. Both report 0 as
        // the button index, not the DialogInterface button constants.
        binding.positiveButton.setOnClickListener { positiveListener?.onClick(alertDialog, 0); alertDialog.dismiss() }
        binding.negativeButton.setOnClickListener { negativeListener?.onClick(alertDialog, 0); alertDialog.dismiss() }

        alertDialog.show()
        return alertDialog
    }
}
