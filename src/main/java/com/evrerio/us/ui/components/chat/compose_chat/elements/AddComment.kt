/*
 * Builds the chat comment input: an optional media preview with a remove control sits above a
 * rounded card that holds the input row. The text field is a platform EditText inside a
 * LinearLayout, hosted through AndroidView. All state lives in the shared ChatViewModel
 * (showImagePreview, urlPreview, commentChat, colorPlus, colorSend). Text watchers push typed text
 * into the model, and the AndroidView update block pushes model text back into the view only when
 * the two differ.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import android.text.Editable
import android.text.InputType
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.get
import coil.compose.AsyncImage
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.evrerio.us.R
import com.evrerio.us.core.context.getWannaAbstractActivity
import com.evrerio.us.core.utils.checkSpacesBreakLines
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.GrayBC
import com.evrerio.us.ui.resources.GrayE4
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.WhiteF1
import kotlinx.coroutines.launch

val CHAT_BUTTON_SIZE = 36.dp
/**
 * Minimum height of the input card. It grows beyond this as the multi-line text wraps.
 */
val CHAT_SIZE = 60.dp

/**
 * The function callback is not used here. It is passed down to the input row, and from there
 * reaches the field's click handler.
 */
@Composable
fun AddComment(
    model: ChatViewModel = ChatViewModel(),
    function: (() -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .background(WhiteF1),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The media URL is both the request data and the disk and memory cache key, so previews of
        // the same URL reuse cached bitmaps.
        if (model.showImagePreview) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .click { },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier
                    .height(20.dp)
                    .click { })
                ConstraintLayout(
                    modifier = Modifier
                        .wrapContentSize()
                        .click { }
                ) {
                    // The Remove row is placed relative to the image through these two references.
                    val (image, close) = createRefs()
                    val context = LocalContext.current
                    // ImageDecoderDecoder lets animated images play in the preview, and the loader
                    // drawable shows while the request is in flight.
                    AsyncImage(
                        model = ImageRequest.Builder(context).data(model.urlPreview.mediaUrl)
                            .diskCacheKey(model.urlPreview.mediaUrl)
                            .memoryCacheKey(model.urlPreview.mediaUrl)
                            .decoderFactory(ImageDecoderDecoder.Factory())
                            .placeholder(R.drawable.loader)
                            .build(),
                        contentDescription = "gifs",
                        modifier = Modifier
                            .width(145.dp)
                            .height(110.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(Color.Transparent, RoundedCornerShape(10.dp))
                            .constrainAs(image, MediaPreviewImageConstraints)
                            .click(MediaPreviewNoOpClick),
                        contentScale = ContentScale.Crop
                    )
                    // The whole row, text and icon together, is one tap target that runs
                    // RemoveMediaPreviewAction for this model.
                    Row(Modifier.constrainAs(close, RemovePreviewButtonConstraints(image)).click(RemoveMediaPreviewAction(model)), verticalAlignment = Alignment.CenterVertically) {
                        Text("Remove", color = Gray55, fontSize = 12.sp)
                        Image(
                            painter = painterResource(id = R.drawable.close_preview),
                            contentDescription = "preview",
                            modifier = Modifier
                                .size(26.dp)
                        )
                    }
                }
                Spacer(modifier = Modifier
                    .height(11.dp)
                    .click { })
            }
        }
        // This runs on every composition. It greys the plus colour only when prefs exist and the
        // session is inactive. Null prefs leave colorPlus unchanged.
        model.prefs?.let { if (!it.isSessionActive) model.colorPlus = GrayE4 }
        // A 50dp corner radius on a card at least 60dp tall gives a pill shape. The content lambda
        // applies the row returned by AddCommentInputRow to the card's ColumnScope receiver.
        Card(
            modifier = Modifier
                .wrapContentHeight()
                .defaultMinSize(minHeight = CHAT_SIZE)
                .padding(start = 9.dp, top = 10.dp, end = 9.dp, bottom = 10.dp),
            shape = RoundedCornerShape(50.dp),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(id = R.color.white),
            ),
            border = BorderStroke(1.dp, GrayE4),
            content = { AddCommentInputRow(model, function)(this) }
        )
    }
}

@Composable
fun ChatTextField(model: ChatViewModel = ChatViewModel(), function: (() -> Unit)? = null) {
    // Tied to this composition, so the keyboard and cursor tasks launched from update are
    // cancelled when the field leaves.
    val coroutineScope = rememberCoroutineScope()
    // The factory runs once per view instance. The update block reads the EditText as child 0, so
    // it must stay the first child of the LinearLayout.
    AndroidView(
        factory = { context ->
            LinearLayout(context).apply {
                isFocusableInTouchMode = true
                isFocusable = true
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                addView(
                    EditText(context).apply {
                        // This is checked only when the view is created. A later change to the
                        // session does not re-enable or disable the field.
                        model.prefs?.let {
                            if (!it.isSessionActive) this.isEnabled = false
                        }
                        // The multi-line flags, together with isSingleLine false and maxLines 10,
                        // let the field grow to ten lines before its content scrolls.
                        setRawInputType(
                            InputType.TYPE_CLASS_TEXT or
                                    InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                                    InputType.TYPE_TEXT_FLAG_AUTO_CORRECT or
                                    InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE or
                                    InputType.TYPE_TEXT_FLAG_MULTI_LINE or
                                    InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE
                        )
                        isSingleLine = false
                        maxLines = 10
                        // The cursor stays hidden until the first tap, which turns it on in the
                        // click listener.
                        isCursorVisible = false
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        hint = context.getString(com.evrerio.us.core.R.string.comment_placeholder)
                        setHintTextColor(
                            ContextCompat.getColor(
                                context, com.evrerio.us.legacy.R.color.colorViewLightGrey
                            )
                        )
                        typeface =
                            ResourcesCompat.getFont(context, com.evrerio.us.core.R.font.montserrat_medium)
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                        setBackgroundColor(
                            ContextCompat.getColor(
                                context, R.color.transparent
                            )
                        )
                        // A tap shows the cursor and then notifies the caller through function, if
                        // one was given.
                        setOnClickListener {
                            this.isCursorVisible = true
                            function?.invoke()
                        }
                        // The line-limit watcher is registered before the model watcher, so it
                        // sees each edit first.
                        addTextChangedListener(
                            ChatLineLimitWatcher(this)
                        )
                        addTextChangedListener(
                            ChatCommentTextWatcher(model, context)
                        )
                    }, 0
                )
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 2.4f.dp),
        update = { ll ->
            val cl = ll[0] as EditText
            if (model.commentChat != cl.text.toString()) {
                // This is skipped when the texts already match. Otherwise text echoed back from
                // the watchers would be reset on every update and the caret would jump.
                cl.setText(
                    Editable.Factory.getInstance().newEditable(model.commentChat)
                )
                // Puts the caret after the last character of the newly set text. For example, "hi"
                // puts it at 2.
                cl.setSelection(cl.text.length)
            }
            if (model.commentChat == " ") {
                // A single space in commentChat acts as a signal. The field first shows " ", the
                // caret goes to 0, the keyboard task runs, and commentChat is cleared. The next
                // update then sets the field to "".
                cl.setSelection(0)
                coroutineScope.launch(block = ChatFieldShowKeyboardTask(cl, model))
                model.commentChat = ""
            } else if (model.commentChat.length > 2) {
                // Only text longer than two characters shows the keyboard and moves the cursor to
                // the end. For example, "ab" takes neither path, and "" only hides the cursor.
                model.context?.getWannaAbstractActivity()?.let {
                    it.showKeyboard(cl)
                }
                coroutineScope.launch(block = ChatFieldCursorToEndTask(cl, model))
            } else if (model.commentChat.isEmpty()) cl.isCursorVisible = false
            cl.requestFocus()

            if (model.urlPreview.mediaUrl.isEmpty()) {
                // The send colour is recomputed only while no media URL is set. Empty text, or
                // text that checkSpacesBreakLines accepts, gives GrayBC. Any other text gives
                // PurpleB0. With media present, colorSend keeps its last value.
                model.colorSend =
                    if (model.commentChat.isEmpty() || model.commentChat.checkSpacesBreakLines()) GrayBC
                    else PurpleB0
            }
        }
    )
    // Keyed on model: the returned disposal runs when the field leaves composition or a different
    // model instance is passed.
    DisposableEffect(model) {
        ChatFieldHideKeyboardOnDispose(model)
    }
}
