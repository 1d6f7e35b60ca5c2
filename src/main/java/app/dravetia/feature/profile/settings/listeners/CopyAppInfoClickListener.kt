/*
 * Copies a short text with the app name, the view model's version string and the device SDK level
 * to the clipboard, then confirms with a short toast.
 */
package app.dravetia.feature.profile.settings.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.Toast
import app.dravetia.R
import app.dravetia.feature.profile.settings.SettingsActivity

class CopyAppInfoClickListener(private val settingsActivity: SettingsActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        val clipboardManager = settingsActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // With SDK level 34 the text ends with a blank line and then "Android 34".
        val info = String.format("%s - %s\n\nAndroid %d", settingsActivity.getString(R.string.app_name), settingsActivity.viewModel.appVersion, Build.VERSION.SDK_INT)
        // The label only describes the clip; the pasted content is just the info text.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Dravetia info", info))
        Toast.makeText(settingsActivity, R.string.general_copied, Toast.LENGTH_SHORT).show()
    }

}
