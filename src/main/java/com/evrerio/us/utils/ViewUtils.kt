/*
 * Tints both the ambient and the spot outline shadows of a CardView with the primary colour
 * resource, resolved from the given context.
 */
package com.evrerio.us.utils

import android.content.Context
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.evrerio.us.legacy.R

class ViewUtils {

    companion object {

        fun setColorShadowCard(card: CardView, context: Context) {
            card.outlineAmbientShadowColor =
                ContextCompat.getColor(context, R.color.colorPrimary)
            card.outlineSpotShadowColor =
                ContextCompat.getColor(context, R.color.colorPrimary)
        }
    }
}
