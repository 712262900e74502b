/*
 * Builds the global user search screen, with the search field on top and then either an empty
 * state or a list of users. All state and actions come from a shared GlobalSearchViewModel. The
 * list shows live results when a term is present and recent searches are hidden, and saved recent
 * searches otherwise. An effect keyed on the search term runs a search or reloads the initial
 * state whenever the term changes. A helper converts pixels to dp.
 */
package com.evrerio.us.ui.components.search

import android.util.DisplayMetrics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evrerio.us.core.context.getViewModel
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.preferences.addRecentGlobalSearch
import com.evrerio.us.core.preferences.removeRecentGlobalSearch
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.ui.contest.EmptyState
import com.evrerio.us.utils.AdjustTrack
import com.evrerio.us.viewModels.GlobalSearchViewModel

@Composable
fun GlobalSearchLayout() {
    val context = LocalContext.current
    // The view model is looked up through the context, so every read below observes the same
    // instance.
    val vm = context.getViewModel(GlobalSearchViewModel::class.java)

    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        SearchElement()

        // The empty state takes precedence, so neither the recent tab nor the list is composed
        // while it is shown.
        if (vm.showEmptyState) EmptyState(stringResource(id = com.evrerio.us.core.R.string.search_for_other_users), com.evrerio.us.R.drawable.search_emptystate)
        else {
            if (vm.showRecentItems) {
                RecentTab()
            }

            // The bottom content padding tracks the keyboard (IME) inset, so the last rows can
            // scroll above the keyboard.
            LazyColumn(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .padding(bottom = 4.dp)
                    .nestedScroll(rememberNestedScrollInteropConnection()),
                contentPadding = PaddingValues(
                    bottom = WindowInsets.ime.asPaddingValues()
                        .calculateBottomPadding()
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Live results are listed only when recents are hidden and the term is non-empty;
                // every other combination falls through to the recent list.
                if (!vm.showRecentItems && vm.searchTerm.isNotEmpty()) {
                    // The row count comes from searchItemsLoaded, while rows are read from
                    // itemsFound, so that count must not exceed itemsFound.size.
                    items(vm.searchItemsLoaded) { idx ->
                        val isEven = idx % 2 == 0
                        val searchData = vm.itemsFound[idx]

                        UserMention(
                            searchData,
                            isEven,
                            onClick = {
                                vm.hideKeyboard()
                                vm.prefs?.addRecentGlobalSearch(searchData)
                                context.navigate(Route.USER_PROFILE.withParameter(searchData.id.toString()))
                            })
                    }
                } else {
                    items(vm.recentItemsFound.size) { idx ->
                        val isEven = idx % 2 == 0
                        val searchData = vm.recentItemsFound[idx]

                        // Removing an entry calls initViewModel afterwards, so the recent list is
                        // rebuilt without it.
                        UserMention(
                            searchData,
                            isEven,
                            showClose = true,
                            onRemove = {
                                vm.prefs?.removeRecentGlobalSearch(searchData)
                                vm.initViewModel()
                            },
                            onClick = {
                                vm.hideKeyboard()
                                context.navigate(Route.USER_PROFILE.withParameter(searchData.id.toString()))
                            })
                    }
                }

                item {
                }

            }
        }
    }

    // Each change of the term cancels the previous run and starts a new one, and each run first
    // reports a tracking event.
    LaunchedEffect(vm.searchTerm) {
        AdjustTrack.trackEvent("zckwf7")
        if (vm.searchTerm != "") vm.search(vm.searchTerm)
        else vm.initViewModel()
    }

    DisposableEffect(vm.searchTerm) {
        onDispose {
        }
    }
}

/**
 * The function is composable only because it reads the density from LocalContext.
 */
@Composable
fun Int.pixelsToDp(): Float {
    val context = LocalContext.current
    val displayMetrics = context.resources.displayMetrics
    // The scale is densityDpi over 160; at 480 dpi it is 3, so 90 px becomes 30.
    return this / (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
}
