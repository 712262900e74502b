/*
 * Gson-mapped parlay contest with helpers that turn raw fields into display or numeric values; the
 * no-argument constructor supplies a default for every parameter.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParlayContest(
    @SerializedName("id")
    val id: Int,

    @SerializedName("contest_status")
    val contestStatus: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("image")
    val image: String,

    @SerializedName("num_entries")
    val numEntries: Int?,

    @SerializedName("sport_icons")
    val sportIcons: SportIcons,

    @SerializedName("entry_limit")
    val entryLimit: Int,

    @SerializedName("entry_fee")
    val entryFee: String,

    @SerializedName("points_min")
    val pointsMin: String,

    @SerializedName("picks_min")
    val picksMin: String,

    @SerializedName("picks_max")
    val picksMax: String?,

    @SerializedName("custom_text")
    val customText: String?,

    @SerializedName("show_min_picks")
    val showMinPicks: Boolean = false,


    @SerializedName("giving_away")
    val givingAway: GivingAway?,

    @SerializedName("allow_same_event_parlays")
    var allow_same_event_parlays: Boolean,

    @SerializedName("rules")
    var rules: List<Rules>?,

    @SerializedName("num_comments")
    val numComments: Int?,

    @SerializedName("additional_info")
    val additionalInfo: String?,

    @SerializedName("is_free_money")
    val isFreeMoney: Boolean = false,

    @SerializedName("settled_date_week")
    val settledDateWeek: String = "",

    ):Serializable {
    /**
     * Declared in the class body, so it is left out of the data class equals, hashCode, copy and
     * toString.
     */
    var showHeader : Boolean = false

    /**
     * Matches the enum constant name exactly and case-sensitively, so only the status text
     * "Settled" returns true.
     */
    fun isSettled(): Boolean {
        return  contestStatus == ParlayContestStatus.Settled.name
    }
    /**
     * Zero or a negative limit is shown as unlimited, e.g. 0 gives "∞" and 5 gives "5".
     */
    fun entryLimit(): String {
        return if (entryLimit > 0) entryLimit.toString() else "∞"
    }

    constructor():this(0,
        "",
        "",
        "",
        0,
        SportIcons(),
        0,
        "",
        "",
        "",
        "",
        "",
        false,
        null,
        false,
        emptyList(),
        0,
        "",
        false,
        ""
    )

    /**
     * A null or empty picksMax gives 0; any other text is parsed with toInt, which throws for
     * non-numeric values such as "3.5".
     */
    fun maxPicks():Int {
        if (picksMax !=null && picksMax.length > 0) {
            return picksMax.toInt()
        }
        return 0
    }

}
