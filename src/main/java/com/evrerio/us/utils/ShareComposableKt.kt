/*
 * Captures a rectangle of the current view into a bitmap and shares it as an image. Share crops by
 * translating the canvas and draws the view into it. It then saves the result as a JPEG through
 * saveBitmapMediaStore and passes the returned Uri, with a fixed message, to a Share helper.
 * saveBitmapMediaStore either returns a filled MediaStore entry or removes the partial entry and
 * rethrows.
 */
package com.evrerio.us.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import java.io.IOException
import kotlin.math.roundToInt

@Composable
fun Share(rect: Rect?) {
    val view = LocalView.current
    val context = LocalContext.current

    // A null rect produces no capture and no share.
    rect?.let {

        val bitmap = Bitmap.createBitmap(
            rect.width.roundToInt(),
            rect.height.roundToInt(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Shifts drawing so the rectangle's top-left corner lands at the bitmap origin, cropping
        // everything outside it.
        canvas.translate(-rect.left, -rect.top)
        view.draw(canvas)
        // Always saved under the same display name in the DCIM folder.
        val uri = saveBitmapMediaStore(context = context, bitmap = bitmap, mimeType = "image/jpeg", displayName = "testShare")
        val shareImage = Share()
        shareImage.shareImage(
            uri = uri,
            msg = "\u201cThink you can make a better parlay than me? Prove it!\u201d",
            context = context
        )
    }
}

/**
 * Inserts a MediaStore image record and then writes the bitmap into it at JPEG quality 95. It
 * returns the record's Uri, or throws IOException when insert, open or compress fails.
 */
fun saveBitmapMediaStore(
    context: Context,
    bitmap: Bitmap,
    mimeType: String,
    displayName: String,
): Uri {
    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
        put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
    }

    val resolver = context.contentResolver
    var uri: Uri? = null

    try {
        uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            ?: throw IOException("Failed to create new MediaStore record.")

        // use closes the stream even when compress fails or an exception is thrown.
        resolver.openOutputStream(uri).use { stream ->
            if (stream == null)
                throw IOException("Failed to open output stream.")

            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream))
                throw IOException("Failed to save bitmap.")
        }

        return uri
    } catch (e: IOException) {
        uri?.let { orphanUri ->
            // Don't leave an orphan entry in the MediaStore
            resolver.delete(orphanUri, null, null)
        }
        // Rethrown after cleanup, so callers such as Share still see the failure.
        throw e
    }
}
