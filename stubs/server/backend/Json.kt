// Backend stand-in server for the Dravetia app: a program of its own for runs and tests, not part of the app.
// This file: dates, JSON helpers, and how each model is rendered on the wire (api.md §4, §7.2).
package backend

import com.google.gson.*
import java.time.*
import java.time.format.DateTimeFormatter

val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

private val OUT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx").withZone(ZoneOffset.UTC)
private val IN = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx")

fun date(t: Long?): String? = t?.let { OUT.format(Instant.ofEpochMilli(it)) }
fun date(d: LocalDate?): String? = d?.let { date(it.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()) }

/** The app's `yyyy-MM-dd'T'HH:mm:ssZ`, ISO-8601 forms, or a bare date. */
fun parseDate(s: String): OffsetDateTime? = runCatching { OffsetDateTime.parse(s, IN) }
    .recoverCatching { OffsetDateTime.parse(s) }
    .recoverCatching { Instant.parse(s).atOffset(ZoneOffset.UTC) }
    .recoverCatching { LocalDate.parse(s.take(10)).atStartOfDay().atOffset(ZoneOffset.UTC) }
    .getOrNull()

fun json(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject().apply { v.forEach { (k, x) -> add(k.toString(), json(x)) } }
    is Iterable<*> -> JsonArray().apply { v.forEach { add(json(it)) } }
    else -> error("cannot render ${v::class}")
}

fun obj(vararg pairs: Pair<String, Any?>) = json(linkedMapOf(*pairs)) as JsonObject

fun JsonObject.el(k: String): JsonElement? = get(k)?.takeUnless { it.isJsonNull }
fun JsonObject.str(k: String): String? = el(k)?.asString
fun JsonObject.int(k: String): Int? = el(k)?.asInt
fun JsonObject.dbl(k: String): Double? = el(k)?.asDouble
fun JsonObject.bool(k: String): Boolean? = el(k)?.asBoolean

fun interest(i: Interest) = obj("id" to i.id, "slug" to i.slug, "name" to i.name)
fun country(c: Country) = obj("id" to c.id, "prefix" to c.prefix, "code" to c.code, "name" to c.name)
fun device(d: Device) = obj("id" to d.id, "name" to d.name, "token" to d.token)

fun plan(p: Plan, expiresAt: Long?) = obj(
    "id" to p.id, "sku" to p.sku, "credits" to p.credits, "feature_welcome_message" to p.welcome,
    "feature_invisible" to p.invisible, "feature_extra_pictures" to p.extraPictures, "expires_at" to date(expiresAt),
)

fun filter(f: Filter) = obj(
    "id" to f.id, "latitude" to f.latitude, "longitude" to f.longitude, "location" to f.location,
    "distance_min" to f.distanceMin, "distance_max" to f.distanceMax, "age_min" to f.ageMin, "age_max" to f.ageMax,
    "created_at" to date(f.createdAt), "updated_at" to date(f.updatedAt),
).apply { f.flags.forEach { (k, v) -> addProperty(k, v) } }

fun State.image(mediaId: Int) = obj("id" to mediaId, "url" to "$mediaBase$mediaId.jpg")
fun State.picture(p: Picture) = obj("id" to p.id, "image" to image(p.mediaId), "order" to p.order)

fun State.message(m: Message) = obj(
    "id" to m.id, "user_id" to m.userId, "relation_id" to m.relationId, "message" to m.text,
    "image" to m.mediaId?.let { image(it) }, "created_at" to date(m.createdAt), "updated_at" to date(m.createdAt),
)

fun State.smsCode(c: SmsCode) = obj(
    "id" to c.id, "phone" to c.phone, "retry_after" to config.smsRetrySeconds,
    "created_at" to date(c.createdAt), "updated_at" to date(c.createdAt),
)

/** The public card of [u] as [viewer] sees it. */
fun State.card(u: User, viewer: User?): JsonObject {
    val pics = picturesOf(u).map { picture(it) }
    val other = viewer?.takeIf { it.id != u.id }
    return obj(
        "id" to u.id, "name" to u.name, "biography" to u.biography, "age" to (age(u) ?: 0), "gender" to u.gender,
        "subscription" to activeSub(u)?.plan?.sku, "distance" to other?.let { distance(it, u) },
        "online" to online(u), "blocked" to (other != null && blocked(other, u)),
        "interests" to interestsOf(u).map(::interest), "picture" to pics.firstOrNull(), "pictures" to pics,
        "dutch_speaking" to u.dutch, "english_speaking" to u.english,
    )
}

fun State.fullUser(u: User) = obj(
    "id" to u.id, "phone" to u.phone, "name" to u.name, "birth_date" to date(u.birthDate), "gender" to u.gender,
    "biography" to u.biography, "dutch_speaking" to u.dutch, "english_speaking" to u.english, "invisible" to u.invisible,
    "access_code_set" to (u.accessCodeHash != null), "profile_complete" to complete(u),
    "interests" to interestsOf(u).map(::interest), "pictures" to picturesOf(u).map { picture(it) },
    "filter" to filter(u.filter), "subscription" to activeSub(u)?.let { plan(it.plan, it.expiresAt) },
    "user" to card(u, u), "created_at" to date(u.createdAt), "updated_at" to date(u.updatedAt),
)

/** A relation from [me]'s side: the other user, their read pointer and typing, my unread count. */
fun State.relation(r: Relation, me: User): JsonObject {
    val other = r.other(me.id)
    val msgs = messagesOf(r)
    val mine = r.readUpTo[me.id] ?: 0
    return obj(
        "id" to r.id, "user" to card(users.getValue(other), me), "last_read_message_id" to r.readUpTo[other],
        "started_typing_at" to date(r.typingSince[other]?.takeIf { now - it <= 5_000 }),
        "unread_messages" to msgs.count { it.userId == other && it.id > mine }, "status" to r.status,
        "created_at" to date(r.createdAt), "updated_at" to date(r.updatedAt),
        "last_message" to msgs.lastOrNull()?.let { message(it) },
    )
}
