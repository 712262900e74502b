/*
 * Builds the subscription options screen. A scaffold places the subscription top bar above the
 * subscription view, and the payment-flow sheets come after it. The file also draws the perks list
 * and the annual or monthly term picker. The screen and the picker each get a
 * SubscriptionsViewModel through getVM, and the picker reads and writes its
 * subscriptionTermSelected field, so the chosen term lives in the view model, not in composable
 * state.
 */
package com.evrerio.us.ui.wanna_club.subscription_options

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrerio.us.R
import com.evrerio.us.core.R as CoreR
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.wanna_club.sheets.CongratulationsSheet
import com.evrerio.us.ui.wanna_club.sheets.ConfirmPaymentSheet
import com.evrerio.us.ui.wanna_club.sheets.PaymentProcessingSheet
import com.evrerio.us.ui.wanna_club.sheets.PaymentViewSheet
import com.evrerio.us.ui.wanna_club.sheets.TransactionProblemSheet
import com.evrerio.us.ui.wanna_club.util.SubscriptionTopBar
import com.evrerio.us.viewModels.wanna_club.SubscriptionsViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun SubscriptionsOptions() {
    val vm: SubscriptionsViewModel = getVM(SubscriptionsViewModel::class.java)
    Scaffold(
        topBar = { SubscriptionTopBar() },
    ) { paddings ->
        Column(
            modifier = Modifier.padding(paddings),
        ) {
            WannaClubSubscriptionView()
        }
    }
    // The sheets are called after the Scaffold rather than inside its content lambda, so the
    // Scaffold's padding is not applied to them.
    ConfirmPaymentSheet()
    PaymentProcessingSheet()
    TransactionProblemSheet()
    CongratulationsSheet()
    PaymentViewSheet()

    // The key is constant, so the effect starts once when the screen enters composition and does
    // not restart on recomposition. initViewModel therefore runs once each time the screen is
    // entered, and the block is remembered per vm.
    LaunchedEffect(
        key1 = true,
        block = remember<suspend CoroutineScope.() -> Unit>(vm) { { vm.initViewModel() } },
    )
}

@Composable
fun WannaClubPerks() {
    // Perks are spaced 12 dp apart and centred, and each pairs a drawable from this module with a
    // string from the core module.
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp ),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        WannaClubPerkItem(icon = R.drawable.ticket_green, description = stringResource(CoreR.string.subscription_entry_tickets))
        WannaClubPerkItem(icon = R.drawable.sell_icon_discount, description = stringResource(CoreR.string.subscription_discounts))
        WannaClubPerkItem(icon = R.drawable.support_agent, description = stringResource(CoreR.string.subscription_support))
    }
}

@Composable
fun WannaClubSubscriptionOptions() {
    val vm: SubscriptionsViewModel = getVM(SubscriptionsViewModel::class.java)
    // The two options exclude each other. Each is selected only when the stored term equals its
    // own code, and choosing one overwrites that code, so picking monthly deselects annual.
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(28.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // "a" selects the annual term, "m" the monthly term
        SubscriptionOptionAnnualItem(
            isSelected = vm.subscriptionTermSelected == "a",
            onItemSelected = remember(vm) { { _: Boolean -> vm.subscriptionTermSelected = "a" } }
        )
        SubscriptionOptionMonthlyItem(
            isSelected = vm.subscriptionTermSelected == "m",
            onItemSelected = remember(vm) { { _: Boolean -> vm.subscriptionTermSelected = "m" } }
        )
    }

}
