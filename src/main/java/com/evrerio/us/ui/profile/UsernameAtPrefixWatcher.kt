/*
 * Keeps the username field prefixed with "@" and checks whether it matches the saved username.
 * onTextChanged stores the inserted-character count in the shared countAux and passes the match,
 * ignoring "@", to manageOkBtnClick. afterTextChanged then reads that count.
 */
package com.evrerio.us.ui.profile

import android.content.Context
import android.text.Editable
import android.text.TextWatcher

import com.evrerio.us.core.R
import com.evrerio.us.legacy.databinding.ActivityEditProfileBinding
import com.evrerio.us.viewModels.EditProfileViewModel

import java.util.concurrent.atomic.AtomicReference

class UsernameAtPrefixWatcher internal constructor(private val binding: ActivityEditProfileBinding,
                          private val context: Context,
                          private val countAux: AtomicReference<Int?>,
                          private val editVM: EditProfileViewModel) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // afterTextChanged reads this count; a count of 0, as on deletion, stops "@" being
        // re-added.
        countAux.set(count)

        if (editVM.user?.username == binding.userNameEdtTxt.text.toString().replace("@", "")) {
            manageOkBtnClick(true, binding)
        } else {
            manageOkBtnClick(false, binding)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // A lone "@" is cleared so the hint shows; otherwise the username keeps its "@" prefix
        if (s.toString() == "@") {
            s?.clear()
            binding.userNameEdtTxt.hint = context.getString(R.string.username_hint)
        } else {
            // Inserting at index 0 edits s in place, so typing "a" into an empty field gives "@a".
            if (!s.toString().startsWith("@") and (countAux.get() != 0)) {
                s?.insert(0, "@")
            }
        }
    }

}
