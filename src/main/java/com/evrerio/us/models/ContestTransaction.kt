/*
 * Serializable pairing of a contest entry id with its contest name.
 */
package com.evrerio.us.models

import java.io.Serializable

data class ContestTransaction(
    val entry_id : Int,
    val contest_name: String
) : Serializable
