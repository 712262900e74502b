/*
 * Describes a buzz's creator; only id is required, and toString quotes image but not name.
 */
package com.evrerio.us.models.buzz

import java.io.Serializable

data class ContentCreator(
    val id: Int,
    val name: String?,
    val image: String?,
    val user_id: Int?,
    val team_parent_id: Int?
) : Serializable {
    override fun toString(): String {
        return "ContentCreator(id=$id, name=$name,  image='$image', user_id=$user_id, team_parent_id=$team_parent_id)"
    }
}
