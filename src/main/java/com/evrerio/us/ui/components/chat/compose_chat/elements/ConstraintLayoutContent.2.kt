/*
 * Supplies the body of a ConstraintLayout as a reusable composable object, drawing a clickable
 * close row and an empty status text inside the given ConstraintLayoutScope. Each run writes
 * contentTracker, resets the scope and creates fresh references. It then compares the scope's
 * helpers hash from before and after the body to decide whether to schedule onHelpersChanged.
 * Tapping the close row calls toggleImageAction on the shared ChatViewModel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.components.utils.click

class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val chatViewModel: ChatViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        val helperHashCode = scope.helpersHashCode
        // Reset drops the refs and helpers from the previous pass, so createRefs below yields a
        // clean pair on every recomposition.
        scope.reset()
        with(scope) {
            val (close, status) = createRefs()
            Row(Modifier.constrainAs(
                        close,
                        CloseIconConstraint
                    ).click { chatViewModel.toggleImageAction() }, verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = R.drawable.close_icon),
                    contentDescription = stringResource(id = com.evrerio.us.core.R.string.receive_all))
                Text("Close", color = Color.White, fontSize = 12.sp)
            }
            Text(
                text = "", fontFamily = montserrat,
                color = colorResource(id = R.color.white),
                textAlign = TextAlign.Center,
                fontSize = 19.sp,
                modifier = Modifier.constrainAs(status, ChatTextConstraint),
                fontWeight = FontWeight.SemiBold
            )
        }
        // A different hash means the helper constraints changed during this pass; SideEffect
        // defers the callback until the composition is applied.
        if (helperHashCode != scope.helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
