/*
 * Describes one parlay selection: its event, win status, status, live flag and market selection.
 * It also turns a numeric period into an ordinal label; the two label methods use no object state.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SelectionParlay(
        val event: ParlayEntryEvent?,
        @SerializedName("win_status")
        var winStatus: String?,
        var status: String?,
        var live: Boolean?,
        @SerializedName("market_selection")
        var marketSelection: MarketSelectionParlay?
) : Serializable {
    constructor(): this(null, "", "", false, null)

    /**
     * Maps periods 1 to 4 to an ordinal with a trailing separator, so 2 gives "2nd | ". Any other
     * period, including 0, gives an empty string.
     */
    fun getQuarter (period: Int): String{
        var quarter = ""
        when(period){
            1 -> quarter = "1st | "
            2 -> quarter = "2nd | "
            3 -> quarter = "3rd | "
            4 -> quarter = "4th | "
            else -> {}
        }
        return quarter
    }

    /**
     * Covers periods 1 to 9 with only a trailing space and no separator, so 7 gives "7th ".
     * Outside that range the result is empty.
     */
    fun getQuarterBaseBall (period: Int): String{
        var quarter = ""
        when(period){
            1 -> quarter = "1st "
            2 -> quarter = "2nd "
            3 -> quarter = "3rd "
            4 -> quarter = "4th "
            5 -> quarter = "5th "
            6 -> quarter = "6th "
            7 -> quarter = "7th "
            8 -> quarter = "8th "
            9 -> quarter = "9th "
            else -> {}
        }
        return quarter
    }
}
