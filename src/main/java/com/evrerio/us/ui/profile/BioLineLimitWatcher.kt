/*
 * Enforces a four-line limit on the bio field and checks whether its text still equals the user's
 * saved title. Each change may trim one character, then passes the match result to
 * manageOkBtnClick.
 */
package com.evrerio.us.ui.profile

import android.text.Editable
import android.text.TextWatcher

import com.evrerio.us.legacy.databinding.ActivityEditProfileBinding
import com.evrerio.us.viewModels.EditProfileViewModel

class BioLineLimitWatcher internal constructor(private val binding: ActivityEditProfileBinding,
                     private val editVM: EditProfileViewModel) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        var msg = s.toString()

        // Limit the bio to four lines by dropping the last typed character
        if ((msg.split("\n").size > 4) or (binding.bioEdtTxt.lineCount > 4)) {
            // The cut index is the last inserted character: typing one character at start 10 gives
            // cut 10. With count 0, as on deletion, the string's final character is dropped
            // instead.
            val cut = (if (count > 0) start + count else msg.length) - 1
            msg = msg.removeRange(cut, cut + 1)
            binding.bioEdtTxt.setText(msg)
            binding.bioEdtTxt.setSelection(cut.coerceAtMost(binding.bioEdtTxt.length()))
        }

        if (editVM.user?.title == binding.bioEdtTxt.text.toString()) {
            manageOkBtnClick(true, binding)
        } else {
            manageOkBtnClick(false, binding)
        }
    }

    override fun afterTextChanged(s: Editable?) {}

}
