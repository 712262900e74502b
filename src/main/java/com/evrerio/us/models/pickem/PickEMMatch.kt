/*
 * A Gson-mapped, Java-serializable record of one pick-em match: two optional Events, scheduling
 * dates, two options (A and B) with their names, images, scores and texts for confirmation, win,
 * push and loss, plus status and audit strings. The class overrides toString, equals and hashCode,
 * so Kotlin generates none of those three for it. equals and hashCode cover the same 34
 * properties, which keeps equal objects hashing alike.
 */
package com.evrerio.us.models.pickem

import com.google.gson.annotations.SerializedName
import com.evrerio.shared.models.Events
import java.io.Serializable
import java.util.Date

data class PickEMMatch(
    @SerializedName("id") val id: Int,
    @SerializedName("primary_event") var primary_event: Events? = null,
    @SerializedName("secondary_event") var secondary_event: Events? = null,
    @SerializedName("published") val published: Date? = null,
    @SerializedName("scheduled") var scheduled: Date? = null,
    @SerializedName("settled") var settled: String,
    @SerializedName("primary_event_image") val primary_event_image: String,
    @SerializedName("secondary_event_image") var secondary_event_image: String,
    @SerializedName("option_a_score") val option_a_score: String?,
    @SerializedName("option_b_score") val option_b_score: String?,
    @SerializedName("option_a_image") val option_a_image: String,
    @SerializedName("option_b_image") val option_b_image: String,
    @SerializedName("game_status") val game_status: String,
    @SerializedName("event_started") val event_started: Int,
    @SerializedName("event_finished") val event_finished: Int,
    @SerializedName("title") val title: String,
    @SerializedName("option_a_name") val option_a_name: String,
    @SerializedName("option_b_name") val option_b_name: String,
    @SerializedName("option_a_confirmation_text") val option_a_confirmation_text: String,
    @SerializedName("option_b_confirmation_text") val option_b_confirmation_text: String,
    @SerializedName("option_a_win_text") val  option_a_win_text: String,
    @SerializedName("option_b_win_text") val option_b_win_text: String,
    @SerializedName("option_a_push_text") val option_a_push_text: String,
    @SerializedName("option_b_push_text") val option_b_push_text: String,
    @SerializedName("option_a_lose_text") val option_a_lose_text: String,
    @SerializedName("option_b_lose_text") val option_b_lose_text: String,
    @SerializedName("status") val status: String,
    @SerializedName("crd") val crd: String,
    @SerializedName("upd") var upd: String,
    @SerializedName("created_by") val created_by: String,
    @SerializedName("league") val league: String,
    val restrict_fmu : Boolean,
    val bet_type_title : String?,
    val bet_explanation : String?

) : Serializable {

    // The string is built by hand, so it prints only the properties named in the template. The two
    // Events objects, event_started, event_finished, bet_type_title and bet_explanation do not
    // appear, so two log lines can match while equals is false.
    override fun toString(): String {
        return "PickEMMatch(published=$published, scheduled=$scheduled, settled=$settled, crd=$crd, created_by=$created_by, game_status=$game_status, primary_event_image=$primary_event_image, secondary_event_image=$secondary_event_image, option_a_score=$option_a_score, id=$id, option_b_score=$option_b_score, option_a_image=$option_a_image, option_b_image=$option_b_image, status=$status, upd=$upd, title=$title, option_a_name=$option_a_name, option_b_name=$option_b_name, option_a_confirmation_text=$option_a_confirmation_text, option_b_confirmation_text=$option_b_confirmation_text, option_a_win_text=$option_a_win_text, option_b_win_text=$option_b_win_text, option_a_push_text=$option_a_push_text,option_b_push_text=$option_b_push_text, option_a_lose_text=$option_a_lose_text, option_b_lose_text=$option_b_lose_text,status=$status, league=$league, restrict_fmu=$restrict_fmu)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rejects null and every other type before the cast below. A data
        // class is final, so no subclass can reach this point.
        if (javaClass != other?.javaClass) return false

        // This smart cast cannot fail, because the class check above already passed.
        other as PickEMMatch

        // Each property is compared with Kotlin ==, which handles nulls and calls the property's
        // own equals. Date values match on their millisecond time, and Events values match by
        // whatever Events.equals defines. The first mismatch returns false.
        if (id != other.id) return false
        if (primary_event != other.primary_event) return false
        if (secondary_event != other.secondary_event) return false
        if (published != other.published) return false
        if (scheduled != other.scheduled) return false
        if (settled != other.settled) return false
        if (primary_event_image != other.primary_event_image) return false
        if (secondary_event_image != other.secondary_event_image) return false
        if (option_a_score != other.option_a_score) return false
        if (option_b_score != other.option_b_score) return false
        if (option_a_image != other.option_a_image) return false
        if (option_b_image != other.option_b_image) return false
        if (game_status != other.game_status) return false
        if (event_started != other.event_started) return false
        if (event_finished != other.event_finished) return false
        if (title != other.title) return false
        if (option_a_name != other.option_a_name) return false
        if (option_b_name != other.option_b_name) return false
        if (option_a_confirmation_text != other.option_a_confirmation_text) return false
        if (option_b_confirmation_text != other.option_b_confirmation_text) return false
        if (option_a_win_text != other.option_a_win_text) return false
        if (option_b_win_text != other.option_b_win_text) return false
        if (option_a_push_text != other.option_a_push_text) return false
        if (option_b_push_text != other.option_b_push_text) return false
        if (option_a_lose_text != other.option_a_lose_text) return false
        if (option_b_lose_text != other.option_b_lose_text) return false
        if (status != other.status) return false
        if (crd != other.crd) return false
        if (upd != other.upd) return false
        if (created_by != other.created_by) return false
        if (league != other.league) return false
        if (restrict_fmu != other.restrict_fmu) return false
        if (bet_type_title != other.bet_type_title) return false
        if (bet_explanation != other.bet_explanation) return false

        // Every one of the 34 constructor properties matched. Any property added later must be
        // checked here and hashed below as well.
        return true
    }

    // Uses the usual 31-multiplier fold over the same properties, in the same order as equals. Int
    // arithmetic wraps on overflow without error.
    override fun hashCode(): Int {
        // Int.hashCode is the value itself, so id 5 starts the result at 5.
        var result = id.hashCode()
        // A null Events adds 0. With id 5 and both events null, the result is 31*5+0 = 155 here,
        // then 31*155+0 = 4805 on the next line.
        result = 31 * result + (primary_event?.hashCode() ?: 0)
        result = 31 * result + (secondary_event?.hashCode() ?: 0)
        result = 31 * result + (published?.hashCode() ?: 0)
        result = 31 * result + (scheduled?.hashCode() ?: 0)
        // The non-null String properties are hashed directly, with no null fallback.
        result = 31 * result + settled.hashCode()
        result = 31 * result + primary_event_image.hashCode()
        result = 31 * result + secondary_event_image.hashCode()
        result = 31 * result + (option_a_score?.hashCode() ?: 0)
        result = 31 * result + (option_b_score?.hashCode() ?: 0)
        result = 31 * result + option_a_image.hashCode()
        result = 31 * result + option_b_image.hashCode()
        result = 31 * result + game_status.hashCode()
        // The Int counters contribute their raw values, so event_started = 1 adds exactly 1 after
        // the multiply.
        result = 31 * result + event_started.hashCode()
        result = 31 * result + event_finished.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + option_a_name.hashCode()
        result = 31 * result + option_b_name.hashCode()
        result = 31 * result + option_a_confirmation_text.hashCode()
        result = 31 * result + option_b_confirmation_text.hashCode()
        result = 31 * result + option_a_win_text.hashCode()
        result = 31 * result + option_b_win_text.hashCode()
        result = 31 * result + option_a_push_text.hashCode()
        result = 31 * result + option_b_push_text.hashCode()
        result = 31 * result + option_a_lose_text.hashCode()
        result = 31 * result + option_b_lose_text.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + crd.hashCode()
        result = 31 * result + upd.hashCode()
        result = 31 * result + created_by.hashCode()
        result = 31 * result + league.hashCode()
        // Boolean.hashCode gives 1231 for true and 1237 for false, so flipping restrict_fmu always
        // changes the hash.
        result = 31 * result + restrict_fmu.hashCode()
        result = 31 * result + (bet_type_title?.hashCode() ?: 0)
        result = 31 * result + (bet_explanation?.hashCode() ?: 0)
        // Two objects that are equal by the method above always produce this same value. Unequal
        // objects may still collide.
        return result
    }
}
