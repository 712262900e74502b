/*
 * DisposableEffect result that asks the model to hide the keyboard when the effect leaves
 * composition or restarts because its keys change.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.runtime.DisposableEffectResult
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel

class ChatFieldHideKeyboardOnDispose(
    private val model: ChatViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        model.hideKeyboard()
    }
}
