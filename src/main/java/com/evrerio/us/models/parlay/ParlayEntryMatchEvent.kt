/*
 * Base type whose open getters all default to empty strings; Match overrides the names and logos
 * but leaves both counts empty.
 */
package com.evrerio.us.models.parlay

import java.io.Serializable

abstract class ParlayEntryMatchEvent : Serializable {
    open val valueHomeCount: String get() = ""
    open val valueHomeTeamLogo: String? get() = ""
    open val valueHomeTeamName: String get() = ""
    open val valueAwayCount: String get() = ""
    open val valueAwayTeamLogo: String? get() = ""
    open val valueAwayTeamName: String get() = ""
}
