/*
 * Holds a nullable OverUnder and a nullable Spread together as one Serializable value.
 */
package com.evrerio.shared.models.moneyline

import com.evrerio.us.models.moneyline.OverUnder
import unnamed.Spread
import java.io.Serializable

data class OddsRanges(
    val over_under: OverUnder?,
    val spread: Spread?
) : Serializable
