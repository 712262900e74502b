/*
 * Paged reply with status, message and optional parlay entry data.
 */
package com.evrerio.us.models

import java.io.Serializable

data class ParlayEntryResponse (

    val next: String?,
    val previous: String?,
    val count: Int,
    val status: Int,
    val message: String,
    val data: ParlayEntryData?

) : Serializable
{
    // No-argument form: null links and data, zero counts, empty message.
    constructor() : this(null, null, 0, 0,"", null )
}
