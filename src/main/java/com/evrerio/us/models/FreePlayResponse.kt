/*
 * Response wrapping a list of FreePlay records with count, status and message.
 */
package com.evrerio.us.models

import java.io.Serializable

data class FreePlayResponse(
    val count: Int,
    val message: String,
    val next: String?,
    val status: Int,
    val data:List<FreePlay>):Serializable
