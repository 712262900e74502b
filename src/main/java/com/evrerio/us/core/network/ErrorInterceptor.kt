/*
 * Makes network failures arrive as responses instead of exceptions. A successful response has its
 * body read into memory and rebuilt with the same content type. Any exception thrown while
 * proceeding or reading produces a made-up HTTP 500 reply whose body is a NetworkErrorResponse
 * serialized as JSON.
 */
package com.evrerio.us.core.network

import com.google.gson.Gson
import com.evrerio.us.models.response.NetworkErrorResponse
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class ErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return try {
            val response: Response = chain.proceed(request)
            // string() consumes and closes the stream, so the text is wrapped in a fresh body
            // below; a null body throws here and ends up in the catch branch.
            val returnedResponse = response.body!!.string()
            response
                .newBuilder()
                .body(returnedResponse.toResponseBody(response.body?.contentType()))
                .build()
        } catch (e: Exception) {
            // Any failure is turned into a synthetic error response instead of being thrown
            val gson = Gson()
            val networkErrorResponse = NetworkErrorResponse(
                probableError = null,
                error = "Network Error",
                message = "Network Error",
                status = 405,
                errorCode = "0",
                retry = null,
                errorMessages = emptyList()
            )
            // The JSON text becomes the synthetic body, which gets no content type because
            // toResponseBody is called without one.
            val errorMessage = gson.toJson(networkErrorResponse)
            Response
                .Builder()
                .request(request)
                .protocol(Protocol.HTTP_2)
                .message("network error")
                .code(500) // status code
                .body(errorMessage.toResponseBody())
                .build()
        }
    }
}
