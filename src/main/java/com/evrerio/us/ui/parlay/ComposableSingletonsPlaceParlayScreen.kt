/*
 * Keeps one shared composable lambda that renders PlaceParlayScreenContent without arguments.
 */
package com.evrerio.us.ui.parlay

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPlaceParlayScreenKt {

	internal val lambda_1: @Composable () -> Unit = {
		PlaceParlayScreenContent()
	}
}
