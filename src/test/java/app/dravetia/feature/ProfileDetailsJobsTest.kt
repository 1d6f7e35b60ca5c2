/*
 * Drives the profile details form and the interests screen as Robolectric activities over a
 * logged-in AppGraph, and reads the results back from the view bindings, the shown dialogs and the
 * stored user. Each test logs in through the shared graph, builds its activity, and then idles the
 * main looper after every tap, so that posted work and observer updates reach the views before an
 * assertion reads them. The helpers walk view trees: texts collects the visible labels, press
 * clicks a label in the latest dialog, and checkBoxes forces a list to lay out so that every row's
 * holder can be read. A save counts as done once the activity is finishing, and the test then
 * reads the user the graph returns.
 */
package app.dravetia.feature

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.dravetia.AppGraph
import app.dravetia.R
import app.dravetia.StandIn
import app.dravetia.databinding.BadgeItemBinding
import app.dravetia.databinding.InterestsBinding
import app.dravetia.databinding.ProfileEditBindingImpl
import app.dravetia.feature.profile.details.ProfileDetailsActivity
import app.dravetia.feature.profile.interests.InterestsActivity
import app.dravetia.feature.relation.checklist.CheckableViewHolder
import app.dravetia.feature.subscriptions.SubscriptionsActivity
import app.dravetia.profile.Gender
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar

/**
 * Jobs 24 and 25 through the app as it is joined: the profile details form and the interests with
 * their naughty meter, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileDetailsJobsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own graph and has to log in
     * again.
     */
    private val graph = AppGraph()

    /**
     * Runs every task queued on the paused main looper; without it, clicks and observer updates
     * would still be pending when the assertions read the views.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The texts shown in a view tree (a dialog, the Alerter banner). */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Searches the latest dialog depth first for the first TextView whose text equals the label
     * exactly, clicks it, and fails on the null if nothing matches; the idle before lets a dialog
     * that has just opened attach its views, and the idle after runs what the click posted.
     */
    private fun press(text: String) {
        idle()
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        find(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
        idle()
    }

    private fun checkBoxes(list: RecyclerView): List<android.widget.CheckBox> {
        // Measuring and laying the list out at 1000 by 4000 pixels binds a holder for every
        // position; a position left without one would return null, and the cast below would then
        // fail.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.adapter!!.itemCount).map { (list.findViewHolderForAdapterPosition(it) as CheckableViewHolder<*>).binding.checkBox }
    }

    /**
     * The current time moved back by whole calendar years, in milliseconds, for comparing with the
     * picker's bounds.
     */
    private fun yearsAgo(years: Int) = Calendar.getInstance().apply { add(Calendar.YEAR, -years) }.timeInMillis

    @Test
    fun theDetailsAreEditedWithinTheCodesBoundsAndSaved() {
        runBlocking { graph.login("+31600000002") }
        val details = Robolectric.buildActivity(ProfileDetailsActivity::class.java).setup().get()
        val form = details.dataBinding as ProfileEditBindingImpl
        idle()
        assertEquals("Bram", form.nameEditText.text.toString())
        assertTrue(form.maleRadio.isChecked)
        assertEquals("Cyclist, cook, bad at chess.", form.biographyEditText.text.toString())
        // The counter shows the characters used over 500: the seeded biography "Cyclist, cook, bad
        // at chess." is 28 characters long.
        assertEquals("28/500", form.biographyCounter.text.toString())

        // Languages: English is offered to Gold members only.
        val (english, dutch) = checkBoxes(form.languagesRecyclerView)
        // For this account English starts unchecked and Dutch starts checked.
        assertEquals(listOf(false, true), listOf(english.isChecked, dutch.isChecked))
        english.performClick()
        idle()
        // Tapping English opens the Gold dialog instead of checking the box, so the account logged
        // in here is not treated as Gold.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(details.getString(R.string.languages_require_gold_title)))
        press(details.getString(R.string.main_like_with_welcome_message_become_dravetia_gold_become_dravetia_gold))
        // The Gold button starts the subscriptions screen; nextStartedActivity takes the latest
        // started intent off Robolectric's queue.
        assertEquals(SubscriptionsActivity::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)
        ShadowDialog.getLatestDialog().dismiss()
        // The rows are read again after the dialog closes, and English is still unchecked.
        assertFalse(checkBoxes(form.languagesRecyclerView)[0].isChecked)

        form.birthdayButton.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The bounds are compared as doubles with a one-minute tolerance, because the picker and
        // yearsAgo read the clock at different moments: the oldest date allowed is 120 years back
        // and the youngest is 18 years back.
        assertEquals(yearsAgo(120).toDouble(), picker.datePicker.minDate.toDouble(), 60_000.0)
        assertEquals(yearsAgo(18).toDouble(), picker.datePicker.maxDate.toDouble(), 60_000.0)
        picker.updateDate(1991, Calendar.MAY, 20)
        // Confirming the picker stores the chosen date in the view model and relabels the button.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The expected label is the view model's birthday in the default locale's medium date
        // format, so the check holds in any locale.
        assertEquals(java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(details.viewModel.birthday.value!!),
            form.birthdayButton.text.toString())

        form.femaleRadio.performClick()
        // At the full 500 characters the counter reads 500/500 and turns red; with the 17
        // characters of the shorter text below it goes back to grey.
        form.biographyEditText.setText("x".repeat(500))
        idle()
        assertEquals("500/500", form.biographyCounter.text.toString())
        assertEquals(ContextCompat.getColor(details, R.color.colorRed), form.biographyCounter.currentTextColor)
        form.biographyEditText.setText("Cyclist and cook.")
        idle()
        assertEquals(ContextCompat.getColor(details, R.color.colorGrey), form.biographyCounter.currentTextColor)

        // A name made of one letter padded with spaces is rejected on save, and the alerter, found
        // by its tag, shows only the invalid-name text.
        form.nameEditText.setText(" B ")
        form.saveButton.performClick()
        idle()
        assertEquals(listOf(details.getString(R.string.profile_details_name_invalid)),
            texts(details.window.decorView.findViewWithTag<View>("alerter")))

        form.nameEditText.setText("Bram Jansen")
        form.saveButton.performClick()
        // A valid save finishes the activity; the user is then read again through
        // graph.users.current() to check that every edited field arrived, including the female
        // gender and the 1991 birth year.
        Seen.until { details.isFinishing }
        val saved = runBlocking { graph.users.current() }.data!!
        assertEquals("Bram Jansen", saved.name)
        assertEquals(Gender.FEMALE, saved.gender)
        assertEquals("Cyclist and cook.", saved.biography)
        assertEquals(1991, Calendar.getInstance().apply { time = saved.birthDate!! }.get(Calendar.YEAR))
    }

    @Test
    fun theInterestsMoveTheMeterAndAreSavedAndAFailedLoadCloses() {
        runBlocking { graph.login("+31600000001") }
        // Asks StandIn, through its test route, to fail GET requests for the interests path, so
        // the first screen's load fails.
        StandIn.call("POST", "_test/fail?method=GET&path=interests")
        val failed = Robolectric.buildActivity(InterestsActivity::class.java).setup().get()
        // The dialog appears only after the failing load returns, so the test waits for it to
        // show.
        Seen.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(failed.getString(R.string.interests_all_failed)))
        press(failed.getString(R.string.general_ok))
        // Pressing OK on the error dialog finishes the screen.
        assertTrue(failed.isFinishing)

        // A second screen loads normally, so the failure set above does not reach this load.
        val interests = Robolectric.buildActivity(InterestsActivity::class.java).setup().get()
        val screen = interests.dataBinding as InterestsBinding
        Seen.until { (screen.itemList.adapter?.itemCount ?: 0) > 0 }
        // The chips are looked up again for each tap: the list recycles its rows as it lays out.
        fun chip(position: Int) = checkBoxes(screen.itemList)[position]
        // Fourteen interests are listed, and three of them are already checked for this account.
        assertEquals(14, screen.itemList.adapter!!.itemCount)
        val checked = (0 until 14).filter { chip(it).isChecked }
        val badge = (screen.containerNaughtyBadge as BadgeItemBinding).badgeText
        // Idles before reading, so that the badge shows the state after the latest tap.
        fun mood() = idle().let { badge.text.toString() }
        assertEquals(3, checked.size)
        // Three checked interests give the adventurous text.
        assertEquals("Feeling adventurous", mood())

        // Unchecking one interest leaves two, which the badge shows as mysterious and the meter
        // counts as 2.
        chip(checked[0]).performClick()
        assertEquals("Feeling mysterious", mood())
        assertEquals(2, screen.naughtyMeter.count)
        // Checked and unchecked again before its row is bound anew, each tap counts.
        chip(checked[0]).performClick()
        assertEquals("Feeling adventurous", mood())
        // A third tap on the same chip unchecks it again, which brings the count back to two.
        chip(checked[0]).performClick()
        assertEquals("Feeling mysterious", mood())
        // These are the eleven positions that were unchecked at first; checked[0] stays unchecked
        // from here on, because it is in neither list of taps below.
        val unchecked = (0 until 14).filter { it !in checked }
        chip(unchecked[0]).performClick()
        assertEquals("Feeling adventurous", mood())
        // Positions 1 to 7 of that list add seven more, so 2 + 1 + 7 = 10 interests are checked,
        // which is the very naughty level.
        unchecked.subList(1, 8).forEach { chip(it).performClick() }
        assertEquals("Feeling very naughty", mood())
        assertEquals(10, screen.naughtyMeter.count)

        screen.actionButton.performClick()
        Seen.until { interests.isFinishing }
        // The action button saves; once the screen finishes, the graph's current user holds all
        // ten interests.
        assertEquals(10, graph.users.currentUser().interests!!.size)
    }
}
