/*
 * Decides whether onboarding can skip straight to home. With a stored access token it sets the
 * redirect flag at once. Otherwise it clears the session, requests a guest token through the API
 * client and saves it, and sets the flag only after saving completes. shouldRedirectToHome is
 * Compose state, so readers of it recompose when it changes.
 */
package com.evrerio.us.viewModels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.context.result
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.models.response.GuestUserResponse
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class OnBoardingViewModel
@Inject constructor(
    api: ApiClient?,
    prefs: PrefsWrapper?,
    eventBus: EventBus?
) :
    WannaAbstractViewModel(api, prefs, eventBus) {

    var shouldRedirectToHome by mutableStateOf(false)

    fun getGuestToken(onSuccess: (() -> Unit)? = null, onError: (() -> Unit)? = null) {
        if (prefs?.accessToken == null) {
            // Reset first so that a true value left from an earlier call does not trigger a
            // redirect while the request is pending.
            shouldRedirectToHome = false
            // Clear any stored session before requesting a guest token
            prefs?.logout { }
            load {
                // When doWhenOnline yields null the block ends quietly, and neither onSuccess nor
                // onError runs.
                val client = doWhenOnline() ?: return@load
                // The caller's onSuccess runs before the token is stored. The redirect flag turns
                // true only inside setAccessToken's completion callback.
                val onSuccessHandler: (GuestUserResponse) -> Unit = {
                    onSuccess?.invoke()
                    prefs?.setAccessToken(it.token) { shouldRedirectToHome = true }
                }
                client.getGuestUserToken()?.result(this@OnBoardingViewModel, onSuccess = onSuccessHandler, onError = { onError?.invoke() })
            }
        } else {
            shouldRedirectToHome = true
        }
    }

}
