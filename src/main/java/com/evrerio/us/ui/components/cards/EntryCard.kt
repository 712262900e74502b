/*
 * Renders one contest entry as an elevated card made of small Compose pieces: a points and picks
 * strip, a bottom bar of reactions, share and comments, and a one-line status caption. EntryCard
 * records its own bounds in root coordinates in remembered state. It hands that state, both view
 * models and the reaction holder to EntryCardContent. The bottom bar uses those bounds to anchor
 * the share sheet, sends fire and poop taps through the ReactionsViewHolder, and opens the entry
 * chat route for comments. The caption picks one of three texts from the entry's DNQ flag and
 * prize data.
 */
package com.evrerio.us.ui.components.cards

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.R
import com.evrerio.us.core.context.getViewModel
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.utils.toDecimalFormatDollar
import com.evrerio.us.core.utils.toPoints
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.core.utils.fonts.montserratExtraBold
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.models.ContestEntry
import com.evrerio.us.ui.components.utils.clickableOnce
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.GrayBC
import com.evrerio.us.ui.resources.White
import com.evrerio.us.ui.resources.WhiteF1
import com.evrerio.us.ui.resources.Weight_600
import com.evrerio.us.utils.Share
import com.evrerio.us.viewModels.contest.ContestProfileViewModel
import com.evrerio.us.viewModels.home.HomeActivityViewModel
import com.evrerio.us.viewModels.viewholders.ReactionsViewHolder

/**
 * Builds the card shell and delegates its inner layout to EntryCardContent, passing the entry,
 * selection and enabled flags, both view models, the holder and the measured bounds.
 */
@Composable
fun EntryCard(
    enabled: Boolean = true,
    entry: ContestEntry = ContestEntry(),
    selected: Boolean = false,
    holder: ReactionsViewHolder = ReactionsViewHolder()
) {
    val context: Context = LocalContext.current
    val vm = getVM(HomeActivityViewModel::class.java)
    // Holds null until the card's first layout pass, so anything reading the bounds, such as the
    // share sheet, can receive a null Rect.
    val rectState = remember { mutableStateOf<Rect?>(null) }
    val contestVM = context.getViewModel(ContestProfileViewModel::class.java)
    // This assignment runs during composition, so it repeats on every recomposition. The holder
    // therefore carries the contest profile view model before the bottom bar can invoke its
    // reaction methods.
    holder.mainViewModel = contestVM
    ElevatedCard(
        modifier = Modifier
            .padding(8.dp)
            /**
             * Getting the entry card size
             */
            .onGloballyPositioned {
                // boundsInRoot gives the card's rectangle relative to the root layout and is
                // refreshed on each layout pass. Writing it to state recomposes any readers when
                // the card moves or resizes.
                rectState.value = it.boundsInRoot()
            },
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(
            containerColor = White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 5.dp
        ),
    ){
        // EntryCardContent returns a function that is called at once with the card's ColumnScope
        // receiver, so its children are laid out inside the card's column.
        EntryCardContent(vm, entry, contestVM, selected, context, enabled, holder, rectState)(this)
    }
}

/**
 * Lays out a 25dp tinted strip split into two equal-weight halves, points on the left and picks on
 * the right, with a divider between them.
 */
@Composable
fun ParlayInfo(entry: ContestEntry = ContestEntry()) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(25.dp)
            .background(WhiteF1)
            .padding(
                horizontal = 16.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PointsInfo(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            points = entry.points,
        )
        // The vertical padding is applied before fillMaxHeight, so the 1dp line is inset 3dp at
        // each end. In the 25dp row that leaves a 19dp visible line.
        Divider(
            modifier = Modifier
                .width(1.dp)
                .padding(vertical = 3.dp)
                .fillMaxHeight(),
            color = GrayBC
        )
        // The pick count is converted to text here, so PicksInfo shows it exactly as given.
        PicksInfo(
            modifier = Modifier
                .weight(1f),
            picks = entry.num_picks.toString()
        )
    }
}

/**
 * Shows a label with a formatted points value to its right, both centered in the given modifier's
 * space.
 */
@Composable
fun PointsInfo(
    modifier: Modifier,
    points: String = ""
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        /**
         * Title text
         */
        Text(
            text = stringResource(id = R.string.points_),
            style = TextStyle(
                color = Gray88,
                fontSize = 10.8.sp,
                fontWeight = FontWeight.W600,
                fontFamily = montserrat
            )
        )
        Spacer(modifier = Modifier.width(4.dp))
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            /**
             * Value text
             */
            Text(
                modifier = Modifier.padding(top = 1.7.dp),
                text = if (points.isEmpty()) "" else points.toDouble().toPoints(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = Gray55,
                    fontSize = 14.sp,
                    fontFamily = montserratExtraBold
                )
            )
            // The column centers its children, so this trailing spacer lifts the value text above
            // the row's center by half the spacer's height.
            Spacer(modifier = Modifier.height(dimensionResource(id = com.evrerio.us.R.dimen.height_points_picks)))
        }

    }
}

/**
 * Mirrors PointsInfo's layout, but shows the picks text verbatim, with no number parsing, ellipsis
 * or line limit.
 */
@Composable
fun PicksInfo(
    modifier: Modifier,
    picks: String
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        /**
         * Title text
         */
        Text(
            text = stringResource(id = R.string.picks_),
            style = TextStyle(
                color = Gray88,
                fontSize = 10.8.sp,
                fontWeight = Weight_600,
                fontFamily = montserrat
            )
        )
        Spacer(modifier = Modifier.width(4.dp))
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            /**
             * Value text
             */
            Text(
                modifier = Modifier.padding(top = 2.dp),
                text = picks,
                style = TextStyle(
                    color = Gray88,
                    fontSize = 14.sp,
                    fontFamily = montserratExtraBold
                )
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = com.evrerio.us.R.dimen.height_points_picks)))
        }

    }
}

/**
 * Lays out four equal-weight items: fire, poop, share and comments. Reaction state and counts are
 * read from the holder, and the comment count from the entry.
 */
@Composable
fun EntryCardBottomBar(
    rect: Rect?,
    entry: ContestEntry = ContestEntry(),
    holder: ReactionsViewHolder
) {
    val context: Context = LocalContext.current
    // Flags a pending share request. It is set by a tap and cleared after the share sheet is
    // composed.
    var share by remember {
        mutableStateOf(false)
    }
    Row(
        modifier = Modifier.height(30.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // selected is forced true so the like count always shows. Only the icon and text color
        // change with the holder's like state.
        EntryBottomBarItem(
            modifier = Modifier.weight(1f),
            icon = if (holder.like) com.evrerio.us.R.drawable.bar_fire_selected else com.evrerio.us.R.drawable.bar_fire_unselected,
            color = if (holder.like) Gray55 else GrayBC,
            selected = true,
            count = holder.likeCount
        ) {
            // Toggles the like: a current like is removed, otherwise one is set. The true flag
            // marks the fire kind, and an entry without an id falls back to 0.
            if (holder.like) holder.removeReaction(true, entry.id ?: 0) else holder.setReaction(
                true,
                entry.id ?: 0
            )
        }
        EntryBottomBarItem(
            modifier = Modifier.weight(1f),
            icon = if (holder.dislike) com.evrerio.us.R.drawable.bar_poop_selected else com.evrerio.us.R.drawable.bar_poop_unselected,
            color = if (holder.dislike) Gray55 else GrayBC,
            selected = true,
            count = holder.dislikeCount
        ) {
            // Same toggle for the dislike, using false as the reaction kind.
            if (holder.dislike) holder.removeReaction(false, entry.id ?: 0) else holder.setReaction(
                false,
                entry.id ?: 0
            )
        }
        // With selected false the item shows a text label instead of a number, so the 0 count is
        // never displayed.
        EntryBottomBarItem(
            modifier = Modifier.weight(1f),
            icon = com.evrerio.us.R.drawable.bar_share,
            color = GrayBC,
            selected = false,
            count = 0
        ) {
            share = true
        }
        // With zero comments the bullet icon is used and selected is false, so a label appears
        // instead of the count. With one or more comments the simple icon and the count are shown.
        EntryBottomBarItem(
            modifier = Modifier.weight(1f),
            icon = if (entry.num_comments == 0) com.evrerio.us.R.drawable.bar_comment_bullet else com.evrerio.us.R.drawable.bar_comment_simple,
            color = GrayBC,
            selected = (entry.num_comments == 0).not(),
            count = entry.num_comments,
        ) {
            // Opens the entry chat route with two parameters: the entry id as text and a fixed
            // "0".
            context.navigate(
                Route.PARLAY_DETAILS_ENTRY_CHAT.withParameter(
                    listOf(
                        entry.id.toString(),
                        "0"
                    )
                )
            )
        }
    }
    // Shows the share sheet once, then resets the request flag
    if (share) {
        // Passes the card's last measured bounds, which may be null if the card has not yet been
        // laid out.
        Share(rect = rect)
        // Clearing the flag during composition triggers one more recomposition in which the
        // condition is false. For example, a tap sets it true, the next pass composes Share, and
        // the pass after that drops it.
        share = false
    }
}

/**
 * Shows an icon followed by either a count or a text label. Taps go through clickableOnce, and a
 * null onClick makes the tap do nothing.
 */
@Composable
fun EntryBottomBarItem(
    modifier: Modifier,
    icon: Int,
    color: Color,
    selected: Boolean,
    count: Int,
    onClick: (() -> Unit)? = null
) {
    Row(
        modifier = modifier.clickableOnce { onClick?.invoke() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // ContentScale.None draws the icon at its intrinsic size, centered and unscaled, within
        // the 18dp-wide, full-height slot.
        Image(
            modifier = Modifier
                .padding(1.dp)
                .width(18.dp)
                .fillMaxHeight(),
            contentScale = ContentScale.None,
            painter = painterResource(id = icon),
            contentDescription = "image description",
        )
        // The label is chosen by comparing the icon resource with the share drawable: the share
        // icon gets "Share" and every other unselected icon gets "Comment". This is how the
        // zero-comment item shows its label.
        if (selected) {
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                modifier = Modifier.padding(bottom = 2.dp),
                text = count.toString(),
                style = TextStyle(
                    color = color,
                    fontSize = 14.sp,
                    fontWeight = Weight_600,
                    fontFamily = montserrat,
                    letterSpacing = 0.6.sp
                )
            )
        } else Text(if (icon == com.evrerio.us.R.drawable.bar_share) "Share" else "Comment", color = color, fontSize = 12.sp)
    }
}

/**
 * Shows one right-aligned, uppercased caption below the card body.
 */
@Composable
fun ParlayCardInfoText(entry: ContestEntry = ContestEntry()) {
    // The 18dp row with 4dp bottom padding leaves 14dp for the caption. DNQ takes precedence, then
    // a non-empty prize item gives the details prompt, otherwise the sportsbook payout is shown. A
    // missing payout becomes 0.0, which is formatted as a dollar amount before being inserted into
    // the string.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(18.dp)
            .padding(start = 16.dp, end = 8.dp, top = 0.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.End),
        verticalAlignment = Alignment.Top
    ) {
        /**
         * Info text
         */
        Text(
            text = if (entry.isDNQ) stringResource(R.string.did_not_qualify)
                .uppercase() else if (entry.results?.prize?.item.isNullOrEmpty()
                    .not()
            ) stringResource(R.string.tap_for_details)
                .uppercase() else stringResource(
                R.string.sportsbook_would_pay,
                (entry.results?.prize?.sportsBookPay ?: 0.0).toString()
                    .let { if (it.isEmpty()) "" else it.toDouble().toDecimalFormatDollar() }
            )
                .uppercase(),
            style = TextStyle(
                fontSize = 10.sp,
                color = GrayBC,
                fontWeight = FontWeight.W600,
                letterSpacing = 0.8.sp,
                fontFamily = montserrat
            )
        )
    }
}
