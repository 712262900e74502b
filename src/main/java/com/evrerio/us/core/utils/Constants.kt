/*
 * Holds one shared Paint whose color matrix sets saturation to zero, so anything drawn through it
 * comes out gray.
 */
package com.evrerio.us.core.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

object Constants {

    val grayPaint: Paint = Paint().apply {
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)
        colorFilter = ColorMatrixColorFilter(matrix)
    }

}
