/*
 * Empties the GIF search text and sets checkThread to false when the owning DisposableEffect is
 * disposed, so later use starts with no search.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.runtime.DisposableEffectResult
import com.evrerio.us.ui.components.chat.compose_chat.GifViewModel

class ClearSearchGifOnDispose(private val model: GifViewModel) : DisposableEffectResult {
    override fun dispose() {
        model.searchGif.value = ""
        model.checkThread = false
    }
}
