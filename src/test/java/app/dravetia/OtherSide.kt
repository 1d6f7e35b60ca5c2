package app.dravetia

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The other user of a conversation, a seed user of the backend stand-in acting through its API as
 * their own app would (logged in with their SMS code).
 */
internal class OtherSide(phone: String) {
    private val api = BuildConfig.API_BASE_URL
    private val http = OkHttpClient()
    private var token = ""
    val id: Int

    init {
        // A plus in a query string reads as a space, so the plus is sent encoded as %2B.
        post("sms-codes?phone=" + phone.replace("+", "%2B"))
        val login = send(Request.Builder().url(api + "oauth/token").post(FormBody.Builder().add("grant_type", "sms_code")
            .add("client_id", "2").add("client_secret", "YOUR_CLIENT_SECRET").add("phone", phone).add("code", StandIn.smsCode(phone)).build()))
        token = login["access_token"].asString
        id = login["user"].asJsonObject["id"].asInt
    }

    private fun send(request: Request.Builder): JsonObject = http.newCall(request.build()).execute().use { response ->
        val body = response.body!!.string()
        // Any non-2xx answer fails the test, with the code and body in the message.
        check(response.isSuccessful) { "${response.code}: $body" }
        // An empty body becomes an empty object. Otherwise the object under data is taken when
        // there is one, and else the whole body, as for the token.
        if (body.isEmpty()) JsonObject() else JsonParser.parseString(body).asJsonObject.let { it["data"]?.takeIf { d -> d.isJsonObject }?.asJsonObject ?: it }
    }

    private fun post(path: String, form: FormBody? = null) = send(Request.Builder().url(api + path)
        .header("Authorization", "Bearer $token").post(form ?: ByteArray(0).toRequestBody()))

    fun say(relationId: Int, text: String): Int = post("relations/$relationId/messages", FormBody.Builder().add("message", text).build())["id"].asInt

    fun startTyping(relationId: Int) = post("relations/$relationId/start-typing")

    private fun list(path: String) = http.newCall(Request.Builder().url(api + path).header("Authorization", "Bearer $token").build())
        .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonArray.map { r -> r.asJsonObject } }

    /** The messages as this user's chat loads them, newest first. */
    fun messages(relationId: Int) = list("relations/$relationId/messages")

    fun terminate(relationId: Int) = post("relations/$relationId/terminate")

    /** The relations as this user's app gets them. */
    /** This user and [userId] like each other (this one first); returns their relation's id. */
    fun matchWith(userId: Int): Int {
        // Mutual likes make the relation active, so exactly one active relation is expected. An
        // earlier active relation makes single() throw.
        StandIn.call("POST", "_test/users/$id/like?target=$userId")
        StandIn.call("POST", "_test/users/$userId/like?target=$id")
        return activeRelations().single()["id"].asInt
    }

    fun activeRelations() = list("users/$id/relations/active")

    /** Registers a device of this user, whose pushes the stand-in keeps; returns what has come for it since. */
    fun pushes(): List<JsonObject> {
        // The device is registered before the outbox is read, so pushes for this user are kept
        // under its token.
        send(Request.Builder().url(api + "users/$id/device").header("Authorization", "Bearer $token")
            .put("""{"name":"other","token":"other-$id"}""".toRequestBody("application/json".toMediaType())))
        return JsonParser.parseString(StandIn.call("GET", "_test/push-outbox?token=other-$id")).asJsonArray.map { it.asJsonObject }
    }
}
