/*
 * Lists the countries from CountriesViewModel in a vertical RecyclerView and returns the tapped
 * one to its caller. setupViews wires the back button and the adapter. setupObservers hands the
 * list and the errors to observer classes, each given this activity. A row tap comes back through
 * onCountrySelected, which this activity implements as the adapter's listener.
 */
package app.dravetia.feature.authentication.countries

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.dravetia.R
import app.dravetia.databinding.ContactListBinding
import app.dravetia.feature.authentication.countries2.CountriesAdapter
import app.dravetia.feature.base.BaseActivity
import app.dravetia.feature.authentication.countries2.CountriesBackClickListener
import app.dravetia.feature.authentication.countries2.CountriesErrorObserver
import app.dravetia.feature.authentication.countries2.CountriesListObserver
import app.dravetia.feature.authentication.countries2.CountriesViewModel
import app.dravetia.feature.authentication.countries2.CountryViewHolder
import app.dravetia.login.model.Country

/**
 * Picks the country whose phone prefix the login uses; the picked country is the result, under
 * EXTRA_COUNTRY.
 */
class CountriesActivity : BaseActivity<CountriesViewModel, ContactListBinding>(), CountryViewHolder.CountryViewHolderListener {

    /**
     * Built with this activity as its listener, so a tap on any row ends in onCountrySelected
     * below.
     */
    @JvmField
    val countryAdapter = CountriesAdapter(this)

    override val layoutResource = R.layout.activity_countries

    override val viewModelClass = CountriesViewModel::class.java

    override fun setupViews() {
        dataBinding.backButton.setOnClickListener(CountriesBackClickListener(this))
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        dataBinding.recyclerView.adapter = countryAdapter
    }

    override fun setupObservers() {
        viewModel.countries.observe(this, CountriesListObserver(this))
        viewModel.error.observe(this, CountriesErrorObserver(this))
    }

    override fun onCountrySelected(country: Country) {
        // The country travels as a parcelable extra, which LoginActivity reads back with
        // getParcelableExtra. finish then closes the picker so the caller's onActivityResult
        // receives it.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_COUNTRY, country))
        finish()
    }

    companion object {
        const val NO_RESULT_CODE = 0
        const val EXTRA_COUNTRY = "country"
    }
}
