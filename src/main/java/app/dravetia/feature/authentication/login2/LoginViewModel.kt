package app.dravetia.feature.authentication.login2

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.dravetia.R
import app.dravetia.data.repository2.AuthenticationRepository
import app.dravetia.data.repository2.CountryRepository
import app.dravetia.feature.base.BaseViewModel
import app.dravetia.login.model.Country
import app.dravetia.login.model.OAuthToken
import app.dravetia.login.model.SmsCode
import app.dravetia.repository.RepositoryMessage
import e.p.t
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Phone login in two steps: submit() first asks for an SMS code for the phone number (session
 * holds the answer), then logs in with the code (user holds the token). loading covers both
 * requests, loading2 the lookup of the country suggested for the device.
 */
class LoginViewModel(
    val countryRepository: CountryRepository,
    val authenticationRepository: AuthenticationRepository
) : BaseViewModel() {

    @JvmField val phone = t<String>()
    @JvmField val code = t<String>()
    @JvmField val selectedCountry = t<Country>()
    @JvmField val loading2 = t<Boolean>()
    @JvmField val session = t<SmsCode>()
    @JvmField val user = t<OAuthToken>()
    @JvmField val errorRes = t<Int>()
    @JvmField val resendText = t<String>()

    private var countdown: Job? = null

    init {
        loading2.l(true)

        viewModelScope.launch {
            val country = countryRepository.suggested(false)
            // A country picked while the suggestion loaded is kept.
            if (selectedCountry.d() == null) {
                selectedCountry.l(country)
            }
            loading2.l(false)
        }
    }

    fun submit() {
        if (loading.d() == true) return

        val smsCode = session.d()
        if (smsCode == null) {
            requestCode(fullPhone())
        } else {
            login(smsCode)
        }
    }

    /**
     * Asks for a new code for the number the last one went to.
     */
    fun resend() {
        session.d()?.let { requestCode(it.phone) }
    }

    /**
     * Back to the phone step, so another number can be entered.
     */
    fun editPhone() {
        countdown?.cancel()
        resendText.l(null)
        code.l(null)
        errorRes.l(null)
        session.l(null)
    }

    /**
     * The number in international form: as typed when it starts with +, otherwise the selected
     * country's prefix before the digits without their leading zeros (06 1234 5678 in the
     * Netherlands gives +31612345678). Null when there is nothing to send.
     */
    private fun fullPhone(): String? {
        val typed = phone.d()?.trim() ?: return null
        val digits = typed.filter { it.isDigit() }
        if (typed.startsWith("+")) {
            return if (digits.isEmpty()) null else "+$digits"
        }
        val country = selectedCountry.d() ?: return null
        val national = digits.trimStart('0')
        return if (national.isEmpty()) null else "+${country.prefix}$national"
    }

    private fun requestCode(number: String?) {
        if (number == null) {
            errorRes.l(R.string.login_failed)
            return
        }

        errorRes.l(null)
        loading.l(true)

        viewModelScope.launch {
            val response = authenticationRepository.requestSmsCode(number)
            val smsCode = response.data
            if (response.isSuccess && smsCode != null) {
                session.l(smsCode)
                startCountdown(smsCode.retryAfter)
            } else {
                fail(response.message, R.string.login_failed)
            }
            loading.l(false)
        }
    }

    private fun login(smsCode: SmsCode) {
        val entered = code.d()?.trim()
        if (entered.isNullOrEmpty()) {
            errorRes.l(R.string.login_code_invalid)
            return
        }

        errorRes.l(null)
        loading.l(true)

        viewModelScope.launch {
            val response = authenticationRepository.login(smsCode.phone, entered)
            if (response.isSuccess) {
                countdown?.cancel()
                resendText.l(null)
                user.l(response.data)
            } else {
                // The wrong code is cleared so that the next one can be typed at once.
                code.l(null)
                fail(response.message, R.string.login_code_failed)
            }
            loading.l(false)
        }
    }

    /**
     * A message with a string resource is shown under the input; a server text goes to error.
     */
    private fun fail(message: RepositoryMessage?, @StringRes defaultRes: Int) {
        val res = message?.messageStringRes
        if (res != null || message == null) {
            errorRes.l(res ?: defaultRes)
        } else {
            error.l(message)
        }
    }

    /**
     * Counts the wait before another code may be asked for down to zero as m:ss; resendText is
     * null once a new code can be asked for.
     */
    private fun startCountdown(seconds: Int) {
        countdown?.cancel()
        countdown = viewModelScope.launch {
            for (left in seconds downTo 1) {
                resendText.l("%d:%02d".format(left / 60, left % 60))
                delay(1000L)
            }
            resendText.l(null)
        }
    }
}
