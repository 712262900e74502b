/*
 * Serializable Gson model of one parlay market pick that maps snake_case JSON keys to fields;
 * optionSelected defaults to a fresh object, not null.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MarketSelectionParlay(
    @SerializedName("bet_type")
    var betType: String? = null,
    var question: String? = null,
    var name: String? = null,
    @SerializedName("option_selected")
    var optionSelected: OptionSelectedParlay? = OptionSelectedParlay()
): Serializable{

    /**
     * Leaves name out of the printed text.
     */
    override fun toString(): String {
        return "MarketSelectionParlay" +
                "( bet_type=$betType, question='$question', option_selected=${optionSelected},)"
    }
}
