/*
 * Serializable response envelope pairing status and message with an AppSyncModel payload.
 */
package com.evrerio.us.models

import java.io.Serializable

data class AppSyncResponse(
    val status: Int,
    val data: AppSyncModel,
    val message: String
): Serializable
