/*
 * An app version with its device type, release date and support flag; it implements Serializable.
 */
package com.evrerio.us.response

import java.io.Serializable
import java.util.Date

data class Version(
    val id: Int? = null,
    val status: String? = null,
    val device_type: String? = null,
    val version: String? = null,
    val release_date: Date? = null,
    val is_supported: Boolean = false
):Serializable
