// Stand-in for com.github.ihsanBal:LoggingInterceptor (not served here): an okhttp3 Interceptor
// that logs each request and response through android.util.Log (tag "LoggingI"): request and
// response lines, headers from Level.HEADERS on, and text bodies at Level.BODY.
// Own code, written from the app's call: LoggingInterceptor.Builder().setLevel(Level.BODY).build().
package com.ihsanbal.logging

import android.util.Log
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okio.Buffer

/**
 * Every exchange is written as plain lines in chunks of up to 3000 characters, with bodies logged
 * as they are read; the library instead draws each request and response in a bordered block and
 * pretty-prints JSON bodies.
 */
class LoggingInterceptor private constructor(private val level: Level) : Interceptor {

    class Builder {
        private var level: Level = Level.BASIC

        fun setLevel(level: Level): Builder = apply { this.level = level }

        fun build(): LoggingInterceptor = LoggingInterceptor(level)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level == Level.NONE) return chain.proceed(request)

        val out = StringBuilder("--> ${request.method} ${request.url}")
        val body = request.body
        if (level >= Level.HEADERS) {
            body?.contentType()?.let { out.append("\nContent-Type: ").append(it) }
            appendHeaders(out, request.headers)
        }
        if (level == Level.BODY && body != null) {
            when {
                body.isDuplex() || body.isOneShot() -> out.append("\n(body not logged: streamed)")
                !isText(body.contentType()) -> out.append("\n(binary body, ${body.contentLength()} bytes)")
                else -> {
                    val buffer = Buffer()
                    body.writeTo(buffer)
                    out.append('\n').append(buffer.readString(charset(body.contentType())))
                }
            }
        }
        log(out.append("\n--> END ${request.method}").toString())

        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            log("<-- HTTP FAILED: $e")
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)

        val res = StringBuilder("<-- ${response.code} ${response.message} ${response.request.url} (${tookMs}ms)")
        if (level >= Level.HEADERS) appendHeaders(res, response.headers)
        val responseBody = response.body
        if (level == Level.BODY && responseBody != null) {
            val type = responseBody.contentType()
            if (isText(type)) {
                // peekBody leaves the body unread for the caller
                res.append('\n').append(response.peekBody(MAX_BODY).source().readString(charset(type)))
            } else {
                res.append("\n(binary body, ${responseBody.contentLength()} bytes)")
            }
        }
        log(res.append("\n<-- END HTTP").toString())
        return response
    }

    private fun appendHeaders(out: StringBuilder, headers: Headers) {
        for (i in 0 until headers.size) out.append('\n').append(headers.name(i)).append(": ").append(headers.value(i))
    }

    private fun isText(type: MediaType?): Boolean =
        type == null || type.type == "text" ||
            listOf("json", "xml", "html", "form", "plain", "graphql").any { type.subtype.contains(it) }

    private fun charset(type: MediaType?): Charset = type?.charset(Charsets.UTF_8) ?: Charsets.UTF_8

    /** android.util.Log cuts messages near 4 kB: long ones go out in pieces. */
    private fun log(message: String) {
        var i = 0
        while (i < message.length) {
            val end = minOf(message.length, i + CHUNK)
            Log.d(TAG, message.substring(i, end))
            i = end
        }
    }

    private companion object {
        const val TAG = "LoggingI"
        const val CHUNK = 3000
        const val MAX_BODY = 1L shl 20
    }
}
