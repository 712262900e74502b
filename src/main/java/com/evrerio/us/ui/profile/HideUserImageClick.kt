/*
 * Click handler that hides the user image by clearing vm.showUserImage.
 */
package com.evrerio.us.ui.profile

import com.evrerio.us.viewModels.UserProfileViewModel

internal class HideUserImageClick(
    private val vm: UserProfileViewModel
): () -> Unit {
    override fun invoke() {
        vm.showUserImage = false
    }
}
