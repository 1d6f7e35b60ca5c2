/*
 * Holds a user profile decoded by Gson and passed between Android components as a Parcelable, with
 * helpers that turn its fields into localized display text and icons. Each display helper takes a
 * Context to resolve strings and drawables from resources, and it computes its result on every
 * call. equals, hashCode and toString cover all constructor fields, while selected stays outside
 * them and outside the parcel. writeToParcel and CREATOR.createFromParcel must keep one field
 * order, with enums stored by name, nullable values behind a 0/1 flag and lists written as a count
 * followed by each item.
 */
package app.dravetia.login.model

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import androidx.core.content.ContextCompat
import app.dravetia.R
import app.dravetia.profile.DistanceUnit
import app.dravetia.profile.Gender
import app.dravetia.profile.Mood
import app.dravetia.profile.SubscriptionTier
import com.google.gson.annotations.SerializedName

class User(
    @SerializedName(value = "id") val id: Int,
    @SerializedName(value = "name") var name: String,
    @SerializedName(value = "biography") var biography: String?,
    @SerializedName(value = "age") val age: Int,
    @SerializedName(value = "gender") val gender: Gender,
    @SerializedName(value = "subscription") val subscription: SubscriptionTier?,
    @SerializedName(value = "distance") val distance: Int?,
    @SerializedName(value = "online") val isOnline: Boolean,
    @SerializedName(value = "blocked") val isBlocked: Boolean,
    @SerializedName(value = "interests") val interests: List<Interest>,
    @SerializedName(value = "picture") val picture: Picture,
    @SerializedName(value = "pictures") val pictures: List<Picture>,
    @SerializedName(value = "dutch_speaking") var dutchSpeaking: Boolean,
    @SerializedName(value = "english_speaking") var englishSpeaking: Boolean,
) : Parcelable {

    /**
     * Kept out of equals, hashCode, toString and the parcel, so flipping it never changes
     * equality, and a parcelled copy always starts unselected.
     */
    var selected: Boolean = false
    /**
     * Recomputed from interests through Mood.moodForInterests on every read, with nothing cached.
     */
    val interestSummary: Mood
        get() {
            return Mood.moodForInterests(interests)
        }
    /**
     * Shrinks the trailing age to 60% size: for name Anna and age 27 the text is "Anna 27" of
     * length 7, so the span runs from 5 to 7 and covers only "27".
     */
    val nameWithAge: SpannableString
        get() {
            val spannableString = SpannableString("$name $age")
            spannableString.setSpan(
                RelativeSizeSpan(0.6f), spannableString.length - "$age".length,
                spannableString.length, 0
            )
            return spannableString
        }

    /**
     * English comes first when both flags are set, joined through the general_x_and_x format
     * string, and with neither flag set the result is null.
     */
    fun getSpokenLanguages(context: Context): String? {
        val spokenEnglish = context.getString(R.string.language_english)
        val spokenDutch = context.getString(R.string.language_dutch)
        return when {
            englishSpeaking && dutchSpeaking ->
                context.getString(R.string.general_x_and_x, spokenEnglish, spokenDutch)
            englishSpeaking -> spokenEnglish
            dutchSpeaking -> spokenDutch
            else -> null
        }
    }

    /**
     * Exhaustive over all three Gender constants, so adding a gender stops this method and
     * getGenderLabel from compiling until both handle it. ContextCompat.getDrawable can still
     * yield null.
     */
    fun getGenderIcon(context: Context): Drawable? = when (gender) {
        Gender.MALE -> ContextCompat.getDrawable(context, R.drawable.ic_gender_male)
        Gender.FEMALE -> ContextCompat.getDrawable(context, R.drawable.ic_gender_female)
        Gender.NON_BINARY -> ContextCompat.getDrawable(context, R.drawable.ic_gender_non_binary)
    }

    fun getGenderLabel(context: Context): String = when (gender) {
        Gender.MALE -> context.getString(R.string.gender_male)
        Gender.FEMALE -> context.getString(R.string.gender_female)
        Gender.NON_BINARY -> context.getString(R.string.gender_non_binary)
    }

    /**
     * Passes the nullable distance unchanged to the formatter of the locale's default unit, which
     * decides what a null distance produces.
     */
    fun getDistanceLabel(context: Context): String? {
        return DistanceUnit.defaultForLocale().getFormatted(context, distance)
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is User) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (biography != other.biography) return false
        if (age != other.age) return false
        if (gender != other.gender) return false
        if (subscription != other.subscription) return false
        if (distance != other.distance) return false
        if (isOnline != other.isOnline) return false
        if (isBlocked != other.isBlocked) return false
        if (interests != other.interests) return false
        if (picture != other.picture) return false
        if (pictures != other.pictures) return false
        if (dutchSpeaking != other.dutchSpeaking) return false
        if (englishSpeaking != other.englishSpeaking) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + (biography?.hashCode() ?: 0)
        result = 31 * result + age
        result = 31 * result + gender.hashCode()
        result = 31 * result + (subscription?.hashCode() ?: 0)
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (if (isOnline) 1 else 0)
        result = 31 * result + (if (isBlocked) 1 else 0)
        result = 31 * result + interests.hashCode()
        result = 31 * result + picture.hashCode()
        result = 31 * result + pictures.hashCode()
        result = 31 * result + (if (dutchSpeaking) 1 else 0)
        result = 31 * result + (if (englishSpeaking) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "User(" +
                "id=$id, " +
                "name=$name, " +
                "biography=$biography, " +
                "age=$age, " +
                "gender=$gender, " +
                "subscription=$subscription, " +
                "distance=$distance, " +
                "online=$isOnline, " +
                "blocked=$isBlocked, " +
                "interests=$interests, " +
                "picture=$picture, " +
                "pictures=$pictures, " +
                "dutchSpeaking=$dutchSpeaking, " +
                "englishSpeaking=$englishSpeaking" +
                ")"
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(id)
            writeString(name)
            // writeString accepts null, so biography needs no presence flag, and on the read side
            // only name is forced non-null with !!.
            writeString(biography)
            writeInt(age)
            writeString(gender.name)
            // Nullable subscription and distance each go out as 0 for null, or as 1 followed by
            // the value. The tier travels by its constant name and is restored with valueOf.
            if (subscription == null) writeInt(0) else {
                writeInt(1)
                writeString(subscription.name)
            }
            if (distance == null) writeInt(0) else {
                writeInt(1)
                writeInt(distance)
            }
            // Booleans go out as 1 or 0 and come back through readInt() != 0.
            writeInt(if (isOnline) 1 else 0)
            writeInt(if (isBlocked) 1 else 0)
            // Each list is written as its size and then its items, and List(size) on the read side
            // calls the item creator exactly that many times.
            writeInt(interests.size)
            interests.forEach { it.writeToParcel(this, flags) }
            picture.writeToParcel(this, flags)
            writeInt(pictures.size)
            pictures.forEach { it.writeToParcel(this, flags) }
            writeInt(if (dutchSpeaking) 1 else 0)
            writeInt(if (englishSpeaking) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Arguments are read in constructor order, which must match writeToParcel write for
            // write, because any mismatch shifts every later read.
            return User(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                Gender.valueOf(parcel.readString()!!),
                when (parcel.readInt()) {
                    0 -> null
                    else -> SubscriptionTier.valueOf(parcel.readString()!!)
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                List(parcel.readInt()) { Interest.CREATOR.createFromParcel(parcel)},
                Picture.CREATOR.createFromParcel(parcel),
                List(parcel.readInt()) { Picture.CREATOR.createFromParcel(parcel)},
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<User>(size)
    }
}
