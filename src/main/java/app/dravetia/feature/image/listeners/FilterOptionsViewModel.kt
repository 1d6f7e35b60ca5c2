package app.dravetia.feature.image.listeners

import app.dravetia.feature.base.BaseViewModel
import app.dravetia.login.model.Image
import e.p.t

/**
 * The full-screen image viewer: the image shown and the two header lines above it, filled from the
 * intent that opened the viewer.
 */
class FilterOptionsViewModel : BaseViewModel() {
    @JvmField val selectedItem = t<Image>()
    @JvmField val title = t<String>()
    @JvmField val subtitle = t<String>()
}
