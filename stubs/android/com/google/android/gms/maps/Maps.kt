// Stand-in for Google Maps (SupportMapFragment, GoogleMap, CameraUpdateFactory): the real map needs
// Play services and Google's tiles, which can't run here. A plain map: the fragment's view shows the
// camera target, dragging it pans the camera like a map, and every camera move ends with the
// camera-idle callback, as on the real map. Only the members the app calls are here.
package com.google.android.gms.maps

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import kotlin.math.pow

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

/** A camera move: to a target, and to a zoom when one is given. */
class CameraUpdate internal constructor(internal val target: LatLng, internal val zoom: Float?)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLng(latLng: LatLng) = CameraUpdate(latLng, null)

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(latLng, zoom)
}

class GoogleMap internal constructor(private val onMoved: (CameraPosition) -> Unit) {

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 10f)
        private set

    private var idleListener: OnCameraIdleListener? = null

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        idleListener = listener
    }

    fun moveCamera(update: CameraUpdate) = move(update, true)

    /** The camera-idle callback comes when the camera stops: at once, or when a drag ends. */
    internal fun move(update: CameraUpdate, idle: Boolean) {
        val latitude = update.target.latitude.coerceIn(-85.0, 85.0)
        // Longitude wraps, so 190 becomes -170. Latitude stops at 85 here, a little short of the
        // real map's Mercator limit of about 85.05.
        val longitude = ((update.target.longitude + 540.0) % 360.0) - 180.0
        cameraPosition = CameraPosition(LatLng(latitude, longitude), update.zoom ?: cameraPosition.zoom)
        onMoved(cameraPosition)
        if (idle) idleListener?.onCameraIdle()
    }

    /** No animation here: the camera is moved at once. */
    fun animateCamera(update: CameraUpdate) = moveCamera(update)
}

class SupportMapFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance() = SupportMapFragment()
    }

    private var label: TextView? = null
    private val map = GoogleMap { position -> label?.text = describe(position) }
    private val callbacks = mutableListOf<OnMapReadyCallback>()

    fun getMapAsync(callback: OnMapReadyCallback) {
        if (view != null) callback.onMapReady(map) else callbacks.add(callback)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = TextView(inflater.context)
        view.gravity = Gravity.CENTER
        view.setBackgroundColor(0xFFE5E3DF.toInt())
        view.text = describe(map.cameraPosition)
        var lastX = 0f
        var lastY = 0f
        view.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> { lastX = event.x; lastY = event.y }
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                    // Web-Mercator scale near the centre: 256 dp per 360 degrees at zoom 0.
                    val pixelsPerDegree = 256.0 * 2.0.pow(map.cameraPosition.zoom.toDouble()) *
                        resources.displayMetrics.density / 360.0
                    val target = map.cameraPosition.target
                    map.move(CameraUpdateFactory.newLatLng(LatLng(
                        target.latitude + (event.y - lastY) / pixelsPerDegree,
                        target.longitude - (event.x - lastX) / pixelsPerDegree)), event.actionMasked == MotionEvent.ACTION_UP)
                    lastX = event.x
                    lastY = event.y
                }
            }
            true
        }
        label = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callbacks.forEach { it.onMapReady(map) }
        callbacks.clear()
    }

    override fun onDestroyView() {
        label = null
        super.onDestroyView()
    }

    private fun describe(position: CameraPosition) =
        String.format(Locale.US, "%.5f, %.5f", position.target.latitude, position.target.longitude)
}
