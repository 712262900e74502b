/*
 * Renders one contest entry as a card built from a caller-supplied set of view models, context and
 * flags, as a callable object used inside a composition. A clickable column chooses a header or
 * card body from the entry's results, then optionally adds info text and parlay details. A bottom
 * bar sits below that column. An entry whose id is 0 gets special handling: it never navigates to
 * details, and it shows details and the bottom bar only when isWannabe is set.
 */
package com.evrerio.us.ui.components.cards

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.models.ContestEntry
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.viewModels.contest.ContestProfileViewModel
import com.evrerio.us.viewModels.home.HomeActivityViewModel
import com.evrerio.us.viewModels.viewholders.ReactionsViewHolder

/**
 * All state comes in through the constructor, and invoke reads it during composition.
 */
internal class EntryCardContent(
    private val homeViewModel: HomeActivityViewModel,
    private val entry: ContestEntry,
    private val contestVM: ContestProfileViewModel,
    private val noPopup: Boolean,
    private val context: Context,
    private val isWannabe: Boolean,
    private val reactionsViewHolder: ReactionsViewHolder,
    private val capturingViewBounds: MutableState<Rect?>
) {
    @Composable
    operator fun invoke(elevatedCardScope: ColumnScope) {
        Column {
            Column(
                modifier = Modifier.click {
                    // Signed-in users open the parlay details or the item prize dialog; others are sent to sign-up
                    val pro = homeViewModel.prefs?.isSessionActive ?: false
                    if (pro) {
                        // An id of 0 has no parlay to open, so the only possible action is the
                        // item prize dialog.
                        if (entry.id != 0) {
                            // Only the id goes into the route; the contest name is written onto
                            // the entry object itself before navigating.
                            entry.nameContestInternal = contestVM.parlayContest.name
                            context.navigate(
                                if (noPopup)
                                    Route.PARLAY_DETAILS_NO_POPUP.withParameter(entry.id.toString())
                                else
                                    Route.PARLAY_DETAILS.withParameter(entry.id.toString())
                            )
                        } else {
                            // The dialog is shown only when the item name is non-empty; a null or
                            // "" item does nothing.
                            if (!(entry.results?.prize?.item.isNullOrEmpty())) {
                                contestVM.prizeResult = entry.results?.prize
                                val handler = android.os.Handler(android.os.Looper.getMainLooper())
                                // prizeResult is set first, so it is already in place when the
                                // flag flips 150 ms later on the main thread.
                                handler.postDelayed({
                                    contestVM.showItemPrizeDialog = true
                                }, 150)
                            }
                        }
                    } else {
                        // The safe call means a null contestVM.context silently skips navigation.
                        contestVM.context?.navigate(Route.SIGNUP_POPUP)
                    }
                }
            ) {
                // A progress bar takes the header unless the entry is DNQ or free_play. Otherwise
                // a status of "Pending" (matched case-insensitively) still gets the header. Null
                // results give a null status, which falls through to the card body.
                if (entry.results?.progressBar != null && entry.results?.place != "DNQ" &&
                    entry.results?.prizeType != "free_play") {
                    ParlayHeaderContent(entry)
                } else {
                    when (entry.results?.status?.lowercase()) {
                        "pending" -> {
                            ParlayHeaderContent(entry)
                        }
                        else -> {
                            ParlayCardContent(entry)
                        }
                    }
                }
                // A null sportsBookPay becomes 0.0, which fails the > 0.0 check, so info text
                // needs a real payout, a DNQ place or a non-empty item.
                if (entry.id != 0 && (
                    (entry.results?.prize?.sportsBookPay ?: 0.0) > 0.0 ||
                                entry.results?.place == "DNQ"  ||
                                !(entry.results?.prize?.item ?: "").isNullOrEmpty())) {
                    ParlayCardInfoText(entry = entry)
                }

                // For isWannabe, details show even when the id is 0.
                if (isWannabe) {
                    ParlayInfo(entry = entry)
                } else {
                    if (entry.id != 0) {
                        ParlayInfo(entry = entry)
                    }
                }
            }
            // The bar is outside the clickable column, so taps on it do not trigger the click
            // handler. Reading capturingViewBounds.value here recomposes the card when the bounds
            // change.
            if (isWannabe) {
                EntryCardBottomBar(capturingViewBounds.value, entry, reactionsViewHolder)
            } else {
                if (entry.id != 0) {
                    EntryCardBottomBar(capturingViewBounds.value, entry, reactionsViewHolder)
                }
            }
        }
    }
}
