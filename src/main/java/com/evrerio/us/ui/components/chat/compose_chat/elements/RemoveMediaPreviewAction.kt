/*
 * Drops the attached media. It hides the preview, restores the plus button colour and resets
 * urlPreview to the same empty PostBodyParlay that ChatStateResetOnDispose uses.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import com.evrerio.us.models.PostBodyParlay
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.resources.PurpleCC

internal class RemoveMediaPreviewAction(private val model: ChatViewModel) : () -> Unit {
    override fun invoke() {
        model.showImagePreview = false
        model.colorPlus = PurpleCC
        model.urlPreview = PostBodyParlay(0, 0, "", "", 0, "")
    }
}
