/*
 * Shows a scrollable panel of five ready-made chat phrases that the user can tap to send, either
 * inline in an empty chat or inside a dialog. When it enters composition it asks the
 * TrashTalkViewModel to load suggestions, and in dialog mode it asks again when it leaves
 * composition. A tapped phrase's text goes to setTrashTalk with the ChatViewModel from getVM, and
 * then onCloseDialog runs if one was given. The phrase buttons appear only when prefs report an
 * active session. The refresh button is always shown and always clickable.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.R
import com.evrerio.us.core.R as CoreR
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.components.chat.compose_chat.TrashTalkViewModel
import com.evrerio.us.ui.components.chat.compose_chat.extension.setTrashTalk
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.White

/**
 * isDialog chooses the header, both captions, the outer padding and whether suggestions reload on
 * dispose. onCloseDialog may be null, in which case a tap only sends the phrase.
 */
@Composable
fun SetTrashTalk(
    model: TrashTalkViewModel = TrashTalkViewModel(),
    isDialog: Boolean = false,
    positionItem: Int = 0,
    onCloseDialog: (() -> Unit)? = null
) {

    // chatVm serves two roles: its prefs decide the login state, and it is the target that
    // setTrashTalk receives for every phrase tap.
    val chatVm = getVM(ChatViewModel::class.java)
    val prefs = chatVm.prefs
    // When prefs is null this counts as logged out, which hides all five phrase buttons and turns
    // the refresh button grey.
    val logged = prefs?.isSessionActive ?: false
    // Keyed on model, so getTrashTalk runs once on entry and again only if a different model
    // instance is passed in.
    LaunchedEffect(model) {
        model.getTrashTalk()
    }
    // The effect is keyed only on model, so onDispose sees isDialog as it was when the effect
    // started, not any later value.
    DisposableEffect(model) {
        onDispose {
            if (isDialog) {
                model.getTrashTalk()
            }
        }
    }
    // Background comes before padding, so in inline mode the 1dp side strips are also white. In
    // dialog mode the padding is 0dp.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .background(White)
            .padding(horizontal = if (isDialog) 0.dp else 1.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Remembered so the same source survives recomposition. It is used only by the refresh
        // row, whose indication is null, so that row shows no press ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // A dialog gets the title header with the suggestions label, while the inline empty-chat
        // view shows an image instead.
        if (isDialog) {
            SetTitleHeaderDialog(model, stringResource(id = CoreR.string.suggestions))
        } else {
            Image(
                painter = painterResource(id = R.drawable.papagaio_empty_chat),
                contentDescription = stringResource(id = CoreR.string.suggestions),
            )
        }
        // The first caption switches text with isDialog but keeps the same style in both modes.
        Text(
            text = if (isDialog) stringResource(id = CoreR.string.can_not_think_anything)
            else stringResource(id = CoreR.string.start_this_chat),
            modifier = Modifier.padding(top = 10.dp),
            color = Gray88,
            fontSize = 16.sp,
            fontFamily = montserrat,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
        )
        // The second caption uses Thin weight at 14sp, which sets it below the 16sp Normal line
        // above it.
        Text(
            text = if (isDialog) stringResource(id = CoreR.string.stir_chat_phrase_below)
            else stringResource(id = CoreR.string.comment_and_interact),
            color = Gray88,
            fontSize = 14.sp,
            fontFamily = montserrat,
            fontWeight = FontWeight.Thin,
            textAlign = TextAlign.Center,
        )
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = 11.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The whole block of five buttons and their spacers is skipped when logged is false.
            // The 20dp spacer and the refresh row below are outside this check.
            if (logged) {
                Spacer(modifier = Modifier.height(15.dp))
                // The label is read at composition, but the click lambda reads
                // model.firstOption.value again when tapped, so it sends whatever value is stored
                // at that moment.
                Text(
                    text = model.firstOption.value,
                    modifier = Modifier
                        .border(1.dp, PurpleB0, RoundedCornerShape(20.dp))
                        .padding(horizontal = 8.dp, vertical = 10.dp)
                        .fillMaxWidth()
                        .click {
                            // The phrase is sent before the dialog is closed, so setTrashTalk runs
                            // even if closing removes this composable.
                            setTrashTalk(chatVm, model.firstOption.value)
                            onCloseDialog?.invoke()
                        },
                    color = PurpleB0,
                    fontSize = 15.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                )
                // The next four buttons repeat the first one's pattern, each preceded by a 5dp gap
                // and bound to its own option field.
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = model.secondOption.value,
                    modifier = Modifier
                        .border(1.dp, PurpleB0, RoundedCornerShape(20.dp))
                        .padding(horizontal = 8.dp, vertical = 10.dp)
                        .fillMaxWidth()
                        .click {
                            // Same order as the first button: send the second option's current
                            // value, then close.
                            setTrashTalk(chatVm, model.secondOption.value)
                            onCloseDialog?.invoke()
                        },
                    color = PurpleB0,
                    fontSize = 15.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = model.thirdOption.value,
                    modifier = Modifier
                        .border(1.dp, PurpleB0, RoundedCornerShape(20.dp))
                        .padding(horizontal = 8.dp, vertical = 10.dp)
                        .fillMaxWidth()
                        .click {
                            // Sends the third option's current value, then closes the dialog if a
                            // callback was given.
                            setTrashTalk(chatVm, model.thirdOption.value)
                            onCloseDialog?.invoke()
                        },
                    color = PurpleB0,
                    fontSize = 15.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = model.fourthOption.value,
                    modifier = Modifier
                        .border(1.dp, PurpleB0, RoundedCornerShape(20.dp))
                        .padding(horizontal = 8.dp, vertical = 10.dp)
                        .fillMaxWidth()
                        .click {
                            // Sends the fourth option's current value, then closes the dialog if a
                            // callback was given.
                            setTrashTalk(chatVm, model.fourthOption.value)
                            onCloseDialog?.invoke()
                        },
                    color = PurpleB0,
                    fontSize = 15.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = model.fifthOption.value,
                    modifier = Modifier
                        .border(1.dp, PurpleB0, RoundedCornerShape(20.dp))
                        .padding(horizontal = 8.dp, vertical = 10.dp)
                        .fillMaxWidth()
                        .click {
                            // Sends the fifth option's current value, then closes the dialog if a
                            // callback was given.
                            setTrashTalk(chatVm, model.fifthOption.value)
                            onCloseDialog?.invoke()
                        },
                    color = PurpleB0,
                    fontSize = 15.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                )
            }

            // This gap sits above the refresh row whether or not the phrase buttons were shown.
            Spacer(modifier = Modifier.height(20.dp))
            // Only the colour depends on login: PurpleB0 when logged in, Gray88 otherwise. The
            // click handler still calls getTrashTalk in both states.
            Row(
                modifier = Modifier
                    .background(
                        color = if(logged) PurpleB0 else Gray88,
                        shape = RoundedCornerShape(25.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 10.dp)
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { model.getTrashTalk() }),
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // ContentScale.None draws the refresh icon at its intrinsic size without scaling.
                Image(
                    painter = painterResource(id = R.drawable.refresh),
                    contentDescription = "",
                    contentScale = ContentScale.None
                )
                Text(
                    text = stringResource(id = CoreR.string.refresh_suggestions),
                    color = Color.White,
                    fontSize = 15.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                )
            }
        }

        // Bottom space depends on the screen height; none when it is unknown
        model.context?.resources?.displayMetrics?.heightPixels?.let { heightPixels ->
            Spacer(
                modifier = Modifier.height(
                    when (heightPixels) {
                        in 1000..1300 -> {
                            // Example: a 1080 px tall screen falls in 1000..1300 and gets a 100dp
                            // spacer.
                            100.dp
                        }
                        in 1301..1500 -> {
                            // Heights from 1301 to 1500, for example 1440 px, get 80dp.
                            80.dp
                        }
                        in 1501..2099 -> {
                            // This range gives the same 80dp as the one above, so any height from
                            // 1301 through 2099, for example 1920 px, gets 80dp.
                            80.dp
                        }
                        in 2100..2126 -> {
                            // A narrow band of 27 heights, 2100 through 2126, gets 120dp.
                            120.dp
                        }
                        else -> {
                            // Anything else gets 130dp, including heights below 1000 (for example
                            // 800 px) and above 2126 (for example 2400 px).
                            130.dp
                        }
                    }
                )
            )
        }
    }

}
