/*
 * Holds one user's account record as decoded from JSON by Gson: identity and contact details, game
 * tallies, currency and fee strings, and nested status, super-profile and streak objects. Each
 * @field:SerializedName puts the annotation on the backing field, which is where Gson reads it, so
 * the JSON key decides the mapping rather than the Kotlin property name. Because the class
 * implements java.io.Serializable, a whole instance can be written with Java serialization; nested
 * StatusLevel, SuperProfile and Streak values must also be serializable for that to succeed when
 * they are non-null.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Most properties are val, but image, account_verified, is_super_profile, super_profile and streak
 * are var, so those can be reassigned on an existing instance without copy(). Four properties take
 * names that differ from their keys: freePlayCount from free_play_count, withdraw from
 * withdrawal_fee, superBonus from is_super_profile_bonus and isDepositMatchEligible from
 * is_deposit_match_eligible. As a data class, equals, hashCode and copy still cover every
 * constructor property; only toString is replaced.
 */
data class User(

    @field:SerializedName("id")
    val id: Int,

    @field:SerializedName("total_win")
    val total_win: Int,

    @field:SerializedName("total_lose")
    val total_lose: Int,

    @field:SerializedName("free_play_count")
    val freePlayCount: Int,

    @field:SerializedName("username")
    val username: String,

    @field:SerializedName("email")
    val email: String,

    @field:SerializedName("contact_number")
    val contact_number: String,

    @field:SerializedName("title")
    val title: String?,

    @field:SerializedName("full_name")
    val full_name: String,

    @field:SerializedName("image")
    var image: String?,

    @field:SerializedName("lang")
    val lang: String,

    @field:SerializedName("firebase_iid")
    val firebase_iid: String,

    @field:SerializedName("device_id")
    val device_id: String,

    @field:SerializedName("token")
    val token: String,

    @field:SerializedName("tnc_appdate")
    val tnc_appdate: String,

    @field:SerializedName("account_verified")
    var account_verified: String,

    @field:SerializedName("win_percentage")
    val win_percentage: Double,

    @field:SerializedName("first_name")
    val first_name: String,

    @field:SerializedName("last_name")
    val last_name: String,

    @field:SerializedName("total_tie")
    val total_tie: Int,

    @field:SerializedName("total_draw")
    val total_draw: Int,

    @field:SerializedName("registration_ip")
    val registration_ip: String,

    @field:SerializedName("address")
    val address: String,

    @field:SerializedName("city")
    val city: String,

    @field:SerializedName("postal_code")
    val postal_code: String,

    @field:SerializedName("state")
    val state: String,

    @field:SerializedName("phone_number")
    val phone_number: String,

    @field:SerializedName("country_residence")
    val country_residence: Int,

    @field:SerializedName("recent_deposit_currency")
    val recent_deposit_currency: String,

    @field:SerializedName("recent_deposit_currency_symbol")
    val recent_deposit_currency_symbol: String,

    @field:SerializedName("country_residence_currency")
    val country_residence_currency: String,


    @field:SerializedName("country_residence_currency_symbol")
    val country_residence_currency_symbol: String,

    @field:SerializedName("withdrawal_fee")
    val withdraw: String?,

    @field:SerializedName("comments_disabled")
    val comments_disabled: Boolean,

    @field:SerializedName("deposit_fee")
    val deposit_fee: String?,

    @field:SerializedName("instagram_username")
    val instagram_username: String?,


    @field:SerializedName("status_level")
    val status_level: StatusLevel?,

    @field:SerializedName("referral_code")
    val referral_code: String?,

    @field:SerializedName("referral_user")
    val referral_user: String?,

    @field:SerializedName("is_super_profile")
   var is_super_profile: Boolean,

    @field:SerializedName("super_profile")
    var super_profile: SuperProfile?,

    @field:SerializedName("streak")
    var streak: Streak?,

    @field:SerializedName("linked_superprofile_id")
    val linked_superprofile_id: Int?,

    @field:SerializedName("is_super_profile_bonus")
    val superBonus: Boolean?,

    @field:SerializedName("is_deposit_match_eligible")
    val isDepositMatchEligible: Boolean?

):Serializable {

    // Lists only a subset of the fields, unlike the generated data class form
    override fun toString(): String {
        // Omitted fields include freePlayCount, withdraw, deposit_fee, comments_disabled,
        // instagram_username, referral_code, referral_user, streak and the
        // country_residence_currency pair. Two labels follow the JSON keys rather than the
        // property names, so superBonus prints as is_super_profile_bonus and
        // isDepositMatchEligible as is_deposit_match_eligible. Nested status_level and
        // super_profile appear through their own toString, and a null title prints as title='null'
        // because the quotes are literal.
        return "User(id=$id, total_win=$total_win, total_lose=$total_lose, username='$username', " +
                "email='$email', contact_number='$contact_number', title='$title', full_name='$full_name', " +
                "image=$image, lang='$lang', firebase_iid='$firebase_iid', device_id='$device_id', " +
                "token='$token', tnc_appdate='$tnc_appdate', account_verified='$account_verified', " +
                "win_percentage=$win_percentage, first_name='$first_name', last_name='$last_name', " +
                "total_tie=$total_tie, total_draw=$total_draw, registration_ip='$registration_ip', " +
                "address='$address', city='$city', postal_code='$postal_code', state='$state', " +
                "phone_number='$phone_number', recent_deposit_currency='$recent_deposit_currency', " +
                "recent_deposit_currency_symbol='$recent_deposit_currency_symbol', " +
                "country_residence=$country_residence, status_level=$status_level, " +
                "is_super_profile=$is_super_profile, super_profile=$super_profile, " +
                "linked_superprofile_id=$linked_superprofile_id, is_super_profile_bonus=$superBonus, " +
                "is_deposit_match_eligible=$isDepositMatchEligible)"
    }
}
