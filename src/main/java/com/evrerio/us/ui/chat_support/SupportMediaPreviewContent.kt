/*
 * Content of a ConstraintLayout that shows the picked media for the support message with a Remove
 * control, and feeds each composed constraint set to the layout's start, end and channel. On every
 * run it records the run in contentTracker, marks the composition source once, clears the scope's
 * previous constraints and declares two references. The image takes the first reference, and the
 * Remove row is pinned to the image's top end. After composition, a SideEffect snapshots the scope
 * the same way ChatSupportConstraintSetSender does.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.evrerio.us.ui.chat_support

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import coil.compose.AsyncImage
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.evrerio.us.R
import com.evrerio.us.response.PostBodySupport
import com.evrerio.us.ui.components.chat.compose_chat.SupportChatViewModel
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.PurpleB0
import kotlinx.coroutines.channels.Channel

class SupportMediaPreviewContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val model: SupportChatViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        contentTracker.value = Unit

        // Set the source of the content after the first call to Content;
        // subcomposition will only happen if there is not only reused
        // content after the content tracker read
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // Clear the previous interceptions
        scope.reset()

        // Call the lambda which is expected to call `constrain` for all layout
        // composables
        with(scope) {
            // guidelineRef is the media image and guidelineHideRef is the Remove row that sits on
            // it.
            val (guidelineRef, guidelineHideRef) = createRefs()

            // Loads supportBody.mediaUrl, using the same URL as the disk and memory cache key,
            // decodes it with Coil's ImageDecoderDecoder and shows it at 145 by 110 dp, cropped
            // with 10 dp corners; the loader drawable shows until the image is ready.
            AsyncImage(
                ImageRequest.Builder(LocalContext.current)
                    .data(model.supportBody.mediaUrl)
                    .diskCacheKey(model.supportBody.mediaUrl)
                    .memoryCacheKey(model.supportBody.mediaUrl)
                    .decoderFactory(ImageDecoderDecoder.Factory())
                    .placeholder(R.drawable.loader)
                    .build(),
                "gifs",
                modifier = Modifier
                    .width(145.dp)
                    .height(110.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.Transparent, RoundedCornerShape(10.dp))
                    .constrainAs(guidelineRef) {
                        // Linked to all four parent edges, the image is centered in the layout.
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .click {},
                contentScale = ContentScale.Crop,
            )

            Row(Modifier.constrainAs(guidelineHideRef) {
                        // Start and end both sit on the image's end, which centers the Remove row
                        // on that edge; its top is linked to the image's top with a -11 dp margin.
                        start.linkTo(guidelineRef.end)
                        end.linkTo(guidelineRef.end)
                        top.linkTo(
                            guidelineRef.top,
                            (-11).dp
                        )
                    }.click {
                        // Dropping the preview resets supportBody to an empty PostBodySupport, so
                        // a later send carries no mediaUrl and needs text to pass
                        // AddCommentSupport's check.
                        model.showImagePreview = false
                        model.colorPlus = PurpleB0
                        model.supportBody = PostBodySupport(0, 0, "", "", 0, "")
                    }, verticalAlignment = Alignment.CenterVertically) {
                Text("Remove", color = Gray55, fontSize = 12.sp)
                Image(
                    painter = painterResource(id = R.drawable.close_preview),
                    "preview",
                    modifier = Modifier
                        .size(26.dp)
                )
            }
        }

        // The remembered lambda is keyed on scope and channel, so a new one is made only when
        // either changes; SideEffect runs it after every successful composition.
        SideEffect(
            remember(scope, channel) {
                {
                    // Is the Content recomposition entering the collection of constraints?
                    val clone = RawConstraintSet(scope.containerObject.clone())

                    if (start.value != null && end.value != null) {
                        // We already received the first ConstraintSet, process the next one
                        channel.trySend(clone)
                    } else {
                        // Set the first (and only before animation) ConstraintSet
                        start.value = clone
                        // Both states point to the same set until a second snapshot arrives
                        // through the channel.
                        end.value = start.value
                    }
                }
            }
        )
    }
}
