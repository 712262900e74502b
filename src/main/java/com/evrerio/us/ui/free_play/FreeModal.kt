/*
 * Shows a non-draggable modal bottom sheet that explains free plays: a gradient title bar, a
 * heading, body text, an expiration note between two dividers, and a pill-shaped confirm button.
 * Whether the sheet is shown is held in FreePlayViewModel.showBottomRules. This composable only
 * ever sets that flag to false, from the dismiss callback and from the button, and never opens the
 * sheet itself. All content is laid out top to bottom in one start-aligned Column.
 */
package com.evrerio.us.ui.free_play

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.R
import com.evrerio.us.core.utils.fonts.Barlow_Condensed_Bold
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.sheets.InsetSeparator
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.gradientBottom
import com.evrerio.us.ui.resources.GrayE4
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.viewModels.FreePlayViewModel

/**
 * The opt-in is needed because ModalBottomSheet and rememberModalBottomSheetState are marked with
 * ExperimentalMaterial3Api.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FreeModal() {
    // Both close paths below write showBottomRules on this instance, so the sheet hides only if
    // this is the instance whose flag decides whether it is composed.
    val viewModel: FreePlayViewModel = getVM()
    // The sheet refuses every state change requested by the user; it is closed only via the view model.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { false },
    )
    // With skipPartiallyExpanded the sheet opens straight to full height, and the empty dragHandle
    // removes the grab bar, which matches the refused drag gestures. onDismissRequest has the same
    // effect as tapping the button.
    ModalBottomSheet(
        shape = RoundedCornerShape(8.dp),
        onDismissRequest = { viewModel.showBottomRules = false },
        sheetState = bottomSheetState,
        dragHandle = {},
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title Text takes weight 1f, so it fills the whole row and TextAlign.Center
                // centres the title across the full sheet width.
                Row(
                    modifier = Modifier
                        .background(gradientBottom)
                        .fillMaxWidth()
                        .padding(vertical = 15.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Kotlin's String.uppercase() ignores the device locale, so the title is
                    // upper-cased the same way in every language.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(id = R.string.what_are_free_plays).uppercase(),
                        color = colorResource(com.evrerio.us.R.color.white),
                        fontSize = 24.sp,
                        fontFamily = Barlow_Condensed_Bold,
                        letterSpacing = 1.2.sp,
                        textAlign = TextAlign.Center,
                    )
                }
                Spacer(modifier = Modifier.height(10.dp))

                // This string comes from the legacy module's R, while the other strings use the
                // core R, so both module references must stay valid if resources move.
                Text(
                    text = stringResource(id = com.evrerio.us.legacy.R.string.entry_tickets),
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = Black28,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W800,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Start,
                )
                // This 5dp gap sits between the heading and the body. The body has 28dp horizontal
                // padding against the heading's 20dp, so it is indented 8dp further.
                Spacer(modifier = Modifier.height(5.dp))

                Text(
                    text = stringResource(id = R.string.body_free_play),
                    modifier = Modifier.padding(horizontal = 28.dp),
                    color = Gray55,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Start,
                    lineHeight = 25.sp
                )

                // This Divider comes from material, not material3. It has only vertical padding,
                // so it spans the full sheet width.
                Divider(
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = GrayE4,
                    thickness = 1.4.dp
                )

                // The expiration note is smaller and centred, unlike the start-aligned texts above
                // it.
                Text(
                    text = stringResource(id = R.string.free_plays_have_an_expiration),
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = Gray55,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp
                )

                // The uneven padding leaves 8dp above this divider and 16dp before the button.
                Divider(
                    modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                    color = GrayE4,
                    thickness = 1.3.dp
                )

                // The outer Row keeps the button 16dp from each sheet edge, and the inner Row
                // fills what is left.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The 20dp corner radius is half the 40dp height, so both ends are fully
                    // rounded. The background comes before the padding, so the purple also covers
                    // the 16dp side insets.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .background(
                                PurpleB0,
                                RoundedCornerShape(20.dp)
                            )
                            .padding(start = 16.dp, end = 16.dp)
                            .click {
                                // Clearing the flag here is the button's only action, the same as
                                // the sheet's dismiss callback.
                                viewModel.showBottomRules = false
                            },
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // spacedBy with CenterHorizontally centres this single Text. The 8dp
                        // spacing only applies if more children are added.
                        Text(
                            text = stringResource(id = R.string.got_it),
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W600,
                            fontFamily = montserrat,
                            textAlign = TextAlign.Center
                        )
                    }
                }

                // This 16dp gap sits below the button and comes before the closing separator at
                // the bottom of the sheet.
                Spacer(modifier = Modifier.height(16.dp))
                InsetSeparator()
            }
        },
    )
}
