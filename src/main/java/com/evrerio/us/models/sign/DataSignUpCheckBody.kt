/*
 * One field's check result: a nullable available flag and its message.
 */
package com.evrerio.us.models.sign

import java.io.Serializable

data class DataSignUpCheckBody (
    val available: Boolean?,
    val message: String
) : Serializable
