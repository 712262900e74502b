/*
 * Makes a grayscale copy by drawing the bitmap onto a new same-sized ARGB_8888 bitmap through the
 * zero-saturation paint from Constants.
 */
package com.evrerio.us.core.utils

import android.graphics.Bitmap
import android.graphics.Canvas

fun Bitmap.toGrayscale(): Bitmap {
    val height: Int = this.height
    val width: Int = this.width

    val bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val c = Canvas(bmpGrayscale)
    c.drawBitmap(this, 0F, 0F, Constants.grayPaint)
    return bmpGrayscale
}
