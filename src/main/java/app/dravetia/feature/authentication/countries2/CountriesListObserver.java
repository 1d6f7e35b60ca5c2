/*
 * Copies each new country list into the activity's adapter, replacing its previous items and
 * redrawing all rows.
 */
package app.dravetia.feature.authentication.countries2;

import app.dravetia.feature.authentication.countries.CountriesActivity;

import androidx.lifecycle.Observer;

import java.util.List;

public final class CountriesListObserver implements Observer {

    public final CountriesActivity activity;

    public CountriesListObserver(CountriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        CountriesAdapter countryAdapter = activity.countryAdapter;

        // A null list is treated as empty, so the adapter is cleared instead of addAll throwing on
        // null.
        if (list == null) {
            list = kotlin.collections.CollectionsKt.emptyList();
        }
        // Replace the adapter's items and refresh the list
        countryAdapter.items.clear();
        countryAdapter.items.addAll(list);
        // A full refresh is used because every item may have changed.
        countryAdapter.notifyDataSetChanged();
    }
}
