/*
 * Assembles the HTTP stack in three steps, each feeding the next: getHttpClient builds the
 * OkHttpClient, getRetrofit binds it to API_URL with Gson and RxJava2 adapters, and getApiClient
 * turns that Retrofit into an ApiClient. On every request the client's interceptors add JSON,
 * locale, timezone, device, ad-id and app-version headers. They also add a token header, except on
 * the version check. The ad id is a local variable shared between a background coroutine and the
 * header interceptor, so its value can change while the client is in use. Each client build
 * overwrites okClient.
 */
package com.evrerio.us.core.network

import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import com.evrerio.us.core.BuildConfig
import com.evrerio.us.core.preferences.PrefsWrapper
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Used for both the connect timeout and the read timeout, in seconds.
 */
const val TIMEOUT_SECONDS = 60L
// The backend's address; the setting "evrerio.api.url" points the app at another server (the stand-in)
val API_URL: String = System.getProperty("evrerio.api.url") ?: "https://api.staging-host.example/api/v2/"

class NetworkConfig {
    companion object {
        /**
         * Holds the most recently built client; each getHttpClient call replaces it.
         */
        private var okClient: OkHttpClient? = null
        fun getHttpClient(prefs: PrefsWrapper): OkHttpClient {
            // The coroutine and the header interceptor capture this same variable, so requests
            // made after the coroutine assigns it carry the resolved id.
            var googleAdId = ""
            // The ad id is resolved in the background; requests sent before that carry an empty id
            GlobalScope.launch {
                val adInfo = runCatching { AdvertisingIdClient.getAdvertisingIdInfo(prefs.context.applicationContext) }.getOrNull() // throws without Google Play services
                googleAdId = adInfo?.id?:""
            }

            // Interceptors run in the order they are added, so ErrorInterceptor wraps the header
            // and logging interceptors, and exceptions raised inside them also become synthetic
            // 500 responses.
            val builder = OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(ErrorInterceptor())
                .addInterceptor(
                    object : Interceptor {
                        override fun intercept(chain: Interceptor.Chain): Response {
                            val originalRequest = chain.request()

                            // addHeader appends rather than replaces, so a header the original
                            // request already carries is sent twice.
                            val requestBuilder = originalRequest.newBuilder()
                            requestBuilder.addHeader(
                                "Content-type",
                                "application/json"
                            )
                            requestBuilder.addHeader(
                                "timezone",
                                TimeZone.getDefault().id.toString()
                            )
                            requestBuilder.addHeader("Accept-Language", "en-us")
                            requestBuilder.addHeader("Content-Language", "en-us")
                            // ANDROID_ID is looked up again on every request through the context
                            // held by prefs.
                            requestBuilder.addHeader("Device-Id", Settings.Secure.getString(prefs.context.contentResolver, Settings.Secure.ANDROID_ID))
                            requestBuilder.addHeader("Adjust-Id", googleAdId)
                            requestBuilder.addHeader(
                                "App-Version",
                                prefs.versionName?:""
                            )
                            requestBuilder.addHeader(
                                "Device-Type",
                                "Android"
                            )

                            // The whole URL string is matched, so any URL containing this path
                            // text, in its query as well, goes out without a token.
                            val request = chain.request().url.toUrl().toString()

                            // The version check endpoint is called without authorization
                            if (!request.contains("version/Android")) {
                                val accessToken = prefs.accessToken
                                // With no stored token the request still goes out, just without
                                // the Authorization header.
                                if (accessToken != null)
                                    requestBuilder.addHeader(
                                        "Authorization",
                                        "Token $accessToken "
                                    )
                            }

                            val newRequest = requestBuilder.build()
                            return chain.proceed(newRequest)
                        }
                    }
                )

            // Logging is added after the header interceptor, so the logged requests include the
            // added headers.
            if (BuildConfig.debug) {
                val logging =
                    LoggingInterceptor.Builder().setLevel(Level.BODY).build()
                builder.addInterceptor(logging)
            }
            val okHttpClient = builder.build()
            okClient = okHttpClient
            return okHttpClient
        }

        fun getRetrofit(
            okHttpClient: OkHttpClient,
            gsonConverterFactory: GsonConverterFactory
        ): Retrofit {
            // API_URL is read once, when the property is initialized; Retrofit rejects a base URL
            // that does not end in a slash.
            val retrofit = Retrofit.Builder()
                .baseUrl(API_URL)
                .addConverterFactory(gsonConverterFactory)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

            return retrofit
        }

        /**
         * Returns a Retrofit proxy that implements ApiClient's declared endpoints on top of the
         * given instance.
         */
        fun getApiClient(retrofit: Retrofit): ApiClient {
            return retrofit.create(ApiClient::class.java)
        }
    }
}
