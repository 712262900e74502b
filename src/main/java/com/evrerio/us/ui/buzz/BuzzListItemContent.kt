/*
 * Renders the view model's stored holder at a given list index through ItemBuzz.
 */
package com.evrerio.us.ui.buzz

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.evrerio.us.viewModels.BuzzViewModel

internal class BuzzListItemContent(
    private val vmBuzz: BuzzViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Only emptiness is checked, so index must be within viewHolderList's bounds.
        if (vmBuzz.viewHolderList.isNotEmpty()){
            ItemBuzz(vmBuzz.viewHolderList[index])
        }
    }
}
