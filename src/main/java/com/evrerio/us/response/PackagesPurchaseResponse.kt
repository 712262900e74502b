/*
 * Holds a purchase reply: a numeric status, a message and one PackagesPurchaseStatus payload.
 */
package com.evrerio.us.response

data class PackagesPurchaseResponse(
    val status: Int,
    val message: String,
    val data: PackagesPurchaseStatus
)
