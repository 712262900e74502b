/*
 * Enumerates game interval kinds, each holding its display label in intervals.
 */
package com.evrerio.us.models

enum class GameIntervalType(val intervals:String) {
    first_half("First Half"),
    full_game("Full Game"),
    FullRounds("Full Fixture Rounds"),
    MapRounds("MapRounds"),
    FullGameOT("Full time after overtime"),
    FullGame("Full time after penalties")
}
