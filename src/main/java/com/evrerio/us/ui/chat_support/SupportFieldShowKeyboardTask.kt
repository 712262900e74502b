/*
 * After a 400 ms delay, shows the cursor and asks the activity reached from model.context to show
 * the keyboard for the field; with no context or activity, nothing is shown.
 */
package com.evrerio.us.ui.chat_support

import android.widget.EditText
import com.evrerio.us.core.context.getWannaAbstractActivity
import com.evrerio.us.ui.components.chat.compose_chat.SupportChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SupportFieldShowKeyboardTask(
    private val editText: EditText,
    private val model: SupportChatViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(400)
        editText.isCursorVisible = true
        model.context?.getWannaAbstractActivity()?.showKeyboard(editText)
    }
}
