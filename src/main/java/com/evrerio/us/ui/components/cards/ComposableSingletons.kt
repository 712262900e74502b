/*
 * Holds one shared composable column-content lambda in nested singleton objects; by default it
 * draws nothing.
 */
package com.evrerio.us.ui.components.cards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    /**
     * Its lambda is an internal var, so code in this module can replace it.
     */
    object MakeYourPicksCardBottom {
        // Content of the empty MakeYourPicksBottomNoneSelected card
        internal var lambda_1: @Composable ColumnScope.() -> Unit = {}
    }
}
