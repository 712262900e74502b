/*
 * Lazy-list content that emits model.totalComments rows, each an ItemChat built from the model's
 * view holder for the comment at that index. Because of this, totalComments must never exceed the
 * number of entries in comments.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.foundation.lazy.LazyListScope

import com.evrerio.us.models.response.PostResponseData
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel

internal class CommentListContent(
    private val model: ChatViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(count = model.totalComments) { index ->
            var data: PostResponseData = model.comments.get(index)
            ItemChat(model.getViewHolder(data))
        }
    }
}
