/*
 * Holds a market selection mapped by Gson. Every field has a default, so a no-argument instance
 * can be built, and optionSelected starts as a new OptionSelected rather than null.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MarketSelection(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("bet_type")
    var betType: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("question")
    var question: String? = null,
    @SerializedName("option_selected")
    var optionSelected: OptionSelected? = OptionSelected()
) : Serializable {
    /**
     * Labels fields with their JSON key names and quotes only question.
     */
    override fun toString(): String {
        return "MarketSelection(id=$id, bet_type=$betType, name=$name, question='$question', option_selected=$optionSelected,)"
    }
}
