/*
 * Keeps a contest parlay entry's chat in sync with live subscription events. A callback sorts each
 * event by its type string. Deletes and new messages edit the comments list and the derived
 * totalComments, showTrashTalk and shouldShowFilter state, and also adjust the
 * ParlayDetailsViewModel's numComments counter. Replies and reactions reload the page instead.
 * callbackEntry must be set before performEntryChatSubscription runs, because its delayed block
 * executes the subscription with whatever callback is stored at that moment.
 */
package com.evrerio.us.ui.components.chat.compose_chat.extension

import android.os.Handler
import android.os.Looper
import androidx.compose.material.ExperimentalMaterialApi
import com.amazonaws.amplify.generated.graphql.OnCreateChatContestParlayEntrySubscription
import com.google.gson.Gson
import com.evrerio.us.models.response.PostResponseData
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.viewModels.ParlayDetailsViewModel
import com.evrerio.us.viewModels.home.HomeActivityViewModel

@ExperimentalMaterialApi
fun ChatViewModel.initEntryCallback() {
    // vm is null when context is null; every handler below accepts a null vm and then skips the
    // counter update.
    val vm = context?.getViewModel(ParlayDetailsViewModel::class.java)
    callbackEntry = object : WannaEntryChatCallBack() {
        override fun onSuccess(chatObject: OnCreateChatContestParlayEntrySubscription.OnCreateChatContestParlayEntry) {
            // Any type not listed here, including a null one, falls through to the else branch and
            // is parsed as a new message.
            when (chatObject.type()) {
                DELETE_CHAT -> {
                    deleteEntryChatMessage(vm, chatObject)
                }
                DELETE_REACTION -> reloadPaginated()
                DELETE_REPLY_CHAT, REPLY_CHAT -> replyAndDeleteReplyEntryChatMessage(vm, chatObject)
                CREATE_REACTION -> reloadPaginated()
                else -> addEntryChatMessage(vm, chatObject)
            }
        }
    }
    performEntryChatSubscription()
}

@ExperimentalMaterialApi
fun ChatViewModel.deleteEntryChatMessage(
    vm: ParlayDetailsViewModel?,
    chatObject: OnCreateChatContestParlayEntrySubscription.OnCreateChatContestParlayEntry,
) {
    // Matches on the event's post_id; commentToRemove is null when the comment is not in the
    // loaded list.
    val commentToRemove = comments.find {
        it.id == chatObject.post_id()
    }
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

    // The count is taken from the list itself. For example, deleting one reply-less comment out of
    // 3 leaves 2, and showTrashTalk stays false.
    totalComments = comments.size
    showTrashTalk = totalComments == 0
    vm?.let {
        // The guard lets the counter go from 0 to -1 but no lower.
        if (vm.numComments > -1) {
            vm.numComments--
        }
    }
    if (totalComments == 0) shouldShowFilter = false
}

@ExperimentalMaterialApi
fun ChatViewModel.replyAndDeleteReplyEntryChatMessage(
    vm: ParlayDetailsViewModel?,
    chatObject: OnCreateChatContestParlayEntrySubscription.OnCreateChatContestParlayEntry,
) {
    // The page is reloaded rather than edited in place; then the counter goes up by one for a
    // reply and down by one for a deleted reply.
    reloadPaginated()
    if (chatObject.type() == REPLY_CHAT) {
        vm?.numComments = vm?.numComments?.plus(1) ?: 0
    } else {
        vm?.numComments = vm?.numComments?.minus(1) ?: 0
    }
}

@ExperimentalMaterialApi
fun ChatViewModel.addEntryChatMessage(
    vm: ParlayDetailsViewModel?,
    chatObject: OnCreateChatContestParlayEntrySubscription.OnCreateChatContestParlayEntry,
) {
    // data() holds the post as JSON; the !! throws if Gson yields null, as it does for null data.
    val chat = Gson().fromJson(chatObject.data(), PostResponseData::class.java)
    // Index 0 keeps the newest message first.
    comments.add(0, chat!!)
    totalComments = comments.size
    showTrashTalk = totalComments == 0
    vm?.let {
        if (vm.numComments > -1) {
            vm.numComments += 1
        }
    }
    // The first message turns the filter on, mirroring the delete path that turns it off at zero.
    if (totalComments == 1) shouldShowFilter = true
}

@Suppress("DEPRECATION")
@ExperimentalMaterialApi
fun ChatViewModel.performEntryChatSubscription() {
    // Without a HomeActivityViewModel no subscription is attempted.
    val model = context?.getViewModel(HomeActivityViewModel::class.java) ?: return
    // After DELAY_CHAT (400 ms) on the main thread, the AWS client is checked. If it is not ready,
    // nothing happens and there is no retry.
    Handler(Looper.getMainLooper()).postDelayed({
        if (model.isAWSInitialized()) {
            // Cancelling the previous entry subscription first means repeated calls replace it
            // rather than stacking a second one.
            cancelSubscriptionEntry()
            val subscription = OnCreateChatContestParlayEntrySubscription.builder()
                .contest_parlay_entry_id(id)
                .build()
            subscriptionEntry = model.clientAWS.subscribe(subscription)
            callbackEntry?.let {
                (subscriptionEntry)?.execute(it)
            }
        }
    }, DELAY_CHAT)
}
