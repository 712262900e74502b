/*
 * Shows the image named by media at its original size, fitted into the box, and lets the user
 * pinch to zoom and drag to pan. Gesture deltas go through onTransform, which updates the scale
 * and offset states passed in by the caller. The graphicsLayer reads those states when drawing, so
 * the image redraws with the new scale and translation. Scale stays between 1 and 5, and the
 * offset stays within the area by which the zoomed image overflows the box.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size

internal class ZoomableImageContent(
    private val media: String,
    private val imageLoader: ImageLoader,
    private val scaleDelegate: MutableFloatState,
    private val offsetDelegate: MutableState<Offset>
){

    @Composable
    operator fun invoke(boxScope: BoxWithConstraintsScope) {
        // The rotation delta is ignored; only zoom and pan are applied.
        val transformState = androidx.compose.foundation.gestures.rememberTransformableState {
                zoomChange,
                panChange,
                _ ->
            onTransform(
                scope = boxScope,
                scale = scaleDelegate,
                offset = offsetDelegate,
                zoom = zoomChange,
                pan = panChange,
            )
        }
        val imgContext: Context = LocalContext.current
        // Size.ORIGINAL requests the full-resolution image instead of one scaled to the view, so
        // zoomed views are drawn from the full source.
        val image = imgContext.let {
            ImageRequest.Builder(it)
                .data(media)
                .size(Size.ORIGINAL)
                .build()
        }
        val imagePainter = rememberAsyncImagePainter(
            model = image,
            imageLoader = imageLoader
        )
        val maxModifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()


        Image(
            imagePainter,
            contentDescription = null,
            modifier = maxModifier
                .transformable(state = transformState)
                .graphicsLayer {
                    scaleX = fullImageScale(scaleDelegate)
                    scaleY = fullImageScale(scaleDelegate)
                    translationX = fullImageOffset(offsetDelegate).x
                    translationY = fullImageOffset(offsetDelegate).y
                },
            contentScale = ContentScale.Fit
        )
    }

    private fun onTransform(
        scope: BoxWithConstraintsScope,
        scale: MutableFloatState,
        offset: MutableState<Offset>,
        zoom: Float,
        pan: Offset,
    ) {
        // Zoom multiplies the current scale. For example, scale 4 times zoom 1.5 gives 6, which is
        // clamped to 5, and a zoom below 1 at scale 1 stays at 1.
        setFullImageScale(scale, (fullImageScale(scale) * zoom).coerceIn(1f, 5f))
        // Overflow is computed from the new scale. At scale 2 in a 1000 by 800 px box the extra is
        // 1000 by 800, so the offset may reach ±500 and ±400. At scale 1 both limits are 0, which
        // pins the image in place.
        val extraWidth = (fullImageScale(scale) - 1) * scope.constraints.maxWidth
        val extraHeight = (fullImageScale(scale) - 1) * scope.constraints.maxHeight
        val maxX = extraWidth / 2
        val maxY = extraHeight / 2

        // Keep the pan within the area the zoomed image overflows the container
        setFullImageOffset(
            offset, Offset(
                (fullImageOffset(offset).x + pan.x).coerceIn(-maxX, maxX),
                (fullImageOffset(offset).y + pan.y).coerceIn(-maxY, maxY)
            )
        )
    }

    /**
     * These accessors are the only way onTransform and the graphics layer read and write the
     * passed scale and offset states.
     */
    private fun fullImageScale(scale: MutableFloatState): Float = scale.floatValue

    private fun setFullImageScale(scale: MutableFloatState, value: Float) {
        scale.floatValue = value
    }

    private fun fullImageOffset(offset: MutableState<Offset>): Offset = offset.value

    private fun setFullImageOffset(offset: MutableState<Offset>, value: Offset) {
        offset.value = value
    }
}
