/*
 * Composable content of a ConstraintLayout that rebuilds its references on each composition and
 * lays out a clickable close row and a text, both linked to all four parent edges. Writing
 * contentTracker invalidates the measure policy that reads it. After composition, a SideEffect
 * snapshots the scope's container. The first snapshot goes into start and end, and later ones go
 * into the channel, matching what ApplyConstraintSet does.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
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
import androidx.constraintlayout.compose.RawConstraintSet

import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.components.utils.click

import kotlinx.coroutines.channels.Channel

class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val chatViewModel: ChatViewModel
) {

    @Composable
    operator fun invoke() {
        // Writing this state invalidates any measure pass that read it, so every recomposition of
        // this content leads to a new measure.
        contentTracker.value = Unit
        // Marks the source as Content only while it is still Unknown, so a source set elsewhere is
        // left alone.
        if(compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the references made in the previous composition before createRef is called again
        // below.
        scope.reset()
        val minusId = scope.createRef()
        val title = scope.createRef()
        with(scope) {
            // Clicking the row runs CloseImageAction, which sets showImageChat to false on the
            // shared view model.
            Row(Modifier.constrainAs(minusId, ParentConstraints).click(CloseImageAction(chatViewModel)), verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painterResource(id = R.drawable.close_icon),
                    stringResource(id = com.evrerio.us.core.R.string.receive_all))
                Text("Close", color = Color.White, fontSize = 12.sp)
            }
            Text(
                "",
                modifier = Modifier
                    .constrainAs(title, ParentConstraints),
                fontFamily = montserrat,
                fontWeight = FontWeight.SemiBold,
                color = colorResource(id = R.color.white),
                textAlign = TextAlign.Center,
                fontSize = 19.sp
            )
        }
        // Runs only after composition succeeds, so the snapshot holds the constraints declared
        // above. Until both start and end exist they share one snapshot. Later snapshots go to the
        // channel and are dropped if it cannot take them.
        SideEffect {
            if (start.value === null || end.value === null) {
                start.value = RawConstraintSet(scope.containerObject.clone())
                end.value = start.value
            }
            else channel.trySend(RawConstraintSet(scope.containerObject.clone()))
        }
    }
}
