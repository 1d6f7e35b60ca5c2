package app.dravetia.feature.filter2

import androidx.lifecycle.viewModelScope
import app.dravetia.R
import app.dravetia.data.repository2.FilterRepository
import app.dravetia.data.repository2.UserRepository
import app.dravetia.feature.base.BaseViewModel
import app.dravetia.login.model.Filter
import app.dravetia.profile.DatingIntent
import app.dravetia.profile.Gender
import app.dravetia.repository.RepositoryMessage
import com.google.android.gms.maps.model.LatLng
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch

/**
 * The search filter screen. It edits a copy of the signed-in user's filter and saves it as a whole.
 * The distance is in km.
 */
class FilterViewModel(
    val userRepository: UserRepository,
    val filterRepository: FilterRepository
) : BaseViewModel() {

    /**
     * Read once at creation, so a filter saved elsewhere meanwhile is not picked up.
     */
    @JvmField val filterPreferences: Filter = userRepository.currentUser().filter
    @JvmField val city = MutableLiveData<String>()
    /**
     * Working copies: toggles change these, and filterPreferences receives them only once save
     * passes.
     */
    @JvmField val genders: MutableList<Gender> = filterPreferences.genders.toMutableList()
    @JvmField val searchingFor: MutableList<DatingIntent> = filterPreferences.searchingFor.toMutableList()
    @JvmField val distanceMin = MutableLiveData<Int>()
    @JvmField val distanceMax = MutableLiveData<Int>()
    @JvmField val ageMin = MutableLiveData<Int>()
    @JvmField val ageMax = MutableLiveData<Int>()
    @JvmField val saved = MutableLiveData<Boolean>()

    init {
        // Seeds the LiveData from the stored filter; the sliders later clamp these into their
        // ranges.
        city.value = filterPreferences.location
        distanceMin.value = filterPreferences.distanceMin
        distanceMax.value = filterPreferences.distanceMax
        ageMin.value = filterPreferences.ageMin
        ageMax.value = filterPreferences.ageMax
    }

    fun toggleGender(gender: Gender) {
        // remove returns false when absent, so one call drops or adds; e.g. [A] toggling B gives
        // [A, B], then toggling A gives [B].
        if (!genders.remove(gender)) genders.add(gender)
    }

    fun toggleSearchingFor(intent: DatingIntent) {
        if (!searchingFor.remove(intent)) searchingFor.add(intent)
    }

    /**
     * The place picked on the map; the name is what the screen shows for it.
     */
    fun setLocation(latLng: LatLng?, location: String?) {
        // Written straight into filterPreferences, unlike the other choices, so the location check
        // in save sees it.
        filterPreferences.latLng = latLng
        filterPreferences.location = location
        // city drives the shown name and may be null when no name was handed back.
        city.value = location
    }

    /**
     * Checks the choices in the screen's order and posts the first rule broken: a location, a
     * distance span of at least 5, a gender, an intention, an age span of at least 5. A slider
     * without a value ends the save silently. The filter is only changed once every check passes.
     */
    fun save() {
        if (filterPreferences.latLng == null) {
            error.value = RepositoryMessage(R.string.filter_location_invalid)
            return
        }
        val distanceFrom = distanceMin.value ?: return
        val distanceTo = distanceMax.value ?: return
        // Example: 10 to 14 km is refused, 10 to 15 accepted.
        if (distanceTo - distanceFrom < 5) {
            error.value = RepositoryMessage(R.string.filter_distance_invalid)
            return
        }
        if (genders.isEmpty()) {
            error.value = RepositoryMessage(R.string.filter_gender_invalid)
            return
        }
        if (searchingFor.isEmpty()) {
            error.value = RepositoryMessage(R.string.filter_searching_for_invalid)
            return
        }
        val ageFrom = ageMin.value ?: return
        val ageTo = ageMax.value ?: return
        // Example: ages 18 to 22 are refused, 18 to 23 accepted.
        if (ageTo - ageFrom < 5) {
            error.value = RepositoryMessage(R.string.filter_age_invalid)
            return
        }

        filterPreferences.distanceMin = distanceFrom
        filterPreferences.distanceMax = distanceTo
        filterPreferences.genders = genders
        filterPreferences.searchingFor = searchingFor
        filterPreferences.ageMin = ageFrom
        filterPreferences.ageMax = ageTo

        // Loading hides the save button until the save ends, so it cannot run twice.
        loading.value = true
        // The save runs in viewModelScope, so leaving the screen cancels it.
        viewModelScope.launch(block = SaveFilterCoroutine(this))
    }
}
