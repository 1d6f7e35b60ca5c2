package app.dravetia.feature.authentication.accesscode.unlock

import app.authentication.unlock.UnlockAccessCodeViewModel
import app.authentication.unlock.UnlockCodeObserver
import app.authentication.unlock.UnlockErrorObserver
import app.authentication.unlock.UnlockLogoutClickListener
import app.authentication.unlock.UnlockResetClickListener
import app.authentication.unlock.UnlockSuccessObserver
import app.dravetia.R
import app.dravetia.databinding.CodeEntryBinding2
import app.dravetia.feature.base.BaseActivity

/**
 * The app lock: a right access code opens the screen the launching intent's action names
 * (notification taps come through here), the main screen otherwise.
 */
class UnlockAccessCodeActivity : BaseActivity<UnlockAccessCodeViewModel, CodeEntryBinding2>() {

    /**
     * The layout whose binding is CodeEntryBinding2; both must change together.
     */
    override val layoutResource = R.layout.activity_unlock_access_code

    override val viewModelClass = UnlockAccessCodeViewModel::class.java

    override fun setupViews() {
        dataBinding.logoutButton.setOnClickListener(UnlockLogoutClickListener(this))
        dataBinding.resetButton.setOnClickListener(UnlockResetClickListener(this))
    }

    /**
     * LiveData delivers to these observers only while this activity is started, and drops them
     * when it is destroyed.
     */
    override fun setupObservers() {
        // The binding writes the typed code into enteredCode.
        viewModel.enteredCode.observe(this, UnlockCodeObserver(this))
        viewModel.error.observe(this, UnlockErrorObserver(this))
        viewModel.unlocked.observe(this, UnlockSuccessObserver(this))
    }

    companion object {
        /**
         * The request code for starting this screen for a result. Only its being distinct from the
         * caller's other request codes matters.
         */
        const val REQUEST_CODE = 1003
    }
}
