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
    fun validateEmail(
        email: String,
        checking: (validate: UserResponse) -> Unit,
        errorNetwork: (ErrorResponse:NetworkErrorResponse?) -> Unit
    ) {
        getExtraModelScope().launch {
            doWhenOnline()?.getResetPassword(ResetPasswordBody(email))?.result(
                this@RecoverViewModel,
                success = {
                    checking(it)
                }
            ) { errorResponse ->
                if(errorResponse != null) {
                    errorNetwork(errorResponse)
                }
            }
        }
    }

    fun validateTempPassword(
        email: String,
        tempo: String,
        checking: (validate: UserResponse) -> Unit,
        errorNetwork: (ErrorResponse:NetworkErrorResponse?) -> Unit
    ) {
        getExtraModelScope().launch {
            doWhenOnline()?.validateTempPassword(TemporaryPasswordBody(email, tempo))?.result(
                this@RecoverViewModel,
                success = {
                    checking(it)
                }
            ) { errorResponse ->
                if(errorResponse != null) {
                    errorNetwork(errorResponse)
                }
            }
        }
    }

    fun setNewPassword(
        user: String,
        temporaryPassword: String,
        newPassword: String,
        checking: (validate: UserResponse) -> Unit,
        errorNetwork: (ErrorResponse:NetworkErrorResponse?) -> Unit
    ) {
        getExtraModelScope().launch {
            doWhenOnline()?.updatePassword(UpdatePasswordBody(user, temporaryPassword, newPassword))?.result(
                this@RecoverViewModel,
                success = {
                    checking(it)
                }
            ) { errorResponse ->
                if(errorResponse != null) {
                    errorNetwork(errorResponse)
                }
            }
        }
    }

}
