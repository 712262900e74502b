/*
 * Renders the buzz screen: a header, a view-binding layout whose pills switch between the feed and
 * the reaction filters, and a pull-to-refresh list paged from BuzzViewModel. The click listeners
 * record the shared codes UtilsBuzz.currentBuzzState and currentBuzzReactions (0 feed, 2 likes, 3
 * dislikes, 4 comments), and pull-to-refresh passes currentBuzzState to refreshBuzz so that the
 * same view is reloaded. The update block sets vmBuzz.bindingAvailable, which keys a final effect
 * that clicks the feed pill so the feed loads on entry. Reaching the list's bottom requests the
 * next page.
 */
package com.evrerio.us.ui.buzz

import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import coil.Coil
import coil.request.ImageRequest
import com.evrerio.us.core.R
import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.legacy.R as LegacyR
import com.evrerio.us.legacy.databinding.BuzzFragmentBinding
import com.evrerio.us.models.response.buzz.BuzzResponse
import com.evrerio.us.ui.buzz.utils.BuzzUtils
import com.evrerio.us.ui.buzz.utils.ReactionsApi
import com.evrerio.us.ui.buzz.utils.UtilsBuzz
import com.evrerio.us.ui.components.bars.SectionHeader
import com.evrerio.us.ui.components.chat.compose_chat.elements.OnBottomReached
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.GrayHomeBackground
import com.evrerio.us.utils.AdjustTrack
import com.evrerio.us.viewModels.BuzzViewModel
import com.evrerio.us.viewModels.InAppPopupViewModel
import com.evrerio.us.viewModels.buzz.refreshBuzz

@Composable
fun BuzzSection() {

    val context = LocalContext.current as Context
    // Set by the update block, then read by the refresh lambda and the final effect; while it is
    // still null, both of them do nothing.
    var binding: BuzzFragmentBinding? = null
    val lifecycleOwner = LocalLifecycleOwner.current

    val lifeCycleState by lifecycleOwner.lifecycle.currentStateAsState()
    val vmBuzz = getVM(BuzzViewModel::class.java)

    // Relaunched on every lifecycle state change; only RESUMED does any work, and every other
    // state is a no-op.
    LaunchedEffect(lifeCycleState) {
        when (lifeCycleState) {
            Lifecycle.State.RESUMED -> {
                (context as WannaAbstractActivity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                AdjustTrack.trackEvent("b1d5jv")
            }
            Lifecycle.State.DESTROYED -> {

            }
            Lifecycle.State.INITIALIZED -> {

            }
            Lifecycle.State.CREATED -> {

            }
            Lifecycle.State.STARTED -> {
            }
        }
    }

    Column(
        Modifier
            .fillMaxSize()
            .background(GrayHomeBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeader(
            stringResource(R.string.buzz).uppercase(),
            stringResource(R.string.news_from_wanna)
        )

        // The update block receives the inflated binding as this, stores it in binding and wires
        // every pill and filter listener onto its views.
        AndroidViewBinding(
            BuzzFragmentBinding::inflate, Modifier.wrapContentHeight(),
            update = {
                binding = this
                val buzz = UtilsBuzz(context)

                Coil.imageLoader(imgEyeBuzz.context).enqueue(
                    ImageRequest.Builder(imgEyeBuzz.context).data(
                        ContextCompat.getDrawable(context, LegacyR.drawable.eye)
                    ).target(imgEyeBuzz).build()
                )

                tvFeedBuzz.setOnClickListener {
                    // Disabling the selected pill and enabling the other one stops a pill from
                    // being re-clicked while it is already active; the reactions listener mirrors
                    // this.
                    tvFeedBuzz.isEnabled = false
                    tvReactionsBuzz.isEnabled = true
                    buzz.hideEmptyElements(this)
                    buzz.setActivePill(tvFeedBuzz)
                    buzz.setInactivePill(tvReactionsBuzz)
                    // Loads the feed. State 0 is recorded afterwards, so a pull-to-refresh from
                    // here reloads the feed.
                    buzz.getBuzz(vmBuzz,this as BuzzFragmentBinding, false)
                    //buzz view
                    UtilsBuzz.currentBuzzState = 0
                }

                tvReactionsBuzz.setOnClickListener {
                    // Restores the last chosen filter as the current state and re-clicks its view.
                    // For example, after Dislikes (3), returning through this pill sets state 3
                    // and clicks tvDislikes, which fetches downvotes. If currentBuzzReactions
                    // holds none of 2, 3 or 4, nothing is clicked and the list is not reloaded.
                    UtilsBuzz.currentBuzzState = UtilsBuzz.currentBuzzReactions
                    tvFeedBuzz.isEnabled = true
                    tvReactionsBuzz.isEnabled = false
                    buzz.setInactivePill(tvFeedBuzz)
                    buzz.setActivePill(tvReactionsBuzz)
                    // The reactions bar holds the likes, dislikes and comments filters, so it must
                    // be visible before one of them is clicked.
                    clReactionsBar.visibility = View.VISIBLE

                    //check which one was on
                    when (UtilsBuzz.currentBuzzReactions) {
                        2 -> tvLikes.performClick()
                        3 -> tvDislikes.performClick()
                        4 -> tvCommentsBuzz.performClick()
                    }
                }

                tvLikes.setOnClickListener {
                    //first, set the command
                    buzz.hideEmptyElements(this)
                    // Code 2 is stored both as the remembered filter and as the state that
                    // pull-to-refresh reloads.
                    UtilsBuzz.currentBuzzReactions = 2
                    UtilsBuzz.currentBuzzState = 2

                    // Marks the filter as selected by its view id.
                    BuzzUtils.setFilterSelected(LegacyR.id.tvLikes, this, context)

                    //lets download the last buzz updates
                    ReactionsApi().getReactionType(
                        "Upvote",
                        vmBuzz,
                        { reactions: BuzzResponse ->
                            buzz.setAdapterBuzz(this, reactions.buzz)
                        },
                        false
                    )
                }

                tvDislikes.setOnClickListener {
                    //reset values
                    buzz.hideEmptyElements(this)
                    BuzzUtils.setFilterSelected(LegacyR.id.tvDislikes, this, context)

                    // Fetches Downvote reactions, and the callback replaces the adapter's content
                    // with the response's buzz list.
                    ReactionsApi().getReactionType(
                        "Downvote",
                        vmBuzz,
                        { reactions: BuzzResponse ->
                            buzz.setAdapterBuzz(this, reactions.buzz)
                        },
                        false
                    )
                    // Here the codes are set after the request has started, whereas the likes and
                    // comments listeners set them beforehand.
                    UtilsBuzz.currentBuzzReactions = 3
                    UtilsBuzz.currentBuzzState = 3
                }

                tvCommentsBuzz.setOnClickListener {
                    //first, set the command
                    buzz.hideEmptyElements(this)
                    UtilsBuzz.currentBuzzReactions = 4
                    UtilsBuzz.currentBuzzState = 4
                    BuzzUtils.setFilterSelected(LegacyR.id.tvCommentsBuzz, this, context)

                    //lets download the last buzz updates
                    ReactionsApi().getReactionComment(
                        vmBuzz,
                        { reactions: BuzzResponse ->
                            val buzz = UtilsBuzz(context)
                            // The callback builds its own UtilsBuzz to fill the adapter with the
                            // comment results.
                            buzz.setAdapterBuzz(this, reactions.buzz)
                        })
                }

                // Mark the binding as available
                vmBuzz.bindingAvailable = true
            }
        )

        // Initialize the state and scroll position management for the list
        val state = rememberPullToRefreshState()
        // This state is shared by the LazyColumn and OnBottomReached, so paging follows the
        // visible list's scroll position.
        val listState = rememberLazyListState()

        // Reloads whichever view currentBuzzState names. For example, after the comments filter
        // the state is 4, so a refresh reloads comments.
        val onRefresh: () -> Unit = {
            binding?.let {
                vmBuzz.refreshBuzz(it, UtilsBuzz.currentBuzzState)
            }
        }

        Box(modifier = Modifier) {
            // The spinner is driven by vmBuzz.isRefreshing rather than by local state.
            PullToRefreshBox(
                isRefreshing = vmBuzz.isRefreshing,
                onRefresh = onRefresh,
                modifier = Modifier.align(Alignment.TopCenter),
                state = state,
                contentAlignment = Alignment.Center
            ) {
                LazyColumn(
                    modifier = Modifier
                        .background(GrayHomeBackground)
                        .fillMaxSize(),
                    state = listState
                ) {
                    // Composes exactly itemsLoaded rows, reading the count from the view model on
                    // each recomposition; BuzzListItemContent supplies each row for its index.
                    items(
                        count = vmBuzz.itemsLoaded,
                        itemContent = { index -> BuzzListItemContent(vmBuzz)(this, index) }
                    )
                }
            }

            listState.OnBottomReached {
                // Called when the list is scrolled to its end, so more items can be appended to
                // itemsLoaded.
                vmBuzz.loadNextPage()
            }

            // Runs on entry and again each time isRefreshing changes, and sets the in-app popup
            // slug for this screen each time.
            LaunchedEffect(vmBuzz.isRefreshing) {
                InAppPopupViewModel.slug = "general__buzz__enter"
            }

        }

        FullImageBuzz(vmBuzz, {}, false)

    }

    // Keyed on bindingAvailable, so it runs once on entry and again when the update block changes
    // the flag. The simulated click selects the News pill and loads the feed; if binding is still
    // null, nothing happens.
    LaunchedEffect(vmBuzz.bindingAvailable) {
        // Programmatically simulate a click on the 'News' pill option
        binding?.tvFeedBuzz?.performClick()
    }

}
