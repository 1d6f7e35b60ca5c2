/*
 * Builds the app's data layer from its own providers, in the order they depend on each other: Gson
 * first, then the OkHttp client from the application and Gson, then Retrofit. The Room database
 * and a UserRepository over the encrypted store are built after that. The init block runs after
 * these fields and resets StandIn, so each test that creates an AppGraph starts on a fresh
 * backend. login requests an SMS code, reads it back from StandIn and logs in through
 * AuthenticationRepository. It returns the signed-in user's id.
 */
package app.dravetia

import app.di.AppModule
import app.di.DatabaseProvider
import app.di.GsonProvider
import app.di.HttpClientProvider
import app.di.OAuthServiceProvider
import app.di.RetrofitProvider
import app.di.SmsCodeServiceProvider
import app.di.UserServiceProvider
import app.dravetia.data.remote.AuthApi
import app.dravetia.data.remote.SmsApi
import app.dravetia.data.remote.UserApi
import app.dravetia.data.repository.local.Database
import app.dravetia.data.repository2.AuthenticationRepository
import app.dravetia.data.repository2.EncryptedPreferenceStore
import app.dravetia.data.repository2.UserRepository
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/**
 * The app's data layer as its own providers build it, against the backend stand-in (reset here).
 */
internal class AppGraph {
    val app = RuntimeEnvironment.getApplication() as DravetiaApplication
    val module = AppModule()
    val gson = GsonProvider(module).get() as Gson
    val retrofit = RetrofitProvider(module, { HttpClientProvider(module, { app }, { gson }).get() as OkHttpClient }, { gson }).get() as Retrofit
    val database = DatabaseProvider(module) { app }.get() as Database
    val users = UserRepository(EncryptedPreferenceStore(app, gson), UserServiceProvider(module) { retrofit }.get() as UserApi, database.relationDao())

    init {
        StandIn.reset()
    }

    /**
     * Returns a new repository on each call; tests use this to check that a session outlives the
     * instance that created it.
     */
    fun authentication() = AuthenticationRepository(
        OAuthServiceProvider(module) { retrofit }.get() as AuthApi, SmsCodeServiceProvider(module) { retrofit }.get() as SmsApi,
        EncryptedPreferenceStore(app, gson), database, app)

    suspend fun login(phone: String = "+31612345678"): Int {
        val authentication = authentication()
        authentication.requestSmsCode(phone)
        // data!! fails the caller when login returns no data, as it does for a wrong code.
        return authentication.login(phone, StandIn.smsCode(phone)).data!!.user.id
    }
}
