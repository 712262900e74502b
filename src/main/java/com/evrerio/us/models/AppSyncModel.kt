/*
 * Holds a key and a URL together as one Serializable value.
 */
package com.evrerio.us.models

import java.io.Serializable

data class AppSyncModel(
    val key: String,
    val url: String
): Serializable
