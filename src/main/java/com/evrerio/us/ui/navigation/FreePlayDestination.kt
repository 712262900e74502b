/*
 * Gets the free-play view model, initialises it and shows the free-play screen.
 */
package com.evrerio.us.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.free_play.FreePlay
import com.evrerio.us.viewModels.FreePlayViewModel

object FreePlayDestination {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val vm: FreePlayViewModel = getVM(FreePlayViewModel::class.java)
        // Called directly in the composable body, so initViewModel runs again on every
        // recomposition, not once per visit.
        vm.initViewModel()
        FreePlay()
    }
}
