/*
 * Draws a screen's top app bar on a gradient or, when isGray is set, on a light gray background,
 * and picks its center content from three cases: ticket and balance pills on checkout, a profile
 * header on the contest profile, or a plain text title. The background, icon tint and text color
 * are chosen on each recomposition. The text color reaches the back button and the rules label
 * through a shared AtomicReference. A remembered flag opens a rules bottom sheet, and a launched
 * effect asks the home view model to initialize when the bar enters composition.
 */
package com.evrerio.us.ui.contest

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.core.utils.toPoints
import com.evrerio.us.ui.components.sheets.BottomSheetRules
import com.evrerio.us.ui.components.utils.clickableOnce
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.GrayF0
import com.evrerio.us.ui.resources.HeaderGradient
import com.evrerio.us.ui.resources.White
import com.evrerio.us.viewModels.UserProfileViewModel
import com.evrerio.us.viewModels.contest.ContestProfileViewModel
import com.evrerio.us.viewModels.home.HomeActivityViewModel
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel

import java.util.concurrent.atomic.AtomicReference

/**
 * Every parameter has a default, so a bare CenterBar() shows a gradient bar with an empty text
 * title, a back button and a Rules action that toggles the built-in sheet.
 */
@Composable
fun CenterBar(
    title: String = "",
    action: Boolean = true,
    isGray: Boolean = false,
    backAction: (() -> Unit)? = null,
    rightIcon: Boolean = true,
    rightIconAction: (() -> Unit)? = null,
    isCheckoutScreen: Boolean = false,
    isContestProfile: Boolean = false
) {
    // vm serves the ticket and balance pills, the back button and the launched effect; vm1 is used
    // only as the effect's key.
    val vm = getVM<HomeActivityViewModel>()
    val vm1 = getVM<UserProfileViewModel>()
    var modifier = Modifier.background(HeaderGradient)
    var tint = ColorFilter.tint(White)
    // Starts as White and is replaced by Black28 in the gray branch, so the later get()!! always
    // finds a value.
    val textColor = AtomicReference<Color?>(White)
    if (isGray) {
        modifier = Modifier.background(GrayF0)
        tint = ColorFilter.tint(Black28)
        textColor.set(Black28)
    }
    val context = LocalContext.current
    // Kept across recompositions; the Rules click, the sheet's dismiss and its action button are
    // the only code that flips it.
    var showRules by remember { mutableStateOf(false) }

    Box(modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        CenterAlignedTopAppBar(title = {
            if (isCheckoutScreen) {
                // The row is 500dp wide when the right icon is shown and 305dp when it is not, and
                // its two pills are centered inside that width.
                Row(
                    Modifier.width(if (rightIcon) 500.dp else 305.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        modifier = Modifier
                            .background(
                                // translucent black pill
                                color = Color(0x33000000), shape = RoundedCornerShape(100.dp)
                            )
                            .padding(horizontal = 8.dp, vertical = 3.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Ticket pill: the icon is forced to 24 by 24dp, and the count is written
                        // with toString and no formatting.
                        Image(painterResource(id = R.drawable.ticket_green),
                            contentDescription = "image description",
                            contentScale = ContentScale.FillBounds,
                            modifier = Modifier
                                .width(24.dp)
                                .height(24.dp))
                        Text(
                            vm.userEntryTickets.toString(), style = TextStyle(
                                fontSize = 12.sp,
                                fontFamily = montserrat,
                                fontWeight = FontWeight(600),
                                color = Color.White,
                                textAlign = TextAlign.Center,
                            )
                        )
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    Row(
                        modifier = Modifier
                            .background(
                                color = Color(0x33000000), shape = RoundedCornerShape(100.dp)
                            )
                            .padding(horizontal = 3.dp, vertical = 3.dp),
                        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(painterResource(id = R.drawable.attach_money),
                            contentDescription = "image description",
                            contentScale = ContentScale.FillBounds,
                            modifier = Modifier
                                .width(24.dp)
                                .height(24.dp))
                        val p = vm.userAmountBalance.toString()
                        Text(
                            if (p.isEmpty()) "" else p.toDouble().toPoints(),
                            modifier = Modifier.padding(end = 4.dp),
                            style = TextStyle(
                                fontSize = 12.sp,
                                fontFamily = montserrat,
                                fontWeight = FontWeight(600),
                                color = Color.White,
                                textAlign = TextAlign.Center,
                            )
                        )
                    }
                }

            } else if (isContestProfile) {
                // Here backAction is handed to the profile header and is not invoked when it is
                // null.
                ProfileUserHeader { backAction?.invoke() }
            } else TextHeaderTitle(title, isGray)
        }, navigationIcon = { CenterBarBackButton(vm, backAction, context, textColor)() },
        actions = {

            if (rightIcon) {
                // With action set, a click runs rightIconAction if one is given, and only
                // otherwise toggles the built-in rules sheet.
                if (action) Column(Modifier
                    .padding(end = 16.dp)
                    .clickableOnce(rightIconAction ?: { showRules = !showRules }),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The icon uses the same tint as the background choice, and the label reads
                    // the shared text color, so both turn dark on the gray bar.
                    Image(painterResource(id = R.drawable.toc), "", colorFilter = tint)
                    Text(
                        stringResource(id = com.evrerio.us.core.R.string.txt_rules),
                        style = TextStyle(
                            fontSize = 10.sp, fontFamily = montserrat, fontWeight = FontWeight(600),
                            color = textColor.get()!!
                        )
                    )
                }
                else Column(Modifier
                    .padding(end = 16.dp)
                    .click {}, horizontalAlignment = Alignment.Start
                ) {
                    // The more icon is always tinted white, whatever isGray is.
                    Image(
                        painterResource(id = R.drawable.ic_more_vert), "", colorFilter = ColorFilter.tint(
                            White
                        )
                    )
                }
            }
        }, colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent, titleContentColor = Color.White
        )
        )
    }
    if (showRules) {
        // These locals shadow the outer vm and vm1 only inside this block, so the sheet reads the
        // contest and place-parlay view models, not the home and user ones.
        val vm = getVM<ContestProfileViewModel>()
        val vm1 = getVM<PlaceParlayViewModel>()
        // If the contest profile's rules are an empty string, the place-parlay rules are used; if
        // they are null, the safe call skips the fallback and null is passed. Additional info
        // always comes from the contest profile.
        BottomSheetRules(vm.parlayContest.rules?.ifEmpty { vm1.parlayContest.rules },
            vm.parlayContest.additionalInfo,
            onDismiss = { showRules = !showRules },
            onActionClick = { showRules = !showRules })
    }

    // Keyed on the user profile view model instance: the effect runs when the bar enters
    // composition, runs again only if that instance changes, and is cancelled when the bar leaves
    // composition.
    LaunchedEffect(vm1) {
        // initViewModel is not called directly; it is passed as a block to the home view model's
        // delay function.
        vm.delay { vm.initViewModel() }
    }
}
