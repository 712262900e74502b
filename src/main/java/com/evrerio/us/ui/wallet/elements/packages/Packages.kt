/*
 * Builds the wallet's package store screen from three shared view models that the dialogs, the
 * deposit web view and this layout all read and change. One startup effect tracks the visit, loads
 * recent payment methods and an entry popup, and may raise the not-so-fast dialog. The scaffold's
 * scrolling column holds the intro text, ticket info and both package lists. The purchase and
 * confirmation dialogs, the error toast and the other dialogs appear only while their view model
 * flags are set. Finishing the deposit web view moves the flow from purchase to confirmation and
 * then calls buyPackage.
 */
package com.evrerio.us.ui.wallet.elements.packages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.context.popBack
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.BasicScaffold
import com.evrerio.us.ui.components.sheets.ErrorToast
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.DividerBackground
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.wallet.elements.WebViewBottomModal
import com.evrerio.us.ui.wallet.elements.packages.payment.ConfirmationPackageDialog
import com.evrerio.us.ui.wallet.elements.packages.payment.PackagePurchaseDialog
import com.evrerio.us.utils.AdjustTrack
import com.evrerio.us.viewModels.DepositViewModel
import com.evrerio.us.viewModels.InAppPopupViewModel
import com.evrerio.us.viewModels.PackagesViewModel
import com.evrerio.us.viewModels.UserProfileViewModel
import com.evrerio.us.viewModels.getRecentPaymentMethods

@Composable
fun Packages() {
    val context = LocalContext.current
    val packagesVm: PackagesViewModel = getVM()
    val depositVm: DepositViewModel = getVM()
    val userVm: UserProfileViewModel = getVM()

    // The key is the constant true, so this runs once when the screen enters composition and never
    // restarts on recomposition. If prefs is null, both sides of the balance check are null and
    // equal, so the dialog stays hidden.
    LaunchedEffect(true) {
        AdjustTrack.trackEvent("cu16h6")
        depositVm.getRecentPaymentMethods(false, true)
        InAppPopupViewModel.LoadPopup("packages__enter", context) {}
        // Show the "not so fast" dialog when part of the balance isn't withdrawable
        if (userVm.prefs?.userBalance != userVm.prefs?.withdrawAmount) {
            packagesVm.notSoFastDialogVisible = true
        }

    }

    // The dispose block is empty, so leaving the screen does no cleanup here.
    DisposableEffect(true) {
        onDispose { }
    }

    // The back handler is remembered per context so the scaffold gets the same lambda across
    // recompositions. popBack runs only from inside the popup callback, so navigation waits for
    // LoadPopup to call it.
    BasicScaffold(
        "",
        false,
        remember (context) {
            {
                InAppPopupViewModel.LoadPopup("packages__tap_back_arrow", context) {
                    context.popBack()
                }
            }
        },
        false,
        null,
        true
    ) {
        // These sizes are written into the view model during composition and stay there, so the
        // compact spacing applies wherever packagesVm is read.
        if (packagesVm.isSmall) {
            packagesVm.spacersPackages = 9.dp
            packagesVm.heightComponents = 30.dp
            packagesVm.spacersEight = 3.dp

        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .background(color = Color(0x1A5723B0))
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
        ) {
            // spacersPackages sets the gap above the intro text, and the same value is used for
            // the next two gaps.
            Spacer(modifier = Modifier.height(packagesVm.spacersPackages))
            Text(
                "Save money and increase your chances of winning by purchasing a package!",
                style = TextStyle(
                    color = Gray55,
                    fontSize = if (packagesVm.isSmall) 11.sp else 14.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center
                ),
                modifier = Modifier.padding(horizontal = 16.dp)
            )
            Spacer(modifier = Modifier.height(packagesVm.spacersPackages))
            WhatEntryTickets()
            Spacer(modifier = Modifier.height(packagesVm.spacersPackages))

            HorizontalDivider(
                thickness = 1.dp,
                color = DividerBackground,
                modifier = Modifier.padding(horizontal = 0.dp)
            )
            // Both package lists have fixed heights because an unbounded height inside
            // verticalScroll would give them no limit to fill.
            BasicPackages(Modifier.height(355.dp).fillMaxWidth())
            WarPackages(Modifier.height(335.dp).fillMaxWidth().background(color = Color(0xFF2E2C28)))

        }

        // Each dialog stays in the tree only while its view model flag is true.
        if (packagesVm.packagePurchaseVisible)
            PackagePurchaseDialog(packagesVm)

        if (packagesVm.confirmPackageVisible) {
            ConfirmationPackageDialog(packagesVm)
        }
    }


    // This column sits outside the scaffold. The weighted Box before the toast takes the free
    // height in the column, and the 40.dp spacer keeps a gap under the toast.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {
        if (depositVm.showErrorDialog) {
            Box(Modifier.weight(1f))
            ErrorToast(
                depositVm.errorMessage,
                true,
                onClose = remember(depositVm) {
                    {
                        // Clearing the flag removes the toast at the next recomposition.
                        depositVm.showErrorDialog = false
                    }
                }
            )
            Spacer(Modifier.height(40.dp))
        }
    }


    WhatTicketDialog(packagesVm)
    PackagesNotSoFastDialog(packagesVm)

    // On done, the purchase dialog is hidden and the confirmation dialog is shown first, so
    // confirmation is on screen while packagesVm.delay(7500) runs. Only after that does buyPackage
    // start.
    WebViewBottomModal(
        depositVm,
        onDone = remember(packagesVm, userVm) {
            {
                packagesVm.packagePurchaseVisible = false
                packagesVm.confirmPackageVisible = true
                packagesVm.delay(7500) {
                    // On success the balance is fetched again, using userID 0 when prefs or userID
                    // is null, and statusConfirmation is set to 1. On error the message is only
                    // printed and statusConfirmation is not changed.
                    packagesVm.buyPackage(
                        onSuccess = {
                            userVm.getUserBalance(userVm.prefs?.userID ?: 0)
                            packagesVm.statusConfirmation = 1
                        },
                        onError = {
                            println("Error on buy package $it")
                        }
                    )
                }
            }
        },
        onDismiss = remember {
            {}
        },
        false
    )
}
