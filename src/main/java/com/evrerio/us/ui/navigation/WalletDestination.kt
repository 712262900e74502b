/*
 * Navigation entry for the wallet screen. It uses neither the animation scope nor the route
 * arguments.
 */
package com.evrerio.us.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evrerio.us.ui.wallet.Wallet

object WalletDestination {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        Wallet()
    }
}
