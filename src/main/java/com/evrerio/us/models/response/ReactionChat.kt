/*
 * Gson maps id, name, image and count by field name; only isSelected needs an annotation to read
 * is_selected.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

data class ReactionChat(
    val id:Int,
    val name:String,
    val image:String,
    val count:Int,
    @SerializedName("is_selected")
    val isSelected:Boolean
)
