/*
 * On tab 0, back closes an open drawer or finishes the activity; on other tabs, it returns to tab
 * 0.
 */
package com.evrerio.us.ui.home

import com.evrerio.us.viewModels.home.HomeActivityViewModel

internal suspend fun HomeActivityViewModel.handleHomeBack() {
    if (selectedTab == 0)
        drawerState.apply {
            if (isClosed)
                context?.finish()
            else close()
        }
    else {
        selectedTab = 0
        pagerState.scrollToPage(0)
    }
}
