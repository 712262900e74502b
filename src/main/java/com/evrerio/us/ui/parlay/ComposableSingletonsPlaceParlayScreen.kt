package com.evrerio.us.ui.parlay

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$PlaceParlayScreenKt` {

	internal val lambda_1: @Composable () -> Unit = {
		PlaceParlayScreenContent()
	}
}
