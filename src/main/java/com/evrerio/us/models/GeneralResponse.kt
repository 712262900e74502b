/*
 * Serializable reply carrying only a status code and message.
 */
package com.evrerio.us.models

import java.io.Serializable

data class GeneralResponse(
    val status:Int,
    val message:String
):Serializable
