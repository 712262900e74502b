/*
 * Keeps the model's comment text in step with the field and colors every word that starts with "@"
 * using the dialogCrowdPromo color.
 */
package com.evrerio.us.ui.chat_support

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.evrerio.us.legacy.R
import com.evrerio.us.ui.components.chat.compose_chat.SupportChatViewModel

class SupportCommentTextWatcher(
    private val model: SupportChatViewModel,
    private val context: Context,
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        model.commentChat = s.toString()

        // Words are split on single spaces only, so the running offsets match the text; for "hi
        // @bob x" the word "@bob" is colored from 3 to 7.
        val words = s.toString().split(" ") // Split the text into words
        var startOffset = 0

        for (word in words) {
            if (word.startsWith("@") && s != null) {
                val endOffset = startOffset + word.length
                s.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.dialogCrowdPromo)
                    ),
                    startOffset,
                    endOffset,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // The +1 skips the separator; two spaces in a row give an empty word that still
            // advances the offset by one.
            startOffset += word.length + 1 // Add 1 for the space
        }
    }
}
