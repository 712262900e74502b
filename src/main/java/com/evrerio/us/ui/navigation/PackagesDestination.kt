/*
 * Shows the packages screen after setting the packages view model's compact flag from the display
 * height in pixels.
 */
package com.evrerio.us.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.wallet.elements.packages.Packages
import com.evrerio.us.viewModels.PackagesViewModel
import com.evrerio.us.viewModels.home.HomeActivityViewModel

class PackagesDestination(private val homeViewModel: HomeActivityViewModel) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // isSmall is rewritten on each composition, before Packages() runs. If the context or the
        // display metrics are null, the height reads as 0 and the compact layout is chosen. For
        // example, 480 px gives true and 1920 px gives false.
        val packagesVM: PackagesViewModel = getVM(PackagesViewModel::class.java)
        // Screens shorter than 500 px get the compact layout
        packagesVM.isSmall = (homeViewModel.context?.resources?.displayMetrics?.heightPixels
            ?: 0) < 500
        Packages()
    }
}
