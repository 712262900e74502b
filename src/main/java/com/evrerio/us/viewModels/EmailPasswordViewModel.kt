/*
 * Drives the screens that change an account's email and password. Each method hides the keyboard,
 * runs its request inside a progress-showing load block, and sends the request through
 * doWhenOnline(). The outcome goes to the caller's optional callbacks. Email requests pass server
 * errors through unchanged. Password requests turn errors into one of two fixed messages.
 */
package com.evrerio.us.viewModels

import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.context.result
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.models.UpdateEmailBody
import com.evrerio.us.models.UpdateEmailPinBody
import com.evrerio.us.models.UpdateEmailResponse
import com.evrerio.us.models.response.NetworkErrorResponse
import com.evrerio.us.response.ChangePasswordBody
import com.evrerio.us.response.UserResponse
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class EmailPasswordViewModel @Inject constructor(
    api: ApiClient? = null,
    prefs: PrefsWrapper? = null,
    eventBus: EventBus? = null
) : WannaAbstractViewModel(api, prefs, eventBus) {

    /**
     * Starts as "email"; none of the methods shown here read or change it.
     */
    var state: String = "email"


    fun sendCodeNewEmail(updateEmail: UpdateEmailBody, onSuccess: ((UpdateEmailResponse?) -> Unit)? = null, onError: ((NetworkErrorResponse?) -> Unit)? = null) {
        getContext()?.hideKeyboard()
        load(showProgress = true) {
            // If doWhenOnline() returns null, the safe calls skip the whole chain and neither
            // callback runs.
            doWhenOnline()?.sendCodeUpdateEmail(updateEmail)?.result(this, onSuccess = {
                onSuccess?.invoke(it)
            }, onError = {
                if (it != null) {
                    // A null error is dropped here, so the caller's onError never fires for it.
                    onError?.invoke(it)
                }
            })
        }
    }

    fun updateEmail(updateEmail: UpdateEmailPinBody, onSuccess: ((UpdateEmailResponse?) -> Unit)? = null, onError: ((NetworkErrorResponse?) -> Unit)? = null) {
        getContext()?.hideKeyboard()
        load(showProgress = true) {
            // Follows the same online check and callback rules as sendCodeNewEmail, but sends a
            // body carrying the pin.
            doWhenOnline()?.updateEmail(updateEmail)?.result(this, onSuccess = {
                onSuccess?.invoke(it)
            }, onError = {
                if (it != null) {
                    onError?.invoke(it)
                }
            })
        }
    }

    fun changePassword(body: ChangePasswordBody, onSuccess: ((UserResponse?) -> Unit)? = null, onError: ((String) -> Unit)? = null) {
        getContext()?.hideKeyboard()
        load(showProgress = true) {
            doWhenOnline()?.changePassword(body)
                ?.result(this, onSuccess = {
                    onSuccess?.invoke(it)
                }, onError = {
                    if (it?.message()?.contains("old_password") == true) {
                        onError?.invoke("Old password was not matched.")
                    } else {
                        onError?.invoke("Change password error")
                    }
                })
        }
    }

}
