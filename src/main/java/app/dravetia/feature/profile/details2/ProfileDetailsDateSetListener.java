/*
 * Receives the date the user picks in the birthday dialog and stores it as a Date in the profile
 * details view model's birthday value.
 */
package app.dravetia.feature.profile.details2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.dravetia.feature.base.BaseActivity;
import app.dravetia.feature.profile.details.ProfileDetailsActivity;

import java.util.Calendar;

public final class ProfileDetailsDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ProfileDetailsActivity activity;

    public ProfileDetailsDateSetListener(ProfileDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance starts from now, so the stored Date keeps the current time of day.
        // Month arrives zero-based from the picker, so for example 5 means June.
        calendar.set(year, month, dayOfMonth);
        ((ProfileDetailsViewModel) activity.getViewModel()).birthday.setValue(calendar.getTime());
    }
}
