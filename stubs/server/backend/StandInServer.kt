// Backend stand-in server for the Dravetia app: a program of its own for runs and tests, not part of the app.
// This file: HTTP, request parsing (form, JSON, multipart), routing, auth rules, test hooks, main.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class Part(val name: String, val filename: String?, val contentType: String?, val bytes: ByteArray) {
    val text get() = String(bytes, Charsets.UTF_8)
}

fun parseQuery(s: String?): Map<String, String> = s.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
    val kv = it.split('=', limit = 2)
    URLDecoder.decode(kv[0], Charsets.UTF_8) to URLDecoder.decode(kv.getOrElse(1) { "" }, Charsets.UTF_8)
}

private fun ByteArray.indexOf(needle: ByteArray, from: Int): Int {
    outer@ for (i in from..size - needle.size) {
        for (j in needle.indices) if (this[i + j] != needle[j]) continue@outer
        return i
    }
    return -1
}

fun parseMultipart(body: ByteArray, contentType: String): List<Part> {
    val boundary = Regex("boundary=\"?([^\";]+)\"?").find(contentType)?.groupValues?.get(1)
        ?: throw ApiError(400, "The multipart boundary is missing.", "invalid_request")
    val delimiter = "\r\n--$boundary".toByteArray()
    val parts = mutableListOf<Part>()
    var pos = body.indexOf(delimiter.copyOfRange(2, delimiter.size), 0).takeIf { it >= 0 } ?: return parts
    pos += delimiter.size - 2
    while (pos + 2 <= body.size && !(body[pos] == '-'.code.toByte() && body[pos + 1] == '-'.code.toByte())) {
        val start = body.indexOf("\r\n".toByteArray(), pos) + 2
        val headerEnd = body.indexOf("\r\n\r\n".toByteArray(), start - 2)
        val end = if (headerEnd < 0) -1 else body.indexOf(delimiter, headerEnd + 4)
        if (start < 2 || headerEnd < 0 || end < 0) throw ApiError(400, "The multipart body is malformed.", "invalid_request")
        val headers = String(body, start, maxOf(0, headerEnd - start), Charsets.ISO_8859_1).split("\r\n")
        val disposition = headers.firstOrNull { it.startsWith("content-disposition:", true) }.orEmpty()
        fun param(n: String) = Regex(""";\s*$n="([^"]*)"""").find(disposition)?.groupValues?.get(1)
        val type = headers.firstOrNull { it.startsWith("content-type:", true) }?.substringAfter(':')?.trim()
        param("name")?.let { parts += Part(it, param("filename"), type, body.copyOfRange(headerEnd + 4, end)) }
        pos = end + delimiter.size
    }
    return parts
}

class Req(val method: String, val path: List<String>, val query: Map<String, String>, private val headers: Headers, val body: ByteArray) {
    fun header(name: String): String? = headers.getFirst(name)
    private val contentType = header("Content-Type").orEmpty()
    val parts: List<Part> by lazy { if (contentType.startsWith("multipart/", true)) parseMultipart(body, contentType) else emptyList() }
    val form: Map<String, String> by lazy {
        if (contentType.startsWith("multipart/", true)) parts.filter { it.filename == null }.associate { it.name to it.text }
        else parseQuery(String(body, Charsets.UTF_8))
    }

    fun json(): JsonObject = try {
        JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject
    } catch (e: RuntimeException) {
        throw ApiError(400, "The request body must be a JSON object.", "invalid_request")
    }
}

private enum class Auth { NONE, BEARER, FULL }

private class Call(val req: Req, val user: User?, val ids: List<Int>) {
    val me get() = user!!
    val id get() = ids.last()
}

private class Route(val method: String, pattern: String, val auth: Auth, val own: Boolean, val handle: State.(Call) -> Reply) {
    val segments = pattern.split('/')
    fun match(req: Req): List<Int>? {
        if (req.method != method || req.path.size != segments.size) return null
        return segments.zip(req.path).mapNotNull { (s, p) -> if (s == "*") p.toIntOrNull() ?: return null else if (s == p) null else return null }
    }
}

private val B = Auth.BEARER
private val A = Auth.FULL
private fun route(method: String, pattern: String, auth: Auth, own: Boolean = false, handle: State.(Call) -> Reply) =
    Route(method, pattern, auth, own, handle)

private val routes = listOf(
    route("POST", "oauth/token", Auth.NONE) { token(it.req.form) },
    route("DELETE", "oauth/tokens", Auth.NONE) { logout(it.req.header("Authorization")) },
    route("POST", "sms-codes", Auth.NONE) { requestSms(it.req.query["phone"] ?: it.req.form["phone"]) },
    route("GET", "countries", Auth.NONE) { ok(countries.sortedBy { c -> c.name }.map(::country)) },
    route("GET", "interests", B) { ok(interests.values.map(::interest)) },
    route("GET", "subscriptions", B) { ok(plans.values.map { p -> plan(p, null) }) },
    route("GET", "users/*", A, own = true) { ok(fullUser(it.me)) },
    route("PUT", "users/*", A, own = true) { updateUser(it.me, it.req.json()) },
    route("DELETE", "users/*", A, own = true) { deleteUser(it.me) },
    route("PUT", "users/*/interests", A, own = true) { updateInterests(it.me, it.req.json()) },
    route("GET", "users/*/users/deck", A, own = true) { deck(it.me) },
    route("POST", "users/*/users/*/like", A, own = true) { like(it.me, it.id, it.req.form["message"]) },
    route("POST", "users/*/users/dislike", A, own = true) { dislike(it.me, it.req.json()) },
    route("PUT", "users/*/device", A, own = true) { putDevice(it.me, it.req.json()) },
    route("PUT", "filters/*", A) { updateFilter(it.me, it.id, it.req.json()) },
    route("POST", "users/*/pictures", A, own = true) { addPicture(it.me, it.req.parts) },
    route("DELETE", "pictures/*", A) { deletePicture(it.me, it.id) },
    route("GET", "relations/*/messages", A) { messageList(it.me, it.id, it.req.query["after_id"]) },
    route("POST", "relations/*/messages", A) { sendMessage(it.me, it.id, it.req) },
    route("GET", "messages/*", A) { getMessage(it.me, it.id) },
    route("POST", "relations/*/accept", A) { answer(it.me, it.id, true) },
    route("POST", "relations/*/decline", A) { answer(it.me, it.id, false) },
    route("POST", "relations/*/terminate", A) { terminate(it.me, it.id) },
    route("GET", "users/*/relations/active", A, own = true) { relationList(it.me, true) },
    route("GET", "users/*/relations/pending", A, own = true) { relationList(it.me, false) },
    route("POST", "relations/*/start-typing", A) { typing(it.me, it.id, true) },
    route("POST", "relations/*/end-typing", A) { typing(it.me, it.id, false) },
    route("POST", "users/*/reports", A) { report(it.me, it.id) },
    route("POST", "users/*/purchases", A, own = true) { purchase(it.me, it.req.form) },
    route("PUT", "users/*/access-code", A, own = true) { setAccessCode(it.me, it.req.form["code"]) },
    route("DELETE", "users/*/access-code", A, own = true) { clearAccessCode(it.me) },
    route("POST", "users/*/access-code/reset", B, own = true) { clearAccessCode(it.me) },
)

class StandInServer(private val requestedPort: Int = 0, val config: Config = Config()) {
    private lateinit var server: HttpServer
    private lateinit var pool: ExecutorService
    private val lock = Any()
    val clock = Clock()
    private val failNext = mutableSetOf<String>()
    private val dropped = mutableSetOf<String>()

    lateinit var state: State
        private set
    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/api/"

    fun start(): StandInServer {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", requestedPort), 0)
        pool = Executors.newFixedThreadPool(16)
        server.executor = pool
        server.createContext("/") { handle(it) }
        state = newState()
        server.start()
        return this
    }

    fun stop() {
        server.stop(0)
        pool.shutdownNow()
    }

    private fun newState() = State(config, clock, config.mediaBaseUrl ?: "http://127.0.0.1:$port/media/")

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val path = ex.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, Charsets.UTF_8) }
            val req = Req(ex.requestMethod.uppercase(), path.drop(1), parseQuery(ex.requestURI.rawQuery), ex.requestHeaders,
                ex.requestBody.readAllBytes())
            synchronized(lock) {
                when (path.firstOrNull()) {
                    "api" -> if (req.method + " " + req.path.joinToString("/") in dropped) return ex.close() else dispatch(req)
                    "_test" -> testHook(req)
                    "media" -> media(req)
                    else -> throw ApiError(404, "Not found.", "not_found")
                }
            }
        } catch (e: ApiError) {
            Reply(e.status, json(linkedMapOf("message" to e.message, "error" to e.error, "errors" to e.errors).filterValues { it != null } + e.extra),
                e.headers)
        } catch (e: JsonParseException) {
            Reply(400, obj("message" to "Malformed JSON: ${e.message}", "error" to "invalid_request"))
        } catch (e: RuntimeException) {
            if (e is NumberFormatException || e is IllegalStateException || e is UnsupportedOperationException)
                Reply(422, obj("message" to "The given data was invalid: ${e.message}", "error" to "invalid_request"))
            else Reply(500, obj("message" to "Server error: $e", "error" to "server_error")).also { e.printStackTrace() }
        }
        send(ex, reply)
    }

    private fun send(ex: HttpExchange, r: Reply) {
        try {
            r.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
            val bytes = r.raw ?: r.body?.let { gson.toJson(it).toByteArray() }
            if (bytes == null) ex.sendResponseHeaders(r.status, -1)
            else {
                ex.responseHeaders.add("Content-Type", r.contentType ?: "application/json; charset=utf-8")
                ex.sendResponseHeaders(r.status, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
        } finally {
            ex.close()
        }
    }

    private fun dispatch(req: Req): Reply {
        val st = state
        if (failNext.remove(req.method + " " + req.path.joinToString("/"))) throw ApiError(503, null)
        val (route, ids) = routes.firstNotNullOfOrNull { r -> r.match(req)?.let { r to it } }
            ?: throw ApiError(404, "No route for ${req.method} /api/${req.path.joinToString("/")}.", "not_found")
        var user: User? = null
        if (route.auth != Auth.NONE) {
            user = st.authenticate(req.header("Authorization"))
            if (route.auth == Auth.FULL) st.checkAccessCode(user, req.header("X-Access-Code"))
            if (route.own && ids.first() != user.id) throw forbidden()
            st.expirePending()
        }
        return route.handle(st, Call(req, user, ids))
    }

    private fun media(req: Req): Reply {
        val id = req.path.singleOrNull()?.substringBefore('.')?.toIntOrNull()
        val bytes = id?.let { state.media[it] }?.takeIf { req.method == "GET" } ?: throw ApiError(404, "No such file.", "not_found")
        return Reply(200, raw = bytes, contentType = if (bytes[0] == 0x89.toByte()) "image/png" else "image/jpeg")
    }

    private fun testHook(req: Req): Reply {
        val st = state
        val p = req.path
        return when {
            req.method == "GET" && p == listOf("sms-codes") ->
                st.smsCodes.lastOrNull { it.phone == normalizePhone(req.query["phone"]) }?.let { Reply(200, obj("code" to it.code)) }
                    ?: throw ApiError(404, "No SMS code for this phone.", "not_found")
            req.method == "GET" && p == listOf("push-outbox") -> Reply(200, json(st.outbox.remove(req.query["token"]).orEmpty()))
            req.method == "POST" && p == listOf("clock") -> {
                clock.offsetMs += (req.query["seconds"]?.toLongOrNull() ?: invalid("seconds", "seconds must be an integer")) * 1000
                Reply(200, obj("now" to date(clock.now())))
            }
            req.method == "POST" && p == listOf("reset") -> { clock.offsetMs = 0; state = newState(); failNext.clear(); dropped.clear(); noContent }
            req.method == "POST" && p == listOf("fail") -> { failNext += req.query["method"] + " " + req.query["path"]; noContent }
            req.method == "POST" && p == listOf("drop") -> { dropped += req.query["method"] + " " + req.query["path"]; noContent }
            req.method == "POST" && p.size == 3 && p[0] == "users" && p[2] == "like" -> {
                val me = p[1].toIntOrNull()?.let { st.users[it] } ?: throw notFound("user")
                val target = req.query["target"]?.toIntOrNull() ?: invalid("target", "target must be a user id")
                st.like(me, target, req.query["message"] ?: req.form["message"], limits = false)
            }
            else -> throw ApiError(404, "No test hook ${req.method} /_test/${p.joinToString("/")}.", "not_found")
        }
    }
}

fun main(args: Array<String>) {
    val server = StandInServer(args.getOrNull(0)?.toIntOrNull() ?: 8080).start()
    println("backend stand-in on ${server.baseUrl}")
    Thread.currentThread().join()
}
