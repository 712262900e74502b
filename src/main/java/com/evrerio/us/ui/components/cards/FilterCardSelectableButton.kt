/*
 * Renders a family of selectable filter tiles. Each tile shows an icon or price label above a
 * caption, and its tint and frame depend on whether it matches the caller's current filter index.
 * Each public button compares filterIndex with a fixed number to get its selected flag, picks the
 * tint from that flag, and passes its content and the flag to FilterButtonMargin, which draws the
 * border, background and padding and handles clicks. The all, paid and free buttons use indexes 0,
 * 1 and 2, and the open and settled contest buttons reuse 0 and 1, so a screen passes one index to
 * each group and at most one tile per group lights up. The buttons keep no state of their own: a
 * click only reports the flag the tile was drawn with, and the callback decides any change of
 * index.
 */
package com.evrerio.us.ui.components.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.Purple1AB0
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.WhiteF1
import com.evrerio.us.ui.resources.WhiteFB

/**
 * Shows an icon over the "all" caption and is selected only when filterIndex is 0, so any other
 * value, including a negative one, draws it in the unselected style.
 */
@Composable
fun AllFilterButton(
    filterIndex: Int,
    modifier: Modifier = Modifier,
    onClick: ((Boolean) -> Unit)? = null
) {
    // With filterIndex 0 this is true and the icon and caption both turn PurpleB0; with 1 or 2 it
    // is false and they fall back to Gray55.
    val selected = filterIndex == 0

    // One tint is shared by the image and the caption so they always switch together when the
    // index changes.
    val tintColor: Color = if (selected) {
        PurpleB0
    } else {
        Gray55
    }

    // The frame colors are chosen inside FilterButtonMargin from the same selected value, which
    // keeps the frame and the inner tint in step. The click lambda ignores the frame's argument
    // and reports this button's own flag, which has the same value.
    FilterButtonMargin(
        modifier = modifier,
        selected = selected,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // ContentScale.None draws the drawable at its intrinsic size without scaling, and
                // the tint filter recolors its opaque pixels, so the drawable's own colors are
                // replaced by tintColor.
                Image(
                    painter = painterResource(R.drawable.all_inclusive),
                    contentScale = ContentScale.None,
                    contentDescription = "image description",
                    colorFilter = ColorFilter.tint(tintColor),
                )
                Text(
                    text = stringResource(com.evrerio.us.core.R.string.all),
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = montserrat,
                        color = tintColor,
                        textAlign = TextAlign.Center,
                    ),
                )
            }
        },
        onClick = {
            onClick?.invoke(selected)
        }
    )
}

/**
 * Selected when filterIndex is 1, the middle index of the same group as AllFilterButton and
 * FreeEntryButton. It draws a ticket icon with a price label stacked on it.
 */
@Composable
fun PaidEntryButton(
    filterIndex: Int,
    modifier: Modifier = Modifier,
    onClick: ((Boolean) -> Unit)? = null
) {

    val selected = filterIndex == 1

    val tintColor: Color = if (selected) {
        PurpleB0
    } else {
        Gray55
    }

    FilterButtonMargin(
        modifier = modifier,
        selected = selected,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Box draws its children in order, so the price text is painted on top of the
                // ticket image and both are centered in the Box.
                Box(
                    contentAlignment = Alignment.Center
                ) {
                    // The fixed 42 by 38 dp bounds combined with ContentScale.None mean the
                    // drawable is not scaled to fit. If its intrinsic size differs, it is centered
                    // within those bounds.
                    Image(
                        painter = painterResource(R.drawable.ticket_gray),
                        contentScale = ContentScale.None,
                        modifier = Modifier
                            .width(42.dp)
                            .height(38.dp),
                        contentDescription = "image description",
                        colorFilter = ColorFilter.tint(tintColor),
                    )
                    // In Kotlin, a dollar sign followed by a digit is not a string template, so
                    // this literal shows as written. It is not a string resource, so it does not
                    // change with locale or any data.
                    Text(
                        text = "$2",
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight(800),
                            fontFamily = montserrat,
                            color = tintColor,
                            textAlign = TextAlign.Center,
                        ),
                    )
                }
                Text(
                    text = stringResource(com.evrerio.us.core.R.string.paid_entry),
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = montserrat,
                        color = tintColor,
                        textAlign = TextAlign.Center,
                    ),
                )
            }
        },
        onClick = {
            onClick?.invoke(selected)
        }
    )
}

/**
 * Selected when filterIndex is 2, the last index of the all, paid and free group. It shows a price
 * label instead of an icon.
 */
@Composable
fun FreeEntryButton(
    filterIndex: Int,
    modifier: Modifier = Modifier,
    onClick: ((Boolean) -> Unit)? = null
) {

    val selected = filterIndex == 2

    val tintColor: Color = if (selected) {
        PurpleB0
    } else {
        Gray55
    }

    FilterButtonMargin(
        modifier = modifier,
        selected = selected,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 38 dp height matches the paid tile's ticket image, so the upper blocks of
                // the two tiles have the same height above their 12 sp captions.
                Box(
                    modifier = Modifier
                        .width(52.dp)
                        .height(38.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Like the paid label, this is a literal price string that is neither
                    // localized nor data-driven.
                    Text(
                        text = "$0.00",
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight(800),
                            fontFamily = montserrat,
                            color = tintColor,
                            textAlign = TextAlign.Center,
                        ),
                    )
                }
                Text(
                    text = stringResource(com.evrerio.us.core.R.string.free_entry),
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = montserrat,
                        color = tintColor,
                        textAlign = TextAlign.Center,
                    ),
                )
            }
        },
        onClick = {
            onClick?.invoke(selected)
        }
    )
}

/**
 * Selected when filterIndex is 0 within the contest group, which reuses the numbers of the all,
 * paid and free group. Its own index must be passed here, not the other group's.
 */
@Composable
fun OpenContestButton(
    filterIndex: Int,
    modifier: Modifier = Modifier,
    onClick: ((Boolean) -> Unit)? = null
) {

    val selected = filterIndex == 0

    val tintColor: Color = if (selected) {
        PurpleB0
    } else {
        Gray55
    }

    FilterButtonMargin(
        modifier = modifier,
        selected = selected,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The row places the lock icon and label side by side, 4 dp apart and centered.
                // Its 8 dp top and bottom padding adds to the row's height inside the column.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically

                ) {

                    Image(
                        painter = painterResource(R.drawable.open_lock),
                        contentScale = ContentScale.None,
                        contentDescription = "image description",
                        colorFilter = ColorFilter.tint(tintColor),
                    )
                    // This label uses 16 sp at weight 800, set apart from the 12 sp weight 600
                    // caption below, but it shares the same tint.
                    Text(
                        text = stringResource(com.evrerio.us.core.R.string.open),
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight(800),
                            fontFamily = montserrat,
                            color = tintColor,
                            textAlign = TextAlign.Center,
                        ),
                    )

                }

                Text(
                    text = stringResource(com.evrerio.us.core.R.string.current_contest),
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = montserrat,
                        color = tintColor,
                        textAlign = TextAlign.Center,
                    ),
                )
            }
        },
        onClick = {
            onClick?.invoke(selected)
        }
    )
}

/**
 * Mirrors OpenContestButton with a closed lock and the settled texts, and is selected when
 * filterIndex is 1.
 */
@Composable
fun SettledContestButton(
    filterIndex: Int,
    modifier: Modifier = Modifier,
    onClick: ((Boolean) -> Unit)? = null
) {

    // With filterIndex 0 the open tile is tinted and this one stays Gray55; with 1 the reverse.
    // Any other value leaves both gray.
    val selected = filterIndex == 1

    val tintColor: Color = if (selected) {
        PurpleB0
    } else {
        Gray55
    }


    FilterButtonMargin(
        modifier = modifier,
        selected = selected,
        content = {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically

                ) {

                    Image(
                        painter = painterResource(R.drawable.close_lock),
                        contentScale = ContentScale.None,
                        contentDescription = "image description",
                        colorFilter = ColorFilter.tint(tintColor),
                    )
                    Text(
                        text = stringResource(com.evrerio.us.core.R.string.settled),
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight(800),
                            fontFamily = montserrat,
                            color = tintColor,
                            textAlign = TextAlign.Center,
                        ),
                    )

                }

                Text(
                    text = stringResource(com.evrerio.us.core.R.string.past_contest),
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = montserrat,
                        color = tintColor,
                        textAlign = TextAlign.Center,
                    ),
                )
            }
        },
        onClick = {
            onClick?.invoke(selected)
        }
    )
}

/**
 * Provides the frame shared by every filter tile: a rounded border, a background and padding
 * chosen from the selected flag, plus the click handling. The caller supplies the inner content.
 */
@Composable
fun FilterButtonMargin(
    selected: Boolean = false,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {},
    onClick: ((Boolean) -> Unit)? = null
) {

    // PurpleB0 is the same color the wrappers use to tint selected content, so the border and the
    // inner icons and text match when a tile is selected.
    val borderColor = if (selected) {
        PurpleB0
    } else {
        WhiteF1
    }

    val backgroundColor = if (selected) {
        Purple1AB0
    } else {
        WhiteFB
    }

    // The caller's modifier comes first, so any size it sets applies outside the border. Padding
    // follows the border and background, so the 8 dp side and 16 dp vertical insets sit inside the
    // colored, rounded area rather than around it.
    Column(
        modifier = modifier
            .border(
                1.dp,
                borderColor,
                RoundedCornerShape(size = 8.dp)
            )
            .fillMaxHeight()
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(size = 8.dp)
            )
            .padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 16.dp)
            .click {
                // Reports the flag as it was when the tile was composed, so tapping an unselected
                // tile sends false and tapping the selected one sends true. Nothing here flips the
                // value.
                onClick?.invoke(selected)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top and Start alignment leaves placement to the content. Each wrapper's column fills the
        // full width and height and centers its own children, so those children end up centered in
        // the tile.
        content()
    }
}
