/*
 * Composable chat input bar with three parts: an "Add" button on the left, the text field in the
 * middle and a "Send" button on the right. Both buttons act only when model.prefs is present and
 * reports an active session, so taps are ignored otherwise. "Add" hides the keyboard and toggles
 * the model's add menu. "Send" calls sendContent when a media preview is attached or the typed
 * comment passes the checkSpacesBreakLines test. The icon tints come from the model's colorPlus
 * and colorSend, so state held in the model decides how the buttons look.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.R
import com.evrerio.us.core.utils.checkSpacesBreakLines
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.components.chat.compose_chat.extension.sendContent
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.clickableOnce
import com.evrerio.us.ui.resources.PurpleB0

/**
 * onFocus is optional. When it is null, the callback handed to ChatTextField does nothing.
 */
internal class AddCommentInputRow(
    private val model: ChatViewModel,
    private val onFocus: (() -> Unit)?
) {
    @Composable
    operator fun invoke(column: ColumnScope) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Row(Modifier.click {
                    // prefs is read once into a local so that the null check and the
                    // isSessionActive read see the same value.
                    val prefs = model.prefs
                    if (prefs != null && prefs.isSessionActive) {
                        // The keyboard is hidden even when the menu toggle below is skipped
                        // because a media preview is attached.
                        model.hideKeyboard()
                        // The add menu is only toggled while no media preview is attached
                        if (model.urlPreview.mediaUrl.isEmpty()) model.showAddMenu = !model.showAddMenu
                    }
                }, verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painterResource(R.drawable.plus_chat_purple),
                    "",
                    Modifier.width(CHAT_BUTTON_SIZE).height(CHAT_BUTTON_SIZE).padding(4.dp),
                    colorFilter = ColorFilter.tint(model.colorPlus)
                )
                Text("Add", color = PurpleB0, fontSize = 12.sp)
            }
            Spacer(Modifier.width(2.dp))
            // Weight 1f gives the text field all the width left over after the two buttons and the
            // 2 dp spacer.
            Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                ChatTextField(model, { onFocus?.invoke() })
            }
            Row(Modifier.clickableOnce {
                    val prefs = model.prefs
                    if (prefs != null && prefs.isSessionActive) {
                        // Media takes priority. With a mediaUrl set, sendContent runs whatever the
                        // text holds, so an empty caption still sends. With no media, an empty
                        // commentChat sends nothing.
                        if (model.urlPreview.mediaUrl.isNotEmpty()) {
                            model.sendContent()
                        } else if (model.commentChat.isNotEmpty() && !model.commentChat.checkSpacesBreakLines()) {
                            model.sendContent()
                        }
                    }
                }, verticalAlignment = Alignment.CenterVertically) {
                Text("Send", color = PurpleB0, fontSize = 12.sp)
                Image(
                    painterResource(R.drawable.send_chat),
                    "",
                    Modifier.width(CHAT_BUTTON_SIZE).height(CHAT_BUTTON_SIZE).padding(4.dp),
                    colorFilter = ColorFilter.tint(model.colorSend)
                )
            }
        }
    }
}
