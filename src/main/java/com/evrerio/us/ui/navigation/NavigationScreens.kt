/*
 * Thin composable entry points, each of which a navigation graph can bind to a route. Most simply
 * call one screen composable. Some read path arguments from the NavBackStackEntry, fetch a view
 * model through getVM before drawing, or send an analytics event first. A screen whose required
 * argument is missing draws nothing. LoadUrlScreen hosts a WebView for a URL passed in its route
 * argument.
 */
package com.evrerio.us.ui.navigation

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavBackStackEntry
import com.evrerio.us.ui.buzz.details.BuzzDetails
import com.evrerio.us.ui.chat_support.ChatSupport
import com.evrerio.us.ui.components.search.GlobalSearchLayout
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.free_play.FreePlay
import com.evrerio.us.ui.how_to_play.HowToPlay
import com.evrerio.us.ui.legacy.onboarding.LogIn
import com.evrerio.us.ui.legacy.onboarding.RecoverPassword
import com.evrerio.us.ui.legacy.onboarding.SignInPopup
import com.evrerio.us.ui.legacy.onboarding.signup.SignUp
import com.evrerio.us.ui.parlay.PickSelection
import com.evrerio.us.ui.parlay.PlaceParlay
import com.evrerio.us.ui.profile.EditProfileLayout
import com.evrerio.us.ui.referrals.ReferralDetailsScreen
import com.evrerio.us.ui.rules.Rules
import com.evrerio.us.ui.settings.ChangeEmail
import com.evrerio.us.ui.settings.ChangePassword
import com.evrerio.us.ui.settings.NotificationSettingsViewModel
import com.evrerio.us.ui.settings.NotificationsSettingLayout
import com.evrerio.us.ui.settings.Settings
import com.evrerio.us.ui.support.Support
import com.evrerio.us.ui.wallet.DepositWithdraw
import com.evrerio.us.ui.wallet.Wallet
import com.evrerio.us.ui.wanna_club.subscription_options.SubscriptionsOptions
import com.evrerio.us.utils.AdjustTrack
import com.evrerio.us.viewModels.EditProfileViewModel
import com.evrerio.us.viewModels.FreePlayViewModel

// Screens opened by the routes of HomeNavigation and PlaceParlayNavigation

@Composable
fun SignUpPopup() = SignInPopup()

@Composable
fun LoginScreen() = LogIn()

@Composable
fun RecoverScreen() = RecoverPassword()

@Composable
fun InviteFriendsDetails() = ReferralDetailsScreen()

@Composable
fun SignUpScreen() {
    // The event is sent from the composable body, so it fires on every composition of this screen,
    // not once per visit.
    AdjustTrack.trackEvent("wse315")
    SignUp()
}

@Composable
fun BuzzChatScreen(backStackEntry: NavBackStackEntry) {
    // A missing commentId falls back to "0" and the screen still opens, while a missing id ends
    // the function without drawing anything.
    val commentId = backStackEntry.arguments?.getString("commentId") ?: "0"
    val id = backStackEntry.arguments?.getString("id") ?: return
    BuzzDetails(id, commentId)
}

@Composable
fun BuzzGroupInfoScreen(backStackEntry: NavBackStackEntry) {
    // Called with the id alone; without an id argument nothing is drawn.
    val id = backStackEntry.arguments?.getString("id") ?: return
    BuzzDetails(id)
}

@Composable
fun WalletScreen() = Wallet()

@Composable
fun DepositScreen() = DepositWithdraw()

/**
 * Same composable as DepositScreen; the two differ only by the true argument.
 */
@Composable
fun WithdrawScreen() = DepositWithdraw(true)

@Composable
fun HowToPlayScreen() = HowToPlay()

@Composable
fun RulesScreen() = Rules()

@Composable
fun SupportMenuScreen() = Support()

@Composable
fun SupportChatScreen() = ChatSupport()

@Composable
fun NotificationSettingsScreen() {
    // Here the view model from getVM is passed to the layout explicitly, unlike the other screens.
    val vm: NotificationSettingsViewModel = getVM(NotificationSettingsViewModel::class.java)
    NotificationsSettingLayout(vm)
}

@Composable
fun FreePlayScreen() {
    val vm: FreePlayViewModel = getVM(FreePlayViewModel::class.java)
    // initViewModel runs on every composition, before FreePlay draws.
    vm.initViewModel()
    FreePlay()
}

@Composable
fun SettingsScreen() = Settings()

@Composable
fun EmailChangeScreen() = ChangeEmail()

@Composable
fun PasswordChangeScreen() = ChangePassword()

@Composable
fun GlobalSearchScreen() = GlobalSearchLayout()

@Composable
fun EditProfileScreen() {
    val vm: EditProfileViewModel = getVM(EditProfileViewModel::class.java)
    vm.initViewModel() // the form starts from the session's user
    EditProfileLayout()
}

// load_url/{url}: the url comes with its "/" replaced by "+"
@Composable
fun LoadUrlScreen(backStackEntry: NavBackStackEntry) {
    // Every "+" in the argument becomes "/", e.g. "a+b+c" gives "a/b/c"; without a url argument
    // nothing is drawn.
    val url = backStackEntry.arguments?.getString("url")?.replace("+", "/") ?: return
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            WebView(context).apply {
                // Setting a WebViewClient keeps link navigation inside this WebView instead of
                // handing it to another app.
                webViewClient = WebViewClient()
                settings.javaScriptEnabled = true
                loadUrl(url)
            }
        }
    )
}

@Composable
fun SubscriptionsScreen() = SubscriptionsOptions()

@Composable
fun PlaceParlayScreen() = PlaceParlay()

@Composable
fun PickSelectionScreen() = PickSelection()

@Composable
fun ParlayCheckoutScreen() = com.evrerio.us.ui.parlay.ParlayCheckout()
