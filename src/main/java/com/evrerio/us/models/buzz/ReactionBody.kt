/*
 * Pairs a reaction type id with a contest parlay entry id.
 */
package com.evrerio.us.models.buzz

data class ReactionBody(
    val reaction_type_id: Int,
    val contest_parlay_entry_id: Int
)
