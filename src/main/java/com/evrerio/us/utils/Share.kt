/*
 * Two sharing helpers: a chooser that sends a JPEG Uri with text, and a renderer that copies a
 * View's drawing into a new bitmap.
 */
package com.evrerio.us.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View

class Share {

    fun shareImage(uri: Uri, msg: String, context: Context) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/jpeg"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_TEXT, msg)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(shareIntent, null))
    }

    fun getBitmapFromView(view: View): Bitmap {
        // Width and height must be above zero, so calling this before the view is laid out makes
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
