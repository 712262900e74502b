/*
 * Shows a modal bottom sheet announcing a settled contest, with a fixed header and a title,
 * illustration and message chosen by the type argument. A remembered flag controls whether the
 * sheet is shown, and it starts true. Swiping the sheet away or pressing the bottom button clears
 * it, and nothing in this function sets it back. The button path first animates the sheet closed
 * through the shared sheet state, then removes it from composition. Three separate when
 * expressions branch on type and must be kept in step.
 */
package com.evrerio.us.ui.components.notification

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.core.R
import com.evrerio.us.core.utils.fonts.Barlow_Condensed_Semi_Bold
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.sheets.InsetSeparator
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.resources.gradientBottom
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.Weight_800
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Values for the type parameter. The when expressions below match only the first two, so
 * CONTEST_LOST and any other integer fall into their else branches and show the loss content.
 */
const val CONTEST_WON = 0
const val SO_CLOSE = 1
const val CONTEST_LOST = 2

@Composable
fun BottomDialogNotification(type: Int = CONTEST_LOST) {
    val scope = rememberCoroutineScope()
    // Remembered so recomposition keeps the closed state; once false, the ModalBottomSheet leaves
    // composition and nothing here reopens it.
    var showBottomSheet by remember { mutableStateOf(true) }

    val source = remember {
        MutableInteractionSource()
    }
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    if (showBottomSheet) {
        // The sheet calls onDismissRequest itself when the user dismisses it; clearing the flag is
        // what removes it from composition.
        ModalBottomSheet(
            onDismissRequest = {
                showBottomSheet = false
            },
            sheetState = sheetState,
            shape = RoundedCornerShape(8.dp)
        ) {
            Row(
                modifier = Modifier
                    .background(gradientBottom)
                    .fillMaxWidth()
                    .padding(vertical = 15.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the text the full row width, so TextAlign.Center centres it
                // across the header. Locale.ROOT keeps the uppercasing the same under every device
                // locale.
                Text(
                    text = stringResource(R.string.contest_settled).uppercase(Locale.ROOT),
                    modifier = Modifier.weight(1f),
                    color = colorResource(id = com.evrerio.us.R.color.white),
                    fontSize = 24.sp,
                    fontFamily = Barlow_Condensed_Semi_Bold,
                    letterSpacing = 1.2.sp,
                    textAlign = TextAlign.Center
                )
            }

            Column(horizontalAlignment = Alignment.CenterHorizontally) {

                Spacer(modifier = Modifier.height(16.dp))
                // Picks the title for the type; for example type = 1 selects so_close, while 2 and
                // 7 both reach the else branch.
                val text = when (type) {
                    CONTEST_WON -> {
                        stringResource(R.string.in_the_money)
                    }

                    SO_CLOSE -> {
                        stringResource(R.string.so_close)
                    }

                    else -> {
                        stringResource(R.string.you_almost_had_em)
                    }
                }

                Text(
                    text = text,
                    color = Gray55,
                    fontSize = 18.sp,
                    fontWeight = Weight_800,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center
                )

                // Same branching as the title, this time for the illustration; resId holds the
                // Painter returned by painterResource.
                val resId = when (type) {
                    CONTEST_WON -> {
                        painterResource(id = com.evrerio.us.R.drawable.money_bag)
                    }
                    SO_CLOSE -> {
                        painterResource(id = com.evrerio.us.R.drawable.you_did_it)
                    }
                    else -> {
                        painterResource(id = com.evrerio.us.R.drawable.almost_done)
                    }
                }

                // The content description is the same string for every type and does not follow
                // the branch above.
                Image(
                    painter = resId,
                    contentDescription = stringResource(R.string.wanna),
                    modifier = Modifier
                        .width(115.63042.dp)
                        .height(125.dp)
                        .padding(vertical = 8.dp)
                )

                // Third branch on type, for the body message. A new type constant needs a case
                // here and in both whens above, or it falls back to the loss content.
                val containText = when (type) {
                    CONTEST_WON -> {
                        stringResource(R.string.enjoy_this_one_tonight)
                    }
                    SO_CLOSE -> {
                        stringResource(R.string.certainly_know_how_to_build_a_winning_parlay)
                    }
                    else -> {
                        stringResource(R.string.you_made_the_right_picks)
                    }
                }

                Text(
                    text = containText,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = Gray55,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center
                )

                Divider(
                    modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                    thickness = 1.dp,
                    color = Color(0xFFE4E4E4)
                )

                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .click {
                            // hide() suspends until the closing animation ends, so the sheet
                            // slides out before it is removed. Clearing the flag first would drop
                            // it with no animation.
                            scope.launch { sheetState.hide() }
                                .invokeOnCompletion {
                                    // invokeOnCompletion also runs if the hide coroutine is
                                    // cancelled. Checking isVisible means the flag is cleared only
                                    // when the sheet really ended hidden, so an interrupted close
                                    // stays on screen and usable.
                                    if (!sheetState.isVisible) {
                                        showBottomSheet = false
                                    }
                                }
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // fillMaxWidth with the rounded background draws the label as a full-width
                    // pill button. The click handler sits on the enclosing Row, so the whole
                    // padded row responds.
                    Text(
                        text = stringResource(R.string.see_results),
                        modifier = Modifier
                            .background(
                                color = PurpleB0,
                                shape = RoundedCornerShape(30.dp)
                            )
                            .fillMaxWidth()
                            .padding(vertical = 12.dp),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = montserrat,
                        textAlign = TextAlign.Center,
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
                InsetSeparator()
            }

        }
    }
}
