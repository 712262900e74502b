/*
 * Composes the parlay call-to-action inside a ConstraintLayoutScope: a label centered across the
 * whole parent and a small round arrow button pinned to the end edge. Each composition writes the
 * content tracker, tags the composition source, and clears and rebuilds the scope's constraints.
 * After the composition is applied, a SideEffect runs ConstraintSetSnapshotAction, which seeds the
 * start and end states or sends a new snapshot to the channel. The order matters: reset before
 * createRefs, and constraints declared during composition before the side effect reads them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.evrerio.us.ui.components.customs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.evrerio.us.core.utils.fonts.Monserrat_medium
import com.evrerio.us.ui.resources.White
import kotlinx.coroutines.channels.Channel

internal class ParlayConstraintContent(
    private val contentTracker: MutableState<Unit?>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
) {
    @Composable
    operator fun invoke() {
        // Writing Unit marks, through the shared state, that this content has been composed.
        contentTracker.value = Unit
        // The source is only set to Content when it is still Unknown, so any earlier tag is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        scope.apply {
            // Clears constraints left from the previous composition, so only this pass's refs and
            // links are in the snapshot.
            reset()
            val (imageId, textId) = createRefs()
            // The 32dp end padding keeps the centered label clear of the button at the end edge.
            Text(
                text = stringResource(com.evrerio.us.core.R.string.make_your_parlay),
                modifier = Modifier
                    .padding(start = 0.dp, top = 0.dp, end = 32.dp, bottom = 0.dp)
                    .constrainAs(textId, ConstrainAllToParent),
                style = TextStyle(
                    color = White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = Monserrat_medium,
                    textAlign = TextAlign.Center
                ),
            )
            // A fixed 37dp square with a 20dp corner radius, linked to top, bottom and end, so it
            // sits vertically centered at the end.
            Row(
                modifier = Modifier
                    .width(37.dp)
                    .height(37.dp)
                    .background(Color(0x1AF1F1F1), RoundedCornerShape(20.dp))
                    .padding(8.dp)
                    .constrainAs(imageId, ConstrainTopBottomEnd),
                horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = com.evrerio.us.R.drawable.arrow_forward_white),
                    contentDescription = "image description",
                    modifier = Modifier
                        .padding(1.dp)
                        .width(24.dp)
                        .height(24.dp),
                    contentScale = ContentScale.None
                )
            }
            // SideEffect runs after every applied composition; remember keyed on scope and channel
            // reuses one action while those stay the same.
            SideEffect(
                remember(scope, channel) { ConstraintSetSnapshotAction(scope, start, end, channel) }
            )
        }
    }
}
