package app.browser

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import app.dravetia.R

/**
 * Opens a URL in a Custom Tab with the app's navigation-bar colour as the toolbar colour, with
 * sharing turned off and instant apps allowed. A null context opens nothing.
 */
@SuppressLint("RestrictedApi")
object CustomTabsLauncher {
    @JvmStatic
    fun openUrl(context: Context?, url: String) {
        context?.let {
            val color = ContextCompat.getColor(it, R.color.colorCustomTabNavigationBar)

            CustomTabsIntent.Builder(null)
                .setToolbarColor(0xff000000.toInt() or color)
                .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                .setInstantAppsEnabled(true)
                .build().launchUrl(it, Uri.parse(url))
        }
    }
}
