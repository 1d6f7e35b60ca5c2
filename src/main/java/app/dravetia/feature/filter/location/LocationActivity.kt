/*
 * A map screen where the camera's centre is the chosen point. Each time the camera stops, the
 * target goes into the view model and its place name is looked up on the IO dispatcher. Select
 * returns both to the caller as a RESULT_OK intent. The map arrives through getMapAsync, and
 * onMapReady stores it and starts it at the passed coordinates or at the device's last known fix.
 * The centre button and the permission callback both go through centerOnDevice, which asks for
 * location permission while coarse location is not granted.
 */
package app.dravetia.feature.filter.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.dravetia.R
import app.dravetia.databinding.MapBinding
import app.dravetia.feature.base.BaseActivity
import app.dravetia.feature.filter.location.listeners.LocationViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Picks the search location on a map: the centre of the map is the choice, its place name is shown
 * below the map, and "select" hands both back to the filter (extras "latitude", "longitude",
 * "location"). The map starts on the filter's location (the same extras), or on the device's.
 */
class LocationActivity : BaseActivity<LocationViewModel, MapBinding>(), OnMapReadyCallback,
        GoogleMap.OnCameraIdleListener {

    companion object {
        const val EXTRA_LATITUDE = "latitude"
        const val EXTRA_LONGITUDE = "longitude"
        const val EXTRA_LOCATION = "location"
        // 1004: location permission request
        private const val PERMISSION_REQUEST_CODE = 1004
        /**
         * Zoom level for every camera move this screen makes itself.
         */
        private const val ZOOM = 10f
    }

    /**
     * Null until onMapReady; a centerOnDevice call before then finds a fix but moves nothing.
     */
    private var map: GoogleMap? = null

    override val layoutResource: Int
        get() = R.layout.activity_location

    override val viewModelClass: Class<LocationViewModel>
        get() = LocationViewModel::class.java

    override fun setupViews() {
        // Reuses a fragment the layout or restored state already holds; otherwise adds a new one,
        // and commitNow attaches it before getMapAsync is called.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.google_maps_fragment) as? SupportMapFragment
            ?: SupportMapFragment.newInstance().also {
                supportFragmentManager.beginTransaction().replace(R.id.google_maps_fragment, it).commitNow()
            }
        mapFragment.getMapAsync(this)
        dataBinding.closeButton.setOnClickListener { finish() }
        dataBinding.centerLocationButton.setOnClickListener { centerOnDevice() }
        dataBinding.selectButton.setOnClickListener { select() }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.setOnCameraIdleListener(this)
        // Both coordinates must be present; with only one, the device location is used instead.
        if (intent.hasExtra(EXTRA_LATITUDE) && intent.hasExtra(EXTRA_LONGITUDE)) {
            val start = LatLng(intent.getDoubleExtra(EXTRA_LATITUDE, 0.0), intent.getDoubleExtra(EXTRA_LONGITUDE, 0.0))
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(start, ZOOM))
        } else {
            centerOnDevice()
        }
    }

    /**
     * The camera stopped: its target is the choice, and its place name is looked up off the main
     * thread (the coordinates stand in when no name is found).
     */
    override fun onCameraIdle() {
        // Nothing happens until onMapReady has stored the map.
        val target = map?.cameraPosition?.target ?: return
        viewModel.latLng.value = target
        lifecycleScope.launch {
            // The geocoder lookup blocks, so it runs on the IO dispatcher, and the result is set
            // back on the main thread.
            val name = withContext(Dispatchers.IO) { placeName(target) }
            // A later move has already asked for another name.
            if (viewModel.latLng.value == target) viewModel.placeName.value = name
        }
    }

    @Suppress("DEPRECATION")
    private fun placeName(target: LatLng): String {
        // Any exception from the geocoder counts as no address, so the name falls through to the
        // coordinates.
        val address = try {
            Geocoder(this, Locale.getDefault()).getFromLocation(target.latitude, target.longitude, 1)?.firstOrNull()
        } catch (e: Exception) {
            null
        }
        // Prefers the town, then ever wider areas. For example, 48.85661, 2.35222 with no address
        // gives "48.8566, 2.3522": four decimals, and Locale.US keeps the separator a dot.
        return address?.locality ?: address?.subAdminArea ?: address?.adminArea ?: address?.countryName
            ?: String.format(Locale.US, "%.4f, %.4f", target.latitude, target.longitude)
    }

    @SuppressLint("MissingPermission")
    private fun centerOnDevice() {
        // Only coarse permission is checked; the request asks for fine and coarse, and
        // onRequestPermissionsResult retries this once either is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                PERMISSION_REQUEST_CODE)
            return
        }
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Takes the newest last known fix across all enabled providers; with none, the camera
        // stays where it is.
        val location = locationManager.getProviders(true)
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time } ?: return
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), ZOOM))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
            centerOnDevice()
        }
    }

    private fun select() {
        // No point exists until the camera has stopped once, so select does nothing before that.
        val target = viewModel.latLng.value ?: return
        val data = Intent()
        data.putExtra(EXTRA_LATITUDE, target.latitude)
        data.putExtra(EXTRA_LONGITUDE, target.longitude)
        // The name may still be null if its lookup has not finished.
        data.putExtra(EXTRA_LOCATION, viewModel.placeName.value)
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
