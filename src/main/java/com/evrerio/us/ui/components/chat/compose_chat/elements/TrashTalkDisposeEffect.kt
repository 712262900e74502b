/*
 * Disposal result that resets the view model's five option states to empty strings when the effect
 * leaves composition, except when popUp is true, which keeps them.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.mutableStateOf

import com.evrerio.us.ui.components.chat.compose_chat.TrashTalkViewModel

class TrashTalkDisposeEffect(
    private val popUp: Boolean,
    private val viewModel: TrashTalkViewModel
) : DisposableEffectResult {

    override fun dispose() {
        if (!popUp) {
            // Each option gets a new state object instead of a write into the existing one.
            viewModel.firstOption = mutableStateOf("")
            viewModel.secondOption = mutableStateOf("")
            viewModel.thirdOption = mutableStateOf("")
            viewModel.fourthOption = mutableStateOf("")
            viewModel.fifthOption = mutableStateOf("")
        }
    }
}
