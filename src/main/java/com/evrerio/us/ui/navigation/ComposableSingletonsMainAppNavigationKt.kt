package com.evrerio.us.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evrerio.us.ui.wanna_club.manage.ManageSubscriptionScreen
import com.evrerio.us.ui.wanna_club.members.ClubMemberScreen

object ComposableSingletonsMainAppNavigationKt {
    internal var lambda_1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { SignUpPopup() }

    internal var lambda_2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { LoginScreen() }

    internal var lambda_3: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { RecoverScreen() }

    internal var lambda_4: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { ComposableSingletonsMainAppNavigationKtClosure21(this, it) }

    internal var lambda_5: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { ComposableSingletonsMainAppNavigationKtClosure22(this, it) }

    internal var lambda_6: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { ComposableSingletonsMainAppNavigationKtClosure23(this, it) }

    internal var lambda_7: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { ComposableSingletonsMainAppNavigationKtClosure24(this, it) }

    internal var lambda_8: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { ComposableSingletonsMainAppNavigationKtClosure25(this, it) }

    internal var lambda_9: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { ComposableSingletonsMainAppNavigationKtClosure26(this, it) }

    internal var lambda_10: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { DepositScreen() }

    internal var lambda_11: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { ComposableSingletonsMainAppNavigationKtClosure3(this, it) }

    internal var lambda_12: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { ComposableSingletonsMainAppNavigationKtClosure4(this, it) }

    internal var lambda_13: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { ComposableSingletonsMainAppNavigationKtClosure5(this, it) }

    internal var lambda_14: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { ComposableSingletonsMainAppNavigationKtClosure6(this, it) }

    internal var lambda_15: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { ComposableSingletonsMainAppNavigationKtClosure7(this, it) }

    internal var lambda_16: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { ComposableSingletonsMainAppNavigationKtClosure8(this, it) }

    internal var lambda_17: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { ComposableSingletonsMainAppNavigationKtClosure9(this, it) }

    internal var lambda_18: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { SettingsScreen() }

    internal var lambda_19: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { EmailChangeScreen() }

    internal var lambda_20: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { PasswordChangeScreen() }

    internal var lambda_21: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { GlobalSearchScreen() }

    internal var lambda_22: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { EditProfileScreen() }

    internal var lambda_23: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { LoadUrlScreen(it) }

    internal var lambda_24: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { SubscriptionsScreen() }

    internal var lambda_25: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { ClubMemberScreen() }

    internal var lambda_26: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { ManageSubscriptionScreen() }
}
