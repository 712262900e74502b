/*
 * Holds three navigation content lambdas of the same receiver-and-entry shape, each rendering one
 * parlay screen and ignoring both the scope and the entry.
 */
package com.evrerio.us.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evrerio.us.ui.parlay.PlaceParlay

object ComposableSingletonsPlaceParlayNavigationKt {
    internal var lambda_1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PlaceParlay()
    }

    /**
     * Refers to the screen by its fully qualified name instead of an import; the call itself works
     * the same way as the imported PlaceParlay call above.
     */
    internal var lambda_2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        com.evrerio.us.ui.parlay.PickSelection()
    }

    // Checkout
    internal var lambda_3: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        com.evrerio.us.ui.parlay.ParlayCheckout()
    }
}
