/*
 * JSON keys must match property names as written; only image can be reassigned.
 */
package com.evrerio.us.models

import java.io.Serializable

data class SuperParentResponse(
    val super_profile_parent: Int,
    val name: String?,
    var image: String?,
) : Serializable
