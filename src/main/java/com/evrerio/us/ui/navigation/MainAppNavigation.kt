/*
 * Builds the home-area navigation graph with Compose Navigation and places app-wide dialogs and
 * overlays beside it. HomeNavigation stores a remembered NavController on the
 * HomeActivityViewModel, then registers one composable destination per Route, starting at the
 * sign-up popup. Destinations that share state receive the ChatViewModel and
 * ContestProfileViewModel looked up once at the top, or the home model itself. After the NavHost,
 * overlay composables are emitted one after another, and each decides from its own state whether
 * to show anything. BottomChatDialog shows the add-menu sheet only while the chat model's flag is
 * set.
 */
package com.evrerio.us.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.ui.components.Loading
import com.evrerio.us.ui.components.chat.compose_chat.BottomDialogPlus
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.components.chat.compose_chat.TrashTalkViewModel
import com.evrerio.us.ui.components.chat.compose_chat.elements.FullImageChat
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.contest.PendingPaymentDialog
import com.evrerio.us.ui.home.deposit_match.DepositMatchPopUp
import com.evrerio.us.ui.in_app_popup.GetPopups
import com.evrerio.us.ui.in_app_popup.PopupMessage
import com.evrerio.us.ui.legacy.onboarding.FullExperienceDialog
import com.evrerio.us.ui.referrals.InviteFriends
import com.evrerio.us.ui.wanna_club.manage.ManageSubscriptionScreen
import com.evrerio.us.ui.wanna_club.members.ClubMemberScreen
import com.evrerio.us.viewModels.contest.ContestProfileViewModel
import com.evrerio.us.viewModels.home.HomeActivityViewModel

/**
 * Hosts every home route plus the global overlays; when the caller passes no model, a new
 * HomeActivityViewModel is constructed for that call.
 */
@Composable
fun HomeNavigation(model: HomeActivityViewModel = HomeActivityViewModel()) {
    // Runs on every recomposition, but rememberNavController hands back the same controller each
    // time, so the property keeps pointing at one controller; it must be assigned before NavHost
    // reads it just below.
    model.homeNavigatorController = rememberNavController()
    // Looked up once so the same chat and contest-profile instances are passed to all the
    // destinations below that take them.
    val chatViewModel = getVM(ChatViewModel::class.java)
    val contestProfileViewModel = getVM(ContestProfileViewModel::class.java)
    // The graph opens on the sign-up popup, not on SPLASH, so the splash destination only appears
    // when something navigates to it.
    val startDestination = Route.SIGNUP_POPUP.route

    NavHost(
        navController = model.homeNavigatorController,
        startDestination = startDestination
    ) {
        // Destination helpers such as SplashDestination(model) return a function that is invoked
        // with the animated content scope (this) and the back stack entry, so the route's content
        // is built by that helper rather than inline.
        composable(
            route = Route.SPLASH.route,
            content = { entry -> SplashDestination(model)(this, entry) }
        )

        // SIGNUP_POPUP, LOGIN and RECOVER set no enterTransition, so they use the NavHost default
        // animation.
        composable(route = Route.SIGNUP_POPUP.route) { SignUpPopup() }

        composable(route = Route.LOGIN.route) { LoginScreen() }

        composable(route = Route.RECOVER.route) { RecoverScreen() }

        // enterPush and enterPop take only the transition scope, while enter also receives the
        // home model, so only enter can vary its animation with that model's state.
        composable(
            route = Route.INVITE_FRIENDS.route,
            enterTransition = { enterPush(this) },
        ) { InviteFriends() }

        composable(
            route = Route.INVITE_FRIENDS_DETAILS.route,
            enterTransition = { enterPush(this) },
        ) { InviteFriendsDetails() }

        composable(
            route = Route.SIGNUP.route,
            enterTransition = { enterPush(this) },
        ) { SignUpScreen() }

        // HOME is the route in this graph that enters with enterPop rather than enterPush or
        // enter.
        composable(
            route = Route.HOME.route,
            enterTransition = { enterPop(this) },
            content = { entry -> HomeMenuDestination(model)(this, entry) }
        )

        // The live and settled contest routes both get the same contestProfileViewModel and
        // chatViewModel, so contest and chat state is shared when moving between them.
        composable(
            route = Route.CONTEST_DETAILS.route,
            enterTransition = { enter(this, model) },
            content = { entry -> ContestDetailsDestination(contestProfileViewModel, chatViewModel)(this, entry) }
        )

        composable(
            route = Route.CONTEST_DETAILS_SETTLED.route,
            enterTransition = { enter(this, model) },
            content = { entry -> SettledContestDestination(contestProfileViewModel, chatViewModel)(this, entry) }
        )

        // The popup and no-popup parlay detail routes differ only in the destination helper they
        // use; both take the shared chatViewModel.
        composable(
            route = Route.PARLAY_DETAILS.route,
            enterTransition = { enterPush(this) },
            content = { entry -> ParlayDetailsDestination(chatViewModel)(this, entry) }
        )

        composable(
            route = Route.PARLAY_DETAILS_NO_POPUP.route,
            enterTransition = { enterPush(this) },
            content = { entry -> ParlayDetailsNoPopupDestination(chatViewModel)(this, entry) }
        )

        composable(
            route = Route.BUZZ_CHAT.route,
            enterTransition = { enter(this, model) },
        ) {
            // The screen receives the back stack entry itself instead of going through a
            // destination helper.
            BuzzChatScreen(it)
        }

        composable(
            route = Route.BUZZ_DETAIL.route,
            enterTransition = { enter(this, model) },
        ) {
            BuzzGroupInfoScreen(it)
        }

        composable(
            route = Route.WALLET.route,
            enterTransition = { enter(this, model) },
        ) { WalletScreen() }

        composable(
            route = Route.DEPOSIT.route,
            enterTransition = { enterPush(this) },
        ) { DepositScreen() }

        composable(
            route = Route.WITHDRAW.route,
            enterTransition = { enterPush(this) },
        ) { WithdrawScreen() }

        // PACKAGES has no enterTransition of its own and takes the home model through its
        // destination helper.
        composable(
            route = Route.PACKAGES.route,
            content = { entry -> PackagesDestination(model)(this, entry) }
        )

        composable(
            route = Route.HOW_TO_PLAY.route,
            enterTransition = { enterPush(this) },
        ) { HowToPlayScreen() }

        composable(
            route = Route.RULES.route,
            enterTransition = { enterPush(this) },
        ) { RulesScreen() }

        composable(
            route = Route.SUPPORT.route,
            enterTransition = { enter(this, model) },
        ) { SupportMenuScreen() }

        composable(
            route = Route.SUPPORT_CHAT.route,
            enterTransition = { enterPush(this) },
        ) { SupportChatScreen() }

        composable(
            route = Route.NOTIFICATION_SETTINGS.route,
            enterTransition = { enterPush(this) },
        ) { NotificationSettingsScreen() }

        composable(
            route = Route.FREE_PLAY.route,
            enterTransition = { enterPush(this) },
        ) { FreePlayScreen() }

        composable(
            route = Route.SETTINGS.route,
            enterTransition = { enter(this, model) },
        ) { SettingsScreen() }

        composable(
            route = Route.EMAIL_CHANGE.route,
            enterTransition = { enterPush(this) },
        ) { EmailChangeScreen() }

        composable(
            route = Route.PASSWORD_CHANGE.route,
            enterTransition = { enterPush(this) },
        ) { PasswordChangeScreen() }

        composable(
            route = Route.GLOBAL_SEARCH.route,
            enterTransition = { enter(this, model) },
        ) { GlobalSearchScreen() }

        composable(
            route = Route.EDIT_PROFILE.route,
            enterTransition = { enterPush(this) },
        ) { EditProfileScreen() }

        composable(
            route = Route.USER_PROFILE.route,
            enterTransition = { enter(this, model) },
            content = { entry -> UserProfileDestination(model)(this, entry) }
        )

        composable(
            route = Route.USER_PROFILE_WORKING.route,
            enterTransition = { enter(this, model) },
            content = { entry -> UserProfileWorkingDestination(model)(this, entry) }
        )

        // LoadUrlScreen gets the back stack entry directly, like the buzz chat and buzz detail
        // routes.
        composable(
            route = Route.LOAD_URL.route,
            enterTransition = { enterPush(this) },
        ) { LoadUrlScreen(it) }

        composable(
            route = Route.PARLAY_DETAILS_ALL.route,
            enterTransition = { enter(this, model) },
            content = { entry -> ParlayEntryDetailsDestination(chatViewModel)(this, entry) }
        )

        composable(
            route = Route.PARLAY_DETAILS_ENTRY_CHAT.route,
            enterTransition = { enter(this, model) },
            content = { entry -> ParlayEntryChatDestination(chatViewModel)(this, entry) }
        )

        // Of the three leaderboard routes, only the my-entries one also receives the home model
        // alongside the shared chatViewModel.
        composable(
            route = Route.CONTEST_DETAILS_LEADERBOARD_MY_ENTRIES.route,
            enterTransition = { enter(this, model) },
            content = { entry -> MyEntriesLeaderboardDestination(chatViewModel, model)(this, entry) }
        )

        composable(
            route = Route.CONTEST_DETAILS_LEADERBOARD_ALL.route,
            enterTransition = { enter(this, model) },
            content = { entry -> AllEntriesLeaderboardDestination(chatViewModel)(this, entry) }
        )

        composable(
            route = Route.CONTEST_DETAILS_LEADERBOARD_CHAT.route,
            enterTransition = { enter(this, model) },
            content = { entry -> LeaderboardChatDestination(chatViewModel)(this, entry) }
        )

        composable(
            route = Route.SUBSCRIPTIONS.route,
            enterTransition = { enter(this, model) },
        ) { SubscriptionsScreen() }

        composable(
            route = Route.CLUB_MEMBER.route,
            enterTransition = { enter(this, model) },
        ) { ClubMemberScreen() }

        composable(
            route = Route.MANAGE_SUBSCRIPTION.route,
            enterTransition = { enter(this, model) },
        ) { ManageSubscriptionScreen() }
    }

    // Overlays sit outside the NavHost, so they stay in the composition whichever route is
    // current; each shows or hides itself from its own state.
    FullExperienceDialog(model)

    DepositMatchPopUp()

    Loading(model)

    // FullImageChat, BottomChatDialog and PendingPaymentDialog obtain their view models with a new
    // getVM call here rather than using the locals captured at the top.
    FullImageChat(getVM(ChatViewModel::class.java))

    BottomChatDialog(getVM(ChatViewModel::class.java))

    GetPopups()

    PopupMessage(model)

    PendingPaymentDialog(getVM(ContestProfileViewModel::class.java))
}

/**
 * Shows the add-menu bottom sheet for the chat held by the given ChatViewModel; when no model is
 * passed, a new ChatViewModel is constructed for that call.
 */
@Composable
fun BottomChatDialog(model: ChatViewModel = ChatViewModel()) {
    // Nothing is emitted while showAddMenu is false, so the sheet leaves the composition as soon
    // as the flag clears.
    if (model.showAddMenu) {
        // The sheet is driven by a TrashTalkViewModel and is handed the chat model's id.
        BottomDialogPlus(getVM(TrashTalkViewModel::class.java), model.id)
    }
}
