/*
 * Turns a distance in kilometers into display text in kilometers or miles, collapsing short
 * distances into a nearby phrase; the unit defaults from the device locale.
 */
package app.dravetia.profile

import android.content.Context
import app.dravetia.R
import java.util.Locale
import kotlin.math.floor

enum class DistanceUnit(private val distanceText: Int) {
    METRIC_SI(R.string.general_x_kilometers),
    IMPERIAL_US(R.string.general_x_miles);

    companion object {
        private const val KILOMETERS_TO_MILES_DIVISION = 1.6
        private const val DISTANCE_NEARBY = 5

        fun defaultForLocale(): DistanceUnit {
            // anything outside US would use METRIC_SI by default
            val locale = Locale.getDefault()
            // Only a default locale whose ISO3 country matches the US gets miles.
            return if (locale.isO3Country == Locale.US.isO3Country) IMPERIAL_US else METRIC_SI
        }
    }

    private fun getFormattedDistance(context: Context, distance: Int) = if (distance <= DISTANCE_NEARBY) {
        context.getString(R.string.general_close_to_you)
    } else {
        context.getString(R.string.general_x_distance_away, context.getString(distanceText, distance))
    }

    /**
     * Formats in this unit; input is taken as kilometers.
     */
    fun getFormatted(context: Context, distance: Int?): String? {
        if (distance == null) return null
        return when (this) {
            METRIC_SI -> getFormattedDistance(context, distance)
            // Kilometers are divided by 1.6 and floored before the nearby check: 10 becomes 6
            // miles, shown as away; 8 becomes exactly 5, shown as close to you.
            IMPERIAL_US -> getFormattedDistance(context, floor(distance.toDouble().div(KILOMETERS_TO_MILES_DIVISION)).toInt())
        }
    }
}
