/*
 * Shows a screen of free plays driven by FreePlayViewModel, which supplies emptyState,
 * itemsLoaded, freePlays and showBottomRules. The body shows either an empty state with a tappable
 * banner that leads to the packages route, or a lazy list of ItemFree rows. With one or two rows,
 * the same banner appears above the list. One effect records a tracking event, loads the first
 * page and sets the popup slug. Another clears the list when the screen leaves composition.
 * Reaching the list bottom asks the view model for the next page.
 */
package com.evrerio.us.ui.free_play

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.R
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.context.popBack
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.ui.components.chat.compose_chat.elements.OnBottomReached
import com.evrerio.us.ui.components.utils.clickableOnce
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.contest.CenterBar
import com.evrerio.us.ui.contest.EmptyState
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.GrayHomeBackground
import com.evrerio.us.utils.AdjustTrack
import com.evrerio.us.viewModels.FreePlayViewModel
import com.evrerio.us.viewModels.InAppPopupViewModel

@Composable
fun FreePlay() {
    val context = LocalContext.current
    val viewModel: FreePlayViewModel = getVM()
    // The list state is created here, outside the Scaffold, so OnBottomReached at the end watches
    // the same state the LazyColumn scrolls.
    val lazyColumnListState = rememberLazyListState()
    Scaffold(topBar = {
        CenterBar(
            stringResource(com.evrerio.us.core.R.string.entry_tickets),
            backAction = { context.popBack() },
        )
    },
        content = { paddingScaffold ->
            Column(
                modifier = Modifier
                    .padding(paddingScaffold)
                    .background(GrayHomeBackground)
                    .fillMaxSize(), verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // emptyState is checked first, so it wins even when itemsLoaded is above zero;
                // when neither branch holds, such as itemsLoaded being 0 before data arrives, the
                // column shows nothing.
                if (viewModel.emptyState) {
                    Spacer(modifier = Modifier.height(8.dp))
                    // clickableOnce wraps the whole banner and its text, so a tap on either opens
                    // the packages route.
                    Box(Modifier.clickableOnce {
                                context.navigate(Route.PACKAGES)
                            }, contentAlignment = Alignment.Center) {
                        Image(
                            painter = painterResource(R.drawable.one_banner),
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp),
                            contentScale = ContentScale.FillWidth,
                        )
                        Text("Get entry tickets", color = Black28, fontSize = 16.sp)
                    }
                    EmptyState(
                        stringResource(com.evrerio.us.core.R.string.you_are_broke),
                        R.drawable.almost_done,
                        stringResource(com.evrerio.us.core.R.string.no_free_plays)
                    )
                } else if (viewModel.itemsLoaded > 0) {
                    // The banner shows only for one or two rows: itemsLoaded 2 gives banner plus
                    // two rows, while itemsLoaded 3 gives just the list.
                    if (viewModel.itemsLoaded < 3) {
                        Spacer(modifier = Modifier.height(8.dp))
                        Box(Modifier.clickableOnce {
                                    context.navigate(Route.PACKAGES)
                                }, contentAlignment = Alignment.Center) {
                            Image(
                                painter = painterResource(R.drawable.one_banner),
                                contentDescription = "",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 10.dp),
                                contentScale = ContentScale.FillWidth,
                            )
                            Text("Get entry tickets", color = Black28, fontSize = 16.sp)
                        }
                    }
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(), state = lazyColumnListState
                    ) {
                        // The row count comes from itemsLoaded, not freePlays.size, so freePlays
                        // must hold at least itemsLoaded entries or the index lookup fails.
                        items(
                            count = viewModel.itemsLoaded,
                        ) { index ->
                            ItemFree(viewModel.freePlays[index])

                        }

                    }
                }
            }

        })

    // Keyed on the view model, this runs once while that instance stays in composition, and again
    // only if getVM returns a different instance.
    LaunchedEffect(viewModel) {
        AdjustTrack.trackEvent("x7hlmp")
        viewModel.getFreePlay()
        InAppPopupViewModel.slug = "menu__use_bonus__enter"
    }
    // Resetting on dispose means a later visit with the same view model starts with no rows until
    // getFreePlay fills them, instead of showing the old pages.
    DisposableEffect(viewModel) {
        onDispose {
            viewModel.freePlays.clear()
            viewModel.itemsLoaded = 0
        }

    }
    // The rules modal is composed after the Scaffold, so it is drawn over the screen whenever the
    // view model sets this flag.
    if (viewModel.showBottomRules) {
        FreeModal()
    }
    // Each time this callback fires, getPaginationFree is asked for more rows; OnBottomReached
    // decides when the list counts as scrolled to the bottom.
    lazyColumnListState.OnBottomReached {
        viewModel.getPaginationFree()
    }
}
