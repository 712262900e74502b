/*
 * Compose disposal result that re-initializes the home view model when its effect leaves
 * composition.
 */
package com.evrerio.us.ui.profile

import androidx.compose.runtime.DisposableEffectResult

import com.evrerio.us.viewModels.home.HomeActivityViewModel

class InitHomeViewModelOnDispose(val homeVM: HomeActivityViewModel) : DisposableEffectResult {

    override fun dispose() {
        homeVM.initViewModel()
    }
}
