package app.dravetia.feature.profile.details2;

import android.app.DatePickerDialog;
import android.view.View;

import app.dravetia.feature.profile.details.ProfileDetailsActivity;

import java.util.Calendar;
import java.util.Date;

public final class ProfileDetailsBirthdayClickListener implements View.OnClickListener {
    public final ProfileDetailsActivity activity;

    public ProfileDetailsBirthdayClickListener(ProfileDetailsActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        ProfileDetailsActivity activity = this.activity;
        Date date = ((ProfileDetailsViewModel) activity.getViewModel()).birthday.getValue();
        Calendar calendar = Calendar.getInstance();
        // With no stored birthday the picker opens on 1 January 1990; Calendar months are
        // zero-based, so 0 is January.
        if (date == null) {
            calendar.set(1990, 0, 1);
        } else {
            calendar.setTime(date);
        }
        // Selectable birthdays range from 120 to 18 years ago.
        Calendar minCalendar = Calendar.getInstance();
        // Field 1 is Calendar.YEAR, so the earliest date is exactly 120 years before now.
        minCalendar.add(1, -120);
        Calendar maxCalendar = Calendar.getInstance();
        // The latest selectable date is 18 years before now, so anyone younger cannot be picked.
        maxCalendar.add(1, -18);
        // Fields 2 and 5 are MONTH and DAY_OF_MONTH, so the picker opens on the current or default
        // birthday.
        DatePickerDialog dialog = new DatePickerDialog(activity, new ProfileDetailsDateSetListener(activity), calendar.get(1), calendar.get(2), calendar.get(5));
        dialog.getDatePicker().setMinDate(minCalendar.getTime().getTime());
        dialog.getDatePicker().setMaxDate(maxCalendar.getTime().getTime());
        dialog.show();
    }
}
