/*
 * Draws a card for one parlay selection, made of a header with the scheduled date, the league and
 * a live-status suffix, the market selection name parsed from HTML, the teams row, and a bottom
 * row with a result icon and a colored pill. EventSelectionCardItem builds the card and passes the
 * same SelectionParlay to EventSelectionBottom, which picks the icon and colors from winStatus and
 * the event's gameStatus. Nothing is stored, and every value is read again from the parlay on each
 * composition.
 */
package com.evrerio.us.ui.components.cards

import android.text.SpannableStringBuilder
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.core.utils.getScheduledDate
import com.evrerio.us.models.SelectionParlay
import com.evrerio.us.models.parlay.ParlayEntryMatchEvent
import com.evrerio.us.ui.components.pills.SquarePill
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.DividerBackground
import com.evrerio.us.ui.resources.Green1A_5B
import com.evrerio.us.ui.resources.Gray1A88
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.Purple1AF6
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.Red1A2E
import com.evrerio.us.ui.resources.Red2E
import com.evrerio.us.ui.resources.WannaGreen
import com.evrerio.us.ui.resources.White
import com.evrerio.us.utils.toAnnotatedString

/**
 * Builds the full card top to bottom. With the default empty SelectionParlay, every event-based
 * part falls back to its null branch.
 */
@Composable
fun EventSelectionCardItem(
    parlay: SelectionParlay = SelectionParlay()
) {

    val elevatedCardElevation = CardDefaults.cardElevation(
        defaultElevation = 4.dp,
    )
    ElevatedCard(
        modifier = Modifier
            .padding(
                start = 10.dp,
                top = 4.dp,
                end = 10.dp,
                bottom = 4.dp
            )
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = White
        ),
        elevation = elevatedCardElevation,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The order of the branches decides the suffix. "Halftime" wins first. After that, an
            // "In-Progress" period is matched against "ha", "ot" and "innin" in turn, so a period
            // containing both "ha" and "ot" takes the "ha" branch. For example, period "OT" gives
            // " - OT | " followed by cleanClock(). Any status that is not matched, including null,
            // gives an empty suffix.
            val inProgressStatus = if (parlay.event?.gameStatus == "Halftime") {
                " - Half"
            } else if (parlay.event?.gameStatus == "In-Progress" && parlay.event?.period?.lowercase()
                    ?.contains("ha") == true
            ) {
                " - " + parlay.event?.period
            } else if (parlay.event?.gameStatus == "In-Progress" && parlay.event?.period?.lowercase()
                    ?.contains("ot") == true
            ) {
                " - ${parlay.event?.period} | ${parlay.event?.cleanClock()}"

            } else if (parlay.event?.gameStatus == "In-Progress" && parlay.event?.period?.lowercase()
                    ?.contains("innin") == true
            ) {
                " - ${parlay.event?.period}"

            } else if (parlay.event?.gameStatus == "In-Progress") {
                // A null or empty period becomes "0" before toInt(). Period "3" with sport
                // "Basketball" yields " - " + getQuarter(3) + cleanClock(), and baseball uses
                // getQuarterBaseBall instead, with no clock.
                val p =
                    if (parlay.event?.period.isNullOrEmpty()) "0" else parlay.event?.period ?: "0"
                if (parlay.event?.sport?.lowercase()
                        ?.contains("baseball") == true
                ) {
                    " - ${parlay.getQuarterBaseBall(p.toInt())}"
                } else {
                    " - ${parlay.getQuarter(p.toInt())}${parlay.event?.cleanClock()}"
                }
            } else ""

            // isLive is always false here. isFull follows parlay.live, with null treated as false,
            // and the status suffix is passed as homeCount.
            EventDateTop(
                date = parlay.event?.scheduled.getScheduledDate(),
                league = parlay.event?.leagueName,
                isLive = false,
                isFull = parlay.live ?: false,
                homeCount = inProgressStatus
            )

            HorizontalDivider(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth(),
                color = DividerBackground
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Market Selection and Teams

            val pillSelection = parlay.marketSelection?.name?.let {
                // SpannableStringBuilder only wraps the name, and toString() returns its plain
                // text.
                SpannableStringBuilder(it).toString()
            }
            // A missing name becomes an empty string, so the parse always gets a value. The HTML
            // is read in compact mode and converted to an AnnotatedString so Compose Text can show
            // its styling.
            val formattedText =
                HtmlCompat.fromHtml(pillSelection ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
                    .toAnnotatedString()


            Text(
                text = formattedText,
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = Black28,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center
                )
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The teams row appears only when the event is present, and the event is cast to
            // ParlayEntryMatchEvent before it is passed on.
            parlay.event?.let { parlayEntryMatchEvent ->
                EventTeamsMid(parlayEntryMatchEvent as ParlayEntryMatchEvent)
            }


            HorizontalDivider(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth(),
                color = DividerBackground
            )


            EventSelectionBottom(parlay)


        }
    }

}

/**
 * Result row: an optional outcome icon followed by a pill that shows the selected option's
 * summary.
 */
@Composable
fun EventSelectionBottom(
    parlay: SelectionParlay = SelectionParlay()
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(35.dp)
            .padding(start = 8.dp, top = 5.dp, end = 13.dp, bottom = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is drawn only when winStatus is non-null. "Win" and "Lose" get their own
        // drawables, and any other non-null value, such as "Tie", shows the tie drawable.
        parlay.winStatus?.let { winStatus ->
            Image(
                painter = if (winStatus == "Win") painterResource(id = R.drawable.green_tick_circle) else if (winStatus == "Lose") painterResource(
                    id = R.drawable.ic_lose_game
                ) else painterResource(id = R.drawable.ic_tie_game),
                contentDescription = "image description",
                contentScale = ContentScale.None,
                modifier = Modifier
                    .padding(1.dp)
                    .width(24.dp)
                    .height(24.dp)
            )
        }


        // Cancellation is checked before winStatus and accepts both spellings, so a cancelled
        // event with winStatus "Win" still gets the gray pair. The first value of each pair is the
        // pill's text color and the second is its background, whatever the name red suggests.
        val (red, background) = if (parlay.event?.gameStatus == "Cancelled" || parlay.event?.gameStatus == "Canceled") {
            Gray88 to Gray1A88
        } else {
            // A null or unknown winStatus falls to the purple pair, which gives pending selections
            // a neutral look.
            when (parlay.winStatus) {
                "Lose" -> Red2E to Red1A2E
                "Win" -> WannaGreen to Green1A_5B
                "Tie" -> Gray88 to Gray1A88
                else -> PurpleB0 to Purple1AF6
            }
        }
        val optionSelected = parlay.marketSelection?.optionSelected

        // The pill text is empty when the selection, its optionSelected or the summary is null.
        SquarePill(
            textPill = optionSelected?.summary ?: "",
            color = red,
            backgroundColor = background
        )

    }

}
