/*
 * Maps sport ids and names to fixed constants; fromId matches the numeric value, and fromString
 * matches a constant's name as a substring of the text.
 */
package com.evrerio.us.models

import java.util.Locale
import java.util.NoSuchElementException

/**
 * slug is a var on a shared enum constant, so each fromString call overwrites it for every user of
 * that constant.
 */
enum class SportsEnum(val value: Int, var slug: String) {
    SOCCER(12, "soccer"),
    FOOTBALL(10, "football"),
    BASKETBALL(11, "basketball"),
    COMBAT(13, "combat_sports"),
    CSGO(14, ""),
    BASEBALL(34, "baseball"),
    HOCKEY(35, "hockey");

    companion object {
        /**
         * Throws NoSuchElementException for an unknown id, for example fromId(20).
         */
        fun fromId(id: Int): SportsEnum = values().first { it.value == id }

        // Picks the first sport whose name occurs in the given text and remembers that text as its slug.
        fun fromString(name: String): SportsEnum {
            for (se in values()) {
                if (name.lowercase(Locale.ROOT).contains(se.name.lowercase(Locale.ROOT))) {
                    se.slug = name
                    return se
                }
            }
            throw NoSuchElementException("Array contains no element matching the predicate.")
        }
    }

    fun sportName(): String {
        return name.lowercase(Locale.ROOT)
    }

}
