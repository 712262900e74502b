/*
 * Fills a ConstraintLayout scope with the title header: a clickable back row on the left and a
 * title centred across the parent. Each composition first marks the content as changed by writing
 * contentTracker, which TitleHeaderMeasurePolicy reads while measuring. It then clears the scope
 * and rebuilds its references and constraints. After the composition is applied, a SideEffect
 * passes the scope on. On the first pass it is stored in start and end. On later passes it is sent
 * through the channel. The constraint lambdas are singleton objects and the click action is
 * remembered per model, so recomposition does not hand new lambda instances to the modifiers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.chat.compose_chat.TrashTalkViewModel

import kotlinx.coroutines.channels.Channel

class TitleHeaderDialogConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val interactionSource: MutableInteractionSource,
    private val model: TrashTalkViewModel,
    private val headerTitle: String
) {

    @Composable
    operator fun invoke() {
        run {
            contentTracker.value = Unit
            // Only the first recorded source is kept; a value other than Unknown is never
            // overwritten here.
            if (compositionSource.value == CompositionSource.Unknown)
                compositionSource.value = CompositionSource.Content

            with(scope) {
                // Clears the references and constraints from the previous composition, so each
                // pass declares the layout from scratch instead of adding duplicate constraints.
                reset()

                val (leftArrow, headerText) = createRefs()

                // Passing null as the indication shows no ripple, though presses are still
                // reported to interactionSource.
                Row(Modifier.constrainAs(leftArrow, remember { TitleHeaderStartConstraints }).clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick =
                            remember(model) {
                                TitleHeaderClickAction(model)
                            }
                        ), verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_left_create_arrow),
                        contentDescription = stringResource(id = com.evrerio.us.core.R.string.receive_all))
                    Text("Back", color = Color.White, fontSize = 12.sp)
                }

                Text(
                    text = headerTitle,
                    modifier = Modifier.constrainAs(headerText, remember { TitleHeaderTitleConstraints }),
                    color = colorResource(id = R.color.white),
                    fontSize = 19.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center
                )
            }
            // Hands the updated layout state over once the composition has been applied
            SideEffect(remember(
                scope,
                channel
            ) {
                {
                    // The first run finds start or end still null and seeds both with the scope.
                    // Every later run has both set and goes to the channel instead.
                    if (start.value == null || end.value == null) {
                        start.value = scope
                        end.value = scope
                    } else {
                        // trySend does not suspend; if the channel cannot take the element, the
                        // result is ignored and this update is not delivered.
                        channel.trySend(scope)
                    }
                }
            })
        }
    }
}
