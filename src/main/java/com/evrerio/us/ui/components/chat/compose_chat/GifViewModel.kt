/*
 * Fetches GIFs from the Giphy API, either the trending list or the results of a search. Each call
 * builds its own client, asks for 30 GIFs and passes any non-empty result to the caller's
 * callback. The class also holds the Compose state for the shown GIFs and the search text. A
 * keyboard-watch loop lives here too: detectKeyboardUp clears focus when the keyboard is hidden
 * and, while checkThread is true, reschedules itself through createThread.
 */
package com.evrerio.us.ui.components.chat.compose_chat

import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusManager

import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.core.network.api.GPHApiClient
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.ui.home.HomeActivity

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class GifViewModel @Inject constructor(api: ApiClient, prefs: PrefsWrapper, eventBus: EventBus) :
    WannaAbstractViewModel(api, prefs, eventBus) {

    var gif = mutableStateOf(emptyList<Media>())

    var searchGif = mutableStateOf("")

    /**
     * While this is true, detectKeyboardUp and createThread call each other every 1200 ms, and
     * refreshStatePostThreadChat ends the loop.
     */
    var checkThread = false

    fun getGifs(completed: ((List<Media>) -> Unit)?) {
        val client = GPHApiClient("YOUR_GIPHY_API_KEY")
        client.trending(MediaType.gif, 30, null, null) { response, e ->
            if (response == null) return@trending
            if (!response.data.isNullOrEmpty()) {
                completed?.invoke(response.data)
            } else {
                Timber.e("giphy error: No results found")
            }
        }
    }

    fun getGifsSearch(searchTag: String? = null, completed: ((List<Media>) -> Unit)?, onStart: (() -> Unit)? ) {
        val client = GPHApiClient("YOUR_GIPHY_API_KEY")
        // onStart runs before the request is sent, and a null searchTag is sent as an empty query.
        onStart?.invoke()
        client.search(searchTag ?: "", MediaType.gif, 30, null, null, null) { response, error ->
            if (response == null) {
                println("error null")
            } else if (!response.data.isNullOrEmpty()) {
                completed?.invoke(response.data)
            } else {
                Timber.e("giphy error: No results found")
            }
        }
    }


    fun detectKeyboardUp(focusManager: FocusManager) {
        context?.let {
            // The context must be a HomeActivity or the cast throws. With a null context, nothing
            // happens and the loop stops.
            if (!(it as HomeActivity).mKeyboardVisible)
                focusManager.clearFocus()

            if (checkThread) {
                createThread(focusManager)
            }
        }
    }

    fun cleanResources() {
        gif.value = emptyList()
    }

    fun refreshStatePostThreadChat() {
        checkThread = false
    }

    fun resetTypeInput() {
        searchGif.value = ""
    }

    fun createThread(focusManager: FocusManager) {
        // The check runs on the main thread, 1200 ms after this call.
        Handler(Looper.getMainLooper()).postDelayed({
            detectKeyboardUp(focusManager)
        }, 1200)

    }
}
