/*
 * Holds, as properties of one object, the content lambdas for 26 navigation destinations. Each
 * takes an AnimatedContentScope receiver and a NavBackStackEntry, the shape navigation-compose
 * expects for a composable destination's content. Each lambda only forwards to one screen
 * composable. Calls to a Destination function pass both the scope and the entry. Calls to a Screen
 * or Popup function pass neither, except LoadUrlScreen, which gets the entry alone.
 */
package com.evrerio.us.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evrerio.us.ui.wanna_club.manage.ManageSubscriptionScreen
import com.evrerio.us.ui.wanna_club.members.ClubMemberScreen

/**
 * The properties are set once, when the object is first accessed, so each read returns the same
 * lambda instance; they are var, so assigning a new lambda changes what every later reader gets
 * for that destination.
 */
object ComposableSingletonsMainAppNavigationKt {
    /**
     * Ignores both the scope and the entry, so SignUpPopup gets no route arguments and no
     * transition scope from here.
     */
    internal var lambda_1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { SignUpPopup() }

    internal var lambda_2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { LoginScreen() }

    internal var lambda_3: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { RecoverScreen() }

    /**
     * Passes the AnimatedContentScope as this and the entry as it, giving the destination both the
     * transition scope and the route's back stack entry.
     */
    internal var lambda_4: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { InviteFriendsDestination(this, it) }

    internal var lambda_5: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { ReferralDetailsDestination(this, it) }

    internal var lambda_6: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { SignUpDestination(this, it) }

    internal var lambda_7: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { BuzzChatDestination(this, it) }

    internal var lambda_8: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { BuzzGroupInfoDestination(this, it) }

    internal var lambda_9: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { WalletDestination(this, it) }

    internal var lambda_10: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { DepositScreen() }

    internal var lambda_11: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { WithdrawDestination(this, it) }

    internal var lambda_12: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { HowToPlayDestination(this, it) }

    internal var lambda_13: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { RulesDestination(this, it) }

    internal var lambda_14: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { SupportMenuDestination(this, it) }

    internal var lambda_15: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { SupportChatDestination(this, it) }

    internal var lambda_16: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { NotificationSettingsDestination(this, it) }

    internal var lambda_17: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { FreePlayDestination(this, it) }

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

    /**
     * Only the entry is forwarded, so LoadUrlScreen sees the route's back stack entry but not the
     * animation scope.
     */
    internal var lambda_23: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { LoadUrlScreen(it) }

    internal var lambda_24: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { SubscriptionsScreen() }

    /**
     * ClubMemberScreen and ManageSubscriptionScreen are imported from wanna_club packages; the
     * other unqualified screen names resolve in this navigation package.
     */
    internal var lambda_25: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { ClubMemberScreen() }

    internal var lambda_26: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { ManageSubscriptionScreen() }
}
