package com.evrerio.us.ui.wallet.elements.packages

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.evrerio.us.viewModels.PackagesViewModel

// Card content for one war tier page of the packages pager.
internal class WarTierCardContent(
    private val vmPackage: PackagesViewModel,
    private val page: Int
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // page indexes warTiers directly, so a page at or beyond its size throws.
        with(scope) { WarCard(vmPackage.warTiers[page]) }
    }
}
