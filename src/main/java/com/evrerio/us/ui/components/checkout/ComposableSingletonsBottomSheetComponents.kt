/*
 * Keeps a single composable lambda that draws DragHandle, so bottom sheets can share it.
 */
package com.evrerio.us.ui.components.checkout

import androidx.compose.runtime.Composable

internal val dragHandleContent: @Composable () -> Unit = {
    DragHandle()
}
