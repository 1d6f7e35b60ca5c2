/*
 * Checks how the app's models map to JSON, using the Gson from GsonProvider and the app's
 * JsonConverterFactory, with no StandIn backend involved. One test makes a real FilterApi call
 * against a local JDK HttpServer so it can compare the exact request line and body. The other
 * tests feed strings straight into the converter through read. The default time zone is changed
 * inside a test and restored after each one, since the dates written in requests depend on it.
 */
package app.dravetia.data.remote

import app.di.AppModule
import app.di.GsonProvider
import app.dravetia.login.model.Filter
import app.dravetia.login.model.Message
import app.dravetia.login.model.OAuthToken
import app.dravetia.profile.DatingIntent
import app.dravetia.profile.Gender
import app.dravetia.profile.MessageStatus
import app.dravetia.repository.JsonConverterFactory
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import java.net.InetSocketAddress
import java.util.Date
import java.util.TimeZone

/**
 * The JSON the app sends and reads, with the app's own Gson from GsonProvider, against the
 * backend's wire samples.
 */
class WireFormatTest {

    private val gson by lazy { GsonProvider(AppModule()).get() as Gson }
    private val factory by lazy { JsonConverterFactory(gson) }
    /**
     * Taken when the test instance is created, before any test changes the default, so
     * restoreTimeZone can put it back.
     */
    private val timeZone = TimeZone.getDefault()

    @After
    fun restoreTimeZone() = TimeZone.setDefault(timeZone)

    /**
     * Asks the factory for the converter Retrofit would pick for this type and applies it to the
     * text; a throwaway Retrofit fills the parameter, and the cast to T relies on the converter
     * producing the requested type.
     */
    private fun <T> read(json: String, type: TypeToken<T>): T = factory
            .responseBodyConverter(type.type, emptyArray(), Retrofit.Builder().baseUrl("http://127.0.0.1/").build())!!
            .convert(json.toResponseBody()) as T

    @Test
    fun filterIsSentAsTheBackendExpectsAndReadFromItsEnvelope() = runBlocking {
        // With the default zone at GMT+01:00, the dates written into the request carry +0100 like
        // the sample, so the sent body can equal the sample text.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+01:00"))
        val sample = """{"id":3,"latitude":52.37,"longitude":4.89,"location":"Amsterdam","distance_min":0,"distance_max":50,""" +
                """"gender_male":false,"gender_female":true,"gender_non_binary":false,"searching_for_one_night_stand":false,""" +
                """"searching_for_friends_with_benefits":false,"searching_for_polyamory":false,"searching_for_serious_dating":true,""" +
                """"age_min":18,"age_max":40,"created_at":"2020-01-31T12:00:00+0100","updated_at":"2020-01-31T12:00:00+0100"}"""
        var request = ""
        // Port 0 lets the system choose a free port, which is read back from server.address to
        // build the base URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/") { exchange ->
            request = exchange.requestMethod + " " + exchange.requestURI + " " + exchange.requestBody.readBytes().decodeToString()
            val answer = """{"data":$sample}""".toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        try {
            val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/api/")
                    .addConverterFactory(factory).build().create(FilterApi::class.java)
            val filter = gson.fromJson(sample, Filter::class.java)
            val saved = api.updateFilters(3, filter).body()!!
            // The body must match the sample character for character, so field names, their order
            // and the date format all match what the backend sends.
            assertEquals("PUT /api/filters/3 $sample", request)
            // The response's data envelope is unwrapped into a Filter equal to the one sent.
            assertEquals(filter, saved)
            // Of the gender_* and searching_for_* flags, only those set to true appear in these
            // lists: female and serious dating here.
            assertEquals(listOf(Gender.FEMALE), saved.genders)
            assertEquals(listOf(DatingIntent.SERIOUS_DATING), saved.searchingFor)
            assertEquals(52.37, saved.latLng!!.latitude, 0.0)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun datesAreReadWithOrWithoutAColonAndInIsoFormButNotWithASpace() {
        // All four strings name the same instant, for example 12:00 at +01:00 is 11:00 UTC, with
        // or without a colon in the offset or fractional seconds.
        val expected = Date(1580468400000)
        for (date in listOf("2020-01-31T12:00:00+0100", "2020-01-31T12:00:00+01:00", "2020-01-31T11:00:00Z", "2020-01-31T11:00:00.000000Z")) {
            assertEquals(date, expected, gson.fromJson("\"$date\"", Date::class.java))
        }
        // A space in place of T fails with JsonSyntaxException; it is not parsed leniently and not
        // read as null.
        val failed = runCatching { gson.fromJson("\"2020-01-31 12:00:00\"", Date::class.java) }.exceptionOrNull()
        assertTrue(failed is JsonSyntaxException)
    }

    @Test
    fun theDataEnvelopeIsUnwrappedOnlyWhenItHoldsAnObjectOrAList() {
        val ids = object : TypeToken<List<Message>>() {}
        val message = """{"id":5,"user_id":7,"image":{"id":2,"url":"http://127.0.0.1/media/2.jpg"},"message":null,""" +
                """"created_at":"2020-01-31T11:00:00Z","updated_at":"2020-01-31T11:00:00Z","relation_id":11,"status":"read"}"""
        // Here data holds a list, so it is unwrapped and meta is dropped; a bare array reads to
        // the same list, as the assertion below checks.
        val listed = read("""{"data":[$message],"meta":{"total":1}}""", ids)
        assertEquals(5, listed.single().id)
        assertEquals("http://127.0.0.1/media/2.jpg", listed.single().image!!.url)
        assertEquals(MessageStatus.READ, listed.single().status)
        assertEquals(listed, read("[$message]", ids))
        // When data holds a plain string, the object is kept whole, so the map still sees data as
        // an ordinary field.
        val bare = read("""{"id":1,"sku":"dravetia_gold","data":"text"}""", object : TypeToken<Map<String, Any>>() {})
        assertEquals("text", bare["data"])
        // Statuses are written in lower case inside quotes, the same form as the "read" status
        // parsed above.
        assertEquals("\"sent\"", gson.toJson(MessageStatus.SENT))
    }

    @Test
    fun theTokenCarriesTheSignedInUser() {
        // The token is read without an envelope, and its nested user carries access_code_set and a
        // null subscription.
        val token = read("""{"token_type":"Bearer","expires_in":31536000,"access_token":"a","refresh_token":"r","user":{""" +
                """"id":7,"name":null,"birth_date":null,"gender":null,"dutch_speaking":true,"english_speaking":false,""" +
                """"invisible":false,"access_code_set":true,"interests":[],"pictures":[],"subscription":null}}""",
                object : TypeToken<OAuthToken>() {})
        assertEquals("Bearer", token.tokenType)
        assertEquals("r", token.refreshToken)
        // access_code_set true gives hasAccessCode, while with name, birth date and gender null
        // isProfileComplete is false.
        assertTrue(token.user.hasAccessCode())
        assertEquals(false, token.user.isProfileComplete())
        assertNull(token.user.subscription)
    }
}
