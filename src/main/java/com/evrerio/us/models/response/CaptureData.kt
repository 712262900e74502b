/*
 * Holds the identity-document fields parsed from a JSON response by Gson, where each
 * @SerializedName maps a hyphenated JSON key such as "first-name" onto a Kotlin property. The
 * class has no behaviour; callers only read its values after deserialisation.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

/**
 * Only lastName2, lastName3 and streetAddress2 to streetAddress6 are typed nullable. The birth
 * date comes as three separate Int keys. capture-confidence-score fills an Int, so it needs a JSON
 * number, while capture-facial-match-score is kept as a String.
 */
data class CaptureData(
    @SerializedName("first-name")
    val firstName: String,
    @SerializedName("middle-name")
    val middleName: String,
    @SerializedName("last-name")
    val lastName: String,
    @SerializedName("last-name2")
    val lastName2: String?,
    @SerializedName("last-name3")
    val lastName3: String?,
    @SerializedName("street-address")
    val streetAddress: String,
    @SerializedName("street-address2")
    val streetAddress2: String?,
    @SerializedName("street-address3")
    val streetAddress3: String?,
    @SerializedName("street-address4")
    val streetAddress4: String?,
    @SerializedName("street-address5")
    val streetAddress5: String?,
    @SerializedName("street-address6")
    val streetAddress6: String?,
    @SerializedName("city")
    val city: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("zip")
    val zip: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("month-of-birth")
    val month_of_birth: Int,
    @SerializedName("day-of-birth")
    val day_of_birth: Int,
    @SerializedName("year-of-birth")
    val year_of_birth: Int,
    @SerializedName("expiration-date")
    val expiration_date: String,
    @SerializedName("issuance-date")
    val issuance_date: String,
    @SerializedName("document-number")
    val document_number: String,
    @SerializedName("document-type")
    val document_type: String,
    @SerializedName("template-type")
    val template_type: String,
    @SerializedName("capture-confidence-score")
    val capture_confidence_score: Int,
    @SerializedName("capture-facial-match-score")
    val capture_facial_match_score: String
)
