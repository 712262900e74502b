/*
 * Renders the Wanna Club banner as a lazy list item and passes it a visibility flag.
 */
package com.evrerio.us.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.evrerio.us.ui.wanna_club.util.WannaClubBanner
import com.evrerio.us.viewModels.ParlayChampionshipHomeViewModel
import com.evrerio.us.viewModels.wanna_club.SubscriptionsViewModel

@Composable
internal fun LazyItemScope.WannaClubBannerItem(
    viewModel: ParlayChampionshipHomeViewModel,
    vm : SubscriptionsViewModel,
) {
    // Shown only with an active session, at least one loaded item and no subscription; null prefs
    // count as no session.
    WannaClubBanner(
        viewModel.prefs?.isSessionActive == true && viewModel.itemsLoaded > 0 && vm.isUserSubscribed.not()
    )
}
