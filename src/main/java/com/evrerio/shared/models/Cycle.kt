/*
 * Gson maps the JSON keys id, name, description and cycles onto this read-only model, with a
 * nested Cycles object.
 */
package com.evrerio.shared.models

import com.google.gson.annotations.SerializedName

data class Cycle(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("cycles")
    val cycles: Cycles
)
