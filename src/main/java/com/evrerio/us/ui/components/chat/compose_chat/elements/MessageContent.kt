package com.evrerio.us.ui.components.chat.compose_chat.elements

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.legacy.R
import com.evrerio.us.models.response.MediaObj
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.components.chat.compose_chat.extension.getUserDetails
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.PurpleB0

/**
 * Nothing is drawn for the text when obj is null or its text is empty. The media block is checked
 * separately, so a message can show an image, text, both or nothing.
 */
@Composable
fun SetMessageChat(status:String, obj: MediaObj?) {

    val context = LocalContext.current
    // The chat view model is only used inside the click handler, for the session user and the user
    // lookup.
    val vmChat = getVM(ChatViewModel::class.java)
    val uriHandler = LocalUriHandler.current
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ){
        // A message counts as deleted either by its status or by an exact match on the deletion
        // placeholder text, so both cases get the same muted styling below.
        val eventIsDeleted = if(status == "Deleted" || obj?.text == "This message has been deleted")  true else false
        if (obj?.text?.isNotEmpty() == true) {
            val textColor = Color.Black
            val annotatedComment: AnnotatedString = buildAnnotatedString {

                // Splitting on " " keeps empty words for runs of spaces. The else branch puts each
                // one back with a single space, so for example "a  b" becomes "a", "", "b" and is
                // rebuilt as "a  b". Newlines are not split, so "hi\n@bob" is one plain word.
                val authorized_words: Array<String> = (obj?.text ?: "").split(" ").toTypedArray()
                authorized_words.forEachIndexed { i, word ->
                    var wordValue: Spannable? = null
                    wordValue = SpannableString(word)
                    // The Spannable spans set on wordValue are not copied into the
                    // AnnotatedString. Only the withStyle colour and the annotation affect what is
                    // drawn.
                    if (authorized_words[i].startsWith("@")) {
                        wordValue.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    context,
                                    R.color.dialogCrowdPromo
                                )
                            ), 0, wordValue.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        wordValue.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            wordValue.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        withStyle(
                            style = SpanStyle(
                                color = PurpleB0,
                            )
                        ) {
                            // This reads the last character built so far to decide whether a
                            // separating space is still needed before the mention.
                            val matchText = toAnnotatedString().text.takeLast(1)

                            // The annotation starts before the appended text, so its range
                            // includes any leading space added below. A tap on that space also
                            // resolves to this word.
                            pushStringAnnotation(
                                tag = authorized_words[i],
                                annotation = authorized_words[i]
                            )
                            // If the previous character is already a space, no extra one is added.
                            // Otherwise the word is prefixed with one space.
                            if (matchText == " ") {
                                append("${authorized_words[i]}")
                            } else {
                                append(" ${authorized_words[i]}")
                            }
                        }

                    } else if (authorized_words[i].startsWith("http://") || authorized_words[i].startsWith("https://")) {
                        // The last character is captured before pushStringAnnotation, the same
                        // check as in the mention branch.
                        val matchText = toAnnotatedString().text.takeLast(1)
                        pushStringAnnotation(
                            tag = authorized_words[i],
                            annotation = authorized_words[i]
                        )
                        wordValue.setSpan(
                            URLSpan(authorized_words[i]),
                            0,
                            wordValue.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        wordValue.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    context,
                                    R.color.dialogCrowdPromo
                                )
                            ), 0, wordValue.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        wordValue.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            wordValue.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        withStyle(
                            style = SpanStyle(
                                color = PurpleB0,
                            )
                        ) {
                            if (matchText == " ") {
                                append("${authorized_words[i]}")
                            } else {
                                append(" ${authorized_words[i]}")
                            }
                        }
                        // close the link annotation so it covers only this word
                        pop()

                    }else {
                        // Plain words only get a leading space after the first word, which keeps
                        // the string from starting with a space.
                        if (i == 0) {
                            append("${wordValue}")
                        } else {
                            append(" ${wordValue}")
                        }
                    }
                }
            }


            // SelectionContainer lets the user select and copy the message text while
            // ClickableText still receives taps.
            SelectionContainer { //for selection CopyData
                ClickableText(
                    text = annotatedComment,
                    modifier = Modifier
                        .padding(start = 5.dp, end = 5.dp, top = 0.dp, bottom = 5.dp)
                        .background(
                            if (eventIsDeleted) {
                                // The leading 0x1A byte is the alpha channel, so deleted messages
                                // get a mostly transparent tint.
                                Color(0x1A9816F6)
                            } else {
                                Color.Transparent
                            }
                        ),
                    style = TextStyle(
                        color = textColor,
                        fontSize = if (eventIsDeleted) 12.sp else 14.sp,
                        fontWeight = if (eventIsDeleted) FontWeight.Thin else FontWeight.W300,
                        fontStyle = if (eventIsDeleted) FontStyle.Italic else FontStyle.Normal,
                        fontFamily = montserrat, textAlign = TextAlign.Start
                    ),
                    onClick = { offset ->
                        annotatedComment.getStringAnnotations(offset, offset)
                            .firstOrNull()?.let {

                                // substringAfter returns the whole string when there is no "@".
                                // Link annotations therefore reach this lookup with the full URL
                                // as the username.
                                val username = it.item.substringAfter("@")
                                val userName = vmChat.prefs?.sessionUser?.username
                                // Tapping your own mention does not open a profile. Only other
                                // usernames trigger the lookup.
                                if (userName != username) {
                                    getUserDetails(
                                        vm = vmChat,
                                        username = username,
                                        onResponse = {
                                            if (it.status == 200) {
                                                // Only a 200 response with a non-empty data list
                                                // navigates anywhere. The first entry's id is used,
                                                // and it falls back to 0 when that id is null.
                                                if (it?.data?.isNotEmpty() == true) {
                                                     context.navigate(
                                                            route = Route.USER_PROFILE.withParameter(
                                                                "${it.data.firstOrNull()?.id ?: 0}"
                                                            )
                                                        )

                                                }
                                            }

                                        },
                                        onError = {
                                            println("getUserList error $it")
                                        }
                                    )
                                }

                                //for check if we click on a link
                                if (it.item.startsWith("http")) {
                                    // Any annotation starting with "http" is passed to the
                                    // platform URI handler. This happens after the username
                                    // branch, so both can run for the same tap.
                                    uriHandler.openUri(it.item)
                                }
                            }

                    },
                )
            }
        }

        // isNullOrEmpty on a null-safe chain covers a missing obj and a missing or blank-length
        // URL alike. The elvis fallback only satisfies the non-null parameter type.
        if(!obj?.media_url.isNullOrEmpty()){
            ImageMedia(obj?.media_url ?: "")
       }

    }
}
