/*
 * Draws a speech-bubble panel: a bordered, tinted box holding a round 30dp image beside a text
 * line and optional caller content, followed by a second image centred beneath the box.
 * PreviewWannaBubble fills the content slot with a single button. DoNotShowAgain is a separate row
 * that keeps its own checkbox state and hands that state to the caller only when the Close chip is
 * pressed. The three composables share colour and font constants but no state.
 */
package com.evrerio.us.ui.components.customs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.resources.Purple1AB0
import com.evrerio.us.ui.resources.PurpleB0

@Composable
fun WannaBubble(
    text: String = stringResource(id = R.string.alive_bubble_txt),
    visible: Boolean = true,
    onClick: (() -> Unit)? = null,
    content: (@Composable () -> Unit)? = null
) {

    // Returning before any layout is emitted means a hidden bubble takes no space at all, rather
    // than leaving an empty slot.
    if (!visible) return


    // The outer column centres its children horizontally, so the image below the box stays centred
    // under it whatever the box's width.
    return Column(modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {
        // Border comes before background and padding, so both are drawn with the same 8dp rounded
        // shape and the 8dp padding lies inside the border.
        Column(modifier = Modifier
            .border(width = 1.dp, color = PurpleB0,
                RoundedCornerShape(size = 8.dp)
            )
            .background(
                shape = RoundedCornerShape(size = 8.dp),
                color = Purple1AB0
            )
            .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            ) {
            // Header with Parrot
            Row(
                horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.Start),
                verticalAlignment = Alignment.Top
            ) {
                Spacer(modifier = Modifier.width(4.dp))
                Image(
                    painter = painterResource(id = com.evrerio.us.R.drawable.parrot_phone),
                    contentDescription = "parrot",
                    modifier = Modifier
                        .size(30.dp)
                        .clip(CircleShape)
                )
                // The text after this spacer takes weight 1f, so it fills whatever width is left
                // and wraps rather than pushing the trailing 2dp spacer out. Excluding the text,
                // the row uses 4 + 30 + 1 + 2 dp, plus the text's 9dp padding on each side.
                Spacer(modifier = Modifier.width(1.dp))
                // Talk bubble text
                Text(
                    text = text,
                    modifier = Modifier
                        .padding(horizontal = 9.dp)
                        .weight(weight = 1f),
                    style = TextStyle(
                        color = PurpleB0,
                        fontWeight = FontWeight.W600,
                        fontFamily = montserrat,
                        fontSize = 14.sp
                    ),
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.width(2.dp))
            }
            Spacer(modifier = Modifier.height(10.dp))
            // The slot runs only when content was passed. The 2dp spacer on the next line uses the
            // same null check, so a bubble without content ends right after the 10dp gap.
            content?.let { content() }
            content?.let { Spacer(modifier = Modifier.height(2.dp)) }

        }
        // This image sits outside the bordered column, so it gets neither the border nor the tint.
        Image(painter = painterResource(id= com.evrerio.us.R.drawable.subtract), "")
    }

}
/**
 * Forwards its arguments by position and passes the trailing lambda as the content slot, so this
 * bubble always shows an Agree button whose click lambda is empty.
 */
@Composable
fun PreviewWannaBubble(
    text: String = stringResource(id = R.string.alive_bubble_txt),
    visible: Boolean = true,
    onClick: (() -> Unit)? = null
) = WannaBubble(text, visible, onClick) {
    AppCompatButton(text = "Agree", onClick = { })
}

@Composable
fun DoNotShowAgain(
    onDoNotShowAgainClick: ((Boolean) -> Unit)? = null,
) {
    // remember keeps the checked flag across recompositions of this row only. It starts false
    // whenever the composable enters composition, and the caller sees it only through the Close
    // click.
    val checkState = remember { mutableStateOf(false) }
    // The row is fixed at 20dp high. The checkbox keeps an 18dp layout box, while scale(0.7f)
    // shrinks only its drawing, to about 12.6dp.
    return Row(modifier = Modifier
        .fillMaxWidth()
        .height(20.dp)
        .padding(horizontal = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Checkbox with label
        Checkbox(
            checked = checkState.value,
            onCheckedChange = { checkState.value = it },
            modifier = Modifier
                .width(18.dp)
                .height(18.dp)
                .scale(0.7f),
            colors = CheckboxDefaults.colors(
                checkedColor = PurpleB0,
                uncheckedColor = PurpleB0,
            )
        )
        Column(modifier = Modifier
            .fillMaxHeight()
            .padding(horizontal = 5.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(text = "Do not show this again", textAlign = TextAlign.Center,
                style = TextStyle(color = PurpleB0,
                    fontWeight = FontWeight.W600,
                    fontFamily = montserrat,
                    fontSize = 10.sp, textAlign = TextAlign.Center)
            )
            Spacer(modifier = Modifier.height(1.dp))
        } // /Column

        // The weighted spacer absorbs all leftover width, pushing the Close chip to the row's
        // right edge.
        Spacer(modifier = Modifier.weight(1f))
        // The click lambda reads checkState.value when it fires, so it passes the checkbox's
        // current state. With a null callback the click has no effect.
        Row(modifier = Modifier
            .height(20.dp)
            .background(
                shape = RoundedCornerShape(size = 4.dp),
                color = Purple1AB0)
            .padding(start = 10.dp, top = 4.dp, end = 10.dp, bottom = 4.dp)
            .click{onDoNotShowAgainClick?.invoke(checkState.value)},
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically) {
            Text(text = "Close", style = TextStyle(
                color = PurpleB0,
                fontWeight = FontWeight.W600,
                fontFamily = montserrat,
                fontSize = 10.sp, textAlign = TextAlign.Center))
        }
    }
}
