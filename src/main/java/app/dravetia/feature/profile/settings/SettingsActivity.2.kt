package app.dravetia.feature.profile.settings

import android.content.Intent
import app.dravetia.feature.base.BaseActivity
import app.dravetia.feature.profile.settings.listeners.SettingsViewModel
import app.dravetia.feature.splash.SplashActivity

class SettingsActivity: BaseActivity() {

    lateinit var viewModel: SettingsViewModel

    /**
     * Opens the splash screen only after a successful delete; on failure the user stays here and
     * the view model reports the error.
     */
    suspend fun deleteAccountAndExit() {
        if (viewModel.deleteAccount())
            startActivity(Intent(this, SplashActivity::class.java))
    }

}
