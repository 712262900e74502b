/*
 * Keeps an EditText at no more than ten lines by deleting the character before the cursor whenever
 * a change leaves it with more.
 */
package com.evrerio.us.ui.chat_support

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class SupportLineLimitWatcher(
    private val editText: EditText,
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // Undo the last typed character once the field exceeds ten lines
        if (editText.lineCount > 10) {
            // With a collapsed cursor at 57, this is delete(56, 57).
            editText.text?.delete(editText.selectionEnd - 1, editText.selectionStart)
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
