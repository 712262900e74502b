/*
 * Callable suspend block that asks the optional user view model for the stored user's balance,
 * then profile.
 */
package com.evrerio.us.viewModels.place_parlay

import com.evrerio.us.viewModels.UserProfileViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes user data (balance + profile).
 */
internal class PlaceParlayUserRefresh(
    private val userVM: UserProfileViewModel?,
    private val viewModel: PlaceParlayViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Absent prefs or userID sends 0.
        userVM?.getUserBalance(viewModel.prefs?.userID ?: 0)
        userVM?.getUser(viewModel.prefs?.userID ?: 0)
    }
}
