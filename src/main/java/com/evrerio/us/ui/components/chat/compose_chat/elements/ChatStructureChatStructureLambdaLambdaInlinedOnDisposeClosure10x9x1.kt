package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.runtime.DisposableEffectResult

import com.evrerio.us.models.PostBodyParlay
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.PurpleCC

class ChatStructureChatStructureLambdaLambdaInlinedOnDisposeClosure10x9x1(
    private val model: ChatViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        model.setCommentChat("")
        model.setIdReply(0)
        model.setUrlPreview(PostBodyParlay(0, 0, "", "", 0, ""))
        model.setReply(false)
        model.comments.clear()
        model.setShowImagePreview(false)
        model.setTotalComments(0)
        model.setShowTrashTalk(false)
        model.setNextUrl("")
        model.setColorSend(Gray88)
        model.setColorPlus(PurpleCC)
        model.setMentionUser("")
        model.setEnableMention(false)
        model.setFilterSelected("Recent")
        model.setShouldShowFilter(false)
    }
}
