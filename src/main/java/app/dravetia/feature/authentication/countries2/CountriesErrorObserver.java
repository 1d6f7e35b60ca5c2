/*
 * Shows each non-null repository message on the countries screen with the general error resource.
 */
package app.dravetia.feature.authentication.countries2;

import app.dravetia.feature.authentication.countries.CountriesActivity;
import app.dravetia.repository.RepositoryMessage;

import androidx.lifecycle.Observer;

public final class CountriesErrorObserver implements Observer {

    public final CountriesActivity activity;

    public CountriesErrorObserver(CountriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        RepositoryMessage repositoryMessage = (RepositoryMessage) obj;

        if (repositoryMessage != null) {
            // The attached CountriesCancelClickListener closes the screen when the message's
            // button is pressed.
            repositoryMessage.show(activity, null, app.dravetia.R.string.general_error_message,
                new CountriesCancelClickListener(activity));
        }
    }
}
