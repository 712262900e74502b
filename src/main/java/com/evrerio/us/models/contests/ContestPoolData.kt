/*
 * Gson fills this with one contest pool entry: its user, win outcome and chosen selections.
 */
package com.evrerio.us.models.contests

import com.google.gson.annotations.SerializedName

data class ContestPoolData(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("user_id")
    var userId: Int?,
    @SerializedName("win_status")
    var winStatus: String?,
    @SerializedName("win_amount")
    var winAmount: String?,
    @SerializedName("contest_pool_entry_selections")
    var contestPoolEntrySelections: List<Selections>?
)
