/*
 * Renders the support chat's input bar; the SupportChatViewModel is the only state the two
 * composables share. SupportTextField hosts a platform EditText whose watchers write every edit
 * into model.commentChat, and its update block pushes commentChat back into the field and recolors
 * the send icon. The send button reads commentChat and supportBody.mediaUrl, fills supportBody and
 * calls checkSupportMessage. On success it resets the text, preview, body and colors, and the
 * field then picks up the cleared text through its update block.
 */
package com.evrerio.us.ui.chat_support

import android.text.Editable
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.evrerio.us.R
import com.evrerio.us.core.utils.checkSpacesBreakLines
import com.evrerio.us.ui.components.chat.compose_chat.SupportChatViewModel
import com.evrerio.us.ui.components.chat.compose_chat.elements.CHAT_BUTTON_SIZE
import com.evrerio.us.ui.components.chat.compose_chat.elements.CHAT_SIZE
import com.evrerio.us.ui.components.utils.clickableOnce
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.GrayE4
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.WhiteF1
import kotlinx.coroutines.launch

/** The support chat's message bar: a text field and the send button (posts to the user's support ticket). */
@Composable
fun AddCommentSupport(model: SupportChatViewModel, modifier: Modifier = Modifier) {
    Card(
        modifier = modifier
            .background(WhiteF1)
            .defaultMinSize(minHeight = CHAT_SIZE)
            .padding(start = 9.dp, top = 10.dp, end = 9.dp, bottom = 10.dp),
        shape = RoundedCornerShape(50.dp),
        colors = CardDefaults.cardColors(containerColor = androidx.compose.ui.graphics.Color.White),
        border = BorderStroke(1.dp, GrayE4),
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the field all the width the send button does not take, so long text
            // wraps instead of pushing the button out.
            Row(modifier = Modifier.weight(1f).padding(start = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                SupportTextField(model)
            }
            Row(Modifier.clickableOnce {
                    // Sends when media is attached, or when there is text for which
                    // checkSpacesBreakLines returns false; with media attached, whatever
                    // commentChat holds is sent, even an empty string.
                    if (model.supportBody.mediaUrl.isNotEmpty() ||
                        (model.commentChat.isNotEmpty() && !model.commentChat.checkSpacesBreakLines())
                    ) {
                        model.supportBody.text = model.commentChat
                        model.supportBody.supportMessage = model.idTicket
                        model.checkSupportMessage(model.supportBody, {
                            // Success callback: clearing commentChat empties the EditText through
                            // SupportTextField's update block, and the fresh PostBodySupport drops
                            // the attached media so the next send starts empty.
                            model.commentChat = ""
                            model.showImagePreview = false
                            model.supportBody = com.evrerio.us.response.PostBodySupport(0, 0, "", "", 0, "")
                            model.colorSend = Gray88
                            model.colorPlus = PurpleB0
                        }, { println("support message fail $it") }, true)
                    }
                }, verticalAlignment = Alignment.CenterVertically) {
                Text("Send", color = PurpleB0, fontSize = 12.sp)
                // Tinted with model.colorSend, which SupportTextField's update block sets to
                // Gray88 for empty or checkSpacesBreakLines text and to PurpleB0 otherwise.
                Image(
                    painterResource(R.drawable.send_chat),
                    "send",
                    Modifier.width(CHAT_BUTTON_SIZE).height(CHAT_BUTTON_SIZE).padding(4.dp),
                    colorFilter = ColorFilter.tint(model.colorSend)
                )
            }
        }
    }
}

@Composable
fun SupportTextField(model: SupportChatViewModel) {
    // The remembered scope outlives recompositions and is cancelled when the field leaves the
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // factory runs once to build the EditText; update runs after that and again on recomposition,
    // keeping the view text and the model text in step.
    AndroidView(
        factory = { context ->
            EditText(context).apply {
                isSingleLine = false
                maxLines = 10
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                hint = context.getString(com.evrerio.us.core.R.string.comment_placeholder)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                // The line limit acts in onTextChanged and the comment watcher acts in
                // afterTextChanged, so commentChat receives the text after any trim.
                addTextChangedListener(SupportLineLimitWatcher(this))
                addTextChangedListener(SupportCommentTextWatcher(model, context))
                // Each tap launches SupportFieldShowKeyboardTask, which waits 400 ms before
                // showing the cursor and the keyboard.
                setOnClickListener { coroutineScope.launch(block = SupportFieldShowKeyboardTask(this, model)) }
            }
        },
        modifier = Modifier.fillMaxWidth(),
        update = { editText ->
            if (model.commentChat != editText.text.toString()) {
                // The text is only replaced when it differs, because writing it fires both
                // watchers; an unconditional write on every update would reset the field while the
                // user types.
                editText.text = Editable.Factory.getInstance().newEditable(model.commentChat)
            }
            model.colorSend = if (model.commentChat.isEmpty() || model.commentChat.checkSpacesBreakLines()) Gray88 else PurpleB0
        }
    )
}
