/*
 * Wraps one reply under a comment as a chat item: the constructor copies the reply's id, status
 * and author username into the shared holder fields, marks it as a reply and calls update. update
 * then turns the reply's reaction list into like and unlike counts and selection flags, and
 * updateReply swaps in a newer reply and runs update again.
 */
package com.evrerio.us.ui.components.chat.compose_chat

import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.models.response.PostResponseData
import com.evrerio.us.models.response.Reply
import com.evrerio.us.ui.components.chat.utils.UtilsChat

class CommentReplyViewHolder : ChatItemViewHolder {

    lateinit var reply : Reply
    lateinit var parentComment : PostResponseData

    constructor()

    constructor (wannaAbstractActivity: WannaAbstractActivity, parent: PostResponseData, reply: Reply) : this() {
        context = wannaAbstractActivity
        this.reply = reply
        this.status = reply.status
        this.parentComment = parent
        this.tagUsername = reply.userDetails.username ?: ""
        this.id = reply.id
        this.isReply = true
        update()
    }

    override fun showReportDeleteDialog(action: () -> Unit) {
        // Deleted replies never open the report or delete dialog, so the action cannot run for
        // them.
        if (status != "Deleted") {
            UtilsChat.showReportDelete(context, parentComment, reply) {
                action()
            }
        }
    }

    override fun getMediaObject() = reply.mediaObj

    override fun getUserDetails() = reply.userDetails

    override fun getSchedule() = reply.crd

    override fun getCreatedBy() = reply.createdBy

    override fun update() {
        super.update()
        // Reaction id 1 is a like, id 2 an unlike
        val like = reply.reactions?.firstOrNull { it.id == 1 }
        val unlike = reply.reactions?.firstOrNull { it.id == 2 }

        // A missing reaction entry, or a null reaction list, gives a count of zero and an
        // unselected state.
        likeCount = like?.count ?: 0
        unlikeCount = unlike?.count ?: 0
        this.like = like?.isSelected ?: false
        this.unlike = unlike?.isSelected ?: false
    }

    fun updateReply(reply: Reply) {
        this.reply = reply
        update()
    }
}
