/*
 * Keeps one shared composable lambda that draws the subscription top bar.
 */
package com.evrerio.us.ui.wanna_club.members

import androidx.compose.runtime.Composable

import com.evrerio.us.ui.wanna_club.util.SubscriptionTopBar

internal object `ComposableSingletons$WannaClubMemberKt` {
  val `lambda-1`: @Composable () -> Unit = {
    SubscriptionTopBar()
  }
}
