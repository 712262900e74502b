/*
 * Keeps a contest parlay's chat in sync with live subscription events, following the same flow as
 * the entry chat but with a ContestProfileViewModel counter. The callback is built only once: a
 * second call returns early, with no rebuild and no new subscription. Reactions and replies reload
 * through getComments(false) with an empty completion. Deletes edit the list and lower the
 * counter, and new messages are prepended and raise it. The delayed subscription reads
 * callbackParlay when it fires, so the callback is assigned before performParlayChatSubscription
 * is called.
 */
package com.evrerio.us.ui.components.chat.compose_chat.extension

import android.os.Handler
import android.os.Looper
import androidx.compose.material.ExperimentalMaterialApi
import com.amazonaws.amplify.generated.graphql.OnCreateChatContestParlaySubscription
import com.google.gson.Gson
import com.evrerio.us.models.response.PostResponseData
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.viewModels.contest.ContestProfileViewModel
import com.evrerio.us.viewModels.home.HomeActivityViewModel

@ExperimentalMaterialApi
fun ChatViewModel.initParlayCallback() {
    // Once a callback exists, later calls exit here, so the subscription started on the first call
    // stays in place.
    if (callbackParlay != null)
        return
    val vm = context?.getViewModel(ContestProfileViewModel::class.java)
    callbackParlay = object : EvreRioChatCallBack() {
        override fun onSuccess(chatObject: OnCreateChatContestParlaySubscription.OnCreateChatContestParlay) {
            when (chatObject.type()) {
                DELETE_CHAT -> deleteParlayChatMessage(vm, chatObject)
                DELETE_REPLY_CHAT, REPLY_CHAT -> replyAndDeleteReplyChatMessage(vm, chatObject)
                // Reaction changes refetch the comments; the empty lambda ignores completion.
                CREATE_REACTION, DELETE_REACTION -> getComments(false) {}
                else -> addContestChatMessage(vm, chatObject)
            }
        }
    }
    performParlayChatSubscription()
}

@ExperimentalMaterialApi
fun ChatViewModel.deleteParlayChatMessage(
    vm: ContestProfileViewModel?,
    chatObject: OnCreateChatContestParlaySubscription.OnCreateChatContestParlay,
) {
    // Matches on post_id; the result is null when the comment is not loaded.
    val commentToRemove = comments.find { it.id == chatObject.post_id() }
    val replies = commentToRemove?.replies?.data
    if (commentToRemove == null || replies == null || replies.isEmpty()) {
        comments.remove(commentToRemove)
    } else {
        comments.remove(commentToRemove)
        totalComments = vm?.numComments ?: 0
        commentToRemove.mediaObj?.text = "This message has been deleted"
        comments.add(commentToRemove)
        totalComments = comments.size
    }

    totalComments = comments.size
    showTrashTalk = totalComments == 0
    vm?.let {
        // The counter never drops below 0; from 1 it goes to 0, and further deletes leave it at 0.
        if (vm.numComments > 0) {
            vm.numComments--
        }
    }
    if (totalComments == 0) shouldShowFilter = false
}


@ExperimentalMaterialApi
fun ChatViewModel.replyAndDeleteReplyChatMessage(
    vm: ContestProfileViewModel?,
    chatObject: OnCreateChatContestParlaySubscription.OnCreateChatContestParlay,
) {
    // The list is refetched, then the counter moves by one: up for REPLY_CHAT, down for
    // DELETE_REPLY_CHAT.
    getComments(false) {}
    if (chatObject.type() == REPLY_CHAT) vm?.numComments = vm?.numComments?.plus(1) ?: 0
    else vm?.numComments = vm?.numComments?.minus(1) ?: 0
}


@ExperimentalMaterialApi
fun ChatViewModel.addContestChatMessage(
    vm: ContestProfileViewModel?,
    chatObject: OnCreateChatContestParlaySubscription.OnCreateChatContestParlay,
) {
    // The JSON payload is parsed into a post; a null result makes the !! throw.
    val chat = Gson().fromJson(chatObject.data(), PostResponseData::class.java)
    comments.add(0, chat!!)
    totalComments = comments.size
    showTrashTalk = totalComments == 0
    // Unlike the entry handler, the counter is incremented with no guard.
    vm?.numComments = vm?.numComments?.plus(1) ?: 0
    if (totalComments == 1) shouldShowFilter = true
}


@Suppress("DEPRECATION")
@ExperimentalMaterialApi
fun ChatViewModel.performParlayChatSubscription() {
    val model = context?.getViewModel(HomeActivityViewModel::class.java) ?: return
    // The AWS client is checked only after DELAY_CHAT on the main thread; if it is not ready,
    // nothing subscribes.
    Handler(Looper.getMainLooper()).postDelayed({
        if (model.isAWSInitialized()) {
            // Any earlier parlay subscription is dropped before the new one, keyed by id, is
            // opened.
            cancelSubscriptionParlay()
            val subscription = OnCreateChatContestParlaySubscription.builder()
                .contest_parlay_id(id)
                .build()
            subscriptionParlay = model.clientAWS.subscribe(subscription)
            callbackParlay?.let {
                (subscriptionParlay)?.execute(it)
            }
        }
    }, DELAY_CHAT)
}
