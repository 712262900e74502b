/*
 * Draws the recent payment method at the given index of the view model's list, so the index must
 * lie within that list.
 */
package com.evrerio.us.ui.wanna_club.sheets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.evrerio.us.viewModels.wanna_club.SubscriptionsViewModel

class RecentMethodItem(private val vm: SubscriptionsViewModel) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        RecentMethod(deposit = vm.recentPaymentMethods[index])
    }
}
