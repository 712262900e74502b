/*
 * On tap, loads the in-app popup for the back-arrow slug, passing a PopBackAction on the same
 * context.
 */
package com.evrerio.us.ui.wallet

import android.content.Context
import com.evrerio.us.viewModels.InAppPopupViewModel

internal class BackArrowClick(private val context: Context) : () -> Unit {

  override fun invoke() {
    InAppPopupViewModel.LoadPopup(
      slug = "wallet__tap_back_arrow",
      context = context,
      action = PopBackAction(context),
    )
  }
}
