/*
 * Destination keys that notifications carry, each paired with a display label.
 * getDestinationFromName turns a raw string into an entry by exact, case-sensitive comparison with
 * value, and returns null for unknown strings, so callers choose the fallback.
 */
package com.evrerio.us.models

/**
 * value is the string compared during lookup, while description is a readable label that plays no
 * part in matching.
 */
enum class NotificationDestinations(val value: String, val description: String) {
    SUPER_PROFILE("super_profile", "Super Profile"),
    DEPOSIT("deposit", "Deposit"),
    LOBBY("lobby", "Bet Lobby"),
    CONTESTS("contests", "Contests"),
    WANNABEES("wannabees", "Wannabees"),
    CHAMPIONS("champions", "Parlay Champions"),
    BUZZ("buzz", "Buzz"),
    OWN_PROFILE("own_profile", "User's Own Profile"),
    EDIT_PROFILE("edit_profile", "Edit Profile"),
    PICKEM("pickem", "Pickem"),
    QUICK_PICKS("quick_picks", "Quick Picks"),
    CUSTOM_BET("custom_bet", "Custom Bet"),
    PROMOTION("promotion", "Promotion"),
    SUPPORT("support", "Support"),
    BONUS_SECTION("bonus_section", "Bonus Section"),
    SPECIFIC_CONTEST_POOL("specific_contest_pool", "Specific Contest"),
    /**
     * The value says content while the label says Buzz, and lookup uses only value.
     */
    SPECIFIC_CONTENT("specific_content", "Specific Buzz"),
    SPECIFIC_BET("specific_bet", "Specific Bet"),
    SPECIFIC_USER("specific_user", "Specific Profile"),
    CLOSE_EDIT_PROFILE("close_edit_profile", "Close edit Profile");

    companion object {
        /**
         * Every entry is listed by hand, so a new constant also needs its own branch, or lookup
         * returns null for it. For example, "lobby" gives LOBBY, while "Lobby" or "Bet Lobby" give
         * null.
         */
        fun getDestinationFromName(name: String): NotificationDestinations? {
            return when (name) {
                SUPER_PROFILE.value -> SUPER_PROFILE
                DEPOSIT.value -> DEPOSIT
                LOBBY.value -> LOBBY
                CONTESTS.value -> CONTESTS
                WANNABEES.value -> WANNABEES
                CHAMPIONS.value -> CHAMPIONS
                BUZZ.value -> BUZZ
                OWN_PROFILE.value -> OWN_PROFILE
                EDIT_PROFILE.value -> EDIT_PROFILE
                PICKEM.value -> PICKEM
                QUICK_PICKS.value -> QUICK_PICKS
                CUSTOM_BET.value -> CUSTOM_BET
                PROMOTION.value -> PROMOTION
                SUPPORT.value -> SUPPORT
                BONUS_SECTION.value -> BONUS_SECTION
                SPECIFIC_CONTEST_POOL.value -> SPECIFIC_CONTEST_POOL
                SPECIFIC_CONTENT.value -> SPECIFIC_CONTENT
                SPECIFIC_BET.value -> SPECIFIC_BET
                SPECIFIC_USER.value -> SPECIFIC_USER
                CLOSE_EDIT_PROFILE.value -> CLOSE_EDIT_PROFILE
                else -> null // Handle invalid name gracefully
            }
        }
    }
}
