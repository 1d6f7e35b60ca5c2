/*
 * Checks rules in the profile and login model classes: parcelling, the typing window, profile
 * completeness, the premium state, language flags, distance labels, the interest mood and
 * ResString equality. Small builders (picture, user, fullUser) make valid objects, and each test
 * varies one argument from them. Strings are read through the Robolectric application context, and
 * the distance test changes the JVM default locale, which @After puts back.
 */
package app.dravetia.login.model

import android.content.Context
import android.os.Parcel
import org.robolectric.RuntimeEnvironment
import app.dravetia.profile.DistanceUnit
import app.dravetia.profile.Gender
import app.dravetia.profile.Language
import app.dravetia.profile.Mood
import app.dravetia.profile.ResString
import app.dravetia.profile.RelationStatus
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ModelRulesTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Captured when the test instance is created, before any test changes the default.
     */
    private val locale = Locale.getDefault()

    /**
     * Locale.setDefault affects the whole JVM, so it is restored after each test to keep other
     * tests from running under UK or US rules.
     */
    @After
    fun restoreLocale() = Locale.setDefault(locale)

    /**
     * The same id is used for the picture, its image, the URL and the third constructor argument.
     */
    private fun picture(id: Int) = Picture(id, Image(id, "http://127.0.0.1/media/$id.jpg"), id)

    /**
     * By default the user has a distance of 12 and two interests, one fewer than the three that
     * change the mood.
     */
    private fun user(distance: Int? = 12, interests: Int = 2, englishSpeaking: Boolean = false) = User(
            9, "Ann", null, 30, Gender.FEMALE, null, distance, true, false,
            List(interests) { Interest(it, "slug$it", "Interest $it") }, picture(1), listOf(picture(1), picture(2)),
            dutchSpeaking = true, englishSpeaking = englishSpeaking
    )

    private fun fullUser(subscription: Subscription? = null) = FullUser(
            7, "Ann", Date(0), Gender.FEMALE, null, false, true, false, false,
            emptyList(), listOf(picture(1)), Filter(createdAt = Date(0), updatedAt = Date(0)), subscription, user()
    )

    @Test
    fun userSurvivesAParcelWithItsPicturesAndInterests() {
        val parcel = Parcel.obtain()
        val user = user(distance = null, interests = 3)
        user.writeToParcel(parcel, 0)
        // Rewinds to the start so that createFromParcel reads what was just written and not from
        // the end of the data.
        parcel.setDataPosition(0)
        // Uses a null distance and three interests, so the round trip covers a missing value and a
        // list of items.
        assertEquals(user, User.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun relationIsTypingForFiveSecondsAfterItStarted() {
        val relation = Relation(1, user(), null, null, 0, RelationStatus.ACTIVE, Date(), Date())
        // Returns false before any start is recorded. Then 3 seconds ago counts as typing and 6
        // seconds ago does not, which places the cut-off between the two.
        assertFalse(relation.isTypingNow())
        relation.startedTypingAt = Date(System.currentTimeMillis() - 3000)
        assertTrue(relation.isTypingNow())
        relation.startedTypingAt = Date(System.currentTimeMillis() - 6000)
        assertFalse(relation.isTypingNow())
    }

    @Test
    fun fullUserIsRegisteredWithNameBirthDateGenderAndAPictureAndCompleteWithASearchLocation() {
        val user = fullUser()
        assertTrue(user.isProfileComplete())
        // A blank name such as " " fails just as a missing birth date, gender or picture list
        // does.
        assertFalse(user.copy(name = " ").isProfileComplete())
        assertFalse(user.copy(birthDate = null).isProfileComplete())
        assertFalse(user.copy(gender = null).isProfileComplete())
        assertFalse(user.copy(pictures = emptyList()).isProfileComplete())
        assertFalse(user.isComplete())
        // isComplete also needs a search location on the filter, set in place here. Without
        // pictures it still fails, because it includes the profile rules.
        user.filter.location = "Utrecht"
        assertTrue(user.isComplete())
        assertFalse(user.copy(pictures = emptyList()).isComplete())
        assertTrue(user.differsFrom(user.copy(name = "Bea")))
        assertFalse(user.differsFrom(user.copy()))
    }

    @Test
    fun fullUserIsGoldOnlyWhileItsSubscriptionRuns() {
        // Built with Gson so that expiresAt stays unset. A subscription with no expiry counts as
        // premium, one expiring a minute ahead counts, and one that expired a minute ago does not.
        val subscription = Gson().fromJson("""{"id":1,"sku":"dravetia_gold"}""", Subscription::class.java)
        assertFalse(fullUser().isPremium())
        assertTrue(fullUser(subscription).isPremium())
        subscription.expiresAt = Date(System.currentTimeMillis() + 60_000)
        assertTrue(fullUser(subscription).isPremium())
        subscription.expiresAt = Date(System.currentTimeMillis() - 60_000)
        assertFalse(fullUser(subscription).isPremium())
    }

    @Test
    fun languagesAreTheSpeakingFlags() {
        val user = fullUser()
        // languages is read from the speaking flags, and assigning it writes them back: DUTCH
        // alone sets dutchSpeaking and clears englishSpeaking.
        assertEquals(listOf(Language.ENGLISH), user.languages)
        user.languages = listOf(Language.DUTCH)
        assertTrue(user.dutchSpeaking)
        assertFalse(user.englishSpeaking)
        // When both flags are set, the label lists English first.
        assertEquals("English and Dutch", user(englishSpeaking = true).getSpokenLanguages(context))
    }

    @Test
    fun distanceShowsNearbyUpToFiveAndMilesOnlyInTheUs() {
        Locale.setDefault(Locale.UK)
        // Under UK rules the distance is labelled in km, and 5 still counts as close. A null
        // distance gives no label at all.
        assertEquals("Close to you", user(distance = 5).getDistanceLabel(context))
        assertEquals("12 km away", user(distance = 12).getDistanceLabel(context))
        assertNull(user(distance = null).getDistanceLabel(context))
        Locale.setDefault(Locale.US)
        assertEquals(DistanceUnit.IMPERIAL_US, DistanceUnit.defaultForLocale())
        // Under US rules, 16 shows as "10 mi away" while 9 still counts as close, so the unit
        // changes both the number shown and where "close" ends.
        assertEquals("Close to you", user(distance = 9).getDistanceLabel(context))
        assertEquals("10 mi away", user(distance = 16).getDistanceLabel(context))
    }

    @Test
    fun moodFollowsTheNumberOfInterests() {
        // The boundaries sit at 3 and 10 interests: 2 gives MYSTERIOUS, 3 through 9 give
        // ADVENTUROUS and 10 gives NAUGHTY.
        assertEquals(Mood.MYSTERIOUS, user(interests = 2).interestSummary)
        assertEquals(Mood.ADVENTUROUS, user(interests = 3).interestSummary)
        assertEquals(Mood.ADVENTUROUS, user(interests = 9).interestSummary)
        assertEquals(Mood.NAUGHTY, user(interests = 10).interestSummary)
        assertNull(Mood.MYSTERIOUS.drawable(context))
        // The boolean selects the short badge text over the long one.
        assertEquals("Feeling very naughty", Mood.NAUGHTY.getBadgeString(context, false))
        assertEquals("Very naughty", Mood.NAUGHTY.getBadgeString(context, true))
    }

    @Test
    fun resStringComparesArgumentsByContentAndBuildsItsText() {
        val kilometers = app.dravetia.R.string.general_x_kilometers
        // Arrays compare by identity in Kotlin and Java, so these pass only if ResString compares
        // its arguments by content and hashes them the same way.
        assertEquals(ResString(null, kilometers, arrayOf(3)), ResString(null, kilometers, arrayOf(3)))
        assertEquals(ResString(null, kilometers, arrayOf(3)).hashCode(), ResString(null, kilometers, arrayOf(3)).hashCode())
        assertNotEquals(ResString(null, kilometers, arrayOf(3)), ResString(null, kilometers, arrayOf(4)))
        // A null argument array is not equal to one holding a value.
        assertNotEquals(ResString(null, kilometers, arrayOf(3)), ResString(null, kilometers, null))
        assertEquals("3 km", ResString(null, kilometers, arrayOf(3)).buildString(context))
        assertEquals("Dutch", Language.DUTCH.checkName.buildString(context))
        assertEquals("Hiking", Interest(1, "hiking", "Hiking").checkName.buildString(context))
        assertNull(Interest(1, "hiking", "Hiking").checkPrefix)
    }
}
