package com.evrerio.us.ui.components.chat.compose_chat.elements

import android.widget.EditText
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// A reply or mention was written into the field: keep the cursor at its end
class ChatFieldCursorToEndTask(
    private val editText: EditText,
    private val model: ChatViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // After 400 ms the cursor goes to the text length at that moment, not at launch.
        delay(400)
        editText.isCursorVisible = true
        editText.setSelection(editText.text.length)
    }
}
