/*
 * Mutable, serializable betting market with its bet options; the no-argument constructor builds a
 * "First TD Scorer" List market with an empty option list.
 */
package com.evrerio.us.models

import com.evrerio.us.models.parlay.Match
import com.evrerio.us.response.BetOptions
import java.io.Serializable

data class EventMarkets(
    var id: String? = null,
    var name: String? = null,
    var bet_type: String? = null,
    var structure: String? = null,
    var question: String? = null,
    var bet_options: MutableList<BetOptions> = mutableListOf(),
    var category: String? = null,
    var mid_word: String? = null
): Serializable{
    /**
     * No constructor sets this, so reading it before assignment throws.
     */
    lateinit var match: Match
    constructor():this(null,"First TD Scorer","","List",null,
        mutableListOf<BetOptions>(),null,null){

    }
}
