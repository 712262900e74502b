/*
 * Holds a prize outcome read from JSON, where Gson maps the snake_case keys onto camelCase
 * properties; being Serializable, it can be passed as a Java-serialized object.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PrizeResult(
    val amount: Double?,
    val item: String?,
    val image: String?,
    @SerializedName("main_text") var mainText: String?,
    @SerializedName("sub_text") var subText: String?,
    @SerializedName("button_text") var buttonText: String?,
    @SerializedName("sportsbook_would_pay_amount") var sportsBookPay: Double?
) :
    Serializable {
    /**
     * The no-arg constructor fills zeros and empty strings rather than nulls.
     */
    constructor() : this(0.0, "", "", "", "", "", 0.0) {}
}
