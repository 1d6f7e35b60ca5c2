package app.dravetia.feature

import android.app.Activity
import android.os.Looper
import app.dravetia.R
import app.dravetia.StandIn
import app.dravetia.databinding.LoginCodeBinding
import app.dravetia.feature.authentication.countries.CountriesActivity
import app.dravetia.feature.authentication.login.LoginActivity
import app.dravetia.login.model.Country
import app.dravetia.feature.authentication.register.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

/**
 * Jobs 3 and 4 through the app as they are joined: the login screen and the country picker against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    @Before
    fun reset() {
        Locale.setDefault(Locale("nl", "NL"))
        StandIn.reset()
    }

    private fun runUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun aNewUserLogsInWithTheSmsCodeAndGoesOnToRegister() {
        val login: LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val screen = login.dataBinding as LoginCodeBinding
        runUntil { login.viewModel.selectedCountry.value != null }
        assertEquals("+31", screen.countryPrefixText.text.toString())

        login.dataBinding.inputField.setText("0612345678")
        screen.submitButton2.performClick()
        runUntil { login.viewModel.session.value != null }
        assertEquals("+31612345678", login.viewModel.session.value!!.phone)

        login.dataBinding.codeView.text = "000000"
        screen.submitButton2.performClick()
        runUntil { login.viewModel.errorRes.value != null }
        assertEquals(R.string.login_code_invalid, login.viewModel.errorRes.value)

        login.dataBinding.codeView.text = StandIn.smsCode("+31612345678")
        screen.submitButton2.performClick()
        runUntil { shadowOf(login as Activity).nextStartedActivity?.let { it.component!!.className == RegisterActivity::class.java.name } == true }
    }

    @Test
    fun theCountryPickerListsTheServersCountriesAndReturnsTheOneTapped() {
        val picker = Robolectric.buildActivity(CountriesActivity::class.java).setup()
        val list = picker.get().dataBinding.recyclerView
        runUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(5, list.adapter!!.itemCount)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val result = shadowOf(picker.get() as Activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("nl", result.resultIntent.getParcelableExtra(CountriesActivity.EXTRA_COUNTRY, Country::class.java)!!.code)
    }
}
