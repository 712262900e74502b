package com.evrerio.us.ui.wallet.elements.packages

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.evrerio.us.viewModels.PackagesViewModel

internal class BasicPackagesBasicPackagesClosure1x1x3(private val vmPackage: PackagesViewModel, private val page: Int) {
    @Composable
    operator fun invoke(p1: ColumnScope) {
        with(p1) { BasicCard(vmPackage.basicTiers[page]) }
    }
}
