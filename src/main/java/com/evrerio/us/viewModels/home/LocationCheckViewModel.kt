/*
 * Checks with the backend whether the user's location is allowed and shows the outcome to Compose.
 * checkGeolocation runs the request in a new main-thread coroutine, calls the caller's callbacks,
 * then sets the dialog flag and message that a screen reads.
 */
package com.evrerio.us.viewModels.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.context.result
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class LocationCheckViewModel @Inject constructor(
    api: ApiClient? = null,
    prefs: PrefsWrapper? = null,
    eventBus: EventBus? = null
) : WannaAbstractViewModel(api, prefs, eventBus) {

    /**
     * This is Compose snapshot state, so changing it recomposes its readers. It is true after a
     * failed check and false after a successful one.
     */
    var showLocationNotAllowedDialog by mutableStateOf(false)
    var checkLocationMessage: String = ""

    fun checkGeolocation(doOnSuccess: () -> Unit, doOnError: (message: String) -> Unit) {
        val supervisorJob = SupervisorJob()
        CoroutineScope(Dispatchers.Main + supervisorJob).launch {
            isOnline {
                doWhenOnline()?.checkGeolocation()?.apply {
                    // On error, the message is stored before the flag turns true, because
                    // checkLocationMessage is not observable state. A null message stores an empty
                    // string and skips doOnError.
                    result(this@LocationCheckViewModel, onSuccess = {
                        doOnSuccess()
                        showLocationNotAllowedDialog = false
                    }, onError = {
                        it?.message?.let { message -> doOnError(message) }
                        checkLocationMessage = (it?.message ?: "")
                        showLocationNotAllowedDialog = true
                    })
                }
            }
        }
    }
}
