/*
 * Holds a user profile: amounts, contact and device fields, and win, lose, tie and draw totals,
 * serializable as one object.
 */
package com.evrerio.us.models

import java.io.Serializable

data class Data(
    val amount: String,
    val contact_number: Any,
    val device_id: String,
    val email: String,
    val firebase_iid: String,
    val full_name: String,
    val id: Int,
    val image: Any,
    val in_play_amount: Double,
    val lang: String,
    val title: String,
    val tnc_appdate: String,
    val total_draw: Int,
    val total_lose: Int,
    val total_tie: Int,
    val total_win: Int,
    val username: String
) : Serializable {
    /**
     * Prints every field; String fields are wrapped in single quotes, while contact_number and
     * image (typed Any) print through their own toString.
     */
    override fun toString(): String {
        return "Data(amount='$amount', contact_number=$contact_number, device_id='$device_id', email='$email', " +
            "firebase_iid='$firebase_iid', full_name='$full_name', id=$id, image=$image, " +
            "in_play_amount=$in_play_amount, lang='$lang', title='$title', tnc_appdate='$tnc_appdate', " +
            "total_draw=$total_draw, total_lose=$total_lose, total_tie=$total_tie, total_win=$total_win, " +
            "username='$username')"
    }
}
