package com.evrerio.us.ui.components.chat.compose_chat.elements

import android.widget.EditText
import com.evrerio.us.core.context.getWannaAbstractActivity
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// The field was cleared to a single space: show the cursor and the keyboard again
class ChatFieldShowKeyboardTask(
    private val editText: EditText,
    private val model: ChatViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // After the same 400 ms wait, the keyboard is not shown if the model has no context or no
        // activity is found.
        delay(400)
        editText.isCursorVisible = true
        model.context?.getWannaAbstractActivity()?.showKeyboard(editText)
    }
}
