package app.dravetia.feature.authentication.countries2;

import android.view.View;

import app.dravetia.login.model.Country;

/**
 * Click handler for one country row; the country is fixed when the row is bound.
 */
public final class CountryItemClickListener implements View.OnClickListener {

    public final CountryViewHolder viewModel;

    public final Country country;

    public CountryItemClickListener(CountryViewHolder viewModel, Country country) {
        this.viewModel = viewModel;
        this.country = country;
    }

    @Override
    public final void onClick(View view) {
        CountryViewHolder viewModel = this.viewModel;
        Country country = this.country;
        // Selection is passed to the holder's listener; the row does nothing else.
        viewModel.listener.onCountrySelected(country);
    }
}
