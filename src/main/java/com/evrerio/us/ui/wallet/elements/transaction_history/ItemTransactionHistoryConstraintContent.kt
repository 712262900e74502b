/*
 * Builds the content of one transaction-history row inside a ConstraintLayout scope. It marks the
 * content as composed, resets the scope, draws a 40 dp circular icon chosen from the transaction
 * title, and schedules a remembered constraint lambda to run after composition. When the same
 * contentTracker is handed to ItemTransactionHistoryConstraintPolicy, the write made here is what
 * ties recomposition of this content to a new measure pass there.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.evrerio.us.ui.wallet.elements.transaction_history

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.evrerio.us.R
import com.evrerio.us.models.TransactionHistoryData
import kotlinx.coroutines.channels.Channel

internal class ItemTransactionHistoryConstraintContent(
    val contentTracker:MutableState<Unit>,
    val compositionSource: Ref<CompositionSource?>,
    val scope: ConstraintLayoutScope,
    val channel: Channel<RawConstraintSet>,
    val start: MutableState<RawConstraintSet?>,
    val end: MutableState<RawConstraintSet?>,
    val transaction: TransactionHistoryData
) {
    @Composable
    operator fun invoke() {
        // Writing Unit counts as a change for readers such as the measure policy only if the
        // state's mutation policy treats equal values as different.
        contentTracker.value = Unit
        // Only an Unknown source is upgraded to Content; any other value already set is left
        // unchanged.
        if (compositionSource.value == CompositionSource.Unknown) compositionSource.value = CompositionSource.Content
        // Resets the scope before the refs below are created again, so each recomposition declares
        // its references from a clean state.
        scope.reset()

        with(scope) {

            val (arrow, income) = createRefs()
            Image(
                painter = painterResource(id = if (transaction.title?.lowercase()?.contains("depos") == true){
                    R.drawable.money_history
                }else if (transaction.title?.lowercase()?.contains("withd") == true){
                    R.drawable.money_history
                }else{
                    R.drawable.ticket_history
                }),
                contentDescription = "null",
                modifier = Modifier
                    .constrainAs(arrow, ItemImageConstraint)
                    .size(40.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            // Keyed on the scope and the channel, so the lambda object is rebuilt only when one of
            // them changes and is reused across other recompositions.
            remember(this,channel){
                ItemTransactionHistoryConstraintLambda(
                    scope,
                    start,
                    end,
                    channel
                )
            }.also {
                // SideEffect runs the lambda after each successful composition of this content,
                // not during it.
                SideEffect(it)
            }
        }
    }
}
