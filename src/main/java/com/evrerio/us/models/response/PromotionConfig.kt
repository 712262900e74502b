/*
 * Holds a promotion's settings as Gson reads them from JSON: each property takes the snake_case
 * key in its annotation, and payment_method is parsed as a nested object.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

data class PromotionConfig(
    @SerializedName("match_multiplier")
    val match_multiplier:Double,
    @SerializedName("match_limit")
    val match_limit:Int,
    @SerializedName("first_deposit_only")
    val first_deposit_only:Boolean,
    @SerializedName("wallet_limit")
    val wallet_limit:Int,
    @SerializedName("priority")
    val priority:Int,
    @SerializedName("payment_method")
    val payment_method:PromotionPaymentMethod,
    )
