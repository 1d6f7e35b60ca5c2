/*
 * Tests the repositories as the app builds them, all from one AppGraph. Each test therefore starts
 * on a reset StandIn backend and shares that graph's Room database. The database is closed and the
 * default locale restored after each test. Authentication uses a new AuthenticationRepository for
 * each step, so a session found later must come from the encrypted store. Relations and messages
 * are fetched into Room and checked both through the repositories and by reading the tables
 * directly.
 */
package app.dravetia.data.repository2

import app.di.CountryServiceProvider
import app.di.MessageServiceProvider
import app.di.RelationServiceProvider
import app.dravetia.AppGraph
import app.dravetia.R
import app.dravetia.StandIn
import app.dravetia.data.remote.CountryApi
import app.dravetia.data.remote.MessageApi
import app.dravetia.data.remote.RelationApi
import app.dravetia.login.model.Country
import app.dravetia.profile.MessageStatus
import app.dravetia.profile.RelationStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/**
 * The repositories over the app's network layer, its Room database and its encrypted store, against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    private val graph = AppGraph()
    private val app = graph.app
    private val gson = graph.gson
    private val module = graph.module
    private val retrofit = graph.retrofit
    private val database = graph.database
    private val users = graph.users
    /**
     * RelationRepository is given the same relation DAO that AppGraph passed to the
     * UserRepository, so both see the same rows.
     */
    private val relations = RelationRepository(users, RelationServiceProvider(module) { retrofit }.get() as RelationApi, database.relationDao())
    private val phone = "+31612345678"
    /**
     * Captured before the country test switches to Germany, so close can restore it for the tests
     * that follow.
     */
    private val locale = Locale.getDefault()

    private fun authentication() = graph.authentication()

    @After
    fun close() {
        Locale.setDefault(locale)
        database.close()
    }

    private suspend fun login() = graph.login(phone)

    @Test
    fun theSessionIsStoredAtLoginAndRestoredAtTheNextStart() = runBlocking {
        authentication().requestSmsCode(phone)
        // A wrong code returns a message that carries login_code_invalid instead of data.
        assertEquals(R.string.login_code_invalid, authentication().login(phone, "000000").message!!.messageStringRes)
        val id = authentication().login(phone, StandIn.smsCode(phone)).data!!.user.id
        assertEquals(id, users.currentUser().id)

        // A fresh repository restores the session: refreshSession returns the token, and the same
        // value sits in the encrypted store.
        val restored = authentication().refreshSession()!!
        assertEquals(id, restored.user.id)
        assertEquals(restored, EncryptedPreferenceStore(app, gson).getAuthToken())
    }

    @Test
    fun aRefreshThatFailsClearsTheSession() = runBlocking {
        login()
        // After a backend reset the stored session is no longer accepted, so the refresh returns
        // null, the stored token is cleared and currentUser throws.
        StandIn.call("POST", "_test/reset")
        assertNull(authentication().refreshSession())
        assertNull(EncryptedPreferenceStore(app, gson).getAuthToken())
        assertTrue(runCatching { users.currentUser() }.isFailure)
    }

    @Test
    fun countriesComeFromTheServerOnceAndThenFromTheDatabase() = runBlocking {
        val countries = CountryRepository(database.countryDao(), CountryServiceProvider(module) { retrofit }.get() as CountryApi)
        // The first call reads five countries from the server; after the DAO's rows are replaced
        // with one, the next call returns just that one.
        assertEquals(5, countries.all(false).data!!.size)
        database.countryDao().replaceCountries(listOf(Country(1, 31, "nl", "Netherlands")))
        assertEquals(listOf("Netherlands"), countries.all(false).data!!.map { it.name })
        Locale.setDefault(Locale.GERMANY)
        // Although the database now holds only the Netherlands, suggested(true) returns prefix 49
        // when the default locale is Germany.
        assertEquals(49, countries.suggested(true)!!.prefix)
    }

    @Test
    fun relationsAreRefreshedIntoTheDatabaseAndMessagesSentOrFailed() = runBlocking {
        val me = login()
        // Seed user 5 liking this user creates an invite, which the fetch writes to Room as
        // PENDING.
        StandIn.call("POST", "_test/users/5/like?target=$me")
        val invite = relations.fetchPendingRelations().data!!.single()
        assertEquals(RelationStatus.PENDING, database.relationDao().getRelation(invite.id)!!.status)
        assertEquals(RelationStatus.ACTIVE, relations.acceptRelation(invite).data!!.status)
        // Accepting returns the relation as ACTIVE, and fetching the active list stores that
        // status in the row the chat below is read from.
        relations.fetchActiveRelations()
        val chat = database.relationDao().getRelation(invite.id)!!
        assertEquals(RelationStatus.ACTIVE, chat.status)

        val messages = MessageRepository(database.messageDao(), MessageServiceProvider(module) { retrofit }.get() as MessageApi,
                relations, database.relationDao())
        // A message that is stored gets an id from the server, and its row is marked SENT.
        val sent = messages.store(chat, users.currentUser(), "Hi Eve")
        assertNotNull(sent.data!!.id)
        assertEquals(MessageStatus.SENT, database.messageDao().getLastMessage(chat.id)!!.status)

        relations.terminateRelation(chat)
        // After the relation is terminated, storing still writes a row but marks it FAILED and
        // returns a message in place of data.
        val failed = messages.store(chat, users.currentUser(), "Still there?")
        assertNotNull(failed.message)
        // Read with a raw query because the column holds the enum's JSON form, quotes included, as
        // the expected values show.
        val statuses = database.openHelper.readableDatabase.query("SELECT status FROM messages ORDER BY createdAt").use {
            generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
        }
        assertEquals(listOf("\"sent\"", "\"failed\""), statuses)
        // Terminating leaves no relation in the database marked ACTIVE.
        assertTrue(database.relationDao().getAllRelations().none { it.status == RelationStatus.ACTIVE })
    }
}
