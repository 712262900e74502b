/*
 * Shows a fixed bottom sheet that explains entry tickets, driven by the model's
 * whatTicketDialogVisible flag. The sheet starts expanded and rejects every state change, so
 * dragging cannot move or close it. In this code it closes only when the "got it" button clears
 * the flag, which removes the whole scaffold on the next recomposition. All four vertical gaps
 * shrink when the model's isSmall is set.
 */
package com.evrerio.us.ui.wallet.elements.packages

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
import androidx.compose.ui.res.colorResource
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
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.DividerBackground
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.HeaderGradient
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.viewModels.PackagesViewModel

@Composable
fun WhatTicketDialog(model: PackagesViewModel = PackagesViewModel()) {
    // Returning false from confirmValueChange vetoes every move, so the sheet stays Expanded
    // whatever the gesture. With skipHiddenState set, Hidden is never a valid target either.
    val sheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Expanded,
        confirmValueChange = { false },
        skipHiddenState = true,
    )
    // Both states are remembered before the visibility check. They are created on every
    // composition whether or not the sheet is shown, so they persist while it is closed.
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)

    // When the flag is false nothing is composed at all. Closing is therefore a removal from the
    // tree, not a slide-down animation.
    if (model.whatTicketDialogVisible) {
        // These are the compact and regular gaps between sections. For example, the space under
        // the header is 3.5dp when isSmall is true and 9dp otherwise.
        val h = if (model.isSmall) 3.5.dp else 9.dp
        val h1 = if (model.isSmall) 3.dp else 5.dp
        val h2 = if (model.isSmall) 6.dp else 10.dp
        val h3 = if (model.isSmall) 9.dp else 16.dp
        // Only the sheet is drawn. The empty content slot puts nothing behind it, and the 8dp
        // corner shape rounds the sheet's outline.
        BottomSheetScaffold(scaffoldState = scaffoldState, sheetContent = {
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header band spans the full width with 15dp of vertical padding above and
                // below the title.
                Row(
                    modifier = Modifier
                        .background(HeaderGradient)
                        .fillMaxWidth()
                        .padding(vertical = 15.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Weight 1f stretches the text across the whole row, so the centred alignment
                    // centres it on the sheet rather than within the text's own width. Kotlin's
                    // uppercase() is locale-invariant, so casing does not depend on the device
                    // language.
                    Text(
                        text = stringResource(R.string.what_entry_tickets).uppercase(),
                        modifier = Modifier.weight(1f),
                        color = colorResource(com.evrerio.us.R.color.white),
                        fontSize = 24.sp,
                        fontFamily = Barlow_Condensed_Bold,
                        letterSpacing = 1.2.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 21.sp,
                    )
                }
                Spacer(Modifier.height(h))
                // This string comes from the legacy module's resources, while the other texts use
                // the core module's.
                Text(
                    text = stringResource(com.evrerio.us.legacy.R.string.entry_tickets),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        color = Black28,
                        fontSize = 16.sp,
                        fontFamily = montserrat,
                        fontWeight = FontWeight.W800
                    ),
                )
                Spacer(Modifier.height(h1))
                // The body text is indented 22dp, six more than the 16dp heading above it.
                Text(
                    text = stringResource(R.string.entry_ticket_info),
                    modifier = Modifier.padding(horizontal = 22.dp),
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        color = Gray55,
                        fontSize = 14.sp,
                        fontFamily = montserrat,
                        fontWeight = FontWeight.W600,
                        lineHeight = 21.sp,
                    ),
                )
                Spacer(Modifier.height(h2))
                // The divider separates the explanation from the action button.
                HorizontalDivider(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth(),
                    color = DividerBackground
                )
                Spacer(Modifier.height(h3))
                // The outer row supplies the 16dp side margins, and the inner row draws the
                // pill-shaped button inside them.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The padding is applied before click, so the whole 40dp pill is tappable.
                    // Setting the flag to false is what hides the sheet, since the sheet state
                    // itself refuses to change.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .background(PurpleB0, RoundedCornerShape(20.dp))
                            .padding(start = 16.dp, end = 16.dp)
                            .click { model.whatTicketDialogVisible = false },
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.got_it),
                            color = Color.White,
                            fontSize = 14.sp,
                            fontFamily = montserrat,
                            fontWeight = FontWeight.W600,
                            textAlign = TextAlign.Center,
                        )
                    }
                }

                // This repeats h3, so the button has the same gap above it and below it.
                Spacer(Modifier.height(h3))
            }
        }, content = {}, sheetShape = RoundedCornerShape(8.dp))
    }
}
