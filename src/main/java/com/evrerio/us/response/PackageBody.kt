/*
 * Carries a single integer id and no other fields.
 */
package com.evrerio.us.response

data class PackageBody(
    val id: Int
)
