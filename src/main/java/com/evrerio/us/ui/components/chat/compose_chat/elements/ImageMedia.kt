/*
 * Shows one chat image or GIF, given by the media string, as a fixed-size, cropped, rounded
 * thumbnail loaded through Coil. Tapping the thumbnail stores the media in ChatViewModel.imageChat
 * and flips showImageChat.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Size
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM

@Composable
fun ImageMedia(media: String) {
    val chatViewModel: ChatViewModel = getVM(ChatViewModel::class.java)
    // The ImageDecoderDecoder factory lets Coil decode animated images such as GIFs; this loader
    // is built again on every recomposition.
    val imageLoader = ImageLoader.Builder(LocalContext.current).components {
        add(ImageDecoderDecoder.Factory())
    }.build()
    // Size.ORIGINAL loads the image at its full decoded size rather than the 110dp box, and
    // ContentScale.Crop then fills the box.
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current).data(data = media)
            .apply(block = {
                size(Size.ORIGINAL)
            }).build(), imageLoader
    )
    // Padding comes before height, so the composable takes 5 + 110 + 5 = 120dp vertically.
    val modifier = Modifier
        .padding(vertical = 5.dp)
        .width(148.64865.dp)
        .height(110.dp)
        .clip(RoundedCornerShape(10.dp))
        .background(
            color = Color.Transparent,
            shape = RoundedCornerShape(15.dp)
        )
    Image(
        painter = painter, contentDescription = null,
        modifier = modifier.click {
            with(chatViewModel) {
                imageChat = media
                // Tapping the same image twice shows and then hides it; tapping a different image
                // while one is shown stores the new media but hides the view.
                showImageChat = !showImageChat
            }
        },
        contentScale = ContentScale.Crop
    )
}
