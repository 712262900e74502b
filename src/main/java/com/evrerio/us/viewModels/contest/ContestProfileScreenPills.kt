/*
 * Lists the contest profile tabs with numeric ids, where each tab from WANNABEES_STILL_ALIVE to
 * CHAT has a FROM_NOTIFICATION variant six ids higher.
 */
package com.evrerio.us.viewModels.contest

/**
 * Ids run from 0 to 12 in declaration order, and getFromId maps them back.
 */
enum class ContestProfileScreenPills(val id : Int) {
    NONE(0),
    WANNABEES_STILL_ALIVE(1),
    WANNABEES_BUSTED(2),
    WANNABEES_MY_ENTRIES(3),
    LEADERBOARD_ALL(4),
    LEADERBOARD_MY_ENTRIES(5),
    CHAT(6),
    FROM_NOTIFICATION_WANNABEES_STILL_ALIVE(7),
    FROM_NOTIFICATION_WANNABEES_BUSTED(8),
    FROM_NOTIFICATION_WANNABEES_MY_ENTRIES(9),
    FROM_NOTIFICATION_LEADERBOARD_ALL(10),
    FROM_NOTIFICATION_LEADERBOARD_MY_ENTRIES(11),
    FROM_NOTIFICATION_CHAT(12);

    companion object{
        /**
         * Any id outside 0 to 11, including negative ones, falls through to
         * FROM_NOTIFICATION_CHAT, so an unknown id never throws; for example getFromId(99) returns
         * FROM_NOTIFICATION_CHAT.
         */
        fun getFromId(id: Int): ContestProfileScreenPills {
            return when(id){
                0 -> NONE
                1 -> WANNABEES_STILL_ALIVE
                2 -> WANNABEES_BUSTED
                3 -> WANNABEES_MY_ENTRIES
                4 -> LEADERBOARD_ALL
                5 -> LEADERBOARD_MY_ENTRIES
                6 -> CHAT
                7 -> FROM_NOTIFICATION_WANNABEES_STILL_ALIVE
                8 -> FROM_NOTIFICATION_WANNABEES_BUSTED
                9 -> FROM_NOTIFICATION_WANNABEES_MY_ENTRIES
                10 -> FROM_NOTIFICATION_LEADERBOARD_ALL
                11 -> FROM_NOTIFICATION_LEADERBOARD_MY_ENTRIES
                else -> FROM_NOTIFICATION_CHAT
            }
        }
    }
}
