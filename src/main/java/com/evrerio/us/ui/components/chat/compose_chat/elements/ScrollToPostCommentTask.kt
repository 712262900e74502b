/*
 * Coroutine block that passes model.scrollToComment the post id and comment list given at
 * construction. A null postId is passed on as is, and the list is not read again from the model.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import com.evrerio.us.models.response.PostResponseData
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel

import kotlinx.coroutines.CoroutineScope

internal class ScrollToPostCommentTask(
    private val model: ChatViewModel,
    private val postId: Int?,
    private val list: List<PostResponseData>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.scrollToComment(postId, list)
    }
}
