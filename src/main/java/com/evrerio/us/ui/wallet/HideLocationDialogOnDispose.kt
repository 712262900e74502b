/*
 * Dispose callback for a DisposableEffect: when the effect leaves composition, it clears the view
 * model's location-not-allowed dialog flag.
 */
package com.evrerio.us.ui.wallet

import androidx.compose.runtime.DisposableEffectResult
import com.evrerio.us.viewModels.home.LocationCheckViewModel

class HideLocationDialogOnDispose(
  private val locationCheckViewModel: LocationCheckViewModel
) : DisposableEffectResult {

  override fun dispose() {
    locationCheckViewModel.showLocationNotAllowedDialog = false
  }
}
