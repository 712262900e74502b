/*
 * Captures the ArrayList<ContestEntry> generic type for Gson deserialization through TypeToken.
 */
package com.evrerio.us.viewModels.place_parlay

import com.google.gson.reflect.TypeToken
import com.evrerio.us.models.ContestEntry

class LeaderboardEntryListType internal constructor() :
    TypeToken<ArrayList<ContestEntry>>() {
}
