// Backend stand-in server for the Dravetia app: a program of its own for runs and tests, not part of the app.
// This file: the in-memory state, the seed, and the rules of every endpoint (api.md §7).
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.*
import java.util.Base64
import javax.imageio.ImageIO
import kotlin.math.*

data class Config(
    val clientId: Int = 2,
    val clientSecret: String = "YOUR_CLIENT_SECRET",
    val freeLikesPerDay: Int = 10,
    val smsCodeLength: Int = 6,
    val smsRetrySeconds: Int = 60,
    val smsValidSeconds: Int = 600,
    val tokenSeconds: Long = 31_536_000,
    val onlineMinutes: Int = 5,
    val pendingTtlDays: Int = 7,
    val maxImageBytes: Int = 10 shl 20,
    val maxMessageLength: Int = 2000,
    val maxBiographyLength: Int = 500,
    val rejectedPurchasePrefix: String = "rejected",
    /** Base of picture URLs; null means http://127.0.0.1:{port}/media/. */
    val mediaBaseUrl: String? = null,
)

class ApiError(
    val status: Int, override val message: String?, val error: String? = null,
    val errors: Map<String, List<String>>? = null, val headers: Map<String, String> = emptyMap(),
    val extra: Map<String, Any?> = emptyMap(),
) : RuntimeException(message)

class Reply(val status: Int, val body: Any? = null, val headers: Map<String, String> = emptyMap(),
            val raw: ByteArray? = null, val contentType: String? = null)

fun ok(data: Any?, status: Int = 200) = Reply(status, obj("data" to data))
val noContent = Reply(204)
fun notFound(what: String) = ApiError(404, "No such $what.", "not_found")
fun forbidden(msg: String = "This action is unauthorized.", error: String = "forbidden") = ApiError(403, msg, error)
fun payment(msg: String, error: String = "subscription_required") = ApiError(402, msg, error)

class Errors : LinkedHashMap<String, MutableList<String>>() {
    fun add(field: String, msg: String) = getOrPut(field) { mutableListOf() }.add(msg)
}

fun validate(block: Errors.() -> Unit) {
    val e = Errors().apply(block)
    if (e.isNotEmpty()) throw ApiError(422, "The given data was invalid.", errors = e)
}

fun invalid(field: String, msg: String): Nothing = throw ApiError(422, "The given data was invalid.", errors = mapOf(field to listOf(msg)))

class Clock { @Volatile var offsetMs = 0L; fun now() = System.currentTimeMillis() + offsetMs }

val GENDERS = listOf("male", "female", "non_binary")
val GENDER_FLAGS = listOf("gender_male", "gender_female", "gender_non_binary")
val INTENT_FLAGS = listOf("searching_for_one_night_stand", "searching_for_friends_with_benefits",
    "searching_for_polyamory", "searching_for_serious_dating")
private val PHONE = Regex("""\+\d{8,15}""")

class Interest(val id: Int, val slug: String, val name: String)
class Country(val id: Int, val prefix: Int, val code: String, val name: String)
class Plan(val id: Int, val sku: String, val credits: Int, val welcome: Boolean, val invisible: Boolean,
           val extraPictures: Boolean, val periodDays: Int)

data class Filter(
    val id: Int, val createdAt: Long, val updatedAt: Long = createdAt,
    val latitude: Double? = null, val longitude: Double? = null, val location: String? = null,
    val distanceMin: Int = 0, val distanceMax: Int = 50, val ageMin: Int = 18, val ageMax: Int = 65,
    val flags: Map<String, Boolean> = (GENDER_FLAGS + INTENT_FLAGS).associateWith { false },
) {
    /** This filter with the values of a Filter JSON; absent coordinates mean none (the app omits nulls). */
    fun merged(j: JsonObject, now: Long) = copy(
        updatedAt = now, latitude = j.dbl("latitude"), longitude = j.dbl("longitude"),
        location = j.str("location")?.trim()?.ifEmpty { null },
        distanceMin = j.int("distance_min") ?: distanceMin, distanceMax = j.int("distance_max") ?: distanceMax,
        ageMin = j.int("age_min") ?: ageMin, ageMax = j.int("age_max") ?: ageMax,
        flags = flags.mapValues { (k, v) -> j.bool(k) ?: v },
    )
}

class User(val id: Int, val phone: String, val createdAt: Long, var filter: Filter) {
    var name: String? = null; var birthDate: LocalDate? = null; var gender: String? = null; var biography: String? = null
    var dutch = false; var english = false; var invisible = false
    var deletedAt: Long? = null; var lastSeenAt: Long? = null; var updatedAt = createdAt
    var accessCodeHash: String? = null; var accessAttempts = 5
    val interests = mutableListOf<Int>()
    var sub: UserSub? = null
}

class UserSub(val plan: Plan, val startedAt: Long, val expiresAt: Long)
class Picture(val id: Int, val userId: Int, var order: Int, val mediaId: Int)
class SmsCode(val id: Int, val phone: String, val code: String, val createdAt: Long) { var attempts = 0; var consumed = false }
class Token(val access: String, val refresh: String, val userId: Int, val expiresAt: Long) { var revoked = false }
class Swipe(val like: Boolean, val message: String?, val createdAt: Long)
class Message(val id: Int, val relationId: Int, val userId: Int, val text: String?, val mediaId: Int?, val createdAt: Long)
class Device(val id: Int, var userId: Int, var name: String, val token: String)
class Purchase(val token: String, val userId: Int, val provider: String, val type: String, val sku: String, val createdAt: Long)

class Relation(val id: Int, val initiator: Int, val recipient: Int, val createdAt: Long) {
    var status = "pending"; var updatedAt = createdAt
    val readUpTo = HashMap<Int, Int>()
    val typingSince = HashMap<Int, Long>()
    fun has(u: Int) = u == initiator || u == recipient
    fun other(me: Int) = if (me == initiator) recipient else initiator
}

fun normalizePhone(raw: String?): String? = raw?.let { if (it.startsWith(" ")) "+" + it.trim() else it.trim() }

fun tinyJpeg(rgb: Int): ByteArray = ByteArrayOutputStream().also { out ->
    val img = BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)
    for (x in 0 until 8) for (y in 0 until 8) img.setRGB(x, y, rgb)
    ImageIO.write(img, "jpg", out)
}.toByteArray()

class State(val config: Config, private val clock: Clock, val mediaBase: String) {
    val countries = mutableListOf<Country>()
    val interests = LinkedHashMap<Int, Interest>()
    val plans = LinkedHashMap<String, Plan>()
    val users = LinkedHashMap<Int, User>()
    val media = HashMap<Int, ByteArray>()
    val pictures = LinkedHashMap<Int, Picture>()
    val smsCodes = mutableListOf<SmsCode>()
    val tokens = HashMap<String, Token>()
    val swipes = HashMap<Pair<Int, Int>, Swipe>()
    val reports = HashSet<Pair<Int, Int>>()
    val relations = LinkedHashMap<Int, Relation>()
    val messages = LinkedHashMap<Int, Message>()
    val devices = mutableListOf<Device>()
    val purchases = HashMap<String, Purchase>()
    val outbox = HashMap<String, MutableList<Map<String, String>>>()
    /** API paths (as "countries") that answer 503 until the next reset: a test hook's outage. */
    val failing = mutableSetOf<String>()
    private val seq = hashMapOf("filter" to 100)
    private val rng = SecureRandom()
    val now get() = clock.now()

    private fun next(kind: String) = seq.merge(kind, 1, Int::plus)!!
    private fun today() = LocalDate.ofInstant(Instant.ofEpochMilli(now), ZoneOffset.UTC)
    private fun randomToken() = Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(30).also(rng::nextBytes))
    private fun hash(u: User, code: String) = MessageDigest.getInstance("SHA-256").digest("${u.id}:$code".toByteArray())
        .joinToString("") { "%02x".format(it) }

    init {
        val seed = StandInServer::class.java.getResourceAsStream("/seed.json")?.reader()
            ?.use { JsonParser.parseReader(it).asJsonObject } ?: error("seed.json is not on the classpath")
        fun list(k: String) = seed[k].asJsonArray.map { it.asJsonObject }
        list("countries").forEach { countries += Country(it.int("id")!!, it.int("prefix")!!, it.str("code")!!, it.str("name")!!) }
        list("interests").forEach { interests[it.int("id")!!] = Interest(it.int("id")!!, it.str("slug")!!, it.str("name")!!) }
        list("subscriptions").forEach {
            plans[it.str("sku")!!] = Plan(it.int("id")!!, it.str("sku")!!, it.int("credits")!!, it.bool("feature_welcome_message")!!,
                it.bool("feature_invisible")!!, it.bool("feature_extra_pictures")!!, it.int("period_days")!!)
        }
        list("users").forEach { j ->
            val u = newUser(j.str("phone")!!)
            u.name = j.str("name"); u.birthDate = LocalDate.parse(j.str("birth_date")); u.gender = j.str("gender")
            u.biography = j.str("biography"); u.dutch = j.bool("dutch_speaking") == true; u.english = j.bool("english_speaking") == true
            u.filter = u.filter.merged(j["filter"].asJsonObject, now)
            j["interests"].asJsonArray.mapTo(u.interests) { s -> interests.values.first { it.slug == s.asString }.id }
            if (j.bool("online") == true) u.lastSeenAt = now
            if (j.bool("gold") == true) plans.values.first().let { u.sub = UserSub(it, now, now + it.periodDays * 86_400_000L) }
            storePicture(u, tinyJpeg(Integer.decode(j.str("color"))), 0)
        }
    }

    // --- derived facts -------------------------------------------------------------------------

    fun activeSub(u: User) = u.sub?.takeIf { it.expiresAt > now }
    fun complete(u: User) = !u.name.isNullOrBlank() && u.birthDate != null && u.gender != null && picturesOf(u).isNotEmpty()
    fun picturesOf(u: User) = pictures.values.filter { it.userId == u.id }.sortedBy { it.order }
    fun interestsOf(u: User) = u.interests.mapNotNull { interests[it] }
    fun age(u: User) = u.birthDate?.let { Period.between(it, today()).years }
    fun online(u: User) = u.lastSeenAt?.let { now - it <= config.onlineMinutes * 60_000L } == true
    fun messagesOf(r: Relation) = messages.values.filter { it.relationId == r.id }
    fun relationBetween(a: Int, b: Int) = relations.values.firstOrNull { it.has(a) && it.has(b) }
    private fun reported(a: Int, b: Int) = (a to b) in reports || (b to a) in reports
    fun blocked(viewer: User, u: User) = u.deletedAt != null || reported(viewer.id, u.id) ||
        relationBetween(viewer.id, u.id)?.status == "terminated"

    fun distance(a: User, b: User): Int? {
        val (la1, lo1, la2, lo2) = listOf(a.filter.latitude, a.filter.longitude, b.filter.latitude, b.filter.longitude)
            .map { Math.toRadians(it ?: return null) }
        val h = sin((la2 - la1) / 2).let { it * it } + cos(la1) * cos(la2) * sin((lo2 - lo1) / 2).let { it * it }
        return (2 * 6371.0 * asin(sqrt(h))).roundToInt()
    }

    private fun likesToday(u: User) = swipes.entries.count { (k, s) ->
        k.first == u.id && s.like && LocalDate.ofInstant(Instant.ofEpochMilli(s.createdAt), ZoneOffset.UTC) == today()
    }

    private fun newUser(phone: String): User {
        val u = User(next("user"), phone, now, Filter(next("filter"), now))
        users[u.id] = u
        return u
    }

    private fun push(to: Int, data: Map<String, Any?>) {
        val payload = data.filterValues { it != null }.mapValues { it.value.toString() }
        devices.filter { it.userId == to }.forEach { outbox.getOrPut(it.token) { mutableListOf() } += payload }
    }

    private fun pushRelation(type: String, r: Relation, to: Int) = push(to, mapOf("type" to type, "relation_id" to r.id,
        "user_id" to r.other(to), "created_at" to date(r.createdAt), "updated_at" to date(r.updatedAt)))

    private fun pushMessage(to: Int, m: Message) {
        val short = m.text?.let { if (it.length > 100) it.take(100) else it }
        push(to, mapOf("type" to "message_created", "message_id" to m.id, "relation_id" to m.relationId, "user_id" to m.userId,
            "message" to short, "image_id" to m.mediaId, "image_url" to m.mediaId?.let { "$mediaBase$it.jpg" },
            "created_at" to date(m.createdAt), "updated_at" to date(m.createdAt),
            "message_shortened" to (short != m.text)))
    }

    private fun checkImage(field: String, bytes: ByteArray?): ByteArray {
        val jpeg = bytes != null && bytes.size > 3 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte() && bytes[2] == 0xFF.toByte()
        val png = bytes != null && bytes.size > 8 && bytes.copyOfRange(0, 4).contentEquals(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47))
        when {
            bytes == null || bytes.isEmpty() -> invalid(field, "The $field field is required.")
            bytes.size > config.maxImageBytes -> invalid(field, "The $field may not be greater than ${config.maxImageBytes / 1024} kilobytes.")
            !jpeg && !png -> invalid(field, "The $field must be a JPEG or PNG image.")
        }
        return bytes!!
    }

    private fun storeMedia(bytes: ByteArray) = next("media").also { media[it] = bytes }

    private fun storePicture(u: User, bytes: ByteArray, order: Int): Picture {
        val p = Picture(next("picture"), u.id, 0, storeMedia(bytes))
        val list = picturesOf(u).toMutableList().apply { add(order.coerceIn(0, size), p) }
        pictures[p.id] = p
        list.forEachIndexed { i, x -> x.order = i }
        return p
    }

    private fun addMessage(r: Relation, from: User, text: String?, mediaId: Int?): Message {
        val m = Message(next("message"), r.id, from.id, text, mediaId, now)
        messages[m.id] = m
        r.updatedAt = now
        return m
    }

    private fun activeRelation(me: User, id: Int): Relation {
        val r = relations[id] ?: throw notFound("relation")
        if (!r.has(me.id)) throw forbidden("You are not part of this relation.")
        if (r.status != "active") throw forbidden("This relation is ${r.status}.", "relation_not_active")
        return r
    }

    fun expirePending() = relations.values
        .filter { it.status == "pending" && now - it.createdAt > config.pendingTtlDays * 86_400_000L }
        .forEach { it.status = "expired"; it.updatedAt = now }

    // --- authentication ----------------------------------------------------------------------

    fun authenticate(header: String?): User {
        val t = header?.takeIf { it.startsWith("Bearer ", true) }?.let { tokens[it.substring(7).trim()] }
        val u = t?.takeIf { !it.revoked && it.expiresAt > now }?.let { users[it.userId] }?.takeIf { it.deletedAt == null }
            ?: throw ApiError(401, "Unauthenticated.")
        u.lastSeenAt = now
        return u
    }

    fun checkAccessCode(u: User, code: String?) {
        val expected = u.accessCodeHash ?: return
        if (u.accessAttempts > 0 && code != null && hash(u, code.trim()) == expected) { u.accessAttempts = 5; return }
        if (u.accessAttempts > 0) u.accessAttempts--
        throw ApiError(403, if (u.accessAttempts > 0) "The access code is incorrect." else "Too many wrong access codes: the account is locked.",
            "invalid_access_code", headers = mapOf("X-Access-Code-Remaining" to "${u.accessAttempts}"))
    }

    fun requestSms(raw: String?): Reply {
        val phone = normalizePhone(raw)
        if (phone == null || !PHONE.matches(phone)) invalid("phone", "The phone must be a + followed by 8 to 15 digits.")
        smsCodes.lastOrNull { it.phone == phone && !it.consumed }?.let { c ->
            val wait = ((c.createdAt + config.smsRetrySeconds * 1000L - now + 999) / 1000).toInt()
            if (wait > 0) throw ApiError(429, "Please wait $wait seconds before requesting a new code.", "too_many_requests",
                headers = mapOf("Retry-After" to "$wait"), extra = mapOf("retry_after" to wait))
        }
        smsCodes.filter { it.phone == phone }.forEach { it.consumed = true }
        val c = SmsCode(next("sms"), phone, (1..config.smsCodeLength).map { rng.nextInt(10) }.joinToString(""), now)
        smsCodes += c
        return ok(smsCode(c), 201)
    }

    fun token(f: Map<String, String>): Reply {
        if (f["client_id"] != config.clientId.toString() || f["client_secret"] != config.clientSecret)
            throw ApiError(401, "Client authentication failed.", "invalid_client")
        val user = when (f["grant_type"]) {
            "sms_code" -> {
                val phone = normalizePhone(f["phone"]); val code = f["code"]?.trim()
                if (phone.isNullOrEmpty() || code.isNullOrEmpty()) throw ApiError(400, "The phone and code fields are required.", "invalid_request")
                val sms = smsCodes.lastOrNull { it.phone == phone && !it.consumed && now < it.createdAt + config.smsValidSeconds * 1000L }
                    ?: throw ApiError(400, "The SMS code is invalid or has expired.", "invalid_grant")
                if (sms.code != code) {
                    if (++sms.attempts >= 5) sms.consumed = true
                    throw ApiError(400, "The SMS code is invalid.", "invalid_grant")
                }
                sms.consumed = true
                users.values.firstOrNull { it.phone == phone && it.deletedAt == null } ?: newUser(phone)
            }
            "refresh_token" -> {
                val old = tokens.values.firstOrNull { it.refresh == f["refresh_token"] && !it.revoked && users[it.userId]?.deletedAt == null }
                    ?: throw ApiError(400, "The refresh token is invalid.", "invalid_request")
                old.revoked = true
                users.getValue(old.userId)
            }
            else -> throw ApiError(400, "The authorization grant type is not supported.", "unsupported_grant_type")
        }
        val t = Token(randomToken(), randomToken(), user.id, now + config.tokenSeconds * 1000).also { tokens[it.access] = it }
        user.lastSeenAt = now
        return ok(obj("token_type" to "Bearer", "expires_in" to config.tokenSeconds, "access_token" to t.access,
            "refresh_token" to t.refresh, "user" to fullUser(user)))
    }

    fun logout(header: String?): Reply {
        val u = authenticate(header)
        tokens[header!!.substring(7).trim()]?.takeIf { it.userId == u.id }?.revoked = true
        return noContent
    }

    // --- profile -------------------------------------------------------------------------------

    fun updateUser(u: User, j: JsonObject): Reply {
        val name = j.str("name")?.trim()
        val birth = j.str("birth_date")?.let { parseDate(it)?.toLocalDate() ?: invalid("birth_date", "The birth date is not a valid date.") }
        val gender = j.str("gender")
        val bio = j.str("biography")?.trim()?.ifEmpty { null }
        val dutch = j.bool("dutch_speaking") ?: u.dutch
        val english = j.bool("english_speaking") ?: u.english
        val invisible = j.bool("invisible") ?: u.invisible
        validate {
            if (name != null && name.length !in 2..64) add("name", "The name must be between 2 and 64 characters.")
            if (birth != null && birth.isAfter(today().minusYears(18))) add("birth_date", "You must be at least 18 years old.")
            if (birth != null && birth.isBefore(today().minusYears(120))) add("birth_date", "The birth date is too long ago.")
            if (gender != null && gender !in GENDERS) add("gender", "The selected gender is invalid.")
            if (bio != null && bio.length > config.maxBiographyLength) add("biography", "The biography may not be greater than ${config.maxBiographyLength} characters.")
        }
        val plan = activeSub(u)?.plan
        if ((dutch && !u.dutch || english && !u.english) && plan == null) throw payment("Choosing languages needs a Gold subscription.")
        if (invisible && !u.invisible && plan?.invisible != true) throw payment("Being invisible needs a Gold subscription.")
        name?.let { u.name = it }; birth?.let { u.birthDate = it }; gender?.let { u.gender = it }
        u.biography = bio; u.dutch = dutch; u.english = english; u.invisible = invisible
        u.updatedAt = now
        return ok(fullUser(u))
    }

    fun updateInterests(u: User, j: JsonObject): Reply {
        val ids = (j.el("interests")?.takeIf { it.isJsonArray } ?: invalid("interests", "The interests field must be a list.")).asJsonArray
            .map { if (it.isJsonObject) it.asJsonObject.int("id") ?: 0 else it.asInt }.distinct()
        ids.filter { it !in interests }.takeIf { it.isNotEmpty() }?.let { invalid("interests", "Unknown interests: ${it.joinToString()}.") }
        u.interests.clear(); u.interests += ids; u.updatedAt = now
        return ok(interestsOf(u).map(::interest))
    }

    fun deleteUser(u: User): Reply {
        u.deletedAt = now
        tokens.values.filter { it.userId == u.id }.forEach { it.revoked = true }
        relations.values.filter { it.has(u.id) && it.status != "terminated" }.forEach { it.status = "terminated"; it.updatedAt = now }
        devices.removeIf { it.userId == u.id }
        return noContent
    }

    fun updateFilter(me: User, id: Int, j: JsonObject): Reply {
        if (id != me.filter.id && id != me.id) throw if (users.values.any { it.filter.id == id }) forbidden() else notFound("filter")
        val f = me.filter.merged(j, now)
        validate {
            if (GENDER_FLAGS.none { f.flags[it] == true }) add("gender", "Choose at least one gender.")
            if (INTENT_FLAGS.none { f.flags[it] == true }) add("searching_for", "Choose at least one thing you are searching for.")
            if (f.ageMin < 18 || f.ageMin > f.ageMax || f.ageMax > 120) add("age_min", "The ages must satisfy 18 ≤ age_min ≤ age_max ≤ 120.")
            if (f.distanceMin < 0 || f.distanceMax < 0 || f.distanceMax in 1 until f.distanceMin) add("distance_min", "The distances must satisfy 0 ≤ distance_min ≤ distance_max.")
            if ((f.latitude == null) != (f.longitude == null) || abs(f.latitude ?: 0.0) > 90 || abs(f.longitude ?: 0.0) > 180)
                add("latitude", "Latitude and longitude must both be set and valid, or both be empty.")
        }
        me.filter = f
        return ok(filter(f))
    }

    fun putDevice(me: User, j: JsonObject): Reply {
        val token = j.str("token")?.trim().orEmpty(); val name = j.str("name")?.trim().orEmpty()
        validate {
            if (token.isEmpty()) add("token", "The token field is required.")
            if (name.isEmpty()) add("name", "The name field is required.")
        }
        val d = devices.firstOrNull { it.token == token }?.also { it.userId = me.id; it.name = name }
            ?: Device(next("device"), me.id, name, token).also { devices += it }
        return ok(device(d))
    }

    fun addPicture(me: User, parts: List<Part>): Reply {
        val bytes = checkImage("image", parts.firstOrNull { it.name == "image" }?.bytes)
        val count = picturesOf(me).size
        val order = parts.firstOrNull { it.name == "order" }?.text?.trim()?.trim('"')?.ifEmpty { null }
            ?.let { it.toIntOrNull() ?: invalid("order", "The order must be an integer.") } ?: count
        if (count >= 8) invalid("image", "You can have at most 8 pictures.")
        if (count >= 3 && activeSub(me)?.plan?.extraPictures != true) throw payment("More than 3 pictures needs a Gold subscription.")
        val p = storePicture(me, bytes, order)
        me.updatedAt = now
        return ok(picture(p), 201)
    }

    fun deletePicture(me: User, id: Int): Reply {
        val p = pictures[id] ?: throw notFound("picture")
        if (p.userId != me.id) throw forbidden()
        val rest = picturesOf(me) - p
        if (rest.isEmpty()) invalid("picture", "You cannot delete your last picture.")
        pictures.remove(id); media.remove(p.mediaId)
        rest.forEachIndexed { i, x -> x.order = i }
        me.updatedAt = now
        return noContent
    }

    // --- matching --------------------------------------------------------------------------------

    fun deck(me: User): Reply {
        if (!complete(me)) throw ApiError(409, "Complete your profile first.", "profile_incomplete")
        val f = me.filter
        val genders = GENDERS.filterIndexed { i, _ -> f.flags[GENDER_FLAGS[i]] == true }
        val list = users.values.filter { u ->
            val r = relationBetween(me.id, u.id)
            u.id != me.id && u.deletedAt == null && !u.invisible && complete(u) && (me.id to u.id) !in swipes &&
                (r == null || r.status == "pending" && r.initiator == u.id) && !reported(me.id, u.id) &&
                u.gender in genders && age(u)!! in f.ageMin..f.ageMax &&
                distance(me, u).let { d -> d == null || (d >= f.distanceMin && (f.distanceMax == 0 || d <= f.distanceMax)) }
        }.sortedWith(compareByDescending<User> { swipes[it.id to me.id]?.like == true }
            .thenByDescending { online(it) }.thenByDescending { it.createdAt }.thenByDescending { it.id })
        return ok(list.take(20).map { card(it, me) })
    }

    fun like(me: User, targetId: Int, message: String?, limits: Boolean = true): Reply {
        val target = users[targetId]?.takeIf { it.deletedAt == null } ?: throw notFound("user")
        if (target.id == me.id) invalid("target_user_id", "You cannot like yourself.")
        val text = message?.trim()?.ifEmpty { null }
        if (text != null && text.length > config.maxMessageLength) invalid("message", "The message is too long.")
        val sub = activeSub(me)
        if (limits && text != null && sub?.plan?.welcome != true) throw payment("A welcome message needs a Gold subscription.")
        if (swipes[me.id to target.id]?.like == true) return noContent
        if (limits && sub == null && likesToday(me) >= config.freeLikesPerDay)
            throw payment("You have used your ${config.freeLikesPerDay} free likes for today.", "like_limit_reached")
        swipes[me.id to target.id] = Swipe(true, text, now)
        val r = relationBetween(me.id, target.id)
        if (r == null) {
            val created = Relation(next("relation"), me.id, target.id, now).also { relations[it.id] = it }
            text?.let { addMessage(created, me, it, null) }
            pushRelation("relation_pending", created, target.id)
        } else if (r.status == "pending" && r.recipient == me.id) {
            r.status = "active"; r.updatedAt = now
            text?.let { addMessage(r, me, it, null) }
            pushRelation("relation_active", r, me.id); pushRelation("relation_active", r, target.id)
        }
        return noContent
    }

    fun dislike(me: User, j: JsonObject): Reply {
        val ids = j.el("target_users")?.takeIf { it.isJsonArray }?.asJsonArray
            ?.mapNotNull { it.takeIf { e -> e.isJsonObject }?.asJsonObject?.int("id") }.orEmpty()
        val known = ids.filter { it != me.id && users[it] != null }
        if (known.isEmpty()) invalid("target_users", "No known users to dislike.")
        known.forEach { id ->
            swipes.putIfAbsent(me.id to id, Swipe(false, null, now))
            relationBetween(me.id, id)?.takeIf { it.status == "pending" && it.recipient == me.id }?.let { it.status = "declined"; it.updatedAt = now }
        }
        return noContent
    }

    fun report(me: User, targetId: Int): Reply {
        val target = users[targetId] ?: throw notFound("user")
        if (target.id == me.id) invalid("user_id", "You cannot report yourself.")
        reports += me.id to target.id
        relationBetween(me.id, target.id)?.takeIf { it.status != "terminated" }?.let { it.status = "terminated"; it.updatedAt = now }
        return noContent
    }

    // --- relations and messages ------------------------------------------------------------------

    fun relationList(me: User, active: Boolean): Reply = ok(
        if (active) relations.values.filter { it.has(me.id) && it.status == "active" }.sortedByDescending { it.updatedAt }.map { relation(it, me) }
        else relations.values.filter { it.recipient == me.id && it.status == "pending" }.sortedByDescending { it.createdAt }.map { relation(it, me) })

    fun answer(me: User, id: Int, accept: Boolean): Reply {
        val r = relations[id] ?: throw notFound("relation")
        if (r.recipient != me.id) throw forbidden("Only the invited user can answer.")
        if (r.status != "pending") throw ApiError(409, "This invitation is ${r.status}.", "relation_not_pending")
        r.status = if (accept) "active" else "declined"; r.updatedAt = now
        swipes[me.id to r.initiator] = Swipe(accept, null, now)
        if (accept) pushRelation("relation_active", r, r.initiator)
        return ok(relation(r, me))
    }

    fun terminate(me: User, id: Int): Reply {
        val r = relations[id] ?: throw notFound("relation")
        if (!r.has(me.id)) throw forbidden("You are not part of this relation.")
        if (r.status != "active" && r.status != "pending") throw ApiError(409, "This relation is ${r.status}.", "relation_not_active")
        r.status = "terminated"; r.updatedAt = now
        return ok(relation(r, me))
    }

    fun messageList(me: User, id: Int, afterId: String?): Reply {
        val r = activeRelation(me, id)
        val after = afterId?.let { it.toIntOrNull() ?: invalid("after_id", "The after id must be an integer.") } ?: 0
        val all = messagesOf(r)
        val newest = all.lastOrNull()?.id
        if (newest != null && (r.readUpTo[me.id] ?: 0) < newest) {
            r.readUpTo[me.id] = newest
            push(r.other(me.id), mapOf("type" to "message_read", "relation_id" to r.id, "message_id" to newest,
                "user_id" to me.id, "updated_at" to date(now)))
        }
        return ok(all.filter { it.id > after }.reversed().map { message(it) })
    }

    fun getMessage(me: User, id: Int): Reply {
        val m = messages[id] ?: throw notFound("message")
        activeRelation(me, m.relationId)
        return ok(message(m))
    }

    fun sendMessage(me: User, id: Int, req: Req): Reply {
        val r = activeRelation(me, id)
        val image = req.parts.firstOrNull { it.name == "image" }
        val m = if (image != null) addMessage(r, me, null, storeMedia(checkImage("image", image.bytes))) else {
            val text = req.form["message"]?.trim().orEmpty()
            validate {
                if (text.isEmpty()) add("message", "The message field is required.")
                if (text.length > config.maxMessageLength) add("message", "The message may not be greater than ${config.maxMessageLength} characters.")
            }
            addMessage(r, me, text, null)
        }
        r.typingSince.remove(me.id)
        pushMessage(r.other(me.id), m)
        return ok(message(m), 201)
    }

    fun typing(me: User, id: Int, start: Boolean): Reply {
        val r = activeRelation(me, id)
        if (start) {
            r.typingSince[me.id] = now
            push(r.other(me.id), mapOf("type" to "typing", "relation_id" to r.id, "user_id" to me.id, "created_at" to date(now)))
        } else r.typingSince.remove(me.id)
        return noContent
    }

    // --- purchases and access code -----------------------------------------------------------------

    fun purchase(me: User, f: Map<String, String>): Reply {
        val token = f["token"]?.trim().orEmpty()
        validate {
            if (f["provider"] !in listOf("google_play", "itunes_connect")) add("provider", "The selected provider is invalid.")
            if (f["type"] !in listOf("subscription", "product")) add("type", "The selected type is invalid.")
            if (f["sku"] !in plans) add("sku", "The selected sku is invalid.")
            if (token.isEmpty()) add("token", "The token field is required.")
        }
        if (token.startsWith(config.rejectedPurchasePrefix)) invalid("token", "The purchase could not be verified.")
        purchases[token]?.let { p ->
            if (p.userId != me.id) throw ApiError(409, "This purchase belongs to another account.", "purchase_conflict")
            return ok(me.sub!!.let { plan(it.plan, it.expiresAt) })
        }
        val plan = plans.getValue(f["sku"]!!)
        purchases[token] = Purchase(token, me.id, f["provider"]!!, f["type"]!!, plan.sku, now)
        val current = activeSub(me)
        me.sub = UserSub(plan, current?.startedAt ?: now, maxOf(now, current?.expiresAt ?: 0) + plan.periodDays * 86_400_000L)
        me.updatedAt = now
        return ok(plan(plan, me.sub!!.expiresAt), 201)
    }

    fun setAccessCode(me: User, code: String?): Reply {
        if (code == null || !Regex("""\d{4,8}""").matches(code)) invalid("code", "The code must be 4 to 8 digits.")
        me.accessCodeHash = hash(me, code); me.accessAttempts = 5
        return noContent
    }

    fun clearAccessCode(me: User): Reply {
        me.accessCodeHash = null; me.accessAttempts = 5
        return noContent
    }
}
