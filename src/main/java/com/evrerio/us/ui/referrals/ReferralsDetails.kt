/*
 * Builds the referral details screen inside InviteFriendsScaffold: a header over a paged list
 * whose row count, scroll state and loading flag come from ReferralsViewModel, and an empty-state
 * layout showing an illustration and the referral code.
 */
package com.evrerio.us.ui.referrals

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evrerio.us.R
import com.evrerio.us.core.R as CoreR
import com.evrerio.us.ui.components.LoadingItemForList
import com.evrerio.us.ui.components.chat.compose_chat.elements.OnBottomReached
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.viewModels.referrals.ReferralsViewModel

@Composable
fun ReferralDetailsScreen() {
    InviteFriendsScaffold(stringResource(CoreR.string.details), 0) {
        if (false) {
            ReferralsEmptyState()
        } else {
            ReferralsDetailList()

        }

    }
}

@Composable
fun ReferralsEmptyState() {
    Box(
        modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
    ) {
        // FillBounds stretches the drawable to exactly this fixed 343 by 290 dp box, which is
        // centred on the screen.
        Image(
            painter = painterResource(id = R.drawable.referals_empty),
            contentDescription = "image description",
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .align(Alignment.Center)
                .width(343.dp)
                .height(290.dp)
        )
        // Bottom-centre alignment in the same Box puts the referral code beneath the centred
        // illustration, not in layout flow.
        Column(modifier = Modifier.align(Alignment.BottomCenter)) {
            YourReferralCode()

        }
    }
}

@Composable
fun ReferralsDetailList() {
    val vm = getVM(ReferralsViewModel::class.java)
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = 16.dp)) {
        ReferralDetailsListHeader()
        // The view model's list state drives both this list and the bottom-reached check below.
        LazyColumn(
            state = vm.lazyListState.value, modifier = Modifier
                .fillMaxSize()
        ) {
            // One row per loaded item; rows do not use the index.
            items(vm.itemsLoaded) { index ->
                ReferralDetailsListItem()
            }
            // This trailing item always exists but only shows the loader while loadingNext is
            // true.
            item {
                if (vm.loadingNext) {
                    LoadingItemForList()
                }
            }
        }
    }
    // Passing loadNext here ties paging to this list's scroll position.
    vm.lazyListState.value.OnBottomReached {
        vm.loadNext()
    }
}
