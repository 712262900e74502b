/*
 * Renders a chat screen with a comment list or an empty-state area, a comment input box and a
 * floating chat overlay, all placed in one ConstraintLayout. Lifecycle changes drive loading:
 * STARTED empties the model's comments, and RESUMED fetches comments and the chat setting. The
 * shared ChatViewModel holds the comments, list scroll state and flags that pick which branch is
 * drawn. OnBottomReached and OnTopReached turn list scroll position into a boolean derived state
 * and pass its changes to collectors.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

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
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import com.evrerio.us.ui.components.chat.compose_chat.ChatFloat
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.components.chat.compose_chat.TrashTalkViewModel
import com.evrerio.us.ui.components.chat.utils.UtilsChat
import com.evrerio.us.ui.components.utils.getVM
import kotlinx.coroutines.launch

/**
 * Chooses between mention suggestions, an empty-state area and the comment list from model flags.
 * When nothing else causes a recomposition, it reads those flags only at recomposition.
 */
@Composable
fun ChatStructure(
    model: ChatViewModel = ChatViewModel(),
    possibleCounts: Int = 20,
    postId: Int? = 0
) {

    val lifecycleOwner = LocalLifecycleOwner.current
    val lifeCycleState by lifecycleOwner.lifecycle.currentStateAsState()
    val context = LocalContext.current
    val vm: TrashTalkViewModel = getVM(TrashTalkViewModel::class.java)
    // Starts true so a spinner shows first; HideLoaderRunnable receives this state object so it
    // can be changed from outside composition.
    val loaderVisibleState = remember {
        mutableStateOf(true)
    }
    val loaderVisible by loaderVisibleState
    val coroutineScope = rememberCoroutineScope()
    // Remembers the mentions state object the model held on first composition, so later reads go
    // through that one object.
    val userMentionsState = remember {
        model.mentions
    }
    val userMentions by userMentionsState

    // Keyed on the lifecycle state, so each transition cancels the previous block and runs the
    // matching branch.
    LaunchedEffect(key1 = lifeCycleState) {
        when (lifeCycleState) {
            Lifecycle.State.INITIALIZED -> {
            }
            Lifecycle.State.CREATED -> {

            }
            // Returning to the foreground passes STARTED before RESUMED, so the list and count are
            // emptied before the new fetch below fills them.
            Lifecycle.State.STARTED -> {
                model.comments.clear()
                model.totalComments = 0

            }
            Lifecycle.State.RESUMED -> {
                // The callback sets whether a filter is shown from the filtered list it receives,
                // then launches a scroll task with the post id.
                model.getComments(
                    true
                ) { filteredComments ->
                    model.shouldShowFilter = filteredComments.isNotEmpty()
                    coroutineScope.launch(
                        block = ScrollToPostCommentTask(model, postId, filteredComments)
                    )
                }

                model.getChatSetting(
                    {
                        // Maps "all" to 0, "some" to 1 and "none" to 2; any other value leaves
                        // stateFloat as it was.
                        when (it.data.chat) {
                            "all" -> {
                                model.stateFloat = 0
                            }
                            "none" -> {

                                model.stateFloat = 2
                            }
                            "some" -> {
                                model.stateFloat = 1
                            }
                        }

                    }, model.type, model.id
                )
            }
            Lifecycle.State.DESTROYED -> {
            }
        }
    }

    DisposableEffect(model) {
        ChatStateResetOnDispose(model)
    }
    val modifier =
        Modifier
            .background(Color.White)
            .nestedScroll(rememberNestedScrollInteropConnection())
            .fillMaxSize()
    ConstraintLayout(
        modifier =
        modifier
    ) {

        val (comments,
            chatFloat,
            addCommentParent,
            emptyTrash,
            addComment) = createRefs()

        // While mentions are on, this branch replaces both the empty state and the list. remember
        // keeps one updater across recompositions.
        if (model.enableMention) {
            model.getMentionUsers(
                remember { UserMentionsUpdater(userMentionsState) }
            )

            SetUserMention(usersMentions = userMentions)

        }
        else{

            // A zero count shows the empty-state box instead of the list.
            if (model.totalComments == 0) {
                Box(
                    Modifier
                        .constrainAs(emptyTrash, EmptyChatConstraints)
                        .fillMaxWidth()
                        .fillMaxHeight()
                ) {
                    // delay per expected item
                    val itemDelay = if (possibleCounts < 6 && (postId ?: 0) < 1) {
                        // For example, with possibleCounts 5 and postId 0 the delay is 5 × 300 =
                        // 1500 ms on a tall screen.
                        300
                    } else if (possibleCounts < 6 && (postId ?: 0) > 1) {
                        // A postId of exactly 1 meets neither test, so it gets the 90 ms value.
                        300
                    } else {
                        // With 20 expected items on a screen taller than 1500 px this gives 20 ×
                        // 90 = 1800 ms.
                        90
                    }
                    val handler = Handler(Looper.getMainLooper())
                    val hideLoader = remember {
                        HideLoaderRunnable(loaderVisibleState)
                    }
                    // Zero items waits 895 ms. Screens 1500 px tall or less use 295 ms per item,
                    // for example 20 × 295 = 5900 ms.
                    handler.postDelayed(
                        hideLoader,
                        if (possibleCounts == 0) 895L
                        else if (context.resources.displayMetrics.heightPixels > 1500)
                            (possibleCounts * itemDelay).toLong()
                        else (possibleCounts * 295).toLong()
                    )

                    if (loaderVisible) {
                        Box(modifier = Modifier.fillMaxSize()) {
                            CircularProgressIndicator(
                                Modifier
                                    .align(Alignment.Center)
                            )
                        }
                    } else {
                        // Trash talk can show only after the spinner is hidden and the model flag
                        // allows it.
                        if (model.showTrashTalk)
                            SetTrashTalk(
                                model = vm,
                                isDialog = false,
                                onCloseDialog = NoOpTrashTalkClose
                            )
                    }

                }


            } else {
                // With reverseLayout, index 0 sits at the bottom and higher indices stack upward.
                // Remembering the content per model keeps the same lambda across recompositions.
                LazyColumn(
                    modifier = Modifier
                        .constrainAs(comments, CommentListConstraints)
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    state = model.lazyListState,
                    contentPadding = PaddingValues(
                        bottom = UtilsChat.setBottomPadding(
                            context = context,
                            totalComments = model.totalComments
                        ),
                    ),
                    reverseLayout = true,
                    content = remember(model) { CommentListContent(model) }
                )

            }

        }


        // Holds no content; it only takes a place in the constraint layout.
        Box(
            modifier = Modifier
                .constrainAs(addCommentParent, AddCommentParentConstraints)
                .wrapContentSize()
        ) {
        }

        Box(
            modifier = Modifier
                .constrainAs(addComment, AddCommentBoxConstraints)
                .wrapContentHeight()
                .fillMaxWidth()
        ) {
            // Models of type "buzz" get no comment input.
            if (model.type != "buzz") {
                AddComment(model)
            }

        }

        Box(
            modifier = Modifier
                .constrainAs(chatFloat, ChatFloatConstraints)
                .height(230.dp)
                .wrapContentWidth()
                .background(Color.Transparent)
        ) {
            // The overlay needs comments, an active session and a stateFloat other than -1. A null
            // prefs counts as inactive.
            if (model.comments.isNotEmpty() && model.prefs?.isSessionActive == true && model.stateFloat != -1) {
                ChatFloat(model)
            }


        }

    }

    // With the reversed list, the last index is drawn at the top of the screen, so scrolling up to
    // the top requests the next page.
    model.lazyListState.OnBottomReached {
        model.getPaginationComments()
    }

}

/**
 * Calls loadMore through BottomReachedCollector, based on whether the last list item is visible.
 */
@Composable
fun LazyListState.OnBottomReached(
    loadMore: () -> Unit
) {

    // true when the last item of the list is visible (or nothing is visible)
    val shouldLoadMore = remember {
        // An empty visible list yields true, so a list with no items counts as reached.
        derivedStateOf {
            val lastVisibleItem =
                layoutInfo.visibleItemsInfo.lastOrNull() ?: return@derivedStateOf true
            return@derivedStateOf lastVisibleItem.index == layoutInfo.totalItemsCount - 1

        }
    }

    // The key is a remembered object, so the flow starts once and lives as long as this call stays
    // in composition. snapshotFlow emits only when the boolean changes.
    LaunchedEffect(shouldLoadMore) {
        // launch the snapshot flow so that to run the code where our state changes
        snapshotFlow { shouldLoadMore.value }
            .collect(BottomReachedCollector(loadMore))
    }

}
/**
 * Mirrors OnBottomReached, but tests whether index 0 is visible and hands changes to
 * TopReachedCollector.
 */
@Composable
fun LazyListState.OnTopReached(
    loadMore: () -> Unit
) {

    // true when the first item of the list is visible (or nothing is visible)
    val shouldLoadMore = remember {
        derivedStateOf {
            val lastVisibleItem =
                layoutInfo.visibleItemsInfo.firstOrNull() ?: return@derivedStateOf true
            // Despite its name, this value holds the first visible item. For example, visible
            // indices 0 to 7 give true.
            return@derivedStateOf lastVisibleItem.index  == 0

        }
    }

    LaunchedEffect(shouldLoadMore) {
        // launch the snapshot flow so that to run the code where our state changes
        snapshotFlow { shouldLoadMore.value }
            .collect(TopReachedCollector(loadMore))
    }

}
