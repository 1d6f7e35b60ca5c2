package app.dravetia.login.model

import app.dravetia.profile.Gender
import app.dravetia.profile.Language
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The signed-in user's own profile (GET and PUT users/{id}). A new user has no name, birth date,
 * gender or picture yet; registration fills them in.
 */
data class FullUser(
        @SerializedName("id") val id: Int,
        @SerializedName("name") var name: String?,
        @SerializedName("birth_date") var birthDate: Date?,
        @SerializedName("gender") var gender: Gender?,
        @SerializedName("biography") var biography: String?,
        @SerializedName("dutch_speaking") var dutchSpeaking: Boolean,
        @SerializedName("english_speaking") var englishSpeaking: Boolean,
        @SerializedName("invisible") var invisible: Boolean,
        @SerializedName("access_code_set") private var accessCodeSet: Boolean,
        @SerializedName("interests") var interests: List<Interest>?,
        @SerializedName("pictures") var pictures: List<Picture>?,
        @SerializedName("filter") var filter: Filter,
        @SerializedName("subscription") var subscription: Subscription?,
        @SerializedName("user") var user: User
) {
    /**
     * The spoken languages, kept on the wire as one flag each.
     */
    var languages: List<Language>
        get() = Language.values().filter { if (it == Language.DUTCH) dutchSpeaking else englishSpeaking }
        set(value) {
            // Both flags are rewritten, so any language missing from the list is switched off.
            dutchSpeaking = Language.DUTCH in value
            englishSpeaking = Language.ENGLISH in value
        }

    /**
     * accessCodeSet is private, so reading it from outside goes only through this method.
     */
    fun hasAccessCode() = accessCodeSet

    /**
     * Registered once each registration step is done: name, birth date, gender and a picture.
     */
    fun isProfileComplete() = !name.isNullOrBlank() && birthDate != null && gender != null && !pictures.isNullOrEmpty()

    /**
     * Ready to swipe: registered, with a location in the search filter.
     */
    fun isComplete() = isProfileComplete() && filter.location != null

    /**
     * Gold while the user has a subscription that has not expired.
     */
    fun isPremium() = subscription.let { it != null && it.expiresAt?.after(Date()) != false }

    /**
     * Data class equality compares every constructor field, nested lists included. languages is
     * derived from the two flags, so it is not compared separately.
     */
    fun differsFrom(user: FullUser) = this != user
}
