/*
 * Composes an animated constraint layout header and captures its constraints for animation. Each
 * run signals contentTracker, marks the composition source as Content if it is still Unknown,
 * rebuilds the scope's two references, and places a close row and a title text against them. After
 * the composition is applied, a side effect copies the scope's constraints into a
 * RawConstraintSet, which either fills the start and end states or is offered to the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.evrerio.us.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.constraintlayout.compose.RawConstraintSet
import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.viewModels.UserProfileViewModel
import kotlinx.coroutines.channels.Channel

class UserImageHeaderAnimatedLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val viewModel: UserProfileViewModel
) {

    @Composable
    operator fun invoke() {
        // Assigning Unit carries no data; it only notifies readers of this state, such as a
        // measure policy holding the same state, that the content was composed again.
        contentTracker.value = Unit
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Reset comes before createRefs so that references and constraints are rebuilt from
        // scratch on each composition instead of adding to those of the previous pass.
        scope.reset()
        val (close, receiveAll) = scope.createRefs()
        Row(
            modifier = with(scope) {
                Modifier.constrainAs(close, UserImageCloseConstraints)
            }
                .click(remember(viewModel) {
                   HideUserImageClick(viewModel)
                }),
            verticalAlignment = Alignment.CenterVertically
        ) {
        Image(
            painter = painterResource(R.drawable.close_icon),
            contentDescription = stringResource(com.evrerio.us.core.R.string.receive_all)
        )
        Text("Close", color = Color.White, fontSize = 12.sp)
        }
        Text(
            text = "",
            modifier = with(scope) {
                Modifier.constrainAs(receiveAll, UserImageTitleConstraints)
            },
            color = colorResource(id = R.color.white),
            fontSize = 19.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = montserrat,
            textAlign = TextAlign.Center
        )
        // First composition seeds both states; later ones hand the new set to the channel
       val ef: () -> Unit = remember(scope, channel) { {
            // The clone keeps the snapshot apart from the live container object, which the next
            // reset rebuilds.
            val set = RawConstraintSet(scope.containerObject.clone())
            // If either state is null, both are set to the same snapshot object. trySend does not
            // suspend, so if the channel cannot accept the set, that set is dropped and not
            // retried.
            if ((start.value == null) || (end.value == null)) {
                start.value = set
                end.value = start.value
            }  else channel.trySend(set)
        } }
        // SideEffect runs only after this composition is applied, so the snapshot holds the
        // constraints declared in this pass.
        SideEffect(ef)
    }
}
