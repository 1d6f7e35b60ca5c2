/*
 * Adapts the items list to RecyclerView rows. Each new holder inflates item_country through data
 * binding and shares the one listener, and binding a position hands that position's country to the
 * holder. items is a public mutable list, and nothing here notifies the adapter when it changes,
 * so code that fills it must call a notify method.
 */
package app.dravetia.feature.authentication.countries2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.dravetia.R
import app.dravetia.databinding.SingleModelBaseBinding
import app.dravetia.login.model.Country

/**
 * The countries to pick from, one item_country row each; CountriesListObserver fills items.
 */
class CountriesAdapter(
    private val listener: CountryViewHolder.CountryViewHolderListener
) : RecyclerView.Adapter<CountryViewHolder>() {

    @JvmField
    val items = mutableListOf<Country>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the list itself.
        val binding: SingleModelBaseBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_country, parent, false)
        return CountryViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size
}
