package app.dravetia.feature.authentication.countries2

import androidx.lifecycle.viewModelScope
import app.dravetia.data.repository2.CountryRepository
import app.dravetia.feature.base.BaseViewModel
import app.dravetia.login.model.Country
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch

/**
 * The countries to pick a phone prefix from, loaded once when the screen opens: from the local
 * table when it holds them, otherwise from the server.
 */
class CountriesViewModel(
    val countryRepository: CountryRepository
) : BaseViewModel() {

    @JvmField val countries = MutableLiveData<List<Country>>()

    init {
        // Set before the launch, so the spinner shows before the first result arrives.
        loading.value = true
        // viewModelScope cancels the load when the view model is cleared.
        viewModelScope.launch {
            val result = countryRepository.all(false)

            // A failure leaves the list unset; the screen shows the message and closes.
            if (result.isSuccess) {
                countries.value = result.data
            } else {
                error.value = result.message
            }
            // Reset in both branches, so a failure stops the spinner too.
            loading.value = false
        }
    }
}
