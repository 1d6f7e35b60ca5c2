package app.dravetia.feature.image.listeners

import app.dravetia.feature.base.BaseViewModel
import app.dravetia.login.model.Image
import androidx.lifecycle.MutableLiveData

/**
 * The full-screen image viewer: the image shown and the two header lines above it, filled from the
 * intent that opened the viewer.
 */
class ImageViewModel : BaseViewModel() {
    /**
     * Kept in the view model, so the shown image and headers survive a configuration change.
     */
    @JvmField val selectedItem = MutableLiveData<Image>()
    @JvmField val title = MutableLiveData<String>()
    @JvmField val subtitle = MutableLiveData<String>()
}
