package com.evrerio.us.ui.profile

import androidx.compose.runtime.DisposableEffectResult

import com.evrerio.us.viewModels.home.HomeActivityViewModel

class EditProfileLayoutEditProfileLayoutLambdaLambdaInlinedOnDisposeClosure18x17x1(val homeVM: HomeActivityViewModel) : DisposableEffectResult {

    override fun dispose() {
        homeVM.initViewModel()
    }
}
