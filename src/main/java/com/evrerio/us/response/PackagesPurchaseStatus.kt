/*
 * Groups four strings describing a purchase outcome, carried in PackagesPurchaseResponse.data.
 */
package com.evrerio.us.response

data class PackagesPurchaseStatus(
    val type: String,
    val title: String,
    val description: String,
    val cta: String
)
