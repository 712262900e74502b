/*
 * Renders a market pick card as a column. The header shows the market name. While the holder's
 * expanded flag is true, an animated divider and the pick body appear below it. Once the card
 * enters composition, it asks the holder to run checkSameEventParlay.
 */
package com.evrerio.us.ui.components.cards

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evrerio.us.models.EventMarkets
import com.evrerio.us.ui.resources.DividerBackground
import com.evrerio.us.viewModels.viewholders.PickCardItemViewHolder

internal class PickCardItemContent(
    private val market: EventMarkets,
    private val holder: PickCardItemViewHolder,
    private val error: Boolean
) {
    @Composable
    operator fun invoke(card: ColumnScope) {
        Column {
            PickTop(
                text = market.name.toString(),
                holder
            ) {}
            // Visibility follows holder.expanded, so anything that flips that flag shows or hides
            // the divider and body with animation.
            AnimatedVisibility(holder.expanded) {
                HorizontalDivider(
                    Modifier
                        .height(1.dp)
                        .fillMaxWidth(), color = DividerBackground
                )
                PickBody(holder = holder, enabled = error)
            }
            // The key is the constant true, so recompositions never restart this effect. It runs
            // again only if the column leaves composition and later re-enters it.
            LaunchedEffect(true) { holder.checkSameEventParlay() }
        }
    }
}
