/*
 * Drives the chat's add-comment bar and its live updates on a ChatViewModel. sendContent sends the
 * bar's text and preview as a reply or a new post, then on success resets the bar and reloads the
 * comments. setPreviewImage and setTrashTalk fill the bar and swap the send and plus colors.
 * initBuzzCallback installs the subscription callback once and then calls
 * performBuzzChatSubscription, which after DELAY_CHAT subscribes on the main looper to new content
 * for this chat's id and hands each event to that callback.
 */
package com.evrerio.us.ui.components.chat.compose_chat.extension

import android.os.Handler
import android.os.Looper
import androidx.compose.material.ExperimentalMaterialApi
import com.amazonaws.amplify.generated.graphql.OnCreateChatContentSubscription
import com.google.gson.Gson
import com.evrerio.us.core.context.result
import com.evrerio.us.models.PostBodyParlay
import com.evrerio.us.models.UserList
import com.evrerio.us.models.response.NetworkErrorResponse
import com.evrerio.us.models.response.PostResponseData
import com.evrerio.us.models.response.ReplyBody
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.PurpleCC
import com.evrerio.us.viewModels.home.HomeActivityViewModel

/**
 * Sends what the add-comment bar holds: a reply to [ChatViewModel.idReply] while replying,
 * else a new post of the chat's type; then clears the bar and reloads the comments.
 */
fun ChatViewModel.sendContent() {
    val preview = urlPreview
    val text = commentChat
    // Runs only from the success callbacks: it empties the text and preview, leaves reply mode
    // with idReply 0, grays the send color and reloads the comments; after a failure the bar keeps
    // its content.
    val onSent = {
        commentChat = ""
        urlPreview = PostBodyParlay(0, 0, "", "", 0, "")
        showImagePreview = false
        isReply = false
        idReply = 0
        colorSend = Gray88
        colorPlus = PurpleCC
        getComments(false) {}
    }
    // isReply picks the target: a reply goes to the post idReply, otherwise a post goes to this
    // chat's id together with its type.
    if (isReply) {
        replyPost(
            ReplyBody(preview.gifHeight, preview.gifWidth, preview.mediaType, preview.mediaUrl, idReply, text),
            { onSent() },
            { println("reply post fail $it") }
        )
    } else {
        createPost(
            PostBodyParlay(preview.gifHeight, preview.gifWidth, preview.mediaType, preview.mediaUrl, id, text),
            type,
            { onSent() },
            { println("create post fail $it") }
        )
    }
}

/** Attaches a picked GIF or image to the add-comment bar. */
fun setPreviewImage(vm: ChatViewModel, post: PostBodyParlay) {
    vm.showImagePreview = true
    vm.urlPreview = post
    vm.colorSend = PurpleB0
    vm.colorPlus = Gray88
}

/** Writes a trash-talk suggestion into the add-comment bar. */
fun setTrashTalk(vm: ChatViewModel, text: String) {
    vm.allowingMention = false
    vm.commentChat = text
    vm.colorSend = PurpleB0
    vm.showAddMenu = false
}

/** Looks a user up by username (used when a mention in a message is tapped). */
fun getUserDetails(
    vm: ChatViewModel,
    username: String,
    onResponse: (UserList) -> Unit,
    onError: (NetworkErrorResponse) -> Unit
) {
    // When doWhenOnline returns no client, the block returns early, so neither onResponse nor
    // onError is called.
    vm.load(false) {
        val client = vm.doWhenOnline() ?: return@load
        client.getUserUsername(username).result(vm, onResponse, onError)
    }
}

@ExperimentalMaterialApi
fun ChatViewModel.initBuzzCallback() {
    // This guard makes repeat calls do nothing: the callback is not replaced and
    // performBuzzChatSubscription is not called again.
    if (callbackBuzz != null)
        return
    callbackBuzz = object : WannaBuzzChatCallBack() {
        override fun onSuccess(chatObject: OnCreateChatContentSubscription.OnCreateChatContent) {
            when (chatObject.type()) {
                // These event types change items that already exist, so the list is reloaded from
                // the server instead of being edited in place.
                DELETE_CHAT, DELETE_REPLY_CHAT, REPLY_CHAT, CREATE_REACTION, DELETE_REACTION -> getComments(false) {}
                else -> {
                    // Any other type is read as a new post and inserted at index 0, so the list
                    // stays newest first.
                    val chat = Gson().fromJson(chatObject.data(), PostResponseData::class.java)
                    comments.add(0, chat!!)
                    // totalComments follows the list size, and the first comment (size 1) turns
                    // the filter on.
                    totalComments = comments.size
                    showTrashTalk = totalComments == 0
                    if (totalComments == 1) shouldShowFilter = true
                }
            }
        }
    }
    performBuzzChatSubscription()
}

@Suppress("DEPRECATION")
fun ChatViewModel.performBuzzChatSubscription() {
    // Without a context or a HomeActivityViewModel, nothing is subscribed and no retry is
    // scheduled.
    val model = context?.getViewModel(HomeActivityViewModel::class.java) ?: return
    // AWS readiness is checked only once the delay has run out; if the client is not initialized
    // by then, this call subscribes to nothing.
    Handler(Looper.getMainLooper()).postDelayed({
        if (model.isAWSInitialized()) {
            // Any earlier subscriptionBuzz is dealt with before the field is overwritten by the
            // new subscription.
            cancelSubscriptionBuzz()
            val subscription = OnCreateChatContentSubscription.builder()
                .post_content_id(id)
                .build()
            // Execution starts only when callbackBuzz is set, which initBuzzCallback does before
            // calling this function.
            subscriptionBuzz = model.clientAWS.subscribe(subscription)
            callbackBuzz?.let {
                (subscriptionBuzz)?.execute(it)
            }
        }
    }, DELAY_CHAT)
}
