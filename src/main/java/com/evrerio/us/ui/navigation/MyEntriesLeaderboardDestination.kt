/*
 * Shows a contest profile from the route arguments. It binds the chat view model to the contest
 * and takes the user id from the home view model's prefs, falling back to 0.
 */
package com.evrerio.us.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.contest.ContestProfile
import com.evrerio.us.viewModels.home.HomeActivityViewModel

internal class MyEntriesLeaderboardDestination(
    private val chatVM: ChatViewModel,
    private val homeViewModel: HomeActivityViewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Nothing is shown when the entry has no arguments bundle.
        backStackEntry.arguments?.let {
            // Missing id and pill become empty strings, and both then go through toInt. Each must
            // therefore be present and numeric here.
            val id = it.getString("id") ?: ""
            val queryParam = it.getString("pill") ?: ""
            val comingProfileString = it.getString("comingProfile") ?: ""
            chatVM.id = id.toInt()
            chatVM.type = "parlay"
            // "true" in any letter case gives true. Anything else, including the empty default,
            // gives false.
            val comingProfile = comingProfileString.toBoolean()
            ContestProfile(
                contestIdArg = id,
                pillIdArg = queryParam.toInt(),
                userId = homeViewModel.prefs?.userID ?: 0,
                isComingFromProfile = comingProfile
            )
        }
    }

}
