/*
 * Runs the SMS login flow and the country picker against StandIn. Number entry, code checks, the
 * resend countdown and its sheet, and routing to registration or the main screen all depend on the
 * user. Before each test, the default locale is set to Dutch and StandIn is reset, so the
 * preselected country and the server state start the same. The picker tests check the list from
 * the server, the country handed back on a tap, the stored list once the server fails, and the
 * error dialog when nothing can be loaded.
 */
package app.dravetia.feature

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dravetia.R
import app.dravetia.StandIn
import app.dravetia.databinding.LoginCodeBinding
import app.dravetia.feature.authentication.countries.CountriesActivity
import app.dravetia.feature.authentication.login.LoginActivity
import app.dravetia.login.model.Country
import app.dravetia.feature.authentication.register.RegisterActivity
import app.dravetia.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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
        // The tests expect the +31 prefix under this default locale, so it must be set before any
        // activity starts.
        Locale.setDefault(Locale("nl", "NL"))
        StandIn.reset()
    }

    /** The text views of the dialog on top, as the user reads them. */
    private fun dialogTexts(view: View = ShadowDialog.getLatestDialog().window!!.decorView): List<TextView> =
        if (view is TextView) listOf(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { dialogTexts(g.getChildAt(it)) } }.orEmpty()

    /**
     * Null when the activity has started nothing since the last call.
     */
    private fun opened(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun aNewUserLogsInWithTheSmsCodeAndGoesOnToRegister() {
        val login: LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val screen = login.dataBinding as LoginCodeBinding
        Seen.until { login.viewModel.selectedCountry.value != null }
        assertEquals("+31", screen.countryPrefixText.text.toString())

        // A local number with a leading 0 is entered. The session holds it in international form,
        // with the 0 dropped after the prefix.
        login.dataBinding.inputField.setText("0612345678")
        screen.sendCodeButton.performClick()
        Seen.until { login.viewModel.session.value != null }
        assertEquals("+31612345678", login.viewModel.session.value!!.phone)

        // A wrong code sets login_code_invalid. The right one, read with StandIn.smsCode, then
        // opens RegisterActivity for this number.
        login.dataBinding.codeView.text = "000000"
        screen.sendCodeButton.performClick()
        Seen.until { login.viewModel.errorRes.value != null }
        assertEquals(R.string.login_code_invalid, login.viewModel.errorRes.value)

        login.dataBinding.codeView.text = StandIn.smsCode("+31612345678")
        screen.sendCodeButton.performClick()
        Seen.until { shadowOf(login as Activity).nextStartedActivity?.let { it.component!!.className == RegisterActivity::class.java.name } == true }
    }

    @Test
    fun theResendSheetEditsTheNumberOrResendsAfterTheServersWaitAndACompleteUserGoesToTheMainScreen() {
        val login: LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val screen = login.dataBinding as LoginCodeBinding
        Seen.until { login.viewModel.selectedCountry.value != null }
        // Sending with no number entered fails with login_failed.
        screen.sendCodeButton.performClick()
        Seen.until { screen.phoneErrorText.text == login.getString(R.string.login_failed) }

        login.dataBinding.inputField.setText("0600000002")
        screen.sendCodeButton.performClick()
        Seen.until { login.viewModel.session.value != null }
        // The stand-in's retry_after is 60 seconds: the resend button shows only once they are over.
        assertEquals(login.getString(R.string.login_code_resend_in, "1:00"), screen.resendText.text.toString())
        assertEquals(View.GONE, login.dataBinding.resendButton.visibility)
        // After the looper is advanced 59 seconds, one second is left and the resend button stays
        // hidden until the countdown runs out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        Seen.until { screen.resendText.text == login.getString(R.string.login_code_resend_in, "0:01") }
        assertEquals(View.GONE, login.dataBinding.resendButton.visibility)
        Seen.until { login.dataBinding.resendButton.visibility == View.VISIBLE }
        login.dataBinding.resendButton.performClick()
        // Choosing to edit the phone in the resend sheet brings back the number entry.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.edit_phone_button)!!.performClick()
        Seen.until { screen.contentLayout.visibility == View.VISIBLE }

        login.dataBinding.inputField.setText("0600000001")
        screen.sendCodeButton.performClick()
        Seen.until { login.viewModel.session.value != null }
        // Advances both the StandIn clock and the main looper by 60 seconds, so the server-side
        // wait and the countdown on screen are both over.
        StandIn.call("POST", "_test/clock?seconds=60")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        Seen.until { login.dataBinding.resendButton.visibility == View.VISIBLE }
        login.dataBinding.resendButton.performClick()
        // The resend sheet shows the number it will resend to.
        assertTrue(dialogTexts().any { it.text.contains("+31600000001") })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.resend_button)!!.performClick()
        // A resend restarts the countdown at 1:00.
        Seen.until { login.viewModel.resendText.value == "1:00" }

        login.dataBinding.codeView.text = StandIn.smsCode("+31600000001")
        screen.sendCodeButton.performClick()
        // The right code for this seed user opens MainActivity, not registration.
        Seen.until { opened(login) == MainActivity::class.java.name }
    }

    @Test
    fun theCountryPickerListsTheServersCountriesAndReturnsTheOneTapped() {
        val picker = Robolectric.buildActivity(CountriesActivity::class.java).setup()
        val list = picker.get().dataBinding.recyclerView
        Seen.until { (list.adapter?.itemCount ?: 0) > 0 }
        // The server lists five countries, and tapping position 2 returns RESULT_OK with the
        // country whose code is "nl".
        assertEquals(5, list.adapter!!.itemCount)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val result = shadowOf(picker.get() as Activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("nl", result.resultIntent.getParcelableExtra(CountriesActivity.EXTRA_COUNTRY, Country::class.java)!!.code)

        // Opened again, the picker reads the stored list: the server is down by now.
        StandIn.call("POST", "_test/fail?method=GET&path=countries")
        val again = Robolectric.buildActivity(CountriesActivity::class.java).setup().get()
        Seen.until { (again.dataBinding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        assertEquals(5, again.dataBinding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun aPickerThatCannotLoadShowsTheMessageAndCloses() {
        // The failure is set before any load, so there is no stored list to fall back on.
        StandIn.call("POST", "_test/fail?method=GET&path=countries")
        val picker = Robolectric.buildActivity(CountriesActivity::class.java).setup().get()
        Seen.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(dialogTexts().any { it.text == picker.getString(R.string.countries_all_failed) })
        // Clicking OK in the error dialog closes the picker.
        dialogTexts().first { it.text == picker.getString(R.string.general_ok) }.performClick()
        assertTrue(picker.isFinishing)
    }
}
