/*
 * Shows a bottom sheet telling the user a payment is pending, only while the contest view model's
 * showPendingPaymentDialog flag is true. The sheet opens expanded and rejects every drag or state
 * change, so the button at its foot is the one way to close it: clicking it clears the flag, and
 * when this composable next recomposes with the flag false, the whole scaffold leaves composition.
 * The sheet stacks a centered uppercase title, a divider, an explanatory message, a second divider
 * and the button, separated by 9 dp spacers.
 */
package com.evrerio.us.ui.contest

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.R
import com.evrerio.us.core.utils.fonts.Barlow_Condensed_Bold
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.resources.DividerBackground
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.viewModels.contest.ContestProfileViewModel

/**
 * When the caller passes no view model, the default expression builds a new
 * ContestProfileViewModel on every such invocation, and the flag is read from that instance.
 */
@Composable
fun PendingPaymentDialog(
    vmContest: ContestProfileViewModel = ContestProfileViewModel()
) {
    // The sheet state is remembered outside the if-block, so it stays in composition while the
    // dialog is hidden. skipHiddenState removes Hidden as a target, and Expanded is its starting
    // value.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberStandardBottomSheetState(
            initialValue = SheetValue.Expanded,
            // The sheet can only be closed through the button
            confirmValueChange = { false },
            skipHiddenState = true
        )
    )
    // This flag is the only visibility switch. With it false, nothing is drawn, not even an empty
    // scaffold.
    if (vmContest.showPendingPaymentDialog) {
        // The 8 dp rounding is applied only to the sheet's outline, through sheetShape below.
        val shapes = RoundedCornerShape(8.dp)
        // The scaffold's main content is an empty lambda, so only the sheet itself is visible.
        BottomSheetScaffold(
            scaffoldState = bottomSheetScaffoldState,
            sheetContent = {
                Column(
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
                    ) {
                        // weight(1f) stretches the title across the whole row, so TextAlign.Center
                        // centers it on the full sheet width rather than on the text's own width.
                        Text(
                            modifier = Modifier.weight(1f),
                            text = stringResource(R.string.pending_payment).uppercase(),
                            color = Gray55,
                            fontFamily = Barlow_Condensed_Bold,
                            fontSize = 24.sp,
                            lineHeight = 21.sp,
                            textAlign = TextAlign.Center,
                            letterSpacing = 1.2.sp
                        )
                    }
                    Spacer(modifier = Modifier.height(9.dp))
                    HorizontalDivider(
                        modifier = Modifier
                            .height(1.dp)
                            .fillMaxWidth(), color = DividerBackground
                    )
                    Spacer(modifier = Modifier.height(9.dp))
                    // The 65 dp side padding narrows the message column, so the text wraps into a
                    // centered block well inside the sheet's edges.
                    Text(
                        modifier = Modifier.padding(horizontal = 65.dp, vertical = 20.dp),
                        text = stringResource(R.string.we_are_waiting_pending),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = Gray55,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W600,
                            lineHeight = 16.sp,
                            fontFamily = montserrat
                        )
                    )
                    Spacer(modifier = Modifier.height(9.dp))
                    HorizontalDivider(
                        modifier = Modifier
                            .height(1.dp)
                            .fillMaxWidth(), color = DividerBackground
                    )
                    Spacer(modifier = Modifier.height(9.dp))
                    // The outer row holds the button and insets it 16 dp from each side of the
                    // sheet.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Background comes before padding in the modifier chain, so the purple
                        // fill covers the full 40 dp height and row width, while the padding only
                        // insets the label. A 20 dp corner radius is half of the 40 dp height,
                        // which gives the button fully rounded ends.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp)
                                .background(PurpleB0, RoundedCornerShape(20.dp))
                                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                                .click {
                                    // This assignment is the sheet's only dismissal path, because
                                    // confirmValueChange refuses every gesture-driven change.
                                    vmContest.showPendingPaymentDialog = false
                                },
                            horizontalArrangement = Arrangement.spacedBy(
                                8.dp, Alignment.CenterHorizontally
                            ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.got_it),
                                color = Color.White,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.W600,
                                fontFamily = montserrat,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                    // The final spacer keeps the button off the sheet's bottom edge.
                    Spacer(modifier = Modifier.height(9.dp))
                }
            },
            sheetShape = shapes,
            content = {})
    }
}
