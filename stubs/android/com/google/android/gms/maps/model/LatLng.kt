// Stand-in for Google Maps' LatLng: Google Maps needs Play services, which can't run here.
// A point in degrees, as the app reads it.
package com.google.android.gms.maps.model

/**
 * Values are kept as given; the real LatLng clamps latitude to -90..90 and wraps longitude into
 * -180..180.
 */
data class LatLng(val latitude: Double, val longitude: Double)
