/*
 * Holds one contest as a data record: settings, entry counts, prize and payout values, dates, and
 * nested prize, event, league and pool-entry objects. Most fields are fixed at construction, and a
 * few are vars that can change afterwards. It uses Java serialization and replaces the generated
 * toString.
 */
package com.evrerio.us.models.contests

import java.io.Serializable
import java.util.Date

/**
 * Top-level constants, readable without a Contests instance.
 */
const val COMBO_LOTTO = "combo_lotto"
const val CONTEST_PENDING = "Pending"

/**
 * The generated equals and hashCode use every constructor property, including the vars, so
 * changing pool_status or contest_pool_entries changes an instance's hash. Java serialization also
 * writes the nested objects.
 */
data class Contests(
    val id: Int,

    val image: String?,

    val config_name: String,

    val config_description: String?,

    val config_rules: String?,

    val config_type: String?,

    val max_entries_allowed: Int,

    var is_free_money: Boolean?,

    val pick_count: Int,

    val requesting_user_entries: Int?,

    val total_entries: Int,

    val total_comments: Int,

    val requesting_user_won: Boolean,

    val winning_user_entries: Int,

    val contest_name: String,

    val roll_prize: Boolean,

    var pool_status: String,

    var specific_user_won: Boolean?,

    val published: Date? = null,

    val scheduled: Date? = null,

    val settled: String?,

    val entry_fee: Double?,

    val non_money_prize: PrizeContest?,

    val payout: Double,

    val start_date: Date? = null,

    val end_date: Date? = null,

    val countdown: String?,

    val events: EventResume?,

    val leagues: LeagueResume?,

    var contest_pool_entries: List<PoolEntry>? = null
) : Serializable {

    /**
     * String fields are wrapped in single quotes, so a null image prints as 'null'. Nested objects
     * and the entry list print through their own toString.
     */
    override fun toString(): String {
        return "Contests(id=$id, image='$image', config_name='$config_name', config_description='$config_description', config_rules='$config_rules', config_type='$config_type', max_entries_allowed=$max_entries_allowed, pick_count=$pick_count, requesting_user_entries=$requesting_user_entries, total_entries=$total_entries, total_comments=$total_comments, requesting_user_won=$requesting_user_won, winning_user_entries=$winning_user_entries, contest_name='$contest_name', pick_count=$pick_count, roll_prize=$roll_prize, pool_status='$pool_status', published=$published, scheduled=$scheduled, settled=$settled, entry_fee=$entry_fee, is_free_money=$is_free_money, non_money_prize=$non_money_prize, payout=$payout, start_date=$start_date, end_date=$end_date, countdown=$countdown, events=$events, leagues=$leagues  contest_pool_entries=$contest_pool_entries)"
    }
}
