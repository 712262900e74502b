/*
 * Drives three password recovery calls: asking for a reset for an email, checking the temporary
 * password, and saving a new password. Each method launches on extraModelScope, sends the request
 * through the client returned by doWhenOnline, and passes the outcome to the result helper with
 * this view model. Success hands the UserResponse to the caller. An error reaches the caller only
 * when it is non-null. When doWhenOnline yields null, the safe calls skip the request and neither
 * callback runs. Nothing is stored here, so callers must pass the email and temporary password
 * again in later steps.
 */
package com.evrerio.us.viewModels.sign

import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.context.result
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.models.response.NetworkErrorResponse
import com.evrerio.us.response.ResetPasswordBody
import com.evrerio.us.response.TemporaryPasswordBody
import com.evrerio.us.response.UpdatePasswordBody
import com.evrerio.us.response.UserResponse

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class RecoverViewModel @Inject constructor(
    api: ApiClient? = null,
    prefs: PrefsWrapper? = null,
    eventBus: EventBus? = null
) : WannaAbstractViewModel(api, prefs, eventBus) {
    /**
     * First step: sends the email as a ResetPasswordBody, and the result comes back only through
     * the callbacks.
     */
    fun validateEmail(
        text: String,
        success: (validate: UserResponse) -> Unit,
        error: (ErrorResponse:NetworkErrorResponse?) -> Unit
    ) {
        extraModelScope.launch {
            doWhenOnline()?.getResetPassword(ResetPasswordBody(text))?.result(
                this@RecoverViewModel,
                onSuccess = {
                    success(it)
                }, onError = { errorResponse ->
                if(errorResponse != null) {
                    // A null error response is dropped, so the caller may receive neither
                    // callback.
                    error(errorResponse)
                }
            })
        }
    }

    /**
     * Second step: checks the temporary password that goes with the email before a new one can be
     * set.
     */
    fun validateTempPassword(
        email: String,
        tempPassword: String,
        success: (validate: UserResponse) -> Unit,
        error: (ErrorResponse:NetworkErrorResponse?) -> Unit
    ) {
        extraModelScope.launch {
            doWhenOnline()?.validateTempPassword(TemporaryPasswordBody(email, tempPassword))?.result(
                this@RecoverViewModel,
                onSuccess = {
                    success(it)
                }, onError = { errorResponse ->
                if(errorResponse != null) {
                    error(errorResponse)
                }
            })
        }
    }

    /**
     * Final step: sends email, temporary password and new password together in one
     * UpdatePasswordBody.
     */
    fun setNewPassword(
        email: String,
        tempPassword: String,
        newPassword: String,
        success: (validate: UserResponse) -> Unit,
        error: (ErrorResponse:NetworkErrorResponse?) -> Unit
    ) {
        extraModelScope.launch {
            doWhenOnline()?.updatePassword(UpdatePasswordBody(email, tempPassword, newPassword))?.result(
                this@RecoverViewModel,
                onSuccess = {
                    success(it)
                }, onError = { errorResponse ->
                if(errorResponse != null) {
                    error(errorResponse)
                }
            })
        }
    }

}
