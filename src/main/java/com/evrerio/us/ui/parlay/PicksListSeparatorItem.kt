package com.evrerio.us.ui.parlay

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.evrerio.us.viewModels.PickSelectionViewModel

// Item content for the picks list: one separator view per category.
internal fun PicksListSeparatorItem(

    vm: PickSelectionViewModel

): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val oddsSection = vm.categories[index]
    SeparatorView (
        category = oddsSection,
        match = vm.match
    )
}
