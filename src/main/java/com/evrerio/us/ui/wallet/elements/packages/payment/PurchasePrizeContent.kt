/*
 * Composable content for a ConstraintLayout that shows a price as the prize string followed by a
 * small fixed "99" cents figure. Each pass marks contentTracker, records the composition source
 * once, resets the scope and creates two refs. It then constrains the texts with PrizeConstraint
 * and CentsConstraint. After the composition commits, a remembered ConstraintSetSender snapshots
 * the scope into the shared start and end states or the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.evrerio.us.ui.wallet.elements.packages.payment

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.resources.Black28
import kotlinx.coroutines.channels.Channel

class PurchasePrizeContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val prize: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = scope.run {
        contentTracker.value = Unit
        // Only an Unknown source is changed to Content, and a source set earlier is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clearing the scope first means createRefs below hands out refs from a fresh start on
        // every recomposition.
        reset()

        val (textRef, centsRef) = createRefs()
        // Keyed on centsRef, so the constraint is rebuilt whenever the cents ref differs.
        val prizeConstraint = remember(centsRef) { PrizeConstraint(centsRef) }

        Text(
            text = prize,
            modifier = Modifier.constrainAs(textRef, prizeConstraint),
            textAlign = TextAlign.End,
            style = TextStyle(
                color = Black28,
                fontSize = 14.sp,
                fontWeight = FontWeight.W800,
                fontFamily = montserrat
            )
        )

        val centsConstraint = remember { CentsConstraint }
        // The cents are always the literal "99", smaller and heavier than the prize text.
        Text(
            text = "99",
            modifier = Modifier.constrainAs(centsRef, centsConstraint),
            textAlign = TextAlign.End,
            style = TextStyle(
                color = Black28,
                fontSize = 9.sp,
                fontWeight = FontWeight.W900,
                fontFamily = montserrat
            )
        )
        // Only scope and channel are keys, so a sender built earlier keeps the start and end
        // holders it captured.
        val sideEffect = remember(scope, channel) {
            ConstraintSetSender(
                scope = scope,
                start = start,
                end = end,
                channel = channel
            )
        }
        // Runs the sender after every successful composition, once both constrainAs calls above
        // have recorded their constraints in the scope.
        SideEffect(sideEffect)
    }
}
