/*
 * Holds a package's tier, name, ticket count, per-ticket cost, price and expiration count and
 * units. SerializedName maps snake_case JSON keys onto the camelCase properties. Every field
 * except isHighlighted is nullable, and isHighlighted defaults to false.
 */
package com.evrerio.us.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Packages(
    val id: Int?,
    val tier: String?,
    val name: String?,
    @SerializedName("num_tickets") val numTickets: Int?,
    @SerializedName("cost_per_ticket") val costPerTicket: String?,
    val price: String?,
    @SerializedName("expiration_count") val expirationCount: Int?,
    @SerializedName("expiration_units") val expirationUnits: String?,
    @SerializedName("is_highlighted") val isHighlighted: Boolean = false
) : Serializable {
    /**
     * Labels each value with its JSON key, such as num_tickets rather than numTickets.
     */
    override fun toString(): String {
        return "Packages(id=$id, tier=$tier, name=$name, num_tickets=$numTickets, cost_per_ticket=$costPerTicket, price=$price, expiration_count=$expirationCount, expiration_units=$expirationUnits, is_highlighted=$isHighlighted)"
    }
}
