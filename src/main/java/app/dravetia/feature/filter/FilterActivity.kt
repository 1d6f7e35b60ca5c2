package app.dravetia.feature.filter

import android.app.Activity
import android.content.Intent
import app.dravetia.R
import app.dravetia.databinding.RangeSliderBinding
import app.dravetia.feature.base.BaseActivity
import app.dravetia.feature.filter.location.LocationActivity
import app.dravetia.feature.filter2.FilterViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.slider.RangeSlider

/**
 * The search filter: genders, intentions and save are bound in the layout; this screen feeds the two
 * sliders into the view model (distance into distanceMin/distanceMax, age into ageMin/ageMax), opens the
 * map to choose the location, shows the messages and closes once the filter is saved.
 */
class FilterActivity : BaseActivity<FilterViewModel, RangeSliderBinding>() {

    companion object {
        // 1003: location request
        const val LOCATION_REQUEST_CODE = 1003
    }

    override val layoutResource: Int
        get() = R.layout.activity_filter

    override val viewModelClass: Class<FilterViewModel>
        get() = FilterViewModel::class.java

    override fun setupViews() {
        dataBinding.backButton.setOnClickListener { onBackPressed() }
        // The location row.
        dataBinding.locationLayout.setOnClickListener { openLocation() }
        // The stored values seed the slider; whatever span it settles on is written straight back.
        bindSlider(dataBinding.distanceSlider, viewModel.distanceMin.value, viewModel.distanceMax.value) { from, to ->
            viewModel.distanceMin.value = from
            viewModel.distanceMax.value = to
        }
        bindSlider(dataBinding.ageSlider, viewModel.ageMin.value, viewModel.ageMax.value) { from, to ->
            viewModel.ageMin.value = from
            viewModel.ageMax.value = to
        }
    }

    override fun setupObservers() {
        viewModel.error.observe(this) { message -> message?.show(this) }
        // Only true closes the screen; the initial null and false never do.
        viewModel.saved.observe(this) { saved -> if (saved == true) finish() }
    }

    /**
     * Starts the slider on the filter's span (kept inside the slider's range) and hands every change
     * on as whole numbers.
     */
    private fun bindSlider(slider: RangeSlider, from: Int?, to: Int?, onChange: (Int, Int) -> Unit) {
        // A missing or out-of-range start is pulled into the slider's range; e.g. a range of 18 to
        // 99 with a start of 10 gives 18.
        val start = (from ?: slider.valueFrom.toInt()).toFloat().coerceIn(slider.valueFrom, slider.valueTo)
        // The end is at least the start, so the thumbs never cross; a null end takes valueTo.
        val end = (to ?: slider.valueTo.toInt()).toFloat().coerceIn(start, slider.valueTo)
        slider.values = listOf(start, end)
        // The clamped span is written back at once, so save() sees it even if the slider is never
        // touched.
        onChange(start.toInt(), end.toInt())
        // fromUser is ignored, so changes made in code are passed on too; floats are truncated,
        // e.g. 24.9 becomes 24.
        slider.addOnChangeListener { rangeSlider, _, _ ->
            onChange(rangeSlider.values[0].toInt(), rangeSlider.values[1].toInt())
        }
    }

    private fun openLocation() {
        val intent = Intent(this, LocationActivity::class.java)
        // Without a saved point no extras are sent, and the map opens on the device's location.
        viewModel.filterPreferences.latLng?.let { latLng ->
            intent.putExtra(LocationActivity.EXTRA_LATITUDE, latLng.latitude)
            intent.putExtra(LocationActivity.EXTRA_LONGITUDE, latLng.longitude)
        }
        startActivityForResult(intent, LOCATION_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick sends no OK result and leaves the filter as it was.
        if (requestCode == LOCATION_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val latLng = LatLng(
                data.getDoubleExtra(LocationActivity.EXTRA_LATITUDE, 0.0),
                data.getDoubleExtra(LocationActivity.EXTRA_LONGITUDE, 0.0)
            )
            viewModel.setLocation(latLng, data.getStringExtra(LocationActivity.EXTRA_LOCATION))
        }
    }
}
