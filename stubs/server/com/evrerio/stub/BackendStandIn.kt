// Stand-in for the app's backend (the REST API under /api/v2/ and the AppSync chat WebSocket), which
// cannot be reached here. One MockWebServer on loopback; a Dispatcher routes by method and path to the
// handlers of StandInRoutes.kt, which answer from the in-memory state of StandInState.kt (seeded from
// stubs/server/seed.json). Responses are plain JSON in the shapes the app's Gson models read; errors
// use the app's NetworkErrorResponse shape ({"status","message","errors":[{"detail"}],...}).
//
//   val backend = BackendStandIn.start()   // sets System property evrerio.api.url = <url>/api/v2/
//                                          // and evrerio.update.url = <url>/download/app.apk
//   ... backend.markPaid(transactionId) ... backend.shutdown()
//
// Other paths of the same server: /graphql (AppSync WebSocket, protocol as in stubs/lib/.../appsync/
// AWSAppSyncClient.kt), /uploads/<key> (PUT target of generate_pre_signed_url/), /cashier/<id>
// (the payment page of init_tran/; a transaction stays unpaid until a test calls markPaid),
// /download/app.apk (the app's update path: a release at the state's latest_version).
package com.evrerio.stub

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import java.io.File
import java.net.InetAddress
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

typealias J = Map<String, Any?>

/** A handler's non-200 answer, or an error (thrown from anywhere in a handler). */
class Reply(val code: Int, val body: Any?)
class ApiError(val code: Int, message: String, val extra: J = emptyMap()) : Exception(message)

enum class Auth { NONE, ANY, USER }

class Route(val method: String, pattern: String, val auth: Auth, val handler: (Call) -> Any?) {
    private val names = mutableListOf<String>()
    private val regex = Regex(pattern.trim('/').split('/').joinToString("/") { seg ->
        if (seg.startsWith("{")) { names += seg.trim('{', '}'); "([^/]+)" } else Regex.escape(seg)
    })
    val paramCount get() = names.size
    fun matchesPath(path: String): Boolean = regex.matches(path)
    fun match(method: String, path: String): Map<String, String>? {
        if (method != this.method) return null
        val m = regex.matchEntire(path) ?: return null
        return names.zip(m.groupValues.drop(1)).toMap()
    }
}

/** One request as a handler sees it: path parameters, query, JSON body and the caller. */
class Call(
    val s: BackendStandIn,
    val req: RecordedRequest,
    val params: Map<String, String>,
    val query: Map<String, String>,
    val body: J,
    val userId: Int?,
) {
    val st get() = s.state
    fun p(name: String): String = params.getValue(name)
    fun pInt(name: String): Int = params[name]?.toIntOrNull() ?: throw ApiError(404, "Not found.")
    fun qInt(name: String): Int? = query[name]?.toIntOrNull()
    fun user(): SUser = userId?.let { st.users[it] } ?: throw ApiError(403, "You do not have permission to perform this action.")
    fun opt(key: String): Any? = body[key]
    fun str(key: String): String? = body[key]?.let { if (it is Double && it % 1.0 == 0.0) it.toLong().toString() else it.toString() }
    fun int(key: String): Int? = when (val v = body[key]) { is Number -> v.toInt(); is String -> v.toIntOrNull(); else -> null }
    fun dbl(key: String): Double? = when (val v = body[key]) { is Number -> v.toDouble(); is String -> v.toDoubleOrNull(); else -> null }
    fun bool(key: String): Boolean? = when (val v = body[key]) { is Boolean -> v; is String -> v.lowercase() in setOf("true", "y", "yes", "1", "on"); is Number -> v.toInt() != 0; else -> null }
    fun need(key: String): String = str(key)?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "$key: This field is required.")
    fun needInt(key: String): Int = int(key) ?: throw ApiError(400, "$key: A valid integer is required.")
    fun ints(key: String): List<Int> = (body[key] as? List<*>)?.mapNotNull { (it as? Number)?.toInt() ?: it?.toString()?.toIntOrNull() } ?: emptyList()
    /** A list page as the app's list responses carry it (count, next, previous, data); limit/offset from the query. */
    fun page(items: List<Any?>, message: String = "OK", extra: J = emptyMap()): J {
        val limit = (qInt("limit") ?: 20).coerceAtLeast(1)
        val offset = (qInt("offset") ?: 0).coerceAtLeast(0)
        val url = req.requestUrl!!
        fun link(o: Int) = url.newBuilder().setQueryParameter("limit", "$limit").setQueryParameter("offset", "$o").build().toString()
        return linkedMapOf(
            "next" to if (offset + limit < items.size) link(offset + limit) else null,
            "previous" to if (offset > 0) link(maxOf(0, offset - limit)) else null,
            "count" to items.size, "status" to 200, "message" to message,
            "data" to items.drop(offset).take(limit),
        ) + extra
    }
}

fun ok(data: Any?, message: String = "OK", status: Int = 200, extra: J = emptyMap()): J =
    linkedMapOf("status" to status, "message" to message, "data" to data) + extra

class BackendStandIn private constructor(private val seedJson: String) {
    private val server = MockWebServer()
    val gson: Gson = GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
    var state = StandInState(this, gson.fromJson(seedJson, object : TypeToken<Map<String, Any?>>() {}.type))
        private set

    /** Back to the seeded state (each job test starts from it, whatever earlier tests placed or paid). */
    fun reset() { state = StandInState(this, gson.fromJson(seedJson, object : TypeToken<Map<String, Any?>>() {}.type)) }
    private val routes = StandInRoutes.table()
    private val subscriptions = mutableListOf<Subscription>()

    /** The server's root, e.g. http://127.0.0.1:41234 (no trailing slash). */
    val url: String get() = "http://127.0.0.1:${server.port}"
    val apiUrl: String get() = "$url/api/v2/"
    val appSyncUrl: String get() = url.replaceFirst("http", "ws") + "/graphql"
    val appSyncKey: String = "da2-standin-" + java.util.UUID.randomUUID().toString().take(8)

    // ---- what tests inspect and steer ----
    /** The only way a cashier transaction (init_tran/, tokenize_payment_information/) becomes paid. */
    fun markPaid(transactionId: String): Unit = synchronized(state) { state.markPaid(transactionId) }
    fun markFailed(transactionId: String): Unit = synchronized(state) { state.markFailed(transactionId) }
    /** Settles one pick option ("won", "lost", "push"); entries' points, places and alive/busted follow. */
    fun settleOption(optionId: Int, result: String): Unit = synchronized(state) { state.settleOption(optionId, result) }
    fun settleContest(contestId: Int): Unit = synchronized(state) { state.contest(contestId)["contest_status"] = "Settled" }
    fun balanceOf(userId: Int): Double = synchronized(state) { state.users.getValue(userId).money }
    fun ticketsOf(userId: Int): Int = synchronized(state) { state.ticketsOf(userId).size }
    /** Gives a user [count] entry tickets (as a package bought earlier would), each worth [worth], expiring in [days] days. */
    fun grantTickets(userId: Int, count: Int, worth: String = "5.00", days: Int = 30): Unit = synchronized(state) {
        repeat(count) { state.tickets += Ticket(state.newId(), userId, worth, StandInState.now() + days * StandInState.DAY) }
    }
    fun userId(username: String): Int? = synchronized(state) { state.users.values.firstOrNull { it.username.equals(username, true) }?.id }
    fun tokenFor(username: String): String = synchronized(state) { state.issueToken(state.users.getValue(userId(username)!!).id) }
    /** The temporary password sent (by mail, in real life) after users/reset_password/. */
    fun temporaryPasswordOf(username: String): String? = synchronized(state) { userId(username)?.let { state.users[it] }?.tempPassword }
    /** The pin sent to the new address after PATCH update_email/. */
    fun emailPinOf(username: String): String? = synchronized(state) { userId(username)?.let { state.users[it] }?.emailPin }
    fun transactions(): List<Txn> = synchronized(state) { state.txns.values.toList() }
    fun lastTransactionId(): String? = synchronized(state) { state.txns.keys.lastOrNull() }
    fun uploaded(path: String): ByteArray? = synchronized(state) { state.uploads[path] }
    fun subscriptionCount(): Int = synchronized(state) { subscriptions.size }
    fun entriesOf(contestId: Int): List<Entry> = synchronized(state) { state.entries.values.filter { it.contestId == contestId } }
    fun requests(): List<String> = synchronized(state) { state.log.toList() }
    /** A support agent's answer on the user's open ticket (unread by the user until the app marks it read). */
    fun supportReply(username: String, text: String): Unit = synchronized(state) {
        val t = state.supportTickets.values.first { it.userId == userId(username) && it.status == "open" }
        state.newId().let { state.posts[it] = Post(it, 0, "support", t.id, text, "text", "", System.currentTimeMillis()) }
        t.readUser = false
    }
    fun supportTicketRead(username: String): Boolean? = synchronized(state) { state.supportTickets.values.lastOrNull { it.userId == userId(username) }?.readUser }
    /** The app's update path on this server (System property evrerio.update.url points the app's Updater at it). */
    val updateUrl: String get() = "$url/download/app.apk"
    fun apk(): ByteArray = synchronized(state) { state.apk() }
    /** Publishes a release: [latest] becomes the newest version, versions below [minSupported] are refused. */
    fun releaseVersion(latest: String, minSupported: String): Unit = synchronized(state) {
        state.app["latest_version"] = latest; state.app["min_supported_version"] = minSupported
    }
    /** Locates every caller in [region] (check_geolocation_state/ allows the seed's allowed_regions only). */
    fun locateCallersIn(region: String): Unit = synchronized(state) { state.callerRegion = region }
    /** An in-app popup, as the admin creates one, shown once per user at [trigger]; returns its id. */
    fun addPopup(trigger: String, destination: String, title: String, subtitle: String, button: String): Int = synchronized(state) {
        state.newId().also { state.popups += mapOf("id" to it, "trigger" to trigger, "destination" to destination, "theme" to "light",
            "title" to title, "subtitle" to subtitle, "button" to button) }
    }
    /** A notification the backend sends [username] (the in-app feed); returns its id. */
    fun notify(username: String, type: String, message: String, extra: J = emptyMap()): Int = synchronized(state) {
        state.newId().also { state.notifications += (mapOf("id" to it, "user_id" to userId(username)!!, "notification_type" to type,
            "message" to message, "hours_ago" to 0.0) + extra).toMutableMap() }
    }
    /** The notifications of [username]: id to read. */
    fun notificationsOf(username: String): Map<Int, Boolean> = synchronized(state) {
        state.notifications.filter { it.int("user_id") == userId(username) }.associate { it.int("id") to (it["is_read"] == true) }
    }
    /** The interactions the users had with popups (user id, popup id). */
    fun poppedUp(): Set<Pair<Int, Int>> = synchronized(state) { state.poppedUp.toSet() }

    fun shutdown() {
        synchronized(state) { subscriptions.forEach { runCatching { it.ws.close(1001, "server shutdown") } }; subscriptions.clear() }
        server.shutdown()
        if (System.getProperty("evrerio.api.url") == apiUrl) System.clearProperty("evrerio.api.url")
        if (System.getProperty("evrerio.update.url") == updateUrl) System.clearProperty("evrerio.update.url")
    }

    // ---- dispatching ----
    private val dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse = try {
            handle(request)
        } catch (e: ApiError) {
            json(e.code, error(e.code, e.message ?: "Error", e.extra))
        } catch (e: Exception) {
            e.printStackTrace()
            json(500, error(500, "Server error: $e"))
        }
    }

    fun error(code: Int, message: String, extra: J = emptyMap()): J = linkedMapOf(
        "status" to code, "message" to message, "error" to message, "errors" to listOf(mapOf("detail" to message)),
    ) + extra

    fun json(code: Int, body: Any?): MockResponse =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val segments = url.pathSegments.filter { it.isNotEmpty() }
        val method = request.method ?: "GET"
        synchronized(state) { state.log += "$method ${url.encodedPath}${url.encodedQuery?.let { "?$it" } ?: ""}" }
        when (segments.firstOrNull()) {
            "graphql" -> return appSyncUpgrade(request)
            "uploads" -> return synchronized(state) { state.upload(method, segments.drop(1).joinToString("/"), url.queryParameter("signature"), request) }
            "cashier" -> return synchronized(state) { state.cashierPage(segments.getOrNull(1) ?: "", segments.getOrNull(2)) }
            "download" -> if (method == "GET" && segments.drop(1) == listOf("app.apk")) return MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/vnd.android.package-archive").setBody(okio.Buffer().write(apk()))
        }
        if (segments.size < 2 || segments[0] != "api" || segments[1] != "v2") throw ApiError(404, "Not found.")
        val path = segments.drop(2).joinToString("/")
        val query = url.queryParameterNames.associateWith { url.queryParameter(it) ?: "" }
        val route = routes.firstOrNull { it.match(method, path) != null }
            ?: if (routes.any { it.matchesPath(path) }) throw ApiError(405, "Method \"$method\" not allowed.") else throw ApiError(404, "Not found.")
        val params = route.match(method, path)!!
        val text = request.body.clone().readUtf8()
        val body: J = if (text.isBlank()) emptyMap() else runCatching<J> { gson.fromJson(text, object : TypeToken<Map<String, Any?>>() {}.type) }
            .getOrElse { throw ApiError(400, "JSON parse error.") } ?: emptyMap()
        return synchronized(state) {
            val token = request.getHeader("Authorization")?.trim()?.removePrefix("Token")?.trim()?.takeIf { it.isNotEmpty() }
            val holder = token?.let { state.tokens[it] }
            if (route.auth != Auth.NONE && holder == null) throw ApiError(401, if (token == null) "Authentication credentials were not provided." else "Invalid token.")
            if (route.auth == Auth.USER && (holder == null || holder == 0)) throw ApiError(403, "You do not have permission to perform this action.")
            when (val out = route.handler(Call(this, request, params, query, body, holder?.takeIf { it != 0 }))) {
                is MockResponse -> out
                is Reply -> json(out.code, out.body)
                else -> json(200, out)
            }
        }
    }

    // ---- AppSync: subscriptions over WebSocket, fed by chat posts made through the REST API ----
    class Subscription(val ws: WebSocket, val id: String, val operation: String, val variables: J)

    private fun appSyncUpgrade(request: RecordedRequest): MockResponse {
        if (request.getHeader("x-api-key") != appSyncKey) return json(401, error(401, "UnauthorizedException: You are not authorized to make this call."))
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                // The ack goes out as soon as the socket opens, before any connection_init, and no
                // "ka" keep-alive messages ever follow. AppSync acknowledges only after
                // connection_init and then sends ka messages within connectionTimeoutMs.
                webSocket.send("""{"type":"connection_ack","payload":{"connectionTimeoutMs":300000}}""")
            }
            override fun onMessage(webSocket: WebSocket, text: String) {
                val msg: J = runCatching<J> { gson.fromJson(text, object : TypeToken<Map<String, Any?>>() {}.type) }.getOrNull() ?: return
                val id = msg["id"]?.toString() ?: ""
                synchronized(state) {
                    when (msg["type"]) {
                        "connection_init" -> webSocket.send("""{"type":"connection_ack"}""")
                        "start" -> {
                            @Suppress("UNCHECKED_CAST") val payload = msg["payload"] as? J ?: emptyMap()
                            val op = payload["operationName"]?.toString()
                                ?: Regex("subscription\\s+(\\w+)").find(payload["query"]?.toString() ?: "")?.groupValues?.get(1) ?: ""
                            @Suppress("UNCHECKED_CAST") val vars = payload["variables"] as? J ?: emptyMap()
                            // Only the operation name is checked: any name starting with On is
                            // accepted without looking at the query. AppSync instead validates a
                            // subscription against its schema.
                            if (!op.startsWith("On")) {
                                webSocket.send(gson.toJson(mapOf("type" to "error", "id" to id, "payload" to mapOf("errors" to listOf(mapOf("message" to "Unknown subscription $op"))))))
                            } else {
                                subscriptions += Subscription(webSocket, id, op, vars)
                                webSocket.send(gson.toJson(mapOf("type" to "start_ack", "id" to id)))
                            }
                        }
                        "stop" -> {
                            subscriptions.removeAll { it.ws == webSocket && it.id == id }
                            webSocket.send(gson.toJson(mapOf("type" to "complete", "id" to id)))
                        }
                    }
                }
            }
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { drop(webSocket); webSocket.close(1000, null) }
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = drop(webSocket)
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = drop(webSocket)
            private fun drop(ws: WebSocket) = synchronized(state) { subscriptions.removeAll { it.ws == ws }; Unit }
        })
    }

    /**
     * Sends [chat] (the Chat type's fields) to every subscription of an OnCreateChat… operation whose
     * variables all equal the chat's fields of the same names (e.g. contest_parlay_id).
     */
    internal fun publish(chat: J) {
        for (sub in subscriptions.toList()) {
            if (!sub.operation.startsWith("OnCreateChat")) continue
            val matches = sub.variables.all { (k, v) -> chat[k]?.toString()?.toLongOrNull() == v?.toString()?.toDoubleOrNull()?.toLong() || chat[k]?.toString() == v?.toString() }
            // A subscription that gives no variables receives nothing here. AppSync delivers every
            // triggering mutation to a subscription that gives no arguments.
            if (!matches || sub.variables.isEmpty()) continue
            val field = sub.operation.replaceFirstChar { it.lowercase() }
            val message = mapOf("type" to "data", "id" to sub.id, "payload" to mapOf("data" to mapOf(field to chat)))
            sub.ws.send(gson.toJson(message))
        }
    }

    companion object {
        /** Starts on 127.0.0.1 (a free port) and points the app at it (System property evrerio.api.url). */
        @JvmStatic
        fun start(): BackendStandIn = start(loadSeed())

        @JvmStatic
        fun start(seedJson: String): BackendStandIn {
            val backend = BackendStandIn(seedJson)
            backend.server.dispatcher = backend.dispatcher
            backend.server.start(InetAddress.getByName("127.0.0.1"), 0)
            System.setProperty("evrerio.api.url", backend.apiUrl)
            System.setProperty("evrerio.update.url", backend.updateUrl)
            return backend
        }

        /** seed.json: the test resource com/evrerio/stub/seed.json, else stubs/server/seed.json from the working directory. */
        fun loadSeed(): String =
            BackendStandIn::class.java.getResource("seed.json")?.readText()
                ?: BackendStandIn::class.java.classLoader.getResource("seed.json")?.readText()
                ?: listOf("stubs/server/seed.json", "../stubs/server/seed.json").map(::File).firstOrNull { it.isFile }?.readText()
                ?: error("BackendStandIn: seed.json not found")
    }
}
