/*
 * Turns Retrofit responses and connectivity state into app reactions. The result extensions either
 * hand a successful body to the caller or parse the error body with Gson into a
 * NetworkErrorResponse. That response goes to handleNetworkError, which acts only on status 401 by
 * logging out through PrefsWrapper and navigating to the splash route. isOnline checks the active
 * network's transports, and doWhenOnline uses it to gate an ApiClient by returning null when
 * offline. The toast helpers accept either a string or a string resource id.
 */
package com.evrerio.us.core.context

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast
import androidx.annotation.StringRes
import com.google.gson.Gson
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.models.response.ErrorDetail
import com.evrerio.us.models.response.NetworkErrorResponse
import retrofit2.Response
import timber.log.Timber
import java.io.IOException

fun Context.handleNetworkError(json: NetworkErrorResponse, prefs: PrefsWrapper?) {
    // Uses the first listed error when present, otherwise wraps json.message(), so sessionExpired
    // gets a detail string either way.
    val error = json.errors?.firstOrNull() ?: ErrorDetail(detail = json.message())
    when(json.status) {
        401 -> sessionExpired(error.detail, prefs)
    }
}

fun Context.handleNetworkError(response: Response<*>?, prefs: PrefsWrapper?) {
    response?.errorBody()
}

fun Context.sessionExpired(message: String, prefs: PrefsWrapper?) {
    // Saves a logout toast marker only when none is stored yet, so an existing one is kept.
    if(prefs?.logOutToast.isNullOrEmpty()) prefs?.saveLogOutToast("Done")
    // The splash navigation is passed as logout's callback, so when it runs depends on
    // PrefsWrapper.
    prefs?.logout {
        navigate(Route.SPLASH)
    }
}

fun Context.shortToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.shortToast(@StringRes id: Int) {
    shortToast(resources.getString(id))
}

fun Context.longToast(@StringRes id: Int) {
    longToast(resources.getString(id))
}

fun Context.longToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Context.handleNoInternet() {
}

fun Context.isOnline(): Boolean {
    var result = false
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE)
    if (connectivityManager is ConnectivityManager) {
        // Returns false when there is no active network or its capabilities are unavailable. A
        // system service that is not a ConnectivityManager also leaves the result false.
        val networkCapabilities = connectivityManager.activeNetwork ?: return false
        val actNw = connectivityManager.getNetworkCapabilities(networkCapabilities) ?: return false
        // A Wi-Fi, cellular, Ethernet or Bluetooth transport counts as online. Any other transport
        // on its own returns false.
        result = when {
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
            else -> false
        }
    }
    return result
}

/**
 * In this callback form, onSuccess fires only for a successful response with a non-null body. An
 * error body is parsed and passed first to onError, then to handleNetworkError. onComplete runs
 * last in every case, including parse failures, which are only printed.
 */
fun <T> Response<T>.result(
    vm: WannaAbstractViewModel,
    onSuccess: ((T) -> Unit)? = null,
    onError: ((NetworkErrorResponse) -> Unit)? = null,
    onComplete: (() -> Unit)? = null
) {

    if(isSuccessful) {
        val body = body()
        body?.let {
            if(onSuccess != null) {
                onSuccess(it)
            }
        }
    }
    else {
        this.errorBody()?.let { errorBody ->
            try {
                // string() consumes the error body, so it can be read only once.
                val string = errorBody.string()
                val response = Gson().fromJson(string, NetworkErrorResponse::class.java)
                onError?.invoke(response)
                vm.getContext()?.handleNetworkError(response, vm.prefs)
                Timber.d(string)
                println(errorBody)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    onComplete?.invoke()
}

/**
 * This returning form gives the body on success and null on any error. Unlike the callback form,
 * it does not catch read or parse exceptions from the error body, so they reach the caller.
 */
@Throws(IOException::class)
fun <T> Response<T>.result(
    vm: WannaAbstractViewModel,
): T? {
    if(isSuccessful) {
        return body()
    }
    else {
        this.errorBody()?.let { errorBody ->
            val string = errorBody.string()
            val response = Gson().fromJson(string, NetworkErrorResponse::class.java)
            vm.getContext()?.handleNetworkError(response, vm.prefs)
        }
        Timber.d(errorBody()?.toString())
        return null
    }
}

inline fun ApiClient.doWhenOnline(context: Context?): ApiClient? {
    // A null context counts as offline, so the caller gets null.
    if(context?.isOnline() != true) {
        return null
    }
    return this
}
