/*
 * Extension functions on ChatViewModel that each make one API request inside load: delete a reply,
 * delete a post comment, report a post, or search users for a mention. Each takes the API from
 * doWhenOnline and stops early when that gives null. In that case neither callback is called. A
 * non-null response goes to result with this view model, which sends it to onSuccess or onError.
 */
package com.evrerio.us.ui.components.chat.utils

import com.evrerio.us.core.context.result
import com.evrerio.us.models.ReportPostCommentBody
import com.evrerio.us.models.response.NetworkErrorResponse
import com.evrerio.us.models.response.SuccessResponse
import com.evrerio.us.response.GlobalSearchResponse
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel

fun ChatViewModel.deleteReply(
    id: Int,
    onSuccess: (SuccessResponse) -> Unit,
    onError: (NetworkErrorResponse) -> Unit
) {
    load {
        // A null here ends the block quietly, so callers get no callback at all when doWhenOnline
        // yields nothing.
        val toApi = doWhenOnline()
            ?: return@load
        // The safe call means a null from deleteComments also skips both callbacks.
        toApi.deleteComments(id)
            ?.result(vm = this,
                onSuccess = { onSuccess.invoke(it) },
                onError = { onError.invoke(it) })
    }
}

fun ChatViewModel.deleteComment(
    id: Int,
    onSuccess: (SuccessResponse) -> Unit,
    onError: (NetworkErrorResponse) -> Unit
) {
    load {
        val toApi = doWhenOnline()
            ?: return@load
        toApi.deletePostComment(id)
            ?.result(vm = this,
                onSuccess = { onSuccess.invoke(it) },
                onError = { onError.invoke(it) })
    }
}

fun ChatViewModel.reportPost(
    reportSpamBody: ReportPostCommentBody,
    onSuccess: (SuccessResponse) -> Unit,
    onError: (NetworkErrorResponse) -> Unit
) {
    load {
        val toApi = doWhenOnline()
            ?: return@load
        toApi.reportPost(reportSpamBody)
            ?.result(vm = this,
                onSuccess = { onSuccess.invoke(it) },
                onError = { onError.invoke(it) })
    }
}


fun ChatViewModel.searchMention(
    text: String,
    onSuccess: (GlobalSearchResponse) -> Unit,
    onError: (NetworkErrorResponse) -> Unit
) {
    load {
        val toApi = doWhenOnline()
            ?: return@load
        // Only the text varies. Every mention search sends the fixed 40 and "user" arguments.
        toApi.getGlobalSearch(text, 40, "user")
            ?.result(vm = this,
                onSuccess = { onSuccess.invoke(it) },
                onError = { onError.invoke(it) })
    }
}
