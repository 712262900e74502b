package com.evrerio.us.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry

object ComposableSingletonsMainAppNavigationKt {
    internal var lambda_1: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(790026932, false, ComposableSingletonsMainAppNavigationKtClosure) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal var lambda_2: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(445111187, false, ComposableSingletonsMainAppNavigationKtClosure12) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal var lambda_3: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(100195442, false, ComposableSingletonsMainAppNavigationKtClosure20) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal var lambda_4: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-244720303, false, ComposableSingletonsMainAppNavigationKtClosure21) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal var lambda_5: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-589636048, false, ComposableSingletonsMainAppNavigationKtClosure22) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal var lambda_6: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-934551793, false, ComposableSingletonsMainAppNavigationKtClosure23) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal var lambda_7: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(2019701246, false, ComposableSingletonsMainAppNavigationKtClosure24) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal var lambda_8: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(1674785501, false, ComposableSingletonsMainAppNavigationKtClosure25) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal var lambda_9: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(1329869756, false, ComposableSingletonsMainAppNavigationKtClosure26) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal var lambda_10: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(984954011, false, ComposableSingletonsMainAppNavigationKtClosure2) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal var lambda_11: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(640038266, false, ComposableSingletonsMainAppNavigationKtClosure3) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal var lambda_12: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-49793224, false, ComposableSingletonsMainAppNavigationKtClosure4) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal var lambda_13: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-394708969, false, ComposableSingletonsMainAppNavigationKtClosure5) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal var lambda_14: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(607079233, false, ComposableSingletonsMainAppNavigationKtClosure6) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal var lambda_15: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(262163488, false, ComposableSingletonsMainAppNavigationKtClosure7) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal var lambda_16: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-82752257, false, ComposableSingletonsMainAppNavigationKtClosure8) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal var lambda_17: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-427668002, false, ComposableSingletonsMainAppNavigationKtClosure9) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal var lambda_18: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-772583747, false, ComposableSingletonsMainAppNavigationKtClosure10) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal var lambda_19: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-1117499492, false, ComposableSingletonsMainAppNavigationKtClosure11) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal var lambda_20: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-1462415237, false, ComposableSingletonsMainAppNavigationKtClosure13) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal var lambda_21: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-1807330982, false, ComposableSingletonsMainAppNavigationKtClosure14) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal var lambda_22: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(2142720569, false, ComposableSingletonsMainAppNavigationKtClosure15) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal var lambda_23: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-1840290015, false, ComposableSingletonsMainAppNavigationKtClosure16) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal var lambda_24: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(385182811, false, ComposableSingletonsMainAppNavigationKtClosure17) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal var lambda_25: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(40267066, false, ComposableSingletonsMainAppNavigationKtClosure18) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal var lambda_26: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-304648679, false, ComposableSingletonsMainAppNavigationKtClosure19) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
}
