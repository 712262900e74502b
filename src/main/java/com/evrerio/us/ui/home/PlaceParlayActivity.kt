/*
 * Hosts the parlay placing Compose screen and wires a PlaceParlayViewModel to it. onCreate builds
 * that view model from intent extras: a Gson-parsed ParlayContest, an optional leaderboard string
 * and the selections restored from the intent. It also registers the activity on the view model's
 * EventBus and registers a balance broadcast receiver. The base class's navigation calls are all
 * sent to the view model's placeParlayNavHost. A ReloadEventsEvent refetches data. A
 * "create_parlay" extra delivered to onNewIntent starts a delayed check of contest availability
 * that ends in parlay creation.
 */
package com.evrerio.us.ui.home

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.compose.setContent
import com.google.gson.Gson
import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.models.response.ParlayContest
import com.evrerio.us.ui.wallet.WannaReceiver
import com.evrerio.us.viewModels.CreateParlayViewModel
import com.evrerio.us.viewModels.contest.checkContestAvailability
import com.evrerio.us.viewModels.contest.ContestProfileViewModel
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel
import com.evrerio.us.viewModels.place_parlay.getPills
import com.evrerio.us.viewModels.place_parlay.getParlayRequirements
import com.evrerio.us.viewModels.place_parlay.restoreSelections
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint(WannaAbstractActivity::class)
class PlaceParlayActivity : Hilt_PlaceParlayActivity() {

    private lateinit var placeParlayVM: PlaceParlayViewModel
    private val wannaReceiver = WannaReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overrideTransitions(1)

        // Drops every view model this activity's store already holds, so that ones requested from
        // this store afterwards are created anew instead of carrying over old state.
        viewModelStore.clear()

        val parlaySelectedArgsStr = intent.getStringExtra(PARLAY_ITEM)
        val leaderBoardItemsStr = intent.getStringExtra(LEADERBOARD_ITEMS)
        // Gson returns null here when the PARLAY_ITEM extra is absent.
        val parlayContestResponse = Gson().fromJson(parlaySelectedArgsStr, ParlayContest::class.java)

        placeParlayVM = getViewModel(PlaceParlayViewModel::class.java).apply {
            if (leaderBoardItemsStr != null){
                setLeaderboardItems(leaderBoardItemsStr)
            }
            this.restoreSelections(intent)
            this@apply.parlayContest = parlayContestResponse
            // EventBus rejects a second registration of the same subscriber, so the check avoids
            // that. When eventBus is null, nothing is registered and reloadEvents receives no
            // events.
            if (eventBus?.isRegistered(this@PlaceParlayActivity) != true) eventBus?.register(this@PlaceParlayActivity)
        }

        setContent {
            PlaceParlayActivityScreen(
                viewModel = placeParlayVM
            )
        }

        // RECEIVER_NOT_EXPORTED keeps other apps from delivering to this receiver. It is
        // unregistered in onDestroy.
        registerReceiver(wannaReceiver, IntentFilter("WANNA_BALANCE_ACTION"), RECEIVER_NOT_EXPORTED)

    }


    override fun onResume() {
        super.onResume()
        // Data is refetched only while the view model has no items. Returning with items already
        // loaded keeps them. Sports are emptied first so the lists rebuild from zero.
        if (placeParlayVM.itemsCount == 0){
            placeParlayVM.apply {
                sports.clear()
                sportsCount = 0
                getPills()
                getParlayRequirements()
                // League events are fetched only once a league with a non-empty name is selected.
                if (leagueSelected.name.isNotEmpty()) getEventsForLeagueSelected()
            }
        }
    }

    override fun runUpdate() {

    }

    override fun onDestroy() {
        super.onDestroy()
        viewModelStore.clear()
        unregisterReceiver(wannaReceiver)
    }

    override fun popBack() {
        // backTransition stays true while the pop runs and is reset later through the view model's
        // delay, so screens can tell a back move from a forward one.
        placeParlayVM.backTransition = true
        placeParlayVM.placeParlayNavHost.popBackStack()
        placeParlayVM.delay {
            placeParlayVM.backTransition = false
        }
    }

    override fun navigate(route: String) {
        placeParlayVM.placeParlayNavHost.navigate(route)
    }

    override fun popBackStack(route: String) {
        // Pops the existing entry for route and everything above it, then pushes a fresh one. For
        // example, the stack A, B, C becomes A, B when navigating to B.
        placeParlayVM.placeParlayNavHost.navigate(route) {
            popUpTo(route) { inclusive = true }
        }
    }

    override fun navigateWithObjectExtra(route: Route, extraName: String, extraValue: Any) {
        // The value is stored on the sender's entry before navigating. After the navigation that
        // entry is the previous one, where getObjectExtra looks.
        placeParlayVM.placeParlayNavHost.currentBackStackEntry?.savedStateHandle?.set(extraName, extraValue)
        placeParlayVM.placeParlayNavHost.navigate(route.route)
    }

    override fun getObjectExtra(extraName: String): Any? {
        // Returns the value only when called from the destination directly above the entry that
        // set it, and null otherwise.
        return placeParlayVM.placeParlayNavHost.previousBackStackEntry?.savedStateHandle?.get(extraName)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reloadEvents(event: ReloadEventsEvent) {
        println("-*-*-*-*-* reloadEvents ${placeParlayVM.leagueSelected.id}, ${placeParlayVM.leagueSelected.name} ")
        // An id of -1 with no filter types means no league or filter is chosen, so general
        // requirements are reloaded instead of one league's events.
        if (placeParlayVM.leagueSelected.id == -1 && placeParlayVM.listFilterType.isEmpty()) {
            placeParlayVM.getParlayRequirements()
        } else {
            placeParlayVM.getEventsForLeagueSelected()
        }
        placeParlayVM.showStartedEventDialog = false
    }

    override fun onNewIntent(i: Intent) {
        super.onNewIntent(i)

        val extras = i.extras

        if(extras != null) {
            val keys = extras.keySet()
            if(keys != null) {
                // Shows the processing dialog, then after delay(8_000) checks the current
                // contest's availability and calls createParlay in the callback. The extra is
                // removed so the same Intent object doesn't start this twice.
                if(keys.contains("create_parlay")){
                    val contestProfileViewModel = getViewModel(ContestProfileViewModel::class.java)
                    val createParlayViewModel = getViewModel(CreateParlayViewModel::class.java)
                    contestProfileViewModel.showProcessingPaymentDialog = true
                    contestProfileViewModel.delay(8_000) {
                        contestProfileViewModel.checkContestAvailability(
                            placeParlayVM.parlayContest.id
                        ) {
                            createParlayViewModel.createParlay()
                        }
                    }
                    i.removeExtra("create_parlay")
                }
            }
        }
    }


}
