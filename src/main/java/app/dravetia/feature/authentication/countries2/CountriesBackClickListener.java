/*
 * Forwards a click on the back control to the activity's onBackPressed, so it takes the same path
 * as the system back key, including any override in the activity.
 */
package app.dravetia.feature.authentication.countries2;

import android.view.View;

import app.dravetia.feature.authentication.countries.CountriesActivity;
import app.dravetia.feature.base.BaseActivity;

public final class CountriesBackClickListener implements View.OnClickListener {

    public final CountriesActivity activity;

    public CountriesBackClickListener(CountriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

}
