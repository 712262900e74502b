/*
 * Holds one top-level comment as a chat item, with its replies kept in Compose state so the reply
 * list recomposes when it is replaced. Each reply gets a CommentReplyViewHolder that is cached by
 * reply id and reused when the replies are refreshed from a newer comment. Further pages of
 * replies are loaded through the chat view model using nextUrl, which each response either
 * advances to the next link or clears. update derives the like and unlike state from the comment's
 * reactions and decides whether the comment has more replies.
 */
package com.evrerio.us.ui.components.chat.compose_chat

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp

import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.models.response.PostResponseData
import com.evrerio.us.models.response.Reply
import com.evrerio.us.ui.components.chat.compose_chat.extension.getRepliesPagination
import com.evrerio.us.ui.components.chat.utils.UtilsChat

class CommentViewHolder : ChatItemViewHolder {

    var click = false
    lateinit var comment: PostResponseData

    var numberRepliesExpanded = 0
    var nextUrl = ""

    var replies by mutableStateOf<List<Reply>>(emptyList())

    var getUrl = true

    /**
     * Filled lazily by getReplyViewHolder, and matched by reply id so that one holder serves each
     * reply across refreshes.
     */
    private val replyViewHolders = ArrayList<CommentReplyViewHolder>()

    var columnHeightPx by mutableFloatStateOf(0f)
    var columnHeightDp by mutableStateOf(0.dp)
    var expandReplies by mutableStateOf(false)
    var hasMoreReplies by mutableStateOf(false)

    constructor()

    constructor(
        wannaAbstractActivity: WannaAbstractActivity,
        comment: PostResponseData
    ) : this() {
        context = wannaAbstractActivity
        this.comment = comment
        this.id = comment.id
        this.isReply = false
        // A null or empty username becomes an empty tag.
        this.tagUsername = if (comment.fromUser?.username.isNullOrEmpty()) "" else comment.fromUser?.username.toString()
        comment.replies?.data?.apply {
            replies = this.toMutableList()
        }
        update()
    }

    /**
     * Does nothing while nextUrl is empty. A response whose next link is null or empty clears
     * nextUrl, which stops later calls, and every response sets getUrl to false. On failure the
     * error is only printed and completed is not called.
     */
    fun getPaginationReplies(completed: ((List<Reply>) -> Unit)?) {
        val viewModel = context.getViewModel(ChatViewModel::class.java)

        if (nextUrl.isNotEmpty()) {
            viewModel.getRepliesPagination(nextUrl, { getResponse ->
                getResponse.next?.let {
                    if (it.isNotEmpty()) {
                        nextUrl = it
                        getUrl = false
                    } else {
                        nextUrl = ""
                        getUrl = false
                    }
                } ?: run {
                    nextUrl = ""
                    getUrl = false
                }

                // Only the newly fetched page is passed on, so the caller must merge it with the
                // replies it already has.
                completed?.invoke(getResponse.data)
            }, {
                println("post pagination fail $it")
            })
        }
    }

    override fun showReportDeleteDialog(action: () -> Unit) {
        UtilsChat.showReportDelete(context, comment, null) {
            action()
        }
    }

    fun updateComment(postResponseData: PostResponseData) {
        comment = postResponseData
        update()
    }


    /**
     * If the comment has no reply data, the current replies and holders stay as they are.
     * Otherwise the list is replaced, and each reply's holder is found or created, then refreshed.
     */
    fun updateReplies(comment: PostResponseData) {
        comment.replies?.data?.apply {
            replies = this

            replies.forEach { reply ->
                getReplyViewHolder(reply).updateReply(reply)
            }
        }
    }

    override fun getMediaObject() = comment.mediaObj

    override fun getUserDetails() = comment.fromUser

    override fun getCreatedBy() = comment.postBy

    override fun getSchedule() = comment.crd

    override fun update() {
        super.update()
        // Reaction id 1 is a like, id 2 an unlike
        val like = comment.reactions?.firstOrNull { it.id == 1 }
        val unlike = comment.reactions?.firstOrNull { it.id == 2 }

        likeCount = like?.count ?: 0
        unlikeCount = unlike?.count ?: 0
        this.like = like?.isSelected ?: false
        this.unlike = unlike?.isSelected ?: false
        // For example, a reply count of 3 gives true, while a count of 1 or a missing count gives
        // false.
        hasMoreReplies = (comment.replies?.count ?: 0) > 1
    }

    fun getReplyViewHolder(reply: Reply): CommentReplyViewHolder {
        var replyView = replyViewHolders.firstOrNull { it.id == reply.id }
        if (replyView == null) {
            // A new holder already runs update in its constructor and takes the current comment as
            // its parent.
            replyView = CommentReplyViewHolder(context, comment, reply)
        }
        if (!replyViewHolders.contains(replyView)) {
            replyViewHolders.add(replyView)
        } else {
            // Only a holder that was already cached is refreshed here.
            replyView.updateReply(reply)
        }

        return replyView
    }
}
