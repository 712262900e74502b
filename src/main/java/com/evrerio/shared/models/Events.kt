/*
 * Holds one event's data, which Gson fills through field names and the SerializedName keys, and
 * which can be stored through Java serialization. It also keeps an "any market selected" flag in
 * Compose state so that UI reading it updates when it changes. hasAnyMarketSelected sets that flag
 * by searching the event's markets and their nested bet options. Because the Compose state is
 * transient, custom writeObject/readObject hooks carry its value as a plain boolean.
 */
package com.evrerio.shared.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.gson.annotations.SerializedName
import com.evrerio.shared.models.moneyline.OddsRanges
import com.evrerio.us.models.DefaultOverUnder
import com.evrerio.us.models.EventMarkets
import com.evrerio.us.models.EventOdds
import com.evrerio.us.models.Leagues
import com.evrerio.us.models.Team
import com.evrerio.us.models.moneyline.MoneylineRanges
import com.evrerio.us.response.BetOptions
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.util.Date

data class Events(
    var away_team: Team? = null,
    val crd: String? = null,
    val created_by: Any? = null,
    val game_status: String? = null,
    var home_team: Team? = null,
    var id: Int?=null,
    var league: Leagues? = null,
    var scheduled: Date? = null,
    val stat: String? = null,
    val status: String? = null,
    val upd: String? = null,
    var quarter:String? = "",
    var clock:String? = "",
    var weekHeaderText:String? = null,
    var isSelected: Boolean = false,
    var event_odds: EventOdds? = null,
    var is_having_quarter: Boolean = false,
    var is_having_regulation_time: Boolean = false,
    var additional_minutes:String? = "",
    var default_over_under_odds:DefaultOverUnder? = null,
    var odds_ranges: OddsRanges? = null,
    var moneyline_ranges: MoneylineRanges? = null,
    var stat_provider:String? = null,
    var event_started:String? = null,
    var event_half_time:String? = null,
    var event_second_half:String? = null,
    var event_finished:String? = null,
    var event_voided:String? = null,
    var event_schedule_change:String? = null,
    var comingFromFeatured:Boolean = false,
    var event_markets: ArrayList<EventMarkets>? = null,
    val event_markets_more_exist: Boolean = false,
    var map_list:List<String>? = null,
    var map_one_image: String?=null,
    var map_two_image: String?=null,
    var map_three_image: String?=null,
    var map_four_image: String?=null,
    var map_five_image: String?=null,
    var best_of:Double?=null,

    @SerializedName(value = "count_units")
    var countUnits:String?=null,

    @SerializedName(value = "home_count")
    var homeCount:Int?= null,

    @SerializedName(value = "away_count")
    var awayCount:Int?= null
):Serializable{
    // Default serialization skips this field, so the private hooks below store and restore its
    // value.
    @Transient
    private var anyMarketSelectedState: MutableState<Boolean> = mutableStateOf(false)

    // The boolean is written after the default fields, and readObject must read it in that same
    // order.
    private fun writeObject(out: ObjectOutputStream) {
        out.defaultWriteObject()
        out.writeBoolean(anyMarketSelected)
    }

    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        // Deserialization skips this class's field initializers, so the state is rebuilt here;
        // otherwise the getter would hit a null field.
        anyMarketSelectedState = mutableStateOf(input.readBoolean())
    }

    var anyMarketSelected: Boolean
        get() = anyMarketSelectedState.value
        set(value) {
            anyMarketSelectedState.value = value
        }

    // The flag takes the result of each market in turn and stops at the first one that has a
    // selection. For example, markets A (none) and B (selected) set it to false and then true. If
    // event_markets is null or empty, the previous value stays.
    fun hasAnyMarketSelected() {
        val markets = event_markets ?: return
        for (market in markets) {
            anyMarketSelected = hasAnyBetOptionSelected(market.bet_options)
            if (anyMarketSelected) break
        }
    }

    // An option with children is judged only by its children, and its own selectedOption is
    // ignored. Only leaf options count, at any depth.
    private fun hasAnyBetOptionSelected(betOptions: List<BetOptions>): Boolean {
        var anySelected = false // Variable to keep track if any option is selected

        for (betOption in betOptions) {
            if (betOption.options.isNotEmpty()) {
                anySelected = hasAnyBetOptionSelected(betOption.options)
                if (anySelected) break
            } else if (betOption.selectedOption) {
                anySelected = betOption.selectedOption
                break // Stop iterating once a selected option is found
            }
        }

        return anySelected
    }

}
