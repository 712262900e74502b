/*
 * Renders the basic-tier card for one pager page inside the caller's column, picking the tier from
 * the view model by page.
 */
package com.evrerio.us.ui.wallet.elements.packages

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.evrerio.us.viewModels.PackagesViewModel

internal class BasicTierCardContent(private val vmPackage: PackagesViewModel, private val page: Int) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        with(scope) { BasicCard(vmPackage.basicTiers[page]) }
    }
}
