package com.evrerio.us.ui.components.drawer

import com.evrerio.us.viewModels.home.HomeActivityViewModel

import kotlinx.coroutines.CoroutineScope

// Opens the drawer when it is closed, otherwise closes it.
internal class DrawerToggleBlock(
    private val viewModel: HomeActivityViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.drawerState.run {
            when {
                // open and close suspend until the drawer animation ends, so the calling coroutine
                // waits for it.
                isClosed -> open()
                else -> close()
            }
        }
    }
}
