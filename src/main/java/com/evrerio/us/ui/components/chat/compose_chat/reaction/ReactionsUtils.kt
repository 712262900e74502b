/*
 * Adds or removes a reaction on a post or a reply, based on whether it is already set.
 * likeOrUnlikeAction is the only public entry point. It picks one of four private helpers. Each
 * helper looks up ReactionsViewModel from the Context and passes the ids and callbacks straight to
 * the matching view-model call. A success response is dropped and only fires an icon callback. A
 * failure is printed to standard output.
 */
package com.evrerio.us.ui.components.chat.compose_chat.reaction

import android.content.Context
import com.evrerio.us.core.context.getViewModel
import com.evrerio.us.models.buzz.ReactionResponse
import com.evrerio.us.models.response.NetworkErrorResponse
import com.evrerio.us.ui.components.chat.compose_chat.ReactionsViewModel

class ReactionsUtils {
    companion object {
        private fun setReactionPost(
            idReaction: Int, id: Int, context: Context,
            onSuccess: (ReactionResponse) -> Unit,
            onError: (NetworkErrorResponse) -> Unit
        ) {
            // The view model is looked up on every call, not kept. The lambdas below only forward
            // to onSuccess and onError and add no behaviour of their own.
            val viewModel = context.getViewModel(ReactionsViewModel::class.java)
            viewModel.setReactionPost(
                idReaction,
                id,
                { onSuccess.invoke(it) },
                { onError.invoke(it) },
            )
        }


        private fun removeReactionPost(
            idReaction: Int, id: Int, context: Context,
            onSuccess: (ReactionResponse) -> Unit,
            onError: (NetworkErrorResponse) -> Unit
        ) {
            val viewModel = context.getViewModel(ReactionsViewModel::class.java)
            viewModel.removeReactionPost(
                idReaction,
                id,
                { onSuccess.invoke(it) },
                { onError.invoke(it) },
            )
        }


        private fun setReactionReply(
            idReaction: Int, id: Int, context: Context,
            onSuccess: (ReactionResponse) -> Unit,
            onError: (NetworkErrorResponse) -> Unit
        ) {
            val viewModel = context.getViewModel(ReactionsViewModel::class.java)
            viewModel.setReactionReply(
                idReaction,
                id,
                { onSuccess.invoke(it) },
                { onError.invoke(it) },
            )
        }


        private fun removeReactionReply(
            idReaction: Int, id: Int, context: Context,
            onSuccess: (ReactionResponse) -> Unit,
            onError: (NetworkErrorResponse) -> Unit
        ) {
            val viewModel = context.getViewModel(ReactionsViewModel::class.java)
            viewModel.removeReactionReply(
                idReaction,
                id,
                { onSuccess.invoke(it) },
                { onError.invoke(it) },
            )
        }

        /**
         * like is the current state. True leads to a remove call and onRemoveIcon, false to a set
         * call and onSetIcon. The icon changes only after the request succeeds. On failure the
         * response is printed and neither icon callback runs, so the icon stays as it was.
         * Example: isReply=false and like=true goes to removeReactionPost, and then onRemoveIcon
         * runs on success.
         */
        fun likeOrUnlikeAction(
            isReply: Boolean,
            like: Boolean,
            idReaction: Int,
            id: Int,
            context: Context,
            onSetIcon: () -> Unit,
            onRemoveIcon: () -> Unit
        ) {
            // isReply chooses the reply calls over the post calls. The same idReaction and id are
            // passed on either way.
            if (isReply) {
                if (like) {
                    // Already reacted, so the reply reaction is removed.
                    removeReactionReply(
                        idReaction, id, context,
                        { onRemoveIcon() },
                        { response -> println("error on remove Reaction like $response") })
                } else {
                    // Not reacted yet, so a reaction is set on the reply.
                    setReactionReply(
                        idReaction,
                        id,
                        context,
                        { onSetIcon() },
                        { response -> println("error on set Reaction $response") })
                }
            } else {
                if (like) {
                    removeReactionPost(
                        idReaction,
                        id,
                        context,
                        { onRemoveIcon() },
                        { response -> println("error on remove Reaction like $response") })
                } else {
                    setReactionPost(
                        idReaction,
                        id,
                        context,
                        { onSetIcon() },
                        { response -> println("error on set Reaction $response") })
                }
            }
        }

    }

}
