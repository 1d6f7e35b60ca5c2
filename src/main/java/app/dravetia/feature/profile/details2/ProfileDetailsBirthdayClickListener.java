package app.dravetia.feature.profile.details2;

import android.app.DatePickerDialog;
import android.view.View;

import app.dravetia.feature.profile.details.ProfileDetailsActivity;

import java.util.Calendar;
import java.util.Date;

public final class ProfileDetailsBirthdayClickListener implements View.OnClickListener {
    public final ProfileDetailsActivity activity;

    public ProfileDetailsBirthdayClickListener(ProfileDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Date date = ((ProfileDetailsViewModel) activity.getViewModel()).birthday.getValue();
        Calendar calendar = Calendar.getInstance();
        // With no stored birthday the picker opens on 1 January 1990.
        if (date == null) {
            calendar.set(1990, Calendar.JANUARY, 1);
        } else {
            calendar.setTime(date);
        }
        // Selectable birthdays range from 120 to 18 years ago.
        Calendar minCalendar = Calendar.getInstance();
        // The earliest date is exactly 120 years before now.
        minCalendar.add(Calendar.YEAR, -120);
        Calendar maxCalendar = Calendar.getInstance();
        // The latest selectable date is 18 years before now, so anyone younger cannot be picked.
        maxCalendar.add(Calendar.YEAR, -18);
        // The picker opens on the current or default birthday.
        DatePickerDialog dialog = new DatePickerDialog(activity, new ProfileDetailsDateSetListener(activity), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(minCalendar.getTime().getTime());
        dialog.getDatePicker().setMaxDate(maxCalendar.getTime().getTime());
        dialog.show();
    }
}
