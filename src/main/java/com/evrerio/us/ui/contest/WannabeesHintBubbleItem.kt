/*
 * Composes the hint bubble at the top of a wannabees list. The current pill picks the still-alive
 * or busted text, and the matching visibility value decides whether the bubble shows. The bubble's
 * content is the do-not-show-again control, which sets that value to 2.
 */
package com.evrerio.us.ui.contest

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evrerio.us.core.R
import com.evrerio.us.ui.components.customs.WannaBubble
import com.evrerio.us.viewModels.contest.ContestProfileScreenPills
import com.evrerio.us.viewModels.contest.ContestProfileViewModel

/**
 * Shows the hint bubble for the current wannabees pill, unless the user is viewing their own entries.
 */
internal class WannabeesHintBubbleItem(
    private val viewModel: ContestProfileViewModel
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // When the user is viewing their own entries, no bubble is composed at all.
        if (!viewModel.myEntries) {
            val text: String
            // The bubble stays hidden unless a matching branch finds its visibility value equal to
            // 1.
            var visible = false
            when (viewModel.currentPill) {
                ContestProfileScreenPills.WANNABEES_STILL_ALIVE,
                ContestProfileScreenPills.FROM_NOTIFICATION_WANNABEES_STILL_ALIVE -> {
                    text = stringResource(id = R.string.alive_bubble_txt)
                    // Only 1 shows the bubble. After the user dismisses it, the value is 2, so for
                    // example 2 leaves visible false.
                    if (viewModel.bubbleVisible == 1) {
                        visible = true
                    }
                }
                ContestProfileScreenPills.WANNABEES_BUSTED,
                ContestProfileScreenPills.FROM_NOTIFICATION_WANNABEES_BUSTED -> {
                    text = stringResource(id = R.string.busted_bubble_txt)
                    if (viewModel.bubbleBustedVisible == 1) {
                        visible = true
                    }
                }
                else -> {
                    // Pills outside the wannabees set get empty text and a hidden bubble.
                    text = ""
                }
            }
            // The bubble is composed even when it is hidden, with visible passed as false.
            WannaBubble(
                text,
                visible,
                content = @Composable { WannabeesBubbleDoNotShowAgain(viewModel)() }
            )
        }
    }
}
