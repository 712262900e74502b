/*
 * Click handler for the header's back row; each call writes "neutral" into the model's
 * suggestionSheet state.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import com.evrerio.us.ui.components.chat.compose_chat.TrashTalkViewModel

internal class TitleHeaderClickAction(private val model: TrashTalkViewModel) : () -> Unit {
    override fun invoke() {
        model.suggestionSheet.value = "neutral"
    }
}
