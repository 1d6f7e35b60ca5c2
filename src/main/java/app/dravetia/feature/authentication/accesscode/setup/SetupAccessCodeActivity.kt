package app.dravetia.feature.authentication.accesscode.setup

import android.content.Intent
import android.view.View
import app.authentication.setup.AccessCodeEnabledObserver
import app.authentication.setup.AccessCodeLengthObserver
import app.authentication.setup.AccessCodeResultObserver
import app.authentication.setup.AccessCodeTextObserver
import app.authentication.setup.SetupAccessCodeViewModel
import app.authentication.setup.SetupBackPressListener
import app.authentication.setup.SetupProceedClickListener
import app.dravetia.R
import app.dravetia.databinding.CodeEntryBinding
import app.dravetia.feature.base.BaseActivity
import app.dravetia.feature.main.MainActivity

/**
 * Sets an access code: typed once, then repeated. In onboarding a set code (or skip) moves on to
 * the main screen; opened from the settings with "force" = false, it returns there.
 */
class SetupAccessCodeActivity : BaseActivity<SetupAccessCodeViewModel, CodeEntryBinding>() {

    @JvmField
    var proceedOnSuccess = true

    override val layoutResource = R.layout.activity_setup_access_code

    override val viewModelClass = SetupAccessCodeViewModel::class.java

    override fun setupViews() {
        // A missing extra means onboarding: the submit button is shown and a set code moves on.
        proceedOnSuccess = intent.getBooleanExtra(EXTRA_FORCE, true)
        dataBinding.backButton.setOnClickListener(SetupBackPressListener(this))
        dataBinding.submitButton.setOnClickListener(SetupProceedClickListener(this))
        // Skipping belongs to onboarding only.
        dataBinding.submitButton.visibility = if (proceedOnSuccess) View.VISIBLE else View.GONE
    }

    override fun setupObservers() {
        viewModel.success.observe(this, AccessCodeEnabledObserver(this))
        // The binding writes the first code into enteredCode and the repeated one into
        // repeatCode.
        viewModel.enteredCode.observe(this, AccessCodeLengthObserver(this))
        viewModel.repeatCode.observe(this, AccessCodeTextObserver(this))
        viewModel.error.observe(this, AccessCodeResultObserver(this))
    }

    fun proceed() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishes this activity and those below it with the same affinity, so Back does not
        // return to onboarding.
        finishAffinity()
    }

    companion object {
        const val EXTRA_FORCE = "force"
    }
}
