/*
 * Describes one selection; every field is nullable, so any may be absent.
 */
package com.evrerio.us.models.response

import java.io.Serializable

data class PickemPickContest(
    val bet_type:String?,
    val pickem_match:Int?,
    val option_a_selected:Boolean?,
):Serializable
