/*
 * Shows the club member screen: a scaffold with the shared top bar, a header image, then a column
 * of subscription sections. Which sections appear depends on the view model's subscription term
 * and canceled state. Both sheets are composed beside the scaffold, and the view model is
 * initialised by a one-time effect.
 */
package com.evrerio.us.ui.wanna_club.members

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.evrerio.us.R
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.GrayF0
import com.evrerio.us.ui.wanna_club.sheets.CreditCardSheet
import com.evrerio.us.ui.wanna_club.sheets.ReactivateSheet
import com.evrerio.us.viewModels.wanna_club.SubscriptionsViewModel

@Composable
public fun ClubMemberScreen() {
  val vm: SubscriptionsViewModel = getVM(SubscriptionsViewModel::class.java)
  Scaffold(
    topBar = `ComposableSingletons$WannaClubMemberKt`.`lambda-1`,
  ) { paddingScaffold: PaddingValues ->
    Column(modifier = Modifier.padding(paddingScaffold).background(GrayF0).fillMaxSize()) {
      val painter = painterResource(R.drawable.subscription_options_header)
      Image(
        painter = painter,
        contentDescription = "header",
        modifier = Modifier.fillMaxWidth(),
      )
      Column(modifier = Modifier.background(GrayF0).fillMaxSize(), verticalArrangement =
          Arrangement.spacedBy(0.dp, Alignment.Top),
          horizontalAlignment = Alignment.CenterHorizontally) {
        // The flag is true only when the term equals "a", and the same value goes to both
        // MySubscription and SubscriptionPerks.
        val flag = vm.subscriptionTerm == "a"
        MySubscription(flag)
        SubscriptionPerks(flag)
        // A canceled subscription shows only the reactivation section; otherwise payment details
        // and management controls appear instead.
        if (vm.isCanceled) {
          ReactivateMembership()
        } else {
          PaymentDetails()
          ManageSubscription()
        }
      }
    }
  }
  // The sheets sit outside the Scaffold, so they are composed whichever branch the column takes.
  ReactivateSheet()
  CreditCardSheet()
  // Initialise the view model once when the screen first enters composition
  LaunchedEffect(true) { vm.initViewModel() }
}
