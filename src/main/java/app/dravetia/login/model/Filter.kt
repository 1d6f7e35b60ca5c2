/*
 * Keeps search filter settings that Gson maps from JSON, storing genders, dating intents and
 * coordinates as separate flat private fields. The genders, searchingFor and latLng properties
 * turn those fields into lists or a LatLng when read, and write them back when set, so callers
 * never touch the flat fields directly. The updated timestamp lets two copies of a filter be
 * compared to see which changed last.
 */
package app.dravetia.login.model

import app.dravetia.profile.DatingIntent
import app.dravetia.profile.Gender
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Filter(
        @SerializedName("id") var id: Int = 0,
        @SerializedName("latitude") private var latitude: Double? = null,
        @SerializedName("longitude") private var longitude: Double? = null,
        @SerializedName("location") var location: String? = null,
        @SerializedName("distance_min") var distanceMin: Int = 0,
        @SerializedName("distance_max") var distanceMax: Int = 0,
        @SerializedName("gender_male") private var genderMale: Boolean = false,
        @SerializedName("gender_female") private var genderFemale: Boolean = false,
        @SerializedName("gender_non_binary") private var genderNonBinary: Boolean = false,
        @SerializedName("searching_for_one_night_stand") private var searchingForOneNightStand: Boolean = false,
        @SerializedName("searching_for_friends_with_benefits") private var searchingForFriendsWithBenefits: Boolean = false,
        @SerializedName("searching_for_polyamory") private var searchingForPolyamory: Boolean = false,
        @SerializedName("searching_for_serious_dating") private var searchingForSeriousDating: Boolean = false,
        @SerializedName("age_min") var ageMin: Int = 0,
        @SerializedName("age_max") var ageMax: Int = 0,
        @SerializedName("created_at") private var createdAt: Date,
        @SerializedName("updated_at") private var updatedAt: Date
) {
    /**
     * Builds a fresh list on each read in the fixed order male, female, non-binary; setting
     * rewrites all three flags, so a gender missing from the new list is cleared and duplicates
     * have no effect.
     */
    var genders: List<Gender>
        get() {
            return mutableListOf<Gender>().apply {
                if (genderMale) add(Gender.MALE)
                if (genderFemale) add(Gender.FEMALE)
                if (genderNonBinary) add(Gender.NON_BINARY)
            }
        }
        set(genders) {
            genderMale = genders.contains(Gender.MALE)
            genderFemale = genders.contains(Gender.FEMALE)
            genderNonBinary = genders.contains(Gender.NON_BINARY)
        }

    /**
     * Works like genders: for example, setting a list with only POLYAMORY makes the getter return
     * just POLYAMORY and clears the other three flags.
     */
    var searchingFor: List<DatingIntent>
        get() = mutableListOf<DatingIntent>().apply {
            if (searchingForOneNightStand) add(DatingIntent.ONE_NIGHT_STAND)
            if (searchingForFriendsWithBenefits) add(DatingIntent.FRIENDS_WITH_BENEFITS)
            if (searchingForPolyamory) add(DatingIntent.POLYAMORY)
            if (searchingForSeriousDating) add(DatingIntent.SERIOUS_DATING)
        }
        set(searchingFor) {
            searchingForOneNightStand = searchingFor.contains(DatingIntent.ONE_NIGHT_STAND)
            searchingForFriendsWithBenefits = searchingFor.contains(DatingIntent.FRIENDS_WITH_BENEFITS)
            searchingForPolyamory = searchingFor.contains(DatingIntent.POLYAMORY)
            searchingForSeriousDating = searchingFor.contains(DatingIntent.SERIOUS_DATING)
        }

    /**
     * Returns null unless both latitude and longitude are set; assigning null clears both.
     */
    var latLng: LatLng?
        get() = latitude?.let { lat -> longitude?.let { lng -> LatLng(lat, lng) } }
        set(value) {
            latitude = value?.latitude
            longitude = value?.longitude
        }

    /**
     * True only when this filter's updated time is strictly earlier; equal timestamps give false.
     */
    fun isUpdatedBefore(other: Filter) = (updatedAt.time < other.updatedAt.time)
}
