// Stand-in for com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient of
// com.amazonaws:aws-android-sdk-appsync (not served here): builds from the app's calls
// (awsConfiguration, context, apiKey, region, serverUrl) and runs GraphQL subscriptions
// over a WebSocket (okhttp3), one connection per subscription.
//
// Wire protocol (JSON text frames; a test server speaks the same):
//   connect  : the server URL the client is built with (http(s):// or ws(s)://), header "x-api-key: <key>"
//   client -> {"type":"start","id":"<uuid>","payload":{"query":"<operation.queryDocument()>",
//                "operationName":"<name>","variables":{...operation.variables().marshaller()...}}}
//   server -> {"type":"data","id":"<uuid>","payload":{"data":{...},"errors":[{"message":..},..]}}
//                  each one: payload.data is read by operation.responseFieldMapper() -> Callback.onResponse
//   server -> {"type":"error","id":"<uuid>","payload":{...}}  -> Callback.onFailure, connection closed
//   server -> {"type":"complete","id":"<uuid>"}  (or a close frame) -> Callback.onCompleted
//   client -> {"type":"stop","id":"<uuid>"} then a close frame, on cancel()
//   Other message types (connection_ack, ka, ...) and messages for another id are ignored.
// Callbacks run on OkHttp's WebSocket thread, not the main thread (as with the real SDK).
// region and context are accepted for the app's builder calls and not otherwise used.
package com.amazonaws.mobileconnectors.appsync

import android.content.Context
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.appsync.sigv4.BasicAPIKeyAuthProvider
import com.amazonaws.regions.Regions
import com.apollographql.apollo.api.Error as GraphQLError
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.Subscription
import com.apollographql.apollo.exception.ApolloException
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONArray
import org.json.JSONObject

class AWSAppSyncClient private constructor(
    private val serverUrl: String,
    private val apiKey: String?,
) {
    private val http = OkHttpClient.Builder()
        .readTimeout(0, TimeUnit.MILLISECONDS)
        .pingInterval(30, TimeUnit.SECONDS)
        .build()

    /** A subscription call for [subscription]; nothing is sent until [AppSyncSubscriptionCall.execute]. */
    fun <D : Operation.Data, T, V : Operation.Variables> subscribe(
        subscription: Subscription<D, T, V>,
    ): AppSyncSubscriptionCall<T> = WebSocketSubscriptionCall(http, serverUrl, apiKey, subscription)

    class Builder internal constructor() {
        private var context: Context? = null
        private var awsConfiguration: AWSConfiguration? = null
        private var apiKey: BasicAPIKeyAuthProvider? = null
        private var region: Regions? = null
        private var serverUrl: String? = null

        fun context(context: Context): Builder = apply { this.context = context.applicationContext ?: context }
        fun awsConfiguration(configuration: AWSConfiguration): Builder = apply { awsConfiguration = configuration }
        fun apiKey(provider: BasicAPIKeyAuthProvider): Builder = apply { apiKey = provider }
        fun region(region: Regions): Builder = apply { this.region = region }
        fun serverUrl(url: String): Builder = apply { serverUrl = url }

        /** serverUrl and apiKey win over the "AppSync" section (ApiUrl, ApiKey) of awsConfiguration. */
        fun build(): AWSAppSyncClient {
            val section = runCatching { awsConfiguration?.optJsonObject("AppSync") }.getOrNull()
            val url = serverUrl ?: section?.optString("ApiUrl")?.takeIf { it.isNotEmpty() }
                ?: throw IllegalArgumentException("AWSAppSyncClient: no serverUrl")
            val key = apiKey?.getAPIKey() ?: section?.optString("ApiKey")?.takeIf { it.isNotEmpty() }
            return AWSAppSyncClient(url, key)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}

private class WebSocketSubscriptionCall<D : Operation.Data, T, V : Operation.Variables>(
    private val http: OkHttpClient,
    private val url: String,
    private val apiKey: String?,
    private val subscription: Subscription<D, T, V>,
) : AppSyncSubscriptionCall<T> {

    private enum class State { IDLE, ACTIVE, DONE, CANCELED }

    private val id = UUID.randomUUID().toString()
    private val state = AtomicReference(State.IDLE)
    @Volatile private var socket: WebSocket? = null

    override val isCanceled: Boolean get() = state.get() == State.CANCELED

    override fun execute(callback: AppSyncSubscriptionCall.Callback<T>) {
        if (!state.compareAndSet(State.IDLE, State.ACTIVE)) {
            throw IllegalStateException(if (isCanceled) "Canceled" else "Already executed")
        }
        // The key goes as an x-api-key header on the upgrade request to the URL as given, whereas
        // the SDK's AppSync real-time connection passes auth as a base64 header query parameter on
        // the realtime endpoint.
        val request = Request.Builder().url(url).apply { apiKey?.let { header("x-api-key", it) } }.build()
        socket = http.newWebSocket(request, Listener(callback))
    }

    override fun cancel() {
        if (state.getAndSet(State.CANCELED) == State.ACTIVE) {
            socket?.let {
                it.send(JSONObject().put("type", "stop").put("id", id).toString())
                it.close(1000, "canceled")
            }
        }
    }

    /** ACTIVE -> DONE; true for the one caller that ends the call. */
    private fun finish() = state.compareAndSet(State.ACTIVE, State.DONE)

    private fun startMessage(): String {
        val variables = JSONObject()
        subscription.variables().marshaller().marshal(JsonInputFieldWriter(variables))
        val payload = JSONObject()
            .put("query", subscription.queryDocument())
            .put("operationName", subscription.name().name())
            .put("variables", variables)
        return JSONObject().put("type", "start").put("id", id).put("payload", payload).toString()
    }

    private fun toResponse(payload: JSONObject?): Response<T> {
        val data = payload?.optJSONObject("data")?.let { subscription.responseFieldMapper().map(JsonResponseReader(it)) }
        return Response.builder<T>(subscription)
            .data(data?.let { subscription.wrapData(it) })
            .errors(toErrors(payload?.optJSONArray("errors")))
            .build()
    }

    private fun toErrors(array: JSONArray?): List<GraphQLError> = (0 until (array?.length() ?: 0)).map { i ->
        val e = array!!.optJSONObject(i) ?: JSONObject().put("message", array.opt(i).toString())
        val attributes = e.keys().asSequence().filter { it != "message" && it != "locations" }.associateWith { e.opt(it) }
        GraphQLError(e.optString("message"), emptyList(), attributes)
    }

    private inner class Listener(private val callback: AppSyncSubscriptionCall.Callback<T>) : WebSocketListener() {

        private fun fail(ws: WebSocket, e: ApolloException) {
            if (finish()) {
                ws.close(1000, null)
                callback.onFailure(e)
            }
        }

        override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
            if (state.get() != State.ACTIVE) {
                webSocket.close(1000, "canceled")
                return
            }
            try {
                // start is sent straight after open, with no connection_init and no wait for
                // connection_ack, whereas the AppSync real-time protocol the SDK speaks requires
                // that handshake before any start.
                webSocket.send(startMessage())
            } catch (e: Exception) {
                fail(webSocket, ApolloException("Could not write the subscription's variables", e))
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            if (state.get() != State.ACTIVE) return
            val message = runCatching { JSONObject(text) }.getOrNull()
                ?: return fail(webSocket, ApolloException("Unreadable subscription message: $text"))
            val messageId = message.optString("id")
            if (messageId.isNotEmpty() && messageId != id) return
            when (message.optString("type")) {
                "data" -> {
                    val response = try {
                        toResponse(message.optJSONObject("payload"))
                    } catch (e: Exception) {
                        return fail(webSocket, ApolloException("Failed to parse subscription data", e))
                    }
                    callback.onResponse(response)
                }
                "error" -> fail(webSocket, ApolloException("Subscription error: ${message.opt("payload")}"))
                "complete" -> if (finish()) {
                    webSocket.close(1000, null)
                    callback.onCompleted()
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            if (finish()) callback.onCompleted()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: okhttp3.Response?) {
            if (finish()) {
                val status = response?.let { " (HTTP ${it.code})" } ?: ""
                callback.onFailure(ApolloException("Subscription connection failed$status: ${t.message}", t))
            }
        }
    }
}
