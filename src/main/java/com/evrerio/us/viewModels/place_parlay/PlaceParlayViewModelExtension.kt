package com.evrerio.us.viewModels.place_parlay

import android.content.Intent

import com.google.gson.Gson
import com.evrerio.us.models.parlay.Match
import com.evrerio.us.response.BetOptions

/**
 * Parses the intent extras for option and match selections.
 */
// Extension function to handle logic of restoring selections
fun PlaceParlayViewModel.restoreSelections(i: Intent) {
    val gson = Gson()

    // 1. Restore Options
    i.getStringExtra("options_selections")?.let { json ->
        val rawList = gson.fromJson(json, List::class.java)!!
        // Gson yields untyped maps for a raw List, so each item is re-serialized and parsed into
        // its concrete class. An item that is not a JSON object makes asJsonObject throw.
        rawList.forEach { item ->
            // Convert item to JSON string then back to BetOptions
            val jsonString = gson.toJsonTree(item).asJsonObject.toString()
            val optionItem = gson.fromJson(jsonString, BetOptions::class.java)
            // Restored options count as already chosen.
            optionItem.selectedOption = true
            selections.addOption(optionItem!!)
        }
    }

    // 2. Restore Matches
    i.getStringExtra("match_selections")?.let { json ->
        val rawList = gson.fromJson(json, List::class.java)!!
        rawList.forEach { item ->
            val jsonString = gson.toJsonTree(item).asJsonObject.toString()
            val matchItem = gson.fromJson(jsonString, Match::class.java)
            selections.addMatch(matchItem!!)
        }
    }
}
