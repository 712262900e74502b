/*
 * Renders the support chat screen: a comment list above a comment input, under a top bar with a
 * back action. On first composition it asks the view model to load the support ticket, marks it
 * read if needed and sends a tracking event. The view model holds the list state that both the
 * list and the top-reached pagination hook use, so scrolling to the top loads more comments. Each
 * time the lifecycle reaches RESUMED, the window is set to resize for the soft keyboard. While the
 * screen is composed, a global layout listener watches for the keyboard.
 */
package com.evrerio.us.ui.chat_support

import android.view.ViewTreeObserver
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.unit.dp
import com.evrerio.us.ui.components.chat.compose_chat.elements.CHAT_SIZE
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.currentStateAsState
import com.evrerio.us.core.R
import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.core.context.getWannaAbstractActivity
import com.evrerio.us.ui.components.chat.compose_chat.SupportChatViewModel
import com.evrerio.us.ui.components.chat.compose_chat.elements.OnTopReached
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.contest.CenterBar
import com.evrerio.us.utils.AdjustTrack
import com.evrerio.us.viewModels.InAppPopupViewModel
import kotlinx.coroutines.launch

@Composable
fun ChatSupport() {
    val context = LocalContext.current
    val vm : SupportChatViewModel = getVM(SupportChatViewModel::class.java)

    // Keyed on a constant, so this runs once when the screen enters composition and not again on
    // recomposition.
    LaunchedEffect(true){
        vm.getSupportTicket(false)

        // The read flag is checked first, so a ticket that is already read is not marked again.
        if (!vm.isRead){
            vm.setReadTicket()
        }

        AdjustTrack.trackEvent("7qu2pa")
    }

    // Collected as Compose state, so each lifecycle change recomposes the screen and restarts the
    // effect below.
    val lifecycleState: Lifecycle.State by LocalLifecycleOwner.current.lifecycle.currentStateAsState()

    // Only RESUMED acts, so resize mode is set again each time the user returns to the screen. The
    // context must be a WannaAbstractActivity, or the cast throws.
    LaunchedEffect(key1 = lifecycleState) {
        when (lifecycleState) {
            Lifecycle.State.RESUMED -> {
                (context as WannaAbstractActivity).window.setSoftInputMode(
                    SOFT_INPUT_ADJUST_RESIZE
                )

            }
            else -> {}
        }
    }

    // The back action sets InAppPopupViewModel.slug before popping, so the slug is already set
    // when popBack runs.
    Scaffold(
        topBar = {
            CenterBar(
                title = stringResource(id = R.string.txt_support),
                backAction = {
                    InAppPopupViewModel.slug = "menu__support__tap_back_arrow"
                    context.getWannaAbstractActivity().popBack()
                }
            )
        },
        content = {
            paddingScaffold ->
            ConstraintLayout(Modifier
                .padding(paddingScaffold)
                .background(Color.White)
                .nestedScroll(rememberNestedScrollInteropConnection())
                .fillMaxSize()) {
                val (list, addComment) = createRefs()
                // The bottom padding of CHAT_SIZE plus 20 dp keeps the last comments from sitting
                // under the comment input.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().padding(bottom = CHAT_SIZE + 20.dp).constrainAs(list, SupportListConstraints),
                    state = vm.lazyColumnListState,
                    content = SupportChatListContent(vm)
                )
                AddCommentSupport(vm, Modifier.fillMaxWidth().constrainAs(addComment, SupportAddCommentConstraints))
            }

            val listState: LazyListState = vm.lazyColumnListState
            listState.OnTopReached(
                loadMore = {
                    if (vm.isOnTheBottom) {
                        // The loading flag is set before the fetch starts. A fetch is only
                        // requested when vm.isOnTheBottom is true.
                        vm.setLoading(true)
                        vm.getPaginationComments()
                    }
                }
            )

            DisposableEffect(key1 = true) {
                onDispose {
                }
            }
        }
    )

    val view = LocalView.current
    val observer = view.viewTreeObserver
    val scope = rememberCoroutineScope()

    // Keyed on the observer: if the view gives a new observer, the old listener is removed and a
    // new one is added.
    DisposableEffect(observer) {
        // While the keyboard is shown (or insets are unknown), react after the view model's delay
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val insets = ViewCompat.getRootWindowInsets(view)
            // Missing insets are treated the same as a visible keyboard.
            if (insets == null || insets.isVisible(WindowInsetsCompat.Type.ime())) {
                vm.delay {
                    scope.launch {
                    }
                }
            }
        }

        observer.addOnGlobalLayoutListener(listener)

        // Removal asks the view for its current observer instead of using the captured one,
        // because a ViewTreeObserver can stop being alive.
        onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }

}
