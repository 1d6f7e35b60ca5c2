package app.dravetia.feature.authentication.countries2;

import app.dravetia.feature.authentication.countries.CountriesActivity;
import app.dravetia.repository.RepositoryMessage;

import e.p.u;

/**
 * Shows country loading errors; dismissing the message closes the screen.
 */
public final class CountriesErrorObserver implements u {

    public final CountriesActivity activity;

    public CountriesErrorObserver(CountriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void d(Object obj) {
        CountriesActivity activity = this.activity;
        RepositoryMessage repositoryMessage = (RepositoryMessage) obj;
        int i = CountriesActivity.NO_RESULT_CODE;

        if (repositoryMessage != null) {
            // A dismiss listener is passed so the user is not left on an empty list after an
            // error.
            RepositoryMessage.show$default(repositoryMessage, activity, null, 0,
                new CountriesCancelClickListener(activity), 6);
        }
    }
}
