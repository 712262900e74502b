/*
 * One reaction name with its mutable count and its selected flag.
 */
package com.evrerio.us.models.buzz

import java.io.Serializable

data class Reactions(
    val name: String?,
    var count: Int,
    val is_selected: Boolean
) : Serializable
