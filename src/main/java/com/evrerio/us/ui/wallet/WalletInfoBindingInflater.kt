/*
 * Function object with the (LayoutInflater, ViewGroup?, Boolean) shape of a view-binding factory;
 * it forwards unchanged to ActivityWalletInfoBinding.inflate.
 */
package com.evrerio.us.ui.wallet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evrerio.us.legacy.databinding.ActivityWalletInfoBinding

internal object WalletInfoBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ActivityWalletInfoBinding {

  override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParentValue: Boolean): ActivityWalletInfoBinding {
    return ActivityWalletInfoBinding.inflate(layoutInflater, viewGroup, attachToParentValue)
  }
}
