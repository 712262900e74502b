/*
 * Holds only a message and an integer status, both non-null.
 */
package com.evrerio.us.models.response

import java.io.Serializable

data class PicksContestsResponse(
    val message:String,
    val status:Int,
):Serializable
