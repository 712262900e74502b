/*
 * Builds the bottom sheets and the confirmation dialog for cancelling and for reactivating a club
 * subscription. They are driven by flags on the SubscriptionsViewModel obtained through getVM.
 * CancelSheet appears while showCancelConfirmation is true. Its cancel action sets
 * showCancelConfirmationDialog and isCanceled, so SubscriptionCanceledConfirmationDialog opens on
 * top of the still-open sheet, and its Ok button clears both flags before navigating back.
 * ReactivateSheet appears while showReactivateDialog is true, and its buttons clear that flag,
 * with Reactivate also resetting isCanceled. Each of these composables renders nothing while its
 * flag is false, so callers can place them in the tree unconditionally.
 */
package com.evrerio.us.ui.wanna_club.sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.core.utils.fonts.roboto
import com.evrerio.us.ui.components.sheets.InsetSeparator
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.GrayE4
import com.evrerio.us.ui.resources.PurpleA4
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.viewModels.wanna_club.SubscriptionsViewModel

/**
 * Shows the cancellation prompt as a full-height modal sheet, which stays in the composition only
 * while showCancelConfirmation is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CancelSheet() {
    val vm = getVM<SubscriptionsViewModel>()
    // Returning before the remember calls means the sheet state is discarded while the flag is
    // false, so every new showing starts with a fresh sheet state.
    if (!vm.showCancelConfirmation) {
        return
    }

    // skipPartiallyExpanded opens the sheet straight to full height, and a confirmValueChange that
    // always answers false vetoes every state change the sheet requests, so dragging does not move
    // it and visibility follows the flag.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { false }
    )
    val scope = rememberCoroutineScope()
    val shape = RoundedCornerShape(8.dp)

    // Closing the sheet only clears the flag; the next recomposition then takes the early return
    // above and removes the sheet.
    ModalBottomSheet(
        onDismissRequest = {
            vm.showCancelConfirmation = false
        },
        shape = shape,
        sheetState = sheetState,
        dragHandle = {
            InsetSeparator()
        }
    ) {
        CancelBottomView()
    }
}

/**
 * Lays out the sheet body: a short header, a divider, a filled "continue" pill that dismisses the
 * sheet, and an underlined cancel link that starts the cancellation confirmation.
 */
@Composable
fun CancelBottomView() {
    val vm = getVM<SubscriptionsViewModel>()
    Column(modifier = Modifier.background(Color.White)) {
        // The 44dp height minus 8dp top and bottom padding leaves 28dp, which is room for two
        // lines of the 14sp line height below at default font scale.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.spacedBy(
                8.dp,
                Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "Stay in the club to continue saving your money.",
                modifier = Modifier.width(269.dp),
                style = TextStyle(
                    color = Gray55,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp
                )
            )
        }
        HorizontalDivider(
            modifier = Modifier
                .height(1.dp)
                .background(GrayE4)
        )
        // spacedBy puts 8dp between the pill and the link and centres them vertically within this
        // padded column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(
                8.dp,
                Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The 42dp corner radius is more than half of the 45dp height, so the corners are
            // clamped and the pill gets fully round ends.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
                    .background(
                        color = PurpleB0,
                        shape = RoundedCornerShape(42.dp)
                    )
                    .padding(start = 16.dp, end = 16.dp)
                    .click {
                        // Only closes the sheet; isCanceled and the dialog flag are left
                        // unchanged.
                        vm.showCancelConfirmation = false
                                 },
                horizontalArrangement = Arrangement.spacedBy(
                    4.dp,
                    Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Continue saving money",
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = montserrat,
                        textAlign = TextAlign.Center,
                    )
                )
            }
            Row(
                modifier = Modifier
                    .width(343.dp)
                    .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 6.dp)
                    .click {
                        // Leaves showCancelConfirmation true, so the sheet remains beneath the
                        // dialog until the dialog's Ok clears both flags.
                        vm.showCancelConfirmationDialog = true
                        // Marks the subscription as cancelled on the view model at the moment the
                        // user confirms, before the dialog is acknowledged.
                        vm.isCanceled = true
                    },
                horizontalArrangement = Arrangement.spacedBy(
                    4.dp,
                    Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Cancel my subscription",
                    style = TextStyle(
                        color = PurpleB0,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = montserrat,
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Center,
                    )
                )
            }
        }
        // Adds the same separator used as the drag handle to the bottom of the sheet, giving
        // spacing below the link.
        InsetSeparator()
    }
}

/**
 * Tells the user that the cancellation succeeded, and shows only while
 * showCancelConfirmationDialog is true.
 */
@Composable
fun SubscriptionCanceledConfirmationDialog() {
    val vm = getVM<SubscriptionsViewModel>()
    if (!vm.showCancelConfirmationDialog) {
        return
    }
    // Dismissing by tapping outside or pressing back clears only the dialog flag, which leaves the
    // cancel sheet open and isCanceled still true.
    AlertDialog(
        onDismissRequest = {
            vm.showCancelConfirmationDialog = false
        },
        confirmButton = {
            Row(
                modifier = Modifier
                    .click {
                        // Both flags are cleared so that neither the dialog nor the sheet is shown
                        // again if this screen stays in the composition.
                        vm.showCancelConfirmationDialog = false
                        vm.showCancelConfirmation = false
                        // context is nullable. When it is null, no navigation happens, but the
                        // flags above are still cleared.
                        vm.context?.popBack()
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "Ok",
                    style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        fontFamily = roboto,
                        fontWeight = FontWeight(500),
                        color = PurpleA4,
                        textAlign = TextAlign.Center,
                        letterSpacing = 0.1.sp,
                    )
                )
            }
        },
        title = {
            Text(
                text = "You have successfully canceled your Club Membership.",
                modifier = Modifier.width(263.dp),
                style = TextStyle(
                    color = Gray55,
                    fontSize = 20.sp,
                    lineHeight = 28.sp,
                    fontFamily = roboto,
                    fontWeight = FontWeight(400),
                    textAlign = TextAlign.Center,
                    letterSpacing = 0.1.sp,
                )
            )
        },
        text = {
            Text(
                modifier = Modifier.width(263.dp),
                text = "You can review your activity and add a subscription in your profile.",
                style = TextStyle(
                    color = Gray55,
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    fontFamily = roboto,
                    fontWeight = FontWeight(400),
                    textAlign = TextAlign.Center,
                    letterSpacing = 0.1.sp,
                )
            )
        }
    )
}

/**
 * Mirrors CancelSheet for reactivation, with visibility keyed to showReactivateDialog and the same
 * non-draggable, fully expanded sheet setup.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReactivateSheet() {
    val vm = getVM<SubscriptionsViewModel>()
    // As in CancelSheet, returning early drops the remembered sheet state whenever the flag is
    // false.
    if (!vm.showReactivateDialog) {
        return
    }

    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { false }
    )
    val scope = rememberCoroutineScope()
    val shape = RoundedCornerShape(8.dp)

    ModalBottomSheet(
        onDismissRequest = {
            vm.showCancelConfirmation = false
        },
        shape = shape,
        sheetState = sheetState,
        dragHandle = {
            InsetSeparator()
        }
    ) {
        ReactivateMembershipView()
    }
}

/**
 * Uses the same layout as CancelBottomView, but the pill reactivates the plan and the underlined
 * link simply closes the sheet.
 */
@Composable
fun ReactivateMembershipView() {
    val vm = getVM<SubscriptionsViewModel>()
    Column(modifier = Modifier.background(Color.White)) {
        // Same 44dp header box as the cancel sheet, which leaves 28dp for the text. That is two
        // 14sp lines, although this message is longer.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.spacedBy(
                8.dp,
                Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "Stay in the Wanna Club and continue saving money and enjoying the benefits. ",
                modifier = Modifier.width(269.dp),
                style = TextStyle(
                    color = Gray55,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp
                )
            )
        }
        HorizontalDivider(
            modifier = Modifier
                .height(1.dp)
                .background(GrayE4)
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(
                8.dp,
                Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Filled pill with clamped round ends. Tapping it performs the reactivation.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
                    .background(
                        color = PurpleB0,
                        shape = RoundedCornerShape(42.dp)
                    )
                    .padding(start = 16.dp, end = 16.dp)
                    .click {
                        // Hiding the sheet first means the next recomposition removes it. This
                        // does not depend on the toast or on context being present.
                        vm.showReactivateDialog = false
                        // Undoes the isCanceled flag that the cancel link set, returning the view
                        // model to the not-cancelled state.
                        vm.isCanceled = false
                        // Feedback is shown only when context is non-null. The state changes above
                        // apply in either case.
                        vm.context?.shortToast("Plan reactivated successfully!")
                    },
                horizontalArrangement = Arrangement.spacedBy(
                    4.dp,
                    Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Reactivate",
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = montserrat,
                        textAlign = TextAlign.Center,
                    )
                )
            }
            // The "Not Now" link closes the sheet without touching isCanceled, so the plan stays
            // cancelled.
            Row(
                modifier = Modifier
                    .width(343.dp)
                    .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 6.dp)
                    .click {
                        vm.showReactivateDialog = false
                    },
                horizontalArrangement = Arrangement.spacedBy(
                    4.dp,
                    Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Not Now",
                    style = TextStyle(
                        color = PurpleB0,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = montserrat,
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Center,
                    )
                )
            }
        }
        InsetSeparator()
    }
}
