/*
 * Sends reaction changes for posts and for replies to the server through four methods that share
 * one flow. Each method runs inside the base class's load block and gets the online API from
 * doWhenOnline. It then builds a request body and hands the server's answer to result with the
 * caller's two callbacks. When doWhenOnline yields null the block returns early, so neither
 * callback runs.
 */
package com.evrerio.us.ui.components.chat.compose_chat

import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.context.result
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.models.buzz.ReactionPostBody
import com.evrerio.us.models.buzz.ReactionReplyBody
import com.evrerio.us.models.buzz.ReactionResponse
import com.evrerio.us.models.response.NetworkErrorResponse
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * All three dependencies default to null and are passed straight to WannaAbstractViewModel, so an
 * instance can be built without any of them.
 */
class ReactionsViewModel @Inject constructor(
    api: ApiClient? = null,
    prefs: PrefsWrapper? = null,
    eventBus: EventBus? = null
) : WannaAbstractViewModel(api, prefs, eventBus) {

    fun setReactionPost(
        idReaction: Int,
        id: Int,
        onSuccess: (ReactionResponse) -> Unit,
        onError: (NetworkErrorResponse) -> Unit
    ) {
        load {
            val onlineApi = doWhenOnline() ?: return@load
            // The body takes the post id first and the reaction id second, the reverse of this
            // method's parameter order.
            val body = ReactionPostBody(id, idReaction)
            val post = onlineApi.setReactionPost(body)
            // If the API call returns null, the safe call skips result and the caller gets no
            // callback at all.
            post?.result(this, {
                onSuccess(it)
            }, {
                onError(it)
            })
        }
    }

    fun removeReactionPost(
        idReaction: Int,
        id: Int,
        onSuccess: (ReactionResponse) -> Unit,
        onError: (NetworkErrorResponse) -> Unit
    ) {
        load {
            val onlineApi = doWhenOnline() ?: return@load
            val body = ReactionPostBody(id, idReaction)
            val post = onlineApi.removeReactionPost(body)
            post?.result(this, {
                onSuccess(it)
            }, {
                onError(it)
            })
        }
    }

    fun setReactionReply(
        idReaction: Int,
        id: Int,
        onSuccess: (ReactionResponse) -> Unit,
        onError: (NetworkErrorResponse) -> Unit
    ) {
        load {
            val onlineApi = doWhenOnline() ?: return@load
            val body = ReactionReplyBody(id, idReaction)
            val post = onlineApi.setReactionReply(body)
            post?.result(this, {
                onSuccess(it)
            }, {
                onError(it)
            })
        }
    }

    fun removeReactionReply(
        idReaction: Int,
        id: Int,
        onSuccess: (ReactionResponse) -> Unit,
        onError: (NetworkErrorResponse) -> Unit
    ) {
        load {
            val onlineApi = doWhenOnline() ?: return@load
            val body = ReactionReplyBody(id, idReaction)
            val post = onlineApi.removeReactionReply(body)
            post?.result(this, {
                onSuccess(it)
            }, {
                onError(it)
            })
        }
    }
}
