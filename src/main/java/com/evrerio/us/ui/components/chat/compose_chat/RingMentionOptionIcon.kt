/*
 * Composable icon that shows at_icon_chat when the model's stateFloat is 0 and ring_bell for every
 * other value, including 1.
 */
package com.evrerio.us.ui.components.chat.compose_chat

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.evrerio.us.R

internal class RingMentionOptionIcon(private val model: ChatViewModel) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(
                id =
                if (model.stateFloat == 0) {
                    R.drawable.at_icon_chat
                } else {
                    R.drawable.ring_bell
                }
            ),
            contentDescription = "Floating action button."
        )
    }
}
