/*
 * Callable action that opens the privacy policy page from the given activity through
 * CustomTabsLauncher.
 */
package app.dravetia.feature.start

import app.browser.CustomTabsLauncher

// Opens the privacy policy page
class OpenPrivacyPolicyAction(val activity: android.app.Activity) : () -> Unit {
    override fun invoke() {
        CustomTabsLauncher.openUrl(activity, "https://www.app.example/legal/privacy-policy")
    }
}
