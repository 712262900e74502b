/*
 * Disposable effect result that puts the chat model back to its initial values. It clears the
 * text, reply and media preview, empties the comments and zeroes their count, blanks nextUrl,
 * restores the button colours, turns mention search off, and sets the filter back to "Recent" with
 * the filter hidden.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.runtime.DisposableEffectResult

import com.evrerio.us.models.PostBodyParlay
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.PurpleCC

class ChatStateResetOnDispose(
    private val model: ChatViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        model.commentChat = ""
        model.idReply = 0
        model.urlPreview = PostBodyParlay(0, 0, "", "", 0, "")
        model.isReply = false
        // comments and totalComments are reset together because CommentListContent reads comments
        // at every index below totalComments.
        model.comments.clear()
        model.showImagePreview = false
        model.totalComments = 0
        model.showTrashTalk = false
        model.nextUrl = ""
        model.colorSend = Gray88
        model.colorPlus = PurpleCC
        model.mentionUser = ""
        model.enableMention = false
        model.filterSelected = "Recent"
        model.shouldShowFilter = false
    }
}
