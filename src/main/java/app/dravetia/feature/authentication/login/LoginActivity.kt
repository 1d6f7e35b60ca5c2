/*
 * Hosts the phone login screen for LoginViewModel. setupViews wires back, the country prefix and
 * the resend button, and setupObservers reacts to the view model's token and errors. The country
 * picker runs as CountriesActivity started for a result, and its answer reaches selectedCountry
 * through onActivityResult under REQUEST_COUNTRY. The resend sheet is built anew on each tap and
 * calls resend or editPhone on the view model before it closes.
 */
package app.dravetia.feature.authentication.login

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.dravetia.R
import app.dravetia.databinding.CodeBinding
import app.dravetia.databinding.LoginCodeBinding
import app.dravetia.databinding.PhoneVerifyBinding
import app.dravetia.feature.authentication.accesscode.unlock.UnlockAccessCodeActivity
import app.dravetia.feature.authentication.countries.CountriesActivity
import app.dravetia.feature.authentication.login2.LoginViewModel
import app.dravetia.feature.authentication.register.RegisterActivity
import app.dravetia.feature.base.BaseActivity
import app.dravetia.feature.main.MainActivity
import app.dravetia.login.model.Country
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Phone login: the number (with the country picked in CountriesActivity), then the SMS code; the
 * resend sheet asks for a new code or goes back to the number. A logged-in user goes on as from
 * the splash.
 */
class LoginActivity : BaseActivity<LoginViewModel, CodeBinding>() {

    override val layoutResource = R.layout.activity_login

    override val viewModelClass = LoginViewModel::class.java

    override fun setupViews() {
        dataBinding.backButton.setOnClickListener { onBackPressed() }
        (dataBinding as? LoginCodeBinding)?.countryPrefixText?.setOnClickListener {
            startActivityForResult(Intent(this, CountriesActivity::class.java), REQUEST_COUNTRY)
        }
        // The code step's button asks for the code again.
        dataBinding.resendButton.setOnClickListener { showResendSheet() }
    }

    override fun setupObservers() {
        // Fires once the code login stores a token; a null value leaves the screen as it is.
        viewModel.user.observe(this) { token ->
            if (token != null) {
                val user = token.user
                // The first matching case wins. An incomplete profile goes to registration even
                // when an access code is set. A complete profile with an access code opens the
                // unlock screen, and any other user opens the main screen.
                val next = when {
                    !user.isProfileComplete() -> RegisterActivity::class.java
                    user.hasAccessCode() -> UnlockAccessCodeActivity::class.java
                    else -> MainActivity::class.java
                }
                startActivity(Intent(this, next))
                // Clears this activity and those below it in the task, so back from the next
                // screen does not return to login.
                finishAffinity()
            }
        }
        viewModel.error.observe(this) { message ->
            message?.show(this)
        }
    }

    private fun showResendSheet() {
        val sheet = BottomSheetDialog(this)
        val binding: PhoneVerifyBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this), R.layout.bottom_sheet_sms_code_resend, null, false
        )
        // Shows the number the last code went to, or nothing when no code has been requested yet.
        binding.setPhoneNumber(viewModel.session.value?.phone)
        binding.resendButton.setOnClickListener {
            viewModel.resend()
            sheet.dismiss()
        }
        binding.editPhoneButton.setOnClickListener {
            viewModel.editPhone()
            sheet.dismiss()
        }
        binding.cancelButton.setOnClickListener { sheet.dismiss() }
        binding.executePendingBindings()
        sheet.setContentView(binding.root)
        sheet.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of other requests, a picker left without choosing (not RESULT_OK) and a result
        // without the extra all leave the selected country unchanged.
        if (requestCode == REQUEST_COUNTRY && resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<Country>(CountriesActivity.EXTRA_COUNTRY)?.let {
                viewModel.selectedCountry.value = it
            }
        }
    }

    companion object {
        private const val REQUEST_COUNTRY = 1
    }
}
