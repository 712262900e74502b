/*
 * Extension functions on ChatViewModel that send post, comment, reply, mention-search and
 * notification-setting requests through the object returned by doWhenOnline, and pass each
 * non-null response to result together with the caller's onSuccess and onError callbacks. Most
 * requests run inside load(false); getCommentChat instead launches on a fresh main-dispatcher
 * scope. A type string picks the endpoint: "parlay", "buzz", or any other value, which is handled
 * as an entry. All functions except createPost and replyPost first check context.isOnline and call
 * handleNoInternet when offline, and do nothing at all when context is null.
 */
package com.evrerio.us.ui.components.chat.compose_chat.extension

import com.evrerio.us.core.context.handleNoInternet
import com.evrerio.us.core.context.isOnline
import com.evrerio.us.core.context.result
import com.evrerio.us.models.PostBodyContent
import com.evrerio.us.models.PostBodyEntry
import com.evrerio.us.models.PostBodyParlay
import com.evrerio.us.models.response.AddReplyResponse
import com.evrerio.us.models.response.GetPostResponse
import com.evrerio.us.models.response.GetReplyPaginationResponse
import com.evrerio.us.models.response.NetworkErrorResponse
import com.evrerio.us.models.response.NotificationSettings
import com.evrerio.us.models.response.PostResponse
import com.evrerio.us.models.response.ReplyBody
import com.evrerio.us.models.response.ResponseNotificationSettings
import com.evrerio.us.response.GlobalSearchResponse
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * One PostBodyParlay carries every field. For "buzz" and entry posts, the same six fields are
 * copied into PostBodyContent or PostBodyEntry. There is no isOnline pre-check, so
 * handleNoInternet is never called here; if doWhenOnline yields null, nothing is sent and no
 * callback runs.
 */
fun ChatViewModel.createPost(
    postBodyParlay: PostBodyParlay,
    type: String,
    onSuccess: (PostResponse) -> Unit,
    onError: (NetworkErrorResponse) -> Unit
) {
    // The comparison is exact and case-sensitive, so "Parlay" falls through to the entry branch.
    if (type == "parlay") {
        load(false) {
            doWhenOnline()?.also {
                val response = it.createPostParlay(postBodyParlay)
                // A null response skips result, so neither onSuccess nor onError is invoked.
                response?.let { response.result(this, onSuccess, onError) }
            }
        }
    } else if(type == "buzz") {
        load(false) {
            doWhenOnline()?.also {
                // Arguments are positional, so this field order must match the PostBodyContent
                // constructor's parameter order.
                val response = it.createPostBuzz(
                    PostBodyContent(
                        postBodyParlay.gifHeight,
                        postBodyParlay.gifWidth,
                        postBodyParlay.mediaType,
                        postBodyParlay.mediaUrl,
                        postBodyParlay.contestParlay,
                        postBodyParlay.text
                    )
                )
                response?.let { response.result(this, onSuccess, onError) }
            }
        }
    }
    else {
        load(false) {
            doWhenOnline()?.also {
                // Every type other than "parlay" and "buzz", including an empty string, is posted
                // as an entry.
                val response = it.createPostEntry(
                    PostBodyEntry(
                        postBodyParlay.gifHeight,
                        postBodyParlay.gifWidth,
                        postBodyParlay.mediaType,
                        postBodyParlay.mediaUrl,
                        postBodyParlay.contestParlay,
                        postBodyParlay.text
                    )
                )
                response?.let { response.result(this, onSuccess, onError) }
            }
        }
    }
}

/**
 * The same id is sent as parlayId, buzzId or contestId depending on type, so callers must pass the
 * id that matches that type.
 */
fun ChatViewModel.getCommentChat(
    id: Int,
    type: String,
    filter: String,
    onSuccess: (GetPostResponse) -> Unit,
    onError: (NetworkErrorResponse) -> Unit
) {
    // A new SupervisorJob scope on Dispatchers.Main is created on each call, so these requests run
    // outside load(false).
    val _loadingScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    context?.let { context ->
        if (context.isOnline()) {
            if(type == "parlay") {
                _loadingScope.launch {
                    doWhenOnline()?.also {
                        val response = it.getPostsParlay(parlayId = id, filter = filter)
                        // Inside launch, this is the CoroutineScope, so the labelled
                        // this@getCommentChat is needed to give result the view model.
                        response?.let { response.result(this@getCommentChat, onSuccess, onError) }
                    }
                }
            }
            else if(type == "buzz") {
                val _loadingScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
                _loadingScope.launch {
                    doWhenOnline()?.also {
                        val response = it.getPostsBuzz(buzzId = id, filter = filter)
                        response?.let { response.result(this@getCommentChat, onSuccess, onError) }
                    }
                }
            }
            else {
                _loadingScope.launch {
                    doWhenOnline()?.also {
                        val response = it.getPostsEntry(contestId = id, filter = filter)
                        response?.let { response.result(this@getCommentChat, onSuccess, onError) }
                    }
                }
            }
        } else {
            // When offline, no request is launched and neither callback fires.
            context.handleNoInternet()
        }
    }
}

/**
 * The url is passed unchanged to getPostPagination, with the same online and null-context handling
 * as the other guarded calls.
 */
fun ChatViewModel.getPostPagination(
    url: String, onSuccess: (GetPostResponse) -> Unit,
    onError: (NetworkErrorResponse) -> Unit
) {
    context?.let { context ->
        if (context.isOnline()) {
            load(false) {
                doWhenOnline()?.also {
                    val response = it.getPostPagination(url)
                    response?.let { response.result(this, onSuccess, onError) }
                }
            }
        } else {
            context.handleNoInternet()
        }
    }
}

fun ChatViewModel.searchUserMention(
    text: String,
    onSuccess: (GlobalSearchResponse) -> Unit,
    onError: (NetworkErrorResponse) -> Unit
) {
    context?.let { context ->
        if (context.isOnline()) {
            load(false) {
                doWhenOnline()?.also {
                    // Only the search text comes from the caller; the 40 and "user" arguments are
                    // fixed for every mention lookup.
                    val response = it.getGlobalSearch(text, 40, "user")
                    response?.let { response.result(this, onSuccess, onError) }
                }
            }
        } else {
            context.handleNoInternet()
        }
    }
}

fun ChatViewModel.getIndividualNotification(
    type: String,
    id: Int,
    onSuccess: (ResponseNotificationSettings) -> Unit,
    onError: (NetworkErrorResponse) -> Unit
) {
    context?.let { context ->
        if (context.isOnline()) {
            load(false) {
                doWhenOnline()?.also {
                    // Maps the UI type to the server name, for example "parlay" becomes
                    // "contestparlay" and "entry" becomes "contestparlayentry". This mapping is
                    // repeated in updateIndividualNotification, and the two copies must stay in
                    // sync.
                    val _type = when (type) {
                        "parlay" -> "contestparlay"
                        "buzz" -> "buzz"
                        else -> "contestparlayentry"
                    }
                    val response = it.getIndividualNotification(type = _type, id = id)
                    response?.let { response.result(this, onSuccess, onError) }
                }
            }
        } else {
            context.handleNoInternet()
        }
    }
}

fun ChatViewModel.updateIndividualNotification(
    type: String,
    id: Int,
    body: NotificationSettings,
    onSuccess: (ResponseNotificationSettings) -> Unit,
    onError: (NetworkErrorResponse) -> Unit
) {
    context?.let { context ->
        if (context.isOnline()) {
            load(false) {
                doWhenOnline()?.also {
                    // Same type mapping as getIndividualNotification, so reading and updating a
                    // setting address the same resource.
                    val _type = when (type) {
                        "parlay" -> "contestparlay"
                        "buzz" -> "buzz"
                        else -> "contestparlayentry"
                    }
                    // The NotificationSettings body is sent as given, and the server's
                    // ResponseNotificationSettings comes back through onSuccess.
                    val response =
                        it.updateIndividualNotification(type = _type, id = id, interactionBody = body)
                    response?.let { response.result(this, onSuccess, onError) }
                }
            }
        } else {
            context.handleNoInternet()
        }
    }
}

/**
 * Works like getPostPagination but returns GetReplyPaginationResponse for a reply thread.
 */
fun ChatViewModel.getRepliesPagination(
    url: String, onSuccess: (GetReplyPaginationResponse) -> Unit,
    onError: (NetworkErrorResponse) -> Unit
) {
    context?.let { context ->
        if (context.isOnline()) {
            load(false) {
                doWhenOnline()?.also {
                    val response = it.getReplyPagination(url)
                    response?.let { response.result(this, onSuccess, onError) }
                }
            }
        } else {
            context.handleNoInternet()
        }
    }
}


/**
 * Like createPost, there is no isOnline pre-check and no null-context guard; only a null from
 * doWhenOnline stops the request.
 */
fun ChatViewModel.replyPost(
    replyBody: ReplyBody, onSuccess: (AddReplyResponse) -> Unit,
    onError: (NetworkErrorResponse) -> Unit
) {
    load(false) {
        doWhenOnline()?.also {
            val response = it.addReply(replyBody)
            response?.let { response.result(this, onSuccess, onError) }
        }
    }
}
