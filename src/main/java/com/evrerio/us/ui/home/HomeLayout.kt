/*
 * Builds the home screen: a scaffold with a bottom tab bar, an optional header and a horizontal
 * pager whose pages are picked from the view model's section list. The HomeActivityViewModel is
 * shared by every piece; Home stores the pager state on it so the tab bar, header and body all
 * read the same current page. A location error toast from a separate view model is layered over
 * the pager's bottom edge.
 */
package com.evrerio.us.ui.home

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrerio.us.R
import com.evrerio.us.ui.buzz.BuzzSection
import com.evrerio.us.ui.components.bars.HomeBottomTabBar
import com.evrerio.us.ui.components.bars.HomeHeader
import com.evrerio.us.ui.components.notification.NotificationSection
import com.evrerio.us.ui.components.sheets.ErrorToast
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.home.no_connection.NoConnection
import com.evrerio.us.ui.resources.GrayHomeBackground
import com.evrerio.us.viewModels.home.HomeActivityViewModel
import com.evrerio.us.viewModels.home.LocationCheckViewModel

import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Home(model: HomeActivityViewModel = HomeActivityViewModel()) {

    val selectedTab = model.selectedTab
    // rememberPagerState keeps the same state across recompositions, so initialPage only matters
    // on first creation; the pageCount lambda is read lazily, so size changes in sectionsList are
    // picked up.
    model.pagerState = rememberPagerState(initialPage = selectedTab, pageCount = { model.sectionsList.size })

    Scaffold(
        bottomBar = {
            HomeBottomTabBar(model)
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header is only shown on the first three pages
            if (model.pagerState.currentPage < 3) {
                HomeHeader(model)
            }
            HomeBody(innerPadding, model)
        }
    }

    // Always enabled, so the system back press never leaves the screen directly; handleHomeBack
    // runs inside a coroutine launched on the model's scope, since the callback itself is not a
    // coroutine.
    BackHandler(true) {
        model.coroutineScope.launch {
            model.handleHomeBack()
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomeBody(paddingValues: PaddingValues, model: HomeActivityViewModel = HomeActivityViewModel()) {
    // The pager fills the box and ShowErrorLocation is drawn after it, so the toast sits on top,
    // anchored at the bottom center.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(GrayHomeBackground),
        contentAlignment = Alignment.BottomCenter
    ) {
        HorizontalPager(
            state = model.pagerState,
            modifier = Modifier
                .fillMaxSize()
        ) { page ->
            if (model.internetConnection.not() &&
                model.sectionsList[page].second != R.drawable.home_profile_selected) {
                NoConnection()
            } else when (model.sectionsList[page].second) {
                R.drawable.home_selected -> ParlayChampionshipSection(model)
                R.drawable.home_moneyboard_selected -> MoneyBoardSection()
                R.drawable.home_buzz_selected -> BuzzSection()
                R.drawable.home_notifications_selected -> NotificationSection(model)
                else -> ProfileSection(model)
            }
        }
        ShowErrorLocation()
    }
}

@Composable
fun ShowErrorLocation() {

    val model = getVM(LocationCheckViewModel::class.java)

    if (model.showLocationNotAllowedDialog) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(bottom = 10.dp)
        ) {
            // Closing clears both the flag and the message, so the next display does not show
            // stale text.
            ErrorToast(
                message = model.checkLocationMessage,
                showClose = true,
                onClose = {
                    model.showLocationNotAllowedDialog = false
                    model.checkLocationMessage = ""
                }
            )
        }
    }
}
