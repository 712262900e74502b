/*
 * Fetches up to five trash-talk suggestions from the server and exposes them as Compose state
 * fields, next to a sheet state string that closeDialog puts back to neutral.
 */
package com.evrerio.us.ui.components.chat.compose_chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.context.result
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class TrashTalkViewModel @Inject constructor(
    api: ApiClient? = null,
    prefs: PrefsWrapper? = null,
    eventBus: EventBus? = null
) : WannaAbstractViewModel(api, prefs, eventBus) {

    /**
     * Each option starts empty, and getTrashTalk overwrites all five together only on a
     * successful, non-empty response.
     */
    var firstOption: MutableState<String> = mutableStateOf("")
    var secondOption: MutableState<String> = mutableStateOf("")
    var thirdOption: MutableState<String> = mutableStateOf("")
    var fourthOption: MutableState<String> = mutableStateOf("")
    var fifthOption: MutableState<String> = mutableStateOf("")

    var suggestionSheet: MutableState<String> = mutableStateOf("neutral")


    fun getTrashTalk() {
        load {
            val onlineApi = doWhenOnline() ?: return@load
            val post = onlineApi.getTrashTalk(null)

            post?.result(
                this, { response ->
                    if ( response.status == 200 && response.data.isNotEmpty() ) {
                        firstOption.value = response.data[0].text
                        // Slots past the list's end become empty strings. With three items, for
                        // example, fourth and fifth are set to empty text. Reading index 0
                        // directly above is fine because the list was checked to be non-empty.
                        secondOption.value = response.data.getOrNull(1)?.text ?: ""
                        thirdOption.value = response.data.getOrNull(2)?.text ?: ""
                        fourthOption.value = response.data.getOrNull(3)?.text ?: ""
                        fifthOption.value = response.data.getOrNull(4)?.text ?: ""
                    }
                }, { error ->
                    println("getTrashTalk error $error")
                }
            )
        }
    }

    fun closeDialog() {
        suggestionSheet.value = "neutral"
    }
}
