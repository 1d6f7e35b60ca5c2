package app.dravetia.feature.start

import app.browser.CustomTabsLauncher

// Opens the terms and conditions page
class OpenTermsAction(val activity: android.app.Activity) : () -> Unit {
    /**
     * Opens the terms page in a custom tab with this activity as context.
     */
    override fun invoke() {
        CustomTabsLauncher.openUrl(activity, "https://www.app.example/legal/terms-and-conditions")
    }
}
