/*
 * One post: the numeric ids post_by, post_to and media sit beside the fuller from_user, to_user
 * and media_obj objects, plus the post's comments.
 */
package com.evrerio.us.models

import com.evrerio.us.models.response.FromUser
import com.evrerio.us.models.response.MediaObj
import com.evrerio.us.models.response.PostcommentSet
import com.evrerio.us.models.response.ToUser

data class PostData(
    val crd: String,
    val from_user: FromUser,
    val id: Int,
    val media: Int,
    val media_obj: MediaObj,
    val post_by: Int,
    val post_to: Int,
    val postcomment_set: PostcommentSet,
    val to_user: ToUser
)
