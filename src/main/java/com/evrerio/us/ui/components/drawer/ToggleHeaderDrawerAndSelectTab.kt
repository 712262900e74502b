/*
 * Toggles the drawer like toggleHeaderDrawer, then always selects tab 3 and scrolls the pager
 * there, whether the drawer opened or closed.
 */
package com.evrerio.us.ui.components.drawer

import com.evrerio.us.viewModels.home.HomeActivityViewModel

suspend fun toggleHeaderDrawerAndSelectTab(viewModel: HomeActivityViewModel) {
    val drawerState = viewModel.drawerState
    if (drawerState.isClosed) {
        drawerState.open()
    } else {
        drawerState.close()
    }
    viewModel.selectedTab = 3
    viewModel.pagerState.scrollToPage(3)
}
