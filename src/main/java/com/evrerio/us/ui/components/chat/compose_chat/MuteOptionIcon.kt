/*
 * Composable icon whose drawable follows the model's stateFloat. Both 0 and 1 show no_ring, and
 * every other value shows at_icon_chat, so this icon only tells the third state apart from the
 * first two.
 */
package com.evrerio.us.ui.components.chat.compose_chat

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.evrerio.us.R

internal class MuteOptionIcon(private val model: ChatViewModel) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(
                id =
                    when (model.stateFloat) {
                        0 -> R.drawable.no_ring
                        1 -> R.drawable.no_ring
                        else -> R.drawable.at_icon_chat
                    }
            ),
            contentDescription = "Floating action button."
        )
    }
}
