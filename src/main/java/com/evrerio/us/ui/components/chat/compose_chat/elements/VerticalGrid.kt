/*
 * Shows Giphy media as a two-column staggered grid of rounded, cropped images loaded with Coil.
 * Tapping a cell fetches the ChatViewModel from the captured context and passes it a
 * PostBodyParlay built from that gif's downsized-medium rendition through setPreviewImage, then
 * invokes the optional callback.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.giphy.sdk.core.models.Media
import com.evrerio.us.R
import com.evrerio.us.core.context.getViewModel
import com.evrerio.us.models.PostBodyParlay
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.components.chat.compose_chat.extension.setPreviewImage
import com.evrerio.us.ui.components.search.pixelsToDp
import com.evrerio.us.ui.components.utils.click

/**
 * betId is sent as contestParlay in every tapped gif's payload, and defaults to 0 when the caller
 * gives none.
 */
@Composable
fun ShowGifs(
    gifs: List<Media>,
    betId: Int = 0,
    onActionClick: (() -> Unit)? = null
) {
    // Read once here because the click lambda below is not composable and cannot read LocalContext
    // itself.
    val currenContext = LocalContext.current
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Fixed(2),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 8.dp, top = 16.dp, end = 8.dp),
        verticalItemSpacing = 4.dp,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // One cell per Media in list order, so an empty list draws an empty grid.
        items(gifs) { media ->
            val gifUrl = media.images.downsizedMedium.gifUrl
            val context = LocalContext.current
            // The gif URL serves as both the disk and the memory cache key, so cells with the same
            // URL share one cached entry, and R.drawable.loader shows until it loads.
            val requestBuilder: ImageRequest = ImageRequest.Builder(context)
                .data(gifUrl)
                .diskCacheKey(gifUrl)
                .memoryCacheKey(gifUrl)
                .decoderFactory(ImageDecoderDecoder.Factory())
                .placeholder(R.drawable.loader)
                .build()

            // Each cell is sized from the rendition's pixel width and height passed through
            // pixelsToDp, so the grid keeps each gif's aspect ratio.
            AsyncImage(
                model = requestBuilder,
                contentDescription = null,
                modifier = Modifier
                    .width(media.images.downsizedMedium.width.pixelsToDp().dp)
                    .height(media.images.downsizedMedium.height.pixelsToDp().dp)
                    .clip(RoundedCornerShape(6.dp))
                    .click {
                        // The view model is looked up on each tap rather than once when the grid
                        // is composed.
                        val viewModel = currenContext.getViewModel(ChatViewModel::class.java)
                        setPreviewImage(
                            viewModel, PostBodyParlay(
                                gifHeight = media.images.downsizedMedium.height,
                                gifWidth = media.images.downsizedMedium.width,
                                mediaType = "gif",
                                mediaUrl = media.images.downsizedMedium.gifUrl,
                                contestParlay = betId,
                                text = ""
                            )
                        )
                        // Runs after setPreviewImage is called, and is skipped when no callback
                        // was given.
                        onActionClick?.invoke()
                    },
                contentScale = ContentScale.Crop
            )
        }
    }
}
