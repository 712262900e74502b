/*
 * Builds the chat screen inside a ConstraintLayoutScope by placing each child with constrainAs
 * against a fixed set of constraint objects. When mentions are enabled it shows mention results;
 * otherwise it shows either an empty state (a timed loader, then the trash-talk panel) or a
 * reversed comment list, and it always places the add-comment box and the floating button. It
 * first marks the content as composed and resets the scope, then creates its refs. It ends by
 * handing the scope and the start and end constraint-set states to
 * ChatStructureConstraintSetSender through a SideEffect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.evrerio.us.ui.components.chat.compose_chat.elements

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.evrerio.us.ui.components.chat.compose_chat.ChatFloat
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.components.chat.compose_chat.TrashTalkViewModel
import com.evrerio.us.ui.components.chat.utils.UtilsChat
import androidx.constraintlayout.compose.RawConstraintSet
import com.evrerio.us.response.GlobalSearch
import kotlinx.coroutines.channels.Channel

@Composable
fun ChatStructureConstraintLayoutContent(
    contentTracker: MutableState<Unit?>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<RawConstraintSet>,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    model: ChatViewModel,
    context: Context,
    userMentionsState: MutableState<List<GlobalSearch>>,
    possibleCounts: Int,
    postId: Int?,
    trashVM: TrashTalkViewModel,
    loaderVisibleState: MutableState<Boolean>,
) {

    // The tracker is written on every run of this function, not only the first.
    contentTracker.value = Unit
    // The Unknown source is switched to Content only once; any other value is left as it is.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // Resetting before createRefs clears the previous pass's refs and helpers, so each
    // recomposition gets a fresh, matching set.
    scope.reset()

    // These five refs are bound by position, so reordering the names swaps which child gets which
    // constraints.
    val (replyComment, floatIcon, wraper, smallLoader, bottomComment) = scope.createRefs()

    // While mentions are on, neither the comment list nor the empty state is drawn. The remembered
    // updater writes results into userMentionsState, and SetUserMention draws that state.
    if (model.enableMention) {
        // get User mentions
        model.getMentionUsers(remember { UserMentionsUpdater(userMentionsState) })

        SetUserMention(userMentionsState.value)
    } else {
        // set empty comments

        if (model.totalComments == 0) {

            Box(
                modifier = with(scope) { Modifier.constrainAs(smallLoader, EmptyChatConstraints) }
                    .fillMaxWidth()
                    .fillMaxHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                // Per-comment delay, for example: count 4 with no postId gives 300; count 4 with
                // postId 1 gives 90, since 1 is neither below 1 nor above 1; postId 5 gives 300;
                // count 8 gives 90.
                val loaderTimer = if (possibleCounts < 6 && (postId ?: 0) < 1) {
                    300
                } else if (possibleCounts < 6) {
                    if ((postId ?: 0) > 1) 300 else 90
                } else {
                    90
                }
                // The delay is 895 ms for a count of 0. On screens taller than 1500 px, a count of
                // 4 with no postId gives 4*300 = 1200 ms; on shorter screens it is 4*295 = 1180
                // ms. A post is made on every recomposition of this Box and reuses the one
                // remembered runnable.
                Handler(Looper.getMainLooper()).postDelayed(
                    remember { HideLoaderRunnable(loaderVisibleState) },
                    if (possibleCounts == 0) 895 else {
                        if (context.resources.displayMetrics.heightPixels > 1500) {
                            (possibleCounts * loaderTimer).toLong()
                        } else {
                            (possibleCounts * 295).toLong()
                        }
                    }
                )

                // The spinner stays up until the runnable clears the flag; after that, the
                // trash-talk panel appears only if the model allows it.
                if (loaderVisibleState.value) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                    }
                } else {
                    if (model.showTrashTalk) {
                        SetTrashTalk(
                            model = trashVM,
                            isDialog = false,
                            onCloseDialog = NoOpTrashTalkClose
                        )
                    }
                }
            }
        } else {

            // The scroll state comes from the model rather than a local remember.
            val commentsList: LazyListState = model.lazyListState

            // With reverseLayout, items start at the bottom edge. The content is remembered per
            // model instance, and the bottom padding is computed from the current comment count.
            LazyColumn(

                modifier = with(scope) { Modifier.constrainAs(replyComment, CommentListConstraints) }
                    .wrapContentHeight()
                    .fillMaxWidth(),
                state = commentsList,
                content = remember(model) {
                    CommentListContent(
                        model
                    )
                },
                contentPadding = PaddingValues(
                    bottom = UtilsChat.setBottomPadding(
                        context = context,
                        totalComments = model.totalComments
                    )
                ),
                reverseLayout = true
            )
        }
    }

    // Wrapper
    Box(
        modifier = with(scope) { Modifier.constrainAs(wraper, AddCommentParentConstraints) }
            .wrapContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
    }
    // add comment box
    Box(
        modifier = with(scope) { Modifier.constrainAs(bottomComment, AddCommentBoxConstraints) }
            .wrapContentHeight()
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // A null type also shows the input. For buzz, the Box is still placed so its ref keeps its
        // constraints.
        if (!model.type.equals("buzz")) {
            AddComment(
                model = model
            )
        }
    }
    // floating button
    Box(
        modifier = with(scope) { Modifier.constrainAs(floatIcon, ChatFloatConstraints) }
            .height(230.dp)
            .wrapContentWidth()
            .background(Color.Transparent),
        contentAlignment = Alignment.TopStart
    ) {
        // A null prefs counts as an inactive session, and a stateFloat of -1 hides the button even
        // when there are comments.
        if (model.comments.isNotEmpty() && model.prefs?.isSessionActive == true && model.stateFloat != -1) {
            ChatFloat(model)
        }
    }
    // SideEffect runs after each committed composition. The sender is rebuilt only when the scope
    // or the channel changes.
    SideEffect(
        remember(scope, channel) {
            ChatStructureConstraintSetSender(
                scope,
                start,
                end,
                channel
            )
        }
    )
}
