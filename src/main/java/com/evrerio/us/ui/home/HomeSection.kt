/*
 * Composables for the home screen sections: the contest lobby, its bottom-sheet filter dialog, the
 * contest list, a board list and a profile section. The lobby lays out a header, a filter pill, a
 * divider and FilteredItems. The lobby, the dialog and the list each get
 * ParlayChampionshipHomeViewModel through getVM and work through its fields. showFiltersDialog
 * opens and closes the sheet, selectedSort holds the chosen sort key, and applyFilters reloads the
 * list. FilteredItems keeps its pull-refresh state on that view model and requests the first load
 * when it enters composition.
 */
package com.evrerio.us.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evrerio.us.core.R
import com.evrerio.us.ui.components.bars.SectionHeader
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.contest.EmptyState
import com.evrerio.us.ui.profile.Profile
import com.evrerio.us.ui.resources.GrayE4
import com.evrerio.us.viewModels.InAppPopupViewModel
import com.evrerio.us.viewModels.ParlayChampionshipHomeViewModel
import com.evrerio.us.viewModels.contest.ContestProfileViewModel
import com.evrerio.us.viewModels.home.HomeActivityViewModel
import com.evrerio.us.viewModels.wanna_club.SubscriptionsViewModel

import kotlinx.coroutines.delay

@Composable
fun ParlayChampionshipSection(model: HomeActivityViewModel = HomeActivityViewModel()) {

    val vm = getVM(ParlayChampionshipHomeViewModel::class.java)

    val prefs = vm.prefs

    val sessionUser = prefs?.sessionUser
    // ContestProfileViewModel is given an id only when prefs exist and hold a session user;
    // otherwise it is left untouched.
    if (sessionUser != null) {
        val homeVm = getVM(ContestProfileViewModel::class.java)
        homeVm.setUserID(sessionUser.id)
    }

    Column(modifier = Modifier.fillMaxSize()) {

        SectionHeader(
            titleHeader = stringResource(R.string.wanna_parlay),
            subTitle = stringResource(R.string.choose_a_contest_and_create_your_parlay)
        )
        Spacer(modifier = Modifier.height(4.dp))
        FilterPill()
        Spacer(modifier = Modifier.height(4.dp))
        Divider(
            color = GrayE4,
            modifier = Modifier.padding(horizontal = 4.dp),
            thickness = 1.5.dp
        )
        Spacer(modifier = Modifier.height(2.dp))
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            FilteredItems()
        }
    }

    // This is keyed on vm, so it restarts only when a different view model instance arrives. After
    // one second it sets the popup slug only if initialLoad is false and tab 0 is selected. If the
    // section leaves composition before then, the coroutine is cancelled and no slug is set.
    LaunchedEffect(vm) {
        delay(1000)
        if (!InAppPopupViewModel.initialLoad && model.selectedTab == 0) {
            InAppPopupViewModel.slug = "general__home_lobby__enter"
        }
    }

    // The sheet exists only while this flag is true, so clearing it from any handler removes the
    // dialog.
    if (vm.showFiltersDialog) {
        ShowFilterDialog()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowFilterDialog() {
    val vm = getVM(ParlayChampionshipHomeViewModel::class.java)

    // skipPartiallyExpanded opens the sheet straight to full height. confirmValueChange returns
    // false for every proposed change, so drags cannot move the sheet; the buttons close it by
    // clearing showFiltersDialog.
    val modalBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { false }
    )
    ModalBottomSheet(onDismissRequest = {
        vm.showFiltersDialog = false
    },
        sheetState = modalBottomSheetState,
        shape = RoundedCornerShape(8.dp),
        dragHandle = {
        },
        content = {
            BottomSheetContent("Filters") {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    EntryFeeFilterDropDown(vm.prefs)
                    Row(modifier = Modifier.padding(top = 12.dp)) {
                        // Each pill writes one sort key: left sets ASC, center sets DESC and right
                        // sets START. This dialog reloads nothing until Apply is pressed.
                        SortingFilter(position = "left") {
                            vm.selectedSort.value = "ASC"
                        }
                        SortingFilter(position = "center") {
                            vm.selectedSort.value = "DESC"
                        }
                        SortingFilter(position = "right") {
                            vm.selectedSort.value = "START"
                        }
                    }
                    RemainingSpots()
                    Row(modifier = Modifier.padding(top = 12.dp)) {
                        OrangeButton(
                            modifier = Modifier
                                .padding(2.dp)
                                .weight(0.5f),
                            text = uppercase("cancel")
                        ) {
                            // Cancel only hides the sheet and reloads nothing; a sort key picked
                            // above stays in selectedSort.
                            vm.showFiltersDialog = false
                        }
                        OrangeButton(
                            modifier = Modifier
                                .padding(2.dp)
                                .weight(0.5f)
                                .background(Color.White),
                            text = uppercase("apply")
                        ) {
                            // Apply reloads with false, the same argument that pull-to-refresh
                            // uses, then hides the sheet.
                            vm.applyFilters(false)
                            vm.showFiltersDialog = false
                        }
                    }
                }
            }
        })

}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FilteredItems() {
    val vm = getVM(ParlayChampionshipHomeViewModel::class.java)
    val subscribeVM = getVM(SubscriptionsViewModel::class.java)

    // The state is built only while the view model has none, so the first composition creates it
    // and later compositions reuse the stored instance.
    if (!vm.pullRefreshStateInitialized()) {
        vm.pullRefreshState = rememberPullRefreshState(
            refreshing = vm.isRefreshing,
            onRefresh = {
                vm.applyFilters(false)
            }
        )
    }
    // When the empty state shows, the whole list and its pull-refresh box are replaced, so there
    // is nothing to pull.
    if (vm.showEmptyState) {
        EmptyState(
            title = stringResource(R.string.nothing_to_see_upper),
            subtitle = stringResource(R.string.try_another_filter)
        )
    } else {
        Box(Modifier.fillMaxSize().pullRefresh(vm.pullRefreshState))
        {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = vm.lazyListState
            ) {
                // The banner is always the first row, so cards sit one row lower. For example,
                // with itemsLoaded at 5 the list has 6 rows and ContestCardItem receives indexes 0
                // to 4.
                item {
                    WannaClubBannerItem(vm, subscribeVM)
                }
                items(vm.itemsLoaded) { index ->
                    ContestCardItem(vm, index)
                }

            }
        }

    }

    // The constant key runs this once per entry into composition. It is the only call that passes
    // true to applyFilters.
    LaunchedEffect(true) {
        vm.delay { vm.applyFilters(true) }
    }
}

@Composable
fun MoneyBoardSection() {
    Column(modifier = Modifier.fillMaxSize()) {
        SectionHeader(
            titleHeader = stringResource(R.string.parlay_championship),
            subTitle = stringResource(R.string.choose_a_contest_and_create_your_parlay)
        )
        LazyColumn {
            // This renders 20 identical rows, and MoneyBoardItem receives no data.
            items(20) { MoneyBoardItem() }
        }
    }
}

@Composable
fun ProfileSection(
    model: HomeActivityViewModel = HomeActivityViewModel()
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Profile is composed only when prefs exist and userID is non-null, and it receives the id
        // as a string.
        val userId = model.prefs?.userID
        if (userId != null) Profile(model, userId.toString())
    }
}
