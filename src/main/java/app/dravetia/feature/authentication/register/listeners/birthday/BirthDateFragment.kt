/*
 * Binds the birth date page. A button tap opens a DatePickerDialog, and the chosen day is written
 * to the shared view model as a date at midnight, which also clears the page's error.
 */
package app.dravetia.feature.authentication.register.listeners.birthday

import android.app.DatePickerDialog
import app.dravetia.R
import app.dravetia.databinding.ButtonBinding
import app.dravetia.feature.authentication.register2.RegisterViewModel
import java.util.Calendar

/**
 * The birth date page: the button opens a date picker that allows no date later than the
 * youngest age the app accepts.
 */
class BirthDateFragment : RegisterStepFragment<ButtonBinding>(R.layout.fragment_register_birth_date) {

    override fun setupViews() {
        dataBinding.button.setOnClickListener { showDatePicker() }
    }

    private fun showDatePicker() {
        // The latest allowed birth date is today moved back MINIMUM_AGE years, the same cutoff
        // RegisterViewModel checks.
        val latest = Calendar.getInstance().apply { add(Calendar.YEAR, -RegisterViewModel.MINIMUM_AGE) }
        // The picker opens on the saved date, or on the latest allowed one when none is set yet.
        val shown = Calendar.getInstance().apply { time = viewModel.birthDate.value ?: latest.time }
        DatePickerDialog(requireContext(), { _, year, month, day ->
            val picked = Calendar.getInstance().apply {
                // clear() drops the time of day. A pick of the cutoff day therefore falls before
                // the cutoff instant that RegisterViewModel computes later with the current time,
                // and it passes the check.
                clear()
                set(year, month, day)
            }
            viewModel.birthDate.value = picked.time
            viewModel.birthDateError.value = null
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH)).apply {
            // Days after the cutoff cannot be selected in the picker.
            datePicker.maxDate = latest.timeInMillis
        }.show()
    }
}
