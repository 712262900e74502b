/*
 * Bundles a payment method number with channel, currency and redirect URL strings.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only paymentMethod has no default, so callers must pass it. The annotations map two fields to
 * snake_case JSON keys.
 */
data class TokenizeBody(
        val channel: String = "mobile",
        @SerializedName("payment_method")
        val paymentMethod: Int,
        @SerializedName("user_currency")
        val userCurrency: String = "USD",
        @SerializedName("oauth_redirect_url")
        val redirectUrl: String = "exampleapp://redirect.example"
) : Serializable
