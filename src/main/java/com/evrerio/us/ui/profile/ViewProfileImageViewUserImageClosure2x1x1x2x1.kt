package com.evrerio.us.ui.profile

import com.evrerio.us.viewModels.UserProfileViewModel

internal class ViewProfileImageViewUserImageClosure2x1x1x2x1(
    private val vm: UserProfileViewModel
): () -> Unit {
    override fun invoke() {
        vm.showUserImage = false
    }
}
