package app.dravetia.data.repository2

import app.di.AppModule
import app.di.CountryServiceProvider
import app.di.DatabaseProvider
import app.di.GsonProvider
import app.di.HttpClientProvider
import app.di.MessageServiceProvider
import app.di.OAuthServiceProvider
import app.di.RelationServiceProvider
import app.di.RetrofitProvider
import app.di.SmsCodeServiceProvider
import app.di.UserServiceProvider
import app.dravetia.DravetiaApplication
import app.dravetia.R
import app.dravetia.StandIn
import app.dravetia.data.remote.AuthApi
import app.dravetia.data.remote.CountryApi
import app.dravetia.data.remote.MessageApi
import app.dravetia.data.remote.RelationApi
import app.dravetia.data.remote.SmsApi
import app.dravetia.data.remote.UserApi
import app.dravetia.data.repository.local.Database
import app.dravetia.login.model.Country
import app.dravetia.profile.MessageStatus
import app.dravetia.profile.SubscriptionStatus
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import java.util.Locale

/**
 * The repositories over the app's network layer, its Room database and its encrypted store, against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    private val app = RuntimeEnvironment.getApplication() as DravetiaApplication
    private val module = AppModule()
    private val gson = GsonProvider(module).get() as Gson
    private val retrofit = RetrofitProvider(module, { HttpClientProvider(module, { app }, { gson }).get() as OkHttpClient }, { gson }).get() as Retrofit
    private val database = DatabaseProvider(module) { app }.get() as Database
    private val users = UserRepository(EncryptedPreferenceStore(app, gson), UserServiceProvider(module) { retrofit }.get() as UserApi, database.userDao())
    private val relations = RelationRepository(users, RelationServiceProvider(module) { retrofit }.get() as RelationApi, database.userDao())
    private val phone = "+31612345678"
    private val locale = Locale.getDefault()

    private fun authentication() = AuthenticationRepository(
            OAuthServiceProvider(module) { retrofit }.get() as AuthApi, SmsCodeServiceProvider(module) { retrofit }.get() as SmsApi,
            EncryptedPreferenceStore(app, gson), database, app)

    @Before
    fun reset() = StandIn.reset()

    @After
    fun close() {
        Locale.setDefault(locale)
        database.close()
    }

    private suspend fun login(): Int {
        val authentication = authentication()
        assertEquals(phone, authentication.requestSmsCode(phone).data!!.phone)
        return authentication.login(phone, StandIn.smsCode(phone)).data!!.user.id
    }

    @Test
    fun theSessionIsStoredAtLoginAndRestoredAtTheNextStart() = runBlocking {
        authentication().requestSmsCode(phone)
        assertEquals(R.string.login_code_invalid, authentication().login(phone, "000000").message!!.messageStringRes)
        val id = authentication().login(phone, StandIn.smsCode(phone)).data!!.user.id
        assertEquals(id, users.currentUser().id)

        val restored = authentication().refreshSession()!!
        assertEquals(id, restored.user.id)
        assertEquals(restored, EncryptedPreferenceStore(app, gson).getAuthToken())
    }

    @Test
    fun aRefreshThatFailsClearsTheSession() = runBlocking {
        login()
        StandIn.call("POST", "_test/reset")
        assertNull(authentication().refreshSession())
        assertNull(EncryptedPreferenceStore(app, gson).getAuthToken())
        assertTrue(runCatching { users.currentUser() }.isFailure)
    }

    @Test
    fun countriesComeFromTheServerOnceAndThenFromTheDatabase() = runBlocking {
        val countries = CountryRepository(database.countryDao(), CountryServiceProvider(module) { retrofit }.get() as CountryApi)
        assertEquals(5, countries.all(false).data!!.size)
        database.countryDao().replaceCountries(listOf(Country(1, 31, "nl", "Netherlands")))
        assertEquals(listOf("Netherlands"), countries.all(false).data!!.map { it.name })
        Locale.setDefault(Locale.GERMANY)
        assertEquals(49, countries.suggested(true)!!.prefix)
    }

    @Test
    fun relationsAreRefreshedIntoTheDatabaseAndMessagesSentOrFailed() = runBlocking {
        val me = login()
        StandIn.call("POST", "_test/users/5/like?target=$me")
        val invite = relations.fetchPendingRelations().data!!.single()
        assertEquals(SubscriptionStatus.PENDING, database.userDao().getUser(invite.id)!!.status)
        assertEquals(SubscriptionStatus.ACTIVE, relations.acceptRelation(invite).data!!.status)
        relations.fetchActiveRelations()
        val chat = database.userDao().getUser(invite.id)!!
        assertEquals(SubscriptionStatus.ACTIVE, chat.status)

        val messages = MessageRepository(database.messageDao(), MessageServiceProvider(module) { retrofit }.get() as MessageApi,
                relations, database.userDao())
        val sent = messages.store(chat, users.currentUser(), "Hi Eve")
        assertNotNull(sent.data!!.id)
        assertEquals(MessageStatus.SENT, database.messageDao().getRelation(chat.id)!!.status)

        relations.terminateRelation(chat)
        val failed = messages.store(chat, users.currentUser(), "Still there?")
        assertNotNull(failed.message)
        val statuses = database.openHelper.readableDatabase.query("SELECT status FROM messages ORDER BY createdAt").use {
            generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
        }
        assertEquals(listOf("\"sent\"", "\"failed\""), statuses)
        assertTrue(database.userDao().getAllUsers().none { it.status == SubscriptionStatus.ACTIVE })
    }
}
