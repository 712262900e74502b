package com.evrerio.us.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.evrerio.us.ui.parlay.PlaceParlay

object ComposableSingletonsPlaceParlayNavigationKt {
    internal var lambda_1: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(1179375602, false) { _: AnimatedContentScope, _: NavBackStackEntry, composer: Composer, changed: Int ->
        if (isTraceInProgress()) traceEventStart(
            1179375602, changed, -1,
            "com.evrerio.us.ui.navigation.ComposableSingletons\$PlaceParlayNavigationKt.lambda-1.<anonymous> (PlaceParlayNavigation.kt:39)"
        )
        PlaceParlay(composer, 0)
        if (isTraceInProgress()) traceEventEnd()
    } as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal var lambda_2: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(-1999295013, false) { _: AnimatedContentScope, _: NavBackStackEntry, composer: Composer, changed: Int ->
        if (isTraceInProgress()) traceEventStart(
            -1999295013, changed, -1,
            "com.evrerio.us.ui.navigation.ComposableSingletons\$PlaceParlayNavigationKt.lambda-2.<anonymous> (PlaceParlayNavigation.kt:43)"
        )
        com.evrerio.us.ui.parlay.PickSelection(composer, 0)
        if (isTraceInProgress()) traceEventEnd()
    } as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    // Checkout
    internal var lambda_3: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(-949425798, false) { _: AnimatedContentScope, _: NavBackStackEntry, composer: Composer, changed: Int ->
        if (isTraceInProgress()) traceEventStart(
            -949425798, changed, -1,
            "com.evrerio.us.ui.navigation.ComposableSingletons\$PlaceParlayNavigationKt.lambda-3.<anonymous> (PlaceParlayNavigation.kt:47)"
        )
        com.evrerio.us.ui.parlay.ParlayCheckout(composer, 0)
        if (isTraceInProgress()) traceEventEnd()
    } as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
}
