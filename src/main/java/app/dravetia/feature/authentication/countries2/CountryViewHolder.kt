/*
 * Holds one bound item_country row. bind sets the country as the binding's model and sets a new
 * click listener for that country on each call, because recycled holders show other positions.
 */
package app.dravetia.feature.authentication.countries2

import androidx.recyclerview.widget.RecyclerView
import app.dravetia.databinding.SingleModelBaseBinding
import app.dravetia.login.model.Country

/**
 * One country row; a tap hands the row's country to the listener.
 */
class CountryViewHolder(
    val binding: SingleModelBaseBinding,
    @JvmField val listener: CountryViewHolderListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(country: Country) {
        binding.setModel(country)
        // Applies the new model now rather than at the next frame, so a recycled row does not
        // briefly show the previous country.
        binding.executePendingBindings()
        binding.root.setOnClickListener(CountryItemClickListener(this, country))
    }

    interface CountryViewHolderListener {
        fun onCountrySelected(country: Country)
    }
}
