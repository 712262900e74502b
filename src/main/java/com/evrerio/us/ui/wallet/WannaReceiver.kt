/*
 * Broadcast receiver that refreshes view models by intent action. The wallet action flips
 * TransactionViewModel's getTransaction flag and reloads payment methods with quick set to false;
 * the balance action requests the user balance. Other actions, or a null context or intent, do
 * nothing.
 */
package com.evrerio.us.ui.wallet

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evrerio.us.core.context.getViewModel
import com.evrerio.us.viewModels.DepositViewModel
import com.evrerio.us.viewModels.TransactionViewModel
import com.evrerio.us.viewModels.UserProfileViewModel

class WannaReceiver : BroadcastReceiver() {

  override fun onReceive(context: Context?, intent: Intent?) {
    if (intent?.action == "WANNA_WALLET_ACTION") {
      val transactionViewModel = context?.getViewModel(TransactionViewModel::class.java)
      transactionViewModel?.let { it.getTransaction = !it.getTransaction }
      val depositViewModel = context?.getViewModel(DepositViewModel::class.java)
      depositViewModel?.getPaymentMethods(quick = false)
    } else if (intent?.action == "WANNA_BALANCE_ACTION") {
      val userProfileViewModel = context?.getViewModel(UserProfileViewModel::class.java)
      // A missing prefs or user ID falls back to 0.
      userProfileViewModel?.getUserBalance(userProfileViewModel.prefs?.userID ?: 0)
    }
  }
}
