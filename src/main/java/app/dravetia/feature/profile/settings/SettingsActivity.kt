/*
 * Shows the profile settings screen and gives each settings row, the back button and the
 * copy-version button its own click listener, each built with this activity so it can call back
 * into it. Errors from the view model reach the screen through an observer. The current user is
 * reloaded into the view model on every resume. deleteAccountAndExit lets a listener delete the
 * account and route back to the splash screen.
 */
package app.dravetia.feature.profile.settings

import android.content.Intent
import app.dravetia.R
import app.dravetia.databinding.ToolbarBaseBinding
import app.dravetia.feature.base.BaseActivity
import app.dravetia.feature.profile.settings.listeners.CopyAppInfoClickListener
import app.dravetia.feature.profile.settings.listeners.SettingsAccessCodeClickListener
import app.dravetia.feature.profile.settings.listeners.SettingsBackClickListener
import app.dravetia.feature.profile.settings.listeners.SettingsDeleteAccountClickListener
import app.dravetia.feature.profile.settings.listeners.SettingsErrorObserver
import app.dravetia.feature.profile.settings.listeners.SettingsLogoutClickListener
import app.dravetia.feature.profile.settings.listeners.SettingsPrivacyClickListener
import app.dravetia.feature.profile.settings.listeners.SettingsTermsClickListener
import app.dravetia.feature.profile.settings.listeners.SettingsViewModel
import app.dravetia.feature.profile.settings.listeners.SettingsWebsiteClickListener
import app.dravetia.feature.splash.SplashActivity

class SettingsActivity :
    BaseActivity<SettingsViewModel, ToolbarBaseBinding>() {

    override val viewModelClass: Class<SettingsViewModel> =
        SettingsViewModel::class.java

    override val layoutResource: Int = R.layout.activity_settings

    override fun setupViews() {
        dataBinding.apply {
            backButton.setOnClickListener(SettingsBackClickListener(this@SettingsActivity))
            accessCodeItem.root.setOnClickListener(SettingsAccessCodeClickListener(this@SettingsActivity))
            supportItem.root.setOnClickListener(SettingsWebsiteClickListener(this@SettingsActivity))
            privacyPolicyItem.root.setOnClickListener(SettingsPrivacyClickListener(this@SettingsActivity))
            termsItem.root.setOnClickListener(SettingsTermsClickListener(this@SettingsActivity))
            deleteAccountItem.root.setOnClickListener(SettingsDeleteAccountClickListener(this@SettingsActivity))
            logoutItem.root.setOnClickListener(SettingsLogoutClickListener(this@SettingsActivity))
            copyVersionButton.setOnClickListener(CopyAppInfoClickListener(this@SettingsActivity))
        }
    }

    override fun setupObservers() {
        viewModel.error.observe(
            this,
            SettingsErrorObserver(this)
        )
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not only at creation, so user data changed while another
        // screen was on top is picked up on return.
        viewModel.userLiveData.value =
            viewModel.userRepository.currentUser()
    }

    /**
     * Suspends while the view model deletes the account. Only a true result starts the splash
     * screen; false leaves the user here with nothing else done.
     */
    suspend fun deleteAccountAndExit() {
        if (viewModel.deleteAccount())
            startActivity(Intent(this, SplashActivity::class.java))
    }
}
