// Stand-in for Google Maps' CameraPosition: Google Maps needs Play services, which can't run here.
// Where the camera looks (the centre of the map) and its zoom.
package com.google.android.gms.maps.model

data class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)
