package app.dravetia.feature.filter.location.listeners

import app.dravetia.feature.base.BaseViewModel
import com.google.android.gms.maps.model.LatLng
import androidx.lifecycle.MutableLiveData

/**
 * The search location being picked on the map: the point and the place name shown for it, which
 * the screen hands back to the filter as Filter.latLng and Filter.location.
 */
class LocationViewModel : BaseViewModel() {
    @JvmField val placeName = MutableLiveData<String>()
    /**
     * Set only when the camera stops; null until the map has settled once.
     */
    @JvmField val latLng = MutableLiveData<LatLng>()
}
