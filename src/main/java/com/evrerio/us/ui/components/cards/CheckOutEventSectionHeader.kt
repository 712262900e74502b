/*
 * Renders a match's event header as a stack of three parts: a date-and-league row, a full-width
 * divider, then the teams section. The whiteBackground flag picks only the row's colour, while the
 * outer column stays White either way.
 */
package com.evrerio.us.ui.components.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evrerio.us.core.utils.getScheduledDate
import com.evrerio.us.models.parlay.Match
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.White

@Composable
fun EventHeaderSection(
    match: Match = Match(),
    whiteBackground: Boolean = true
) {
    // With the default of true the row blends into the White column, and with false it uses
    // PurpleB0 instead.
    val rowBackground = if (whiteBackground) White else PurpleB0

    Column(
        modifier = Modifier
            .background(White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            Modifier
                .background(
                    rowBackground
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The third argument is the negated flag, so it is true exactly when the row uses
            // PurpleB0.
            EventDateTop(
                match.scheduled.getScheduledDate(),
                league = match.league.name, !whiteBackground
            )
        }

        // A 1.dp line spanning the column's width separates the date row from the teams.
        HorizontalDivider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
        )
        // Receives the whole match rather than selected fields.
        EventTeamsMid(match)

    }
}
