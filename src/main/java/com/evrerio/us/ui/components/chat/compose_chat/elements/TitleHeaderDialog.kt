/*
 * Draws a 64 dp purple header bar with the given title centred and a tappable arrow-and-"Back"
 * control on the left. Tapping that control calls closeDialog() on the supplied
 * TrashTalkViewModel.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.chat.compose_chat.TrashTalkViewModel
import com.evrerio.us.ui.resources.PurpleB0

@Composable
fun SetTitleHeaderDialog(model: TrashTalkViewModel = TrashTalkViewModel(), headerTitle: String) {
    // remember keeps one interaction source across recompositions. Because the clickable below
    // passes indication = null, taps produce no ripple or other visual feedback.
    val interactionSource = remember { MutableInteractionSource() }
    ConstraintLayout(
        modifier = Modifier
            .height(64.dp)
            .background(PurpleB0)
            .fillMaxWidth()
    ) {
        // Two references are created, one for each constrained child: the back row and the title.
        val (arrow, title) = createRefs()
        // Linking both top and bottom to the parent centres the row vertically in the 64 dp bar,
        // 16 dp in from the start. The clickable covers the whole row, so the arrow and the label
        // share one tap target.
        Row(Modifier.constrainAs(arrow) {
                    start.linkTo(parent.start, margin = 16.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { model.closeDialog() }
                ), verticalAlignment = Alignment.CenterVertically) {
            Image(painter =  painterResource(id = R.drawable.ic_left_create_arrow),
                contentDescription = stringResource(id = com.evrerio.us.core.R.string.receive_all))
            Text("Back", color = Color.White, fontSize = 12.sp)
        }

        Text(
            text = headerTitle,
            modifier = Modifier
                .constrainAs(title) {
                    // The title is centred on both axes across the full bar width, independently
                    // of where the back row sits.
                    centerTo(parent)
                },
            color = colorResource(id = R.color.white),
            fontSize = 19.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = montserrat,
            textAlign = TextAlign.Center
        )
    }
}
