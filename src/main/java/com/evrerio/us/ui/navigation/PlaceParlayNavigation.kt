/*
 * Hosts the place-parlay flow in a Compose NavHost with three routes, starting at the parlay
 * screen, and draws the shared loading indicator, popups and keep-picks dialog on top of it. The
 * nav controller is stored on PlaceParlayViewModel, so code holding that view model can drive
 * navigation. The view model's backTransition flag chooses the pop or push enter animation for the
 * start route.
 */
package com.evrerio.us.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.ui.components.Loading
import com.evrerio.us.ui.components.cards.KeepPicksInfoDialog
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.in_app_popup.GetPopups
import com.evrerio.us.ui.in_app_popup.PopupMessage
import com.evrerio.us.viewModels.home.HomeActivityViewModel
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel

@Composable
fun PlaceParlayNavigation() {
    val homeVM: HomeActivityViewModel = getVM(HomeActivityViewModel::class.java)
    val placeParlayVM: PlaceParlayViewModel = getVM(PlaceParlayViewModel::class.java)

    // This runs again on every recomposition, but rememberNavController returns the same
    // controller each time, so the stored reference stays stable.
    placeParlayVM.placeParlayNavHost = rememberNavController()
    NavHost(
        navController = placeParlayVM.placeParlayNavHost,
        startDestination = Route.PLACE_PARLAY.route
    ) {
        composable(
            route = Route.PLACE_PARLAY.route,
            enterTransition = {
                if (placeParlayVM.backTransition)
                    enterPop.invoke(this)
                else
                    enterPush.invoke(this)
            },
            content = {
                PlaceParlayScreen()
            }
        )

        composable(
            route = Route.PICK_SELECTION.route,
            enterTransition = {
                enterPush.invoke(this)
            },
            content = { PickSelectionScreen() }
        )

        composable(
            route = Route.PARLAY_CHECKOUT.route,
            enterTransition = {
                enterPush.invoke(this)
            },
            content = { ParlayCheckoutScreen() }
        )
    }

    // These are declared after the NavHost, so they draw above whichever screen is currently
    // shown.
    Loading(homeVM)
    GetPopups()
    PopupMessage(homeVM)
    KeepPicksInfoDialog()
}
