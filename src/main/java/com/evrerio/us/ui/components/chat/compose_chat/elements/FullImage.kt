/*
 * Shows a chat image full-screen in a modal bottom sheet with pinch-zoom and pan. FullImageChat
 * shows the sheet only while the view model's showImageChat flag is set, and passes imageChat to
 * FullImage. FullImage loads the image with Coil and draws it through a graphics layer using the
 * accumulated gesture scale and offset. The close icon and the sheet's dismiss request both clear
 * showImageChat on the getVM instance, because the sheet state itself refuses to change.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.ImageDecoderDecoder
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.components.sheets.InsetSeparator
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.HeaderGradient

/**
 * Renders nothing while showImageChat is false, and FullImage's remembered zoom restarts at 1 each
 * time it re-enters composition.
 */
@Composable
fun FullImageChat(
    model: ChatViewModel = ChatViewModel()
) {
    if (model.showImageChat)
        FullImage(model.imageChat)
}

@Composable
fun FullImage(
    media: String
) {
    val chatViewModel = getVM(ChatViewModel::class.java)
    val context = LocalContext.current
    // The ImageDecoderDecoder factory makes Coil decode through the platform ImageDecoder, so
    // animated GIF and WebP media play rather than show one frame.
    val imageLoader = ImageLoader.Builder(context)
        .components {
            add(ImageDecoderDecoder.Factory())
        }
        .build()
    // These values are remembered across recompositions so gestures accumulate; a scale of 1 with
    // a zero offset leaves the image as laid out.
    var scale by remember { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    // skipPartiallyExpanded opens the sheet straight to full height, and confirmValueChange vetoes
    // every pending state change, so dragging cannot collapse or hide the sheet.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = { false })
    ModalBottomSheet(onDismissRequest = { chatViewModel.showImageChat = false }, sheetState = state) {
        Column(
            modifier = Modifier.background(Color.Black),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // A blank 20dp gradient strip that joins the 70dp bar below into one 90dp header band.
            Text(
                text = "",
                modifier = Modifier
                    .height(20.dp)
                    .fillMaxWidth()
                    .background(HeaderGradient)
            )
            ConstraintLayout(
                modifier = Modifier
                    .height(70.dp)
                    .background(HeaderGradient)
                    .fillMaxWidth(),
            ) {
                val close = createRef()
                // Clearing showImageChat is one of the two ways out, alongside onDismissRequest,
                // since the sheet state blocks swipe-to-hide.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    tint = Color.White,
                    modifier = Modifier
                        .constrainAs(close, FullImageConstrainAs)
                        .clickable { chatViewModel.showImageChat = false }
                )
            }
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
            ) {
                // pointerInput comes before graphicsLayer in the chain, so the touch area stays
                // the full box whatever the zoom or pan.
                AsyncImage(
                    model = media,
                    imageLoader = imageLoader,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        // pinch to zoom and drag to pan the image
                        .pointerInput(Unit) {
                            // Each event multiplies scale by that frame's zoom factor, so pinches
                            // compound, for example 1.5 × 2 gives 3; nothing here bounds scale or
                            // offset.
                            detectTransformGestures { _, pan, zoom, _ ->
                                scale *= zoom
                                // pan is the drag delta in pixels and is summed unchanged into the
                                // offset fed to translationX and translationY.
                                offset += pan
                            }
                        }
                        .graphicsLayer(
                            scaleX = scale,
                            scaleY = scale,
                            translationX = offset.x,
                            translationY = offset.y
                        )
                )
            }
            InsetSeparator()
        }
    }
}
