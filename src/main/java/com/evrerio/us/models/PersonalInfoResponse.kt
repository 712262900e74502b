/*
 * Wraps a status code, message and PersonalInfoBody data payload.
 */
package com.evrerio.us.models

data class PersonalInfoResponse(val status: Int, val message: String, val data: PersonalInfoBody)
