/*
 * Looks up, per sport, the list of strings stored under a bet-type key in that sport's CSV asset.
 * Each public getter reparses its whole file on every call through getBlockedTypesFromAssetFile.
 * It then copies the matching row's remaining columns into a new list. When the key is absent or
 * the context is null, it returns an empty list instead. isMultipleListSelectionAllowed is
 * separate and decides from the bet-type key alone, without reading any file.
 */
package com.evrerio.us.models

import android.content.Context
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * Names are resolved inside the app's assets folder by AssetManager.open, which throws an
 * IOException if the file is missing.
 */
const val BASEBALL_FILE = "baseball.csv"
const val FOOTBALL_FILE = "football.csv"
const val BASKETBALL_FILE = "basketball.csv"
const val COMBAT_SPORTS_FILE = "combat.csv"
const val SOCCER_FILE = "soccer.csv"
const val HOCKEY_FILE = "hockey.csv"

class BlockedTypes {
    companion object{
        // Each CSV line maps its first column to the remaining columns
        private fun getBlockedTypesFromAssetFile(context: Context?, fileName: String): Map<String, List<String>> {
            val mapOfBlockedTypes = mutableMapOf<String, List<String>>()
            // A null context skips reading entirely, so the map stays empty.
            context?.assets?.let {
                val file = it.open(fileName)
                val bufferReader = BufferedReader(InputStreamReader(file))
                var line: String?
                while ((bufferReader.readLine().also { line = it }) != null) {
                    val token = line?.split(",")
                    token?.let { value ->
                        mapOfBlockedTypes[value.first()] = value.drop(1)
                    }
                }
                bufferReader.close()
            }
            return mapOfBlockedTypes
        }

        /**
         * Same pattern in every sport getter: baseball.csv row for betType, copied into a fresh
         * mutable list, or an empty list if that key has no row.
         */
        fun getBlockedTypesForBaseball(context: Context?, betType: String): List<String> {
            val listOfBlock = mutableListOf<String>()
            getBlockedTypesFromAssetFile(context, BASEBALL_FILE)[betType]?.let {
                listOfBlock.addAll(
                    it
                )
            }
            return listOfBlock
        }

        /**
         * Reads football.csv; the result is empty when betType has no row there.
         */
        fun getBlockedTypesForFootball(context: Context?, betType: String): List<String> {
            val listOfBlock = mutableListOf<String>()
            getBlockedTypesFromAssetFile(context, FOOTBALL_FILE)[betType]?.let {
                listOfBlock.addAll(
                    it
                )
            }
            return listOfBlock
        }

        /**
         * Reads basketball.csv the same way.
         */
        fun getBlockedTypesForBasketBall(context: Context?, betType: String): List<String> {
            val listOfBlock = mutableListOf<String>()
            getBlockedTypesFromAssetFile(context, BASKETBALL_FILE)[betType]?.let {
                listOfBlock.addAll(it)
            }
            return listOfBlock
        }

        /**
         * Reads combat.csv the same way.
         */
        fun getBlockedTypesForCombatSports(context: Context?, betType: String): List<String> {
            val listOfBlock = mutableListOf<String>()
            getBlockedTypesFromAssetFile(context, COMBAT_SPORTS_FILE)[betType]?.let {
                listOfBlock.addAll(it)
            }
            return listOfBlock
        }

        /**
         * Reads soccer.csv the same way.
         */
        fun getBlockedTypesForSoccer(context: Context?, betType: String): List<String> {
            val listOfBlock = mutableListOf<String>()
            getBlockedTypesFromAssetFile(context, SOCCER_FILE)[betType]?.let {
                listOfBlock.addAll(it)
            }
            return listOfBlock
        }

        /**
         * Reads hockey.csv the same way.
         */
        fun getBlockedTypesForHockey(context: Context?, betType: String): List<String> {
            val listOfBlock = mutableListOf<String>()
            getBlockedTypesFromAssetFile(context, HOCKEY_FILE)[betType]?.let {
                listOfBlock.addAll(it)
            }
            return listOfBlock
        }

        /**
         * Returns false only for the listed keys and true for any other string, including unknown
         * ones. The literals equal the const values in BetType.kt. The top-level vars are compared
         * by their current values at call time. Example: "player_td_1_home" matches
         * FIRST_TD_SCORER_HOME_TEAM and gives false, while "ou" gives true.
         */
        fun isMultipleListSelectionAllowed(betType: String) = when(betType){
            "win_margin",
            "correct_score_base",
            FIRST_TD_SCORER,
            LAST_TD_SCORER,
            CORRECT_SCORE,
            FIRST_SCORE,
            TOTAL_FIELD_GOALS,
            FIRST_TD_SCORER_HOME_TEAM,
            FIRST_TD_SCORER_AWAY_TEAM,
            LAST_TD_SCORER_HOME_TEAM,
            LAST_TD_SCORER_AWAY_TEAM,
            FIRST_SCORE_HOME_TEAM,
            FIRST_SCORE_AWAY_TEAM,
            FIRST_PLAYER_TO_SCORE,
            "goals_home",
            "goals_away",
            WINNER_AND_ROUND -> false
            else -> true
        }
    }
}
