/*
 * Draws a tappable card for one match in three stacked bands: a header with the date (or a live
 * marker) and the league, a middle band with away and home teams, logos and scores split by a
 * vertical divider, and a footer showing how many picks the user has added for that match.
 * EventCardItem joins the bands with 1dp dividers, and tapping opens the pick selection route with
 * the match attached. EventPicksBottom reads selection state held in PlaceParlayViewModel, so its
 * highlight and count follow that view model. When the system font scale is above 1.0, header text
 * gets smaller and the text weights shift.
 */
package com.evrerio.us.ui.components.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.evrerio.us.R
import com.evrerio.us.core.context.navigateWithObjectExtra
import com.evrerio.us.core.utils.getScheduledDate
import com.evrerio.us.core.utils.fonts.Monserrat_medium
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.models.parlay.Match
import com.evrerio.us.models.parlay.ParlayEntryMatchEvent
import com.evrerio.us.ui.components.utils.asyncPainter
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.*
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel

/**
 * Builds the whole card from a Match; the default Match() lets it be called without data.
 */
@Composable
fun EventCardItem(match: Match = Match()) {

    // The context is read here, during composition, because the click lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current

    // Padding comes before click in the chain, so the 16dp side and 4dp vertical margins around
    // the card do not respond to taps.
    val modifier = Modifier
        .padding(start = 16.dp, end = 16.dp, top = 4.dp, bottom = 4.dp)
        .fillMaxWidth()
        .click {
            // Hands the whole match object to the PICK_SELECTION route under the key "event".
            context.navigateWithObjectExtra(
                Route.PICK_SELECTION, "event", match
            )
        }

    // The card has a White container and a resting elevation of 4dp.
    ElevatedCard(
        modifier = modifier, colors = CardDefaults.cardColors(White), elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {


            // isLive and isFull keep their false defaults here, so this header always shows the
            // formatted scheduled date, never the "Live" marker.
            EventDateTop(match.scheduled.getScheduledDate(), match.league.name)
            HorizontalDivider(
                Modifier.fillMaxWidth(), 1.dp, DividerBackground
            )
            // A Match is passed where a ParlayEntryMatchEvent is expected, so the middle band
            // reads only the team, logo and count values of that type.
            EventTeamsMid(match)
            HorizontalDivider(
                Modifier.fillMaxWidth(), 1.dp, DividerBackground
            )
            // The footer looks the match up by id in the shared selection state.
            EventPicksBottom(match)

        }


    }
}

/**
 * isFull swaps the left slot from the date to "Live" plus homeCount. isLive only changes the
 * colour of the date and league text. homeCount is used only when isFull is true.
 */
@Composable
fun EventDateTop(
    date: String, league: String?, isLive : Boolean = false,isFull : Boolean = false, homeCount: String = "",
) {
    val context = LocalContext.current
    // With a font scale of 1.3, for example, the check below picks 10.sp. At 1.0 or below it picks
    // 12.sp.
    val fontScale = context.resources.configuration.fontScale
    // Smaller text when the system font scale is enlarged
    val fontSize: TextUnit = if (fontScale > 1.0) 10.sp else 12.sp

    // This colour applies only to the date and league texts; the "Live" row uses its own fixed
    // colours.
    val leaneColor = if (isLive) WhiteF1
    else Gray55
    Row(
        modifier = Modifier
            .height(28.dp)
            .padding(
                start = 16.dp,
                end = 16.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(
            0.dp, Alignment.Start
        ),

        ) {
        // In this branch "Live" (green) and homeCount (gray) sit side by side with no gap. An
        // empty homeCount leaves just "Live" in the weighted slot.
        if(isFull)
        {
            Row(modifier = Modifier.weight(1f)) {
                Text(
                    text = "Live", maxLines = 1, style = TextStyle(
                        color = WannaGreen, // Text color
                        fontSize = fontSize,
                        fontWeight = FontWeight.W600,
                        fontFamily = Monserrat_medium
                    )
                )
                Text(
                    modifier = Modifier,
                    text = homeCount, maxLines = 1, style = TextStyle(
                        color = Gray55, // Text color
                        fontSize = fontSize,
                        fontWeight = FontWeight.W600,
                        fontFamily = Monserrat_medium
                    )
                )
            }



        }

        else {
            // The date takes one weight unit, the same share the league gets at normal font scale.
            // It is limited to one line but has no ellipsis.
            Text(
                modifier = Modifier.weight(1f),
                text = date,
                maxLines = 1,
                style = TextStyle(
                    color = leaneColor, // Text color
                    fontSize = fontSize,
                    fontWeight = FontWeight.W600,
                    fontFamily = montserrat
                )
            )
        }



        // At enlarged font scale the league gets weight 1.2 against the left slot's 1, about 55%
        // of the row instead of 50%. A null league shows as empty text, and long names end in an
        // ellipsis.
        Text(
            modifier = Modifier.weight(if (fontScale > 1.0) 1.2f else 1f),
            text = league ?: "",
            overflow = TextOverflow.Ellipsis, // Add ellipsis when text overflows
            maxLines = 1,
            style = TextStyle(
                color = leaneColor, // Text color
                fontSize = fontSize,
                fontWeight = FontWeight.W600,
                fontFamily = montserrat, textAlign = TextAlign.End
            )
        )


    }
}

/**
 * The two halves mirror each other. The away side is ordered name, logo, score and aligned toward
 * the centre. The home side is ordered score, logo, name and aligned from the centre. Both scores
 * therefore sit next to the divider.
 */
@Composable
fun EventTeamsMid(event: ParlayEntryMatchEvent) {
    val context = LocalContext.current
    val fontScale = context.resources.configuration.fontScale

    // The fixed 46.5dp height, less 2dp top and bottom padding, is the height the centre divider
    // fills.
    Row(
        modifier = Modifier
            .height(46.5.dp)
            .padding(
                start = 8.dp,
                end = 8.dp,
                top = 2.dp,
                bottom = 2.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(
            4.dp, Alignment.CenterHorizontally
        ),

        ) {

        // Each half takes weight 1f, so the halves split the width left after the 1dp divider and
        // spacing.
        Row(
            modifier = Modifier
                .weight(1f)
                .height(40.dp)
                .padding(end = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(
                4.dp, Alignment.End
            ),
        ) {
            // Away Team Name
            Text(
                modifier = Modifier.weight(if (fontScale > 1.0) 9f else 10f),
                text = event.valueAwayTeamName,
                style = TextStyle(
                    color = Black28,
                    fontSize = dimensionResource(R.dimen.name_teams).value.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Right
                )
            )

            // Away Team Logo
            Image(
                painter = asyncPainter(event.valueAwayTeamLogo),
                contentDescription = "image description",
                modifier = Modifier
                    .width(25.dp)
                    .height(25.dp),
                contentScale = ContentScale.Fit
            )


            // The score is drawn only when non-empty. Then the name and score share the free width
            // 10:2 (name about 83%), or 9:3 (75%) at enlarged font scale. Without a score, the
            // name takes all the width the logo leaves.
            if (event.valueAwayCount.isNotEmpty()) {
                // With softWrap off and Visible overflow, the away score stays on one line and can
                // draw past its slot rather than wrap.
                Text(
                    modifier = Modifier.weight(if (fontScale > 1.0) 3f else 2f),
                    text = event.valueAwayCount,
                    overflow = TextOverflow.Visible,
                    softWrap = false,
                    maxLines = 1,
                    style = TextStyle(
                        color = Black28,
                        fontSize = dimensionResource(R.dimen.score_teams).value.sp,
                        fontWeight = FontWeight.W800,
                        fontFamily = montserrat,
                        textAlign = TextAlign.End
                    )
                )
            }
        }
        // The divider is 1dp wide and fills the row height, with 5dp trimmed at top and bottom so
        // it is shorter than the band.
        Divider(
            color = DividerBackground, modifier = Modifier
                .width(1.dp)
                .fillMaxHeight()
                .padding(top = 5.dp, bottom = 5.dp)
        )


        // Mirror of the away half: padding on the start side and contents packed toward the
        // divider.
        Row(
            modifier = Modifier
                .weight(1f)
                .height(40.dp)
                .padding(start = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(
                4.dp, Alignment.Start
            ),
        ) {
            // Same rule as the away score: no count means no score text and a wider name.
            if (event.valueHomeCount.isNotEmpty()) {

                // Unlike the away score, overflow here is clipped at the slot edge.
                Text(
                    modifier = Modifier.weight(if (fontScale > 1.0) 3f else 2f),
                    text = event.valueHomeCount,
                    overflow = TextOverflow.Clip,
                    softWrap = false,
                    maxLines = 1,
                    style = TextStyle(
                        color = Black28,
                        fontSize = dimensionResource(R.dimen.score_teams).value.sp,

                        fontWeight = FontWeight.W800,
                        fontFamily = montserrat,
                        textAlign = TextAlign.Start
                    )
                )
            }

            // Home Team Logo
            Image(
                painter = asyncPainter(event.valueHomeTeamLogo),
                contentDescription = "image description",
                modifier = Modifier
                    .width(25.dp)
                    .height(25.dp),
                contentScale = ContentScale.Fit
            )

            // Home Team Name
            Text(
                modifier = Modifier.weight(if (fontScale > 1.0) 9f else 10f),
                text = event.valueHomeTeamName,
                style = TextStyle(
                    color = Black28,
                    fontSize = dimensionResource(R.dimen.name_teams).value.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Start
                )
            )
        }

    }
}

/**
 * Shows either the pick count for this match or a "See picks" prompt, plus a purple chevron badge
 * on the right.
 */
@Composable
fun EventPicksBottom(match: Match = Match()) {

    // getVM supplies the PlaceParlayViewModel, so this composable works from the selections held
    // in that view model.
    val vm: PlaceParlayViewModel = getVM(PlaceParlayViewModel::class.java)

    // isMatchSelect and countBets come from two separate lists: matchSelected is matched by id,
    // selectedItems by matchId. The label therefore shows whatever count the second list gives,
    // even 0.
    val isMatchSelect = vm.selections.matchSelected.any { it.id == match.id }
    val countBets = vm.selections.selectedItems.count { it.matchId == match.id }

    // A selected match turns the whole footer band Yellow45.
    val primaryColor =
        if (!isMatchSelect) White
        else Yellow45


    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(30.dp)
            .background(
                primaryColor
            )
            .padding(
                start = 8.dp, top = 5.dp, end = 0.dp, bottom = 4.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(
            0.dp, Alignment.CenterHorizontally
        ),

        ) {


        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()

        ) {

            // Two references: picksLeft for the label, picksRight for the chevron badge.
            val picksRight = createRef()
            val picksLeft = createRef()


            Row(
                modifier = Modifier
                    .height(30.dp)
                    .padding(
                        start = 10.dp, top = 0.dp, end = 8.dp, bottom = 0.dp
                    )
                    .constrainAs(picksLeft) {
                        // The 10dp margin adds to the Row's own 10dp start padding and the outer
                        // Row's 8dp padding, so the label starts about 28dp from the card edge.
                        start.linkTo(parent.start, margin = 10.dp)
                        centerVerticallyTo(parent)
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(
                    1.dp, Alignment.Start
                ),

                ) {
                // With countBets = 3 this shows "+3 " and the plural string. With 1 it shows "+1 "
                // and the singular, and 0 also takes the singular because the test is > 1.
                if (isMatchSelect) {

                    Text(
                        text = "+$countBets ",
                        style = TextStyle(
                            color = Black28,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.W800,
                            fontFamily = montserrat
                        ),
                    )
                    Text(
                        text = if (countBets > 1) stringResource(com.evrerio.us.core.R.string.picks_plural)
                        else stringResource(com.evrerio.us.core.R.string.pick), style = TextStyle(
                            color = Black28,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.W600,
                            fontFamily = montserrat
                        ),
                    )
                } else {

                    // This prompt is a literal string, unlike the pick labels, which come from
                    // string resources.
                    Text(
                        text = "See picks",
                        style = TextStyle(
                            color = PurpleB0,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.W600,
                            fontFamily = Monserrat_medium
                        ),
                    )
                }


            }


            Row(
                modifier = Modifier
                    .padding(
                        start = 0.dp, top = 0.dp, end = 10.dp, bottom = 0.dp
                    )
                    .constrainAs(picksRight) {
                        // The badge is pinned to the parent end and kept 10dp in by its own end
                        // padding.
                        end.linkTo(parent.end)
                        centerVerticallyTo(parent)
                    },
            ) {
                // A corner radius of 100dp is more than half of 22dp, so the badge draws as a full
                // circle.
                Row(
                    modifier = Modifier
                        .width(22.dp)
                        .height(22.dp)
                        .background(color = PurpleB0, shape = RoundedCornerShape(100.dp))
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(
                        10.dp, Alignment.CenterHorizontally
                    ),
                ) {
                    // ContentScale.None draws the chevron at its own size inside the 18dp box
                    // without scaling, tinted White over the purple circle.
                    Image(
                        modifier = Modifier
                            .width(18.dp)
                            .height(18.dp),
                        contentScale = ContentScale.None,
                        painter = painterResource(id = R.drawable.chevron_gray),
                        contentDescription = "image description",
                        colorFilter = ColorFilter.tint(White)

                    )
                }


            }
        }


    }
}
