/*
 * Reads and writes the global chat notification setting over the network. Each method launches on
 * extraModelScope and stops quietly when doWhenOnline yields no client. The response goes through
 * the result extension, which picks onSuccess or onError; reads pass the chat value to a callback,
 * while writes only log.
 */
package com.evrerio.us.ui.settings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.context.result
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.models.response.NotificationSettings
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class NotificationSettingsViewModel @Inject constructor(
    api: ApiClient? = null,
    prefs: PrefsWrapper? = null,
    eventBus: EventBus? = null
) : WannaAbstractViewModel(api, prefs, eventBus) {

    /**
     * Compose state that starts empty; composables that read it recompose whenever it is
     * reassigned.
     */
    var selectedValue by mutableStateOf("")

    /**
     * completed receives it.data.chat only on success; offline, a null response or an error means
     * it is never invoked.
     */
    fun getNotificationSettings(completed: ((word: String) -> Unit)?) {
        extraModelScope.launch {
            val api = doWhenOnline() ?: return@launch
            val networkResult = api.getGlobalNotification()
            networkResult?.let { result ->
                result.result(
                    this@NotificationSettingsViewModel,
                    onSuccess = {
                        completed?.invoke(it.data.chat)
                    },
                    onError = { error ->
                        println("error $error")
                    }
                )
            }
        }
    }

    fun updateNotificationSettings(chat: String) {
        println("word $chat")
        extraModelScope.launch {
            val api = doWhenOnline() ?: return@launch
            val request = NotificationSettings(chat = chat)
            val networkResult = api.updateGlobalNotification(request)
            // A null response is ignored and errors are only printed, so the caller gets no signal
            // either way.
            networkResult?.let { result ->
                result.result(
                    this@NotificationSettingsViewModel,
                    onSuccess = {
                        println("updateNotificationSettings results $it")
                    },
                    onError = { error ->
                        println("update error $error")
                    }
                )
            }
        }
    }

}
