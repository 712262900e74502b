/*
 * Holds a country code, a scan document type and a back_required value, all as strings.
 */
package com.evrerio.us.models.response

data class DocData(
    val countryCode:String,
    val scanDocumentType:String,
    val back_required: String
)
