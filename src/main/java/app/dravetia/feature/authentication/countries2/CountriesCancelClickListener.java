/*
 * Closes the countries screen when its dialog button is pressed. Both the dialog and the button
 * index are ignored, so any button given this listener finishes the activity.
 */
package app.dravetia.feature.authentication.countries2;

import android.app.Activity;
import android.content.DialogInterface;

import app.dravetia.feature.authentication.countries.CountriesActivity;

public final class CountriesCancelClickListener implements DialogInterface.OnClickListener {

    public final CountriesActivity activity;

    public CountriesCancelClickListener(CountriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
