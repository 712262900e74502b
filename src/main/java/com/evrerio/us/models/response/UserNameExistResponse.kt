/*
 * Envelope around UserNameExist, where status and message may arrive null.
 */
package com.evrerio.us.models.response

data class UserNameExistResponse(
    val data: UserNameExist,
    val status: Int?,
    val message:String?
)
