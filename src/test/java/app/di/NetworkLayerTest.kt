/*
 * Tests the app's Retrofit services as its own providers build them, calling them directly and not
 * through repositories. All services share one AppGraph, and building that graph resets the
 * StandIn backend. The login helper requests an SMS code, reads that code back from StandIn,
 * exchanges it for a token and writes the token to the encrypted store. Later calls on the same
 * client then succeed, and clearing the stored token turns the next call into a 401. So the order
 * is fixed: log in and store the token before any authenticated call.
 */
package app.di

import app.dravetia.AppGraph
import app.dravetia.StandIn
import app.dravetia.data.remote.AccessCodeApi
import app.dravetia.data.remote.AuthApi
import app.dravetia.data.remote.MessageApi
import app.dravetia.data.remote.RelationApi
import app.dravetia.data.remote.SmsApi
import app.dravetia.data.remote.UserApi
import app.dravetia.data.repository2.EncryptedPreferenceStore
import app.dravetia.login.model.OAuthToken
import common.extensions.errorResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's network layer as its providers build it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {
    private val graph = AppGraph()
    private val app = graph.app
    private val module = graph.module
    private val gson = graph.gson
    private val retrofit = graph.retrofit
    /**
     * Each provider takes the module and a lambda that supplies the shared Retrofit instance;
     * get() is not typed as the service interface, hence the casts.
     */
    private val sms = SmsCodeServiceProvider(module) { retrofit }.get() as SmsApi
    private val auth = OAuthServiceProvider(module) { retrofit }.get() as AuthApi
    private val users = UserServiceProvider(module) { retrofit }.get() as UserApi
    private val phone = "+31612345678"

    private suspend fun login(): OAuthToken {
        // The code has to be requested first so that StandIn holds a code for this phone to hand
        // back.
        sms.requestSmsCode(phone)
        val token = auth.loginWithPhone("sms_code", 2, "YOUR_CLIENT_SECRET", phone, StandIn.smsCode(phone)).body()!!
        // Writing the token under this key is what lets the following calls pass; the first test
        // clears the same key and gets 401.
        EncryptedPreferenceStore(app, gson).putValue("authentication.oauth_token", token)
        return token
    }

    @Test
    fun aLoginWithAnSmsCodeGivesATokenThatTheCallsCarry() = runBlocking {
        val token = login()
        assertEquals("Bearer", token.tokenType)
        assertFalse(token.user.isProfileComplete())
        assertEquals(token.user.id, users.getUser(token.user.id).body()!!.id)

        val accessCodes = AccessCodeServiceProvider(module) { retrofit }.get() as AccessCodeApi
        // Setting an access code on the server locks the user's own calls: getUser then answers
        // 403, with the attempts left in a header, until app.accessCode holds the same code.
        assertTrue(accessCodes.updateAccessCode(token.user.id, "1234").isSuccessful)
        val locked = users.getUser(token.user.id)
        assertEquals(403, locked.code())
        // Four attempts remain right after the code is set, the same count the unlock screen shows
        // for its first wrong code.
        assertEquals("4", locked.headers()["X-Access-Code-Remaining"])
        app.accessCode = "1234"
        assertTrue(users.getUser(token.user.id).isSuccessful)

        EncryptedPreferenceStore(app, gson).putValue("authentication.oauth_token", null)
        assertEquals(401, users.getUser(token.user.id).code())
    }

    @Test
    fun theBackendsRulesComeBackAsErrorsThatTheAppReads() = runBlocking {
        sms.requestSmsCode(phone)
        // A made-up code is refused with OAuth's invalid_grant error, which errorResponse parses
        // from the error body.
        val wrongCode = auth.loginWithPhone("sms_code", 2, "YOUR_CLIENT_SECRET", phone, "000000")
        assertEquals(400, wrongCode.code())
        assertEquals("invalid_grant", wrongCode.errorResponse()!!.error)

        val me = login().user.id
        // StandIn runs with three free likes a day, so likes of seed users 1 to 3 succeed and the
        // fourth answers 402 with a non-empty first error.
        for (seedUser in 1..3) assertTrue(users.likeUser(me, seedUser, null).isSuccessful)
        val pastQuota = users.likeUser(me, 4, null)
        assertEquals(402, pastQuota.code())
        assertTrue(pastQuota.errorResponse()!!.getFirstError()!!.isNotEmpty())

        // This test route makes seed user 5 like this user, which leaves one pending relation;
        // messages of a relation that is still pending are refused with 403.
        StandIn.call("POST", "_test/users/5/like?target=$me")
        val relations = RelationServiceProvider(module) { retrofit }.get() as RelationApi
        val pending = relations.getPendingRelations(me).body()!!.single()
        val messages = MessageServiceProvider(module) { retrofit }.get() as MessageApi
        assertEquals(403, messages.getMessages(pending.id).code())
    }
}
