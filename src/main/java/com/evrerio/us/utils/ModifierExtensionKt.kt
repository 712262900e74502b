package com.evrerio.us.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.Dp

/**
 * The clip keeps the left, right and top edges but lets drawing reach value below the bounds.
 */
fun Modifier.bottomElevation(value: Dp) = this.then(Modifier.drawWithContent {
    val elevationPx = value.toPx()

    // Clip the drawn area at the top and let it extend below the Composable by the elevation
    clipRect(
        left = 0f,
        top = 0f,
        right = size.width,
        bottom = size.height + elevationPx
    ) {
        this@drawWithContent.drawContent()
    }
})
