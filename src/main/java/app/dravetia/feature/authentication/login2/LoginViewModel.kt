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
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Phone login in two steps: submit() first asks for an SMS code for the phone number (session
 * holds the answer), then logs in with the code (user holds the token). loading covers both
 * requests, loadingCountry the lookup of the country suggested for the device.
 */
class LoginViewModel(
    val countryRepository: CountryRepository,
    val authenticationRepository: AuthenticationRepository
) : BaseViewModel() {

    @JvmField val phone = MutableLiveData<String>()
    @JvmField val code = MutableLiveData<String>()
    @JvmField val selectedCountry = MutableLiveData<Country>()
    @JvmField val loadingCountry = MutableLiveData<Boolean>()
    @JvmField val session = MutableLiveData<SmsCode>()
    @JvmField val user = MutableLiveData<OAuthToken>()
    @JvmField val errorRes = MutableLiveData<Int>()
    @JvmField val resendText = MutableLiveData<String>()

    /**
     * At most one countdown runs; each start cancels the one before.
     */
    private var countdown: Job? = null

    init {
        loadingCountry.value = true
        viewModelScope.launch {
            val country = countryRepository.suggested(false)
            // A country picked while the suggestion loaded is kept.
            if (selectedCountry.value == null) {
                selectedCountry.value = country
            }
            loadingCountry.value = false
        }
    }

    fun submit() {
        // A second tap while a request runs is ignored, so no duplicate code request or login
        // starts.
        if (loading.value == true) return

        // A null session means the phone step. Once a code was sent, submit logs in instead.
        val smsCode = session.value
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
        // Uses the number the last code went to, not the field, so edits to the field change
        // nothing here. Without a session this does nothing.
        session.value?.let { requestCode(it.phone) }
    }

    /**
     * Back to the phone step, so another number can be entered.
     */
    fun editPhone() {
        // Cancelled before resendText is cleared; otherwise the running loop would write it again.
        countdown?.cancel()
        resendText.value = null
        code.value = null
        errorRes.value = null
        // With the session gone, the next submit asks for a code again.
        session.value = null
    }

    /**
     * The number in international form: as typed when it starts with +, otherwise the selected
     * country's prefix before the digits without their leading zeros (06 1234 5678 in the
     * Netherlands gives +31612345678). Null when there is nothing to send.
     */
    private fun fullPhone(): String? {
        val typed = phone.value?.trim() ?: return null
        // Drops spaces, dashes and brackets: "+31 6 1234 5678" gives "+31612345678".
        val digits = typed.filter { it.isDigit() }
        if (typed.startsWith("+")) {
            // A lone "+" gives null.
            return if (digits.isEmpty()) null else "+$digits"
        }
        // Null while no country is selected yet, e.g. while the suggestion still loads.
        val country = selectedCountry.value ?: return null
        val national = digits.trimStart('0')
        return if (national.isEmpty()) null else "+${country.prefix}$national"
    }

    private fun requestCode(number: String?) {
        if (number == null) {
            // No number to send is shown as a failed login.
            errorRes.value = R.string.login_failed
            return
        }

        // The previous attempt's error is cleared before the new one starts.
        errorRes.value = null
        loading.value = true
        viewModelScope.launch {
            val response = authenticationRepository.requestSmsCode(number)
            val smsCode = response.data
            if (response.isSuccess && smsCode != null) {
                session.value = smsCode
                // Counts down from the server's retryAfter, read as seconds.
                startCountdown(smsCode.retryAfter)
            } else {
                fail(response.message, R.string.login_failed)
            }
            loading.value = false
        }
    }

    private fun login(smsCode: SmsCode) {
        val entered = code.value?.trim()
        if (entered.isNullOrEmpty()) {
            errorRes.value = R.string.login_code_invalid
            return
        }

        errorRes.value = null
        loading.value = true
        viewModelScope.launch {
            // Logs in with the number the code was sent to, not the one in the field now.
            val response = authenticationRepository.login(smsCode.phone, entered)
            if (response.isSuccess) {
                // The countdown is stopped before user is set, since the activity leaves this
                // screen as soon as user is non-null.
                countdown?.cancel()
                resendText.value = null
                user.value = response.data
            } else {
                // The wrong code is cleared so that the next one can be typed at once.
                code.value = null
                fail(response.message, R.string.login_code_failed)
            }
            loading.value = false
        }
    }

    /**
     * A message with a string resource is shown under the input; a server text goes to error.
     */
    private fun fail(message: RepositoryMessage?, @StringRes defaultRes: Int) {
        // Three cases: no message shows defaultRes, a message with a resource shows that resource,
        // and a message without one goes to error.
        val res = message?.messageStringRes
        if (res != null || message == null) {
            errorRes.value = res ?: defaultRes
        } else {
            error.value = message
        }
    }

    /**
     * Counts the wait before another code may be asked for down to zero as m:ss; resendText is
     * null once a new code can be asked for.
     */
    private fun startCountdown(seconds: Int) {
        countdown?.cancel()
        countdown = viewModelScope.launch {
            // Zero or fewer seconds skips the loop, so resendText is null at once.
            for (left in seconds downTo 1) {
                // 125 seconds shows "2:05".
                resendText.value = "%d:%02d".format(left / 60, left % 60)
                delay(1000L)
            }
            // Reached only when the loop ends; a cancelled countdown stops before this, so
            // editPhone and login clear resendText themselves.
            resendText.value = null
        }
    }
}
