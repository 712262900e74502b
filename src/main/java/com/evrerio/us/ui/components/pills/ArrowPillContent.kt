/*
 * Composes a pill's content inside a constraint layout: a centered label with an arrow icon at the
 * end edge. Each composition marks the tracker and source and rebuilds the scope's refs and
 * constraints. After the composition is applied, it snapshots the constraint set, which either
 * seeds the start and end states or goes to the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.evrerio.us.ui.components.pills

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.resources.Black28

class ArrowPillContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val textColor: Color,
    private val text: String,
) {

    @Composable
    operator fun invoke() {
        // Assigned on every composition, not only the first; whether readers are notified depends
        // on the state's equality policy.
        contentTracker.value = Unit
        // Only an Unknown source is overwritten, so a source already recorded is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the previous composition's references and constraints, so the refs and links
        // below do not pile up on each recomposition.
        scope.reset()
        with(scope) {
            val baseRef = scope.createRef()
            val actionRef = scope.createRef()
            Text(
                text = text,
                modifier = Modifier
                    .constrainAs(baseRef) {
                        // Linking all four edges to the parent centers the label, and the 17dp end
                        // padding keeps it from running under the arrow.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(end = 17.dp),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    fontFamily = montserrat
                )
            )

            // The arrow is 22dp square inside 1dp padding, so it takes 24dp, and it is tinted
            // Black28 whatever the drawable's own color.
            Image(
                painter = painterResource(id = R.drawable.arrow_forward_white),
                contentDescription = "image description",
                contentScale = ContentScale.None,
                colorFilter = ColorFilter.tint(Black28),
                modifier = Modifier
                    .padding(1.dp)
                    .width(22.dp)
                    .height(22.dp)
                    .constrainAs(actionRef) {
                        // With no start link, the icon stays against the end edge and is centered
                        // vertically.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
            )
        }

        // Runs only after the composition is applied, so the snapshot holds the constraints
        // recorded above.
        SideEffect {
            // The first snapshot seeds both start and end; later ones are sent through the channel.
            val set = RawConstraintSet(scope.containerObject.clone())

            if (start.value == null || end.value == null) {
                start.value = set
                // Both states then hold the same set object, so start and end begin identical.
                end.value = start.value
            } else {
                // trySend does not suspend and its result is ignored, so a send the channel cannot
                // accept drops this snapshot.
                channel.trySend(set)
            }

        }
    }
}
