/*
 * Binds one country to a click. Each instance holds a view holder and a country, and a click
 * passes that country to the holder's listener.
 */
package app.dravetia.feature.authentication.countries2;

import android.view.View;

import app.dravetia.login.model.Country;

public final class CountryItemClickListener implements View.OnClickListener {

    public final CountryViewHolder viewHolder;

    public final Country country;

    public CountryItemClickListener(CountryViewHolder viewHolder, Country country) {
        this.viewHolder = viewHolder;
        this.country = country;
    }

    @Override
    public final void onClick(View view) {
        // The holder's listener is read at click time, so a listener assigned after this object
        // was built still receives the event.
        viewHolder.listener.onCountrySelected(country);
    }
}
