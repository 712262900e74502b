/*
 * Holds one post as Gson parses it: the sender and receiver users, an optional media object, a
 * nested reply set and reactions, plus mutable fields for display state.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

data class PostResponseData(
    @SerializedName("from_user")
    val fromUser: UserDetails?,
    val id: Int,
    val media: Int,
    @SerializedName("media_obj")
    val mediaObj: MediaObj?,
    @SerializedName("post_by")
    val postBy: Int,
    @SerializedName("post_to")
    val postTo: Int,
    @SerializedName("replies_count")
    var repliesCount:Int,
    var replies:PostcommentSet?,
    @SerializedName("to_user")
    val toUser: ToUser,
    val crd: String,
    var mediaType:String?,
    var mediaUrl:String?,
    var status:String?,
    var textMsg:String?,
    var isReply:Boolean=false,
    var isFirstClick:Boolean=false,
    var isHide:Boolean=false,
    var gifHeight:Int=0,
    var gifWidth:Int=0,
    var reactions:List<ReactionChat>?
)
