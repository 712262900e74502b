/*
 * Signs a user in and sets up the session that follows. The username and password, plus the stored
 * push token, go into a request body, which is sent through the API client inside a loading
 * wrapper. On success the user and token are saved to preferences, the home view model is marked
 * logged in and started, and deposit payment settings are reset. Timed delays then navigate home,
 * request storage permissions and may flag the deposit-match prompt. Errors go to the caller's
 * optional callback, and the nested data classes model error payloads.
 */
package com.evrerio.us.viewModels

import com.google.gson.annotations.SerializedName
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.context.result
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.models.UserSignInBody
import com.evrerio.us.models.response.NetworkErrorResponse
import com.evrerio.us.utils.AdjustTrack
import com.evrerio.us.utils.autoupdate.PERMISSIONS_EXTERNAL_STORAGE
import com.evrerio.us.viewModels.home.startup
import com.evrerio.us.viewModels.home.HomeActivityViewModel
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class LoginViewModel @Inject constructor(
    api:       ApiClient?,
    prefs:     PrefsWrapper?,
    eventBus:  EventBus?
): WannaAbstractViewModel(api, prefs, eventBus) {
    /**
     * With this constructor prefs is null, so every prefs?. read or write in this class does
     * nothing and the push token sent is empty.
     */
    constructor(): this(null, null, null)

    private fun getUserSignInBody(
        username: String,
        password: String
    ): UserSignInBody {

        // Sends an empty string when prefs or the stored token is null, so sign-in still builds a
        // body.
        val fcmToken: String = prefs?.fcmRegistrationToken ?: ""

        return UserSignInBody(
            username                = username,
            password                = password,
            lang                    = "en-US",
            firebase_iid            = fcmToken,
            device_type             = "Android",
            appsflyer_id            = "29264-2910"
        )
    }

    /*
     * SignIn User
     */
    fun doLogIn(
        username: String,
        password: String,
        onError: ((NetworkErrorResponse) -> Unit)? = null
    ) {
        val body = getUserSignInBody(
            username = username,
            password = password
        )

        // Perform Api Call
        context?.hideKeyboard()
        load(true) {
            // If doWhenOnline yields null, the block returns without calling the API or either
            // callback.
            val client = doWhenOnline() ?: return@load
            val response = client.signInUser(body)

            response?.result(
                vm = this,
                onSuccess = {
                    if (prefs?.firstLogin != true) {
                        // Runs only while firstLogin is null or false, so this step and the event
                        // below fire once until the flag is cleared.
                        prefs?.setFirstLogin()
                        AdjustTrack.trackEvent("26qycc")
                    }

                    AdjustTrack.trackEvent("teh45i")

                    val vm = context?.getViewModel(HomeActivityViewModel::class.java)
                    hideKeyboard()

                    prefs?.sessionUser = it.user
                    prefs?.setAccessToken(it.user.token)

                    vm?.user = it.user
                    vm?.logged = true

                    context?.getViewModel(DepositViewModel::class.java)
                        ?.resetPaymentSettings()

                    vm?.getAmplifyData()
                    vm?.startup()
                    delay(750) {
                        // Scheduled from inside the outer delay, so it runs after navigation was
                        // already issued: 750 and then 1800 more, 2550 units in all.
                        delay(1800) {
                            if (it.user.isDepositMatchEligible == true) {
                                vm?.showDepositMatch = true
                            }
                        }
                        navigate(Route.HOME)
                        context?.requestPermissionsLauncher?.apply {
                            launch(PERMISSIONS_EXTERNAL_STORAGE)
                        }
                    }
                },
                onError = {
                    if (it != null && onError != null) {
                        // A null error payload is dropped without calling the callback.
                        onError(it)
                    }
                }
            )
        }
    }

    // Shared Data Classes
    data class FieldErrors(
        @SerializedName("non_field_errors")
        val nonFieldErrors: List<String>,
        val errors: List<ErrorDetail>? = null,
        val exception: String?         = null,
        val status: Int?               = null
    )

    /**
     * Each entry of FieldErrors.errors, holding an optional detail message.
     */
    data class ErrorDetail(
        val detail: String? = null
    )
}
