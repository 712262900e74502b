/*
 * Wraps a created SupportTicket with a message and status code.
 */
package com.evrerio.us.response

import java.io.Serializable

data class CreateSupportChatResponse(val data : SupportTicket, val message : String, val status : Int) : Serializable
