/*
 * Hosts a legacy view-binding password-change form inside Compose and wires its behaviour.
 * ChangePassword inflates the layout and hands the binding to setupBinding, which attaches the
 * back button, hint fonts, live text watchers and the submit handler. validatePasswordRules both
 * decides whether a password meets four rules and recolors each rule label green or gray, so the
 * watcher and the submit handler share its side effects. On submit, checks run in a fixed order;
 * when all pass, changePassword sends the request through the view model and reacts through its
 * success and error callbacks.
 */
package com.evrerio.us.ui.settings

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.evrerio.us.core.R
import com.evrerio.us.core.context.longToast
import com.evrerio.us.core.context.popBack
import com.evrerio.us.core.context.shortToast
import com.evrerio.us.legacy.databinding.ActivityChangePasswordBinding
import com.evrerio.us.response.ChangePasswordBody
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.viewModels.EmailPasswordViewModel

@Composable
fun ChangePassword(){
    val context = LocalContext.current
    val vm: EmailPasswordViewModel = getVM(EmailPasswordViewModel::class.java)
    // The update block gets the inflated binding as its receiver, so setupBinding works on the
    // same views that Compose displays.
    AndroidViewBinding(ActivityChangePasswordBinding::inflate) {
        setupBinding(this, context, vm)
    }

}

private fun setupBinding(binding: ActivityChangePasswordBinding, context: Context, model: EmailPasswordViewModel) {
    binding.backBtn.setOnClickListener {
            context.popBack();
    }
    val typeface = ResourcesCompat.getFont(context, R.font.sofia_pro_light)
    // getFont returns null when the font cannot be loaded, and the non-null assertion then throws
    // before any listener is attached.
    updateHintFontFamily(binding, typeface!!)
    binding.etNewPassword.addTextChangedListener(object: TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val password =  s.toString()
            // Runs on every keystroke, so the rule labels and the field color always follow the
            // current text.
            if (!validatePasswordRules(password,binding,context)) {
                binding.etNewPassword.setTextColor(Color.RED)
            } else {
                binding.etNewPassword.setTextColor(Color.BLACK)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
        }
    })
    binding.etConfirmPassword.addTextChangedListener(object: TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The confirm field is compared against whatever the new-password field holds at that
            // moment; this watcher fires only when the confirm text itself changes.
            val newPassword =  binding.etNewPassword.text.toString()
            if (s != null) {
                if(s.toString() == newPassword) {
                    binding.etConfirmPassword.setTextColor(Color.BLACK)
                } else {
                    binding.etConfirmPassword.setTextColor(Color.RED)
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
        }
    })
    binding.btnChangePassword.setOnClickListener {
        // Checks use trimmed text, so a value made only of spaces counts as empty here.
        val oldPassword: String = binding.etCurrentPassword.text.toString().trim()
        val newPassword: String = binding.etNewPassword.text.toString().trim()
        val confirmPassword: String = binding.etConfirmPassword.text.toString().trim()
        // The first failing check wins and only its message shows; for example, an empty new
        // password fails the rule check here, so the rules message appears.
        if (!validatePasswordRules(newPassword,binding,context)) {
            binding.errorMsgTxt.visibility = View.VISIBLE
            binding.errorMsgTxt.text = context.getString(com.evrerio.us.legacy.R.string.alert_password_does_not_meet_rules)
        }
        else if (oldPassword.isEmpty()) {
            binding.errorMsgTxt.visibility = View.VISIBLE
            binding.errorMsgTxt.text = context.getString(com.evrerio.us.legacy.R.string.alert_enter_your_password)
        } else if (oldPassword.length < 8) {
            binding.errorMsgTxt.visibility = View.VISIBLE
            binding.errorMsgTxt.text = context.getString(com.evrerio.us.legacy.R.string.alert_password_min)
        } else if (newPassword.isEmpty()) {
            binding.errorMsgTxt.visibility = View.VISIBLE
            binding.errorMsgTxt.text = context.getString(com.evrerio.us.legacy.R.string.alert_enter_your_new_password)
        } else if (newPassword.length < 8) {
            binding.errorMsgTxt.visibility = View.VISIBLE
            binding.errorMsgTxt.text = context.getString(com.evrerio.us.legacy.R.string.alert_password_min)
        } else if (confirmPassword.isEmpty()) {
            binding.errorMsgTxt.visibility = View.VISIBLE
            binding.errorMsgTxt.text = context.getString(com.evrerio.us.legacy.R.string.alert_enter_your_confirm_password)
        } else if (newPassword != confirmPassword) {
            binding.errorMsgTxt.visibility = View.VISIBLE
            binding.errorMsgTxt.text = context.getString(com.evrerio.us.legacy.R.string.alert_new_confirm_password_same)
        } else {
            binding.errorMsgTxt.visibility = View.GONE
            // The request gets the untrimmed text, so surrounding spaces that the checks ignored
            // are still sent.
            val oldPassword: String = binding.etCurrentPassword.text.toString()
            val newPassword: String = binding.etNewPassword.text.toString()
            val confirmPassword: String = binding.etConfirmPassword.text.toString()
            changePassword(oldPassword,newPassword,confirmPassword,binding,context,model)
        }
    }
}

private fun updateHintFontFamily(binding: ActivityChangePasswordBinding, typeFace: Typeface) {
    binding.txtInputConfirmPassword.typeface = typeFace
    binding.txtInputCurrentPassword.typeface = typeFace
    binding.txtInputNewPassword.typeface = typeFace
}

fun validatePasswordRules(password: String, binding: ActivityChangePasswordBinding, context: Context): Boolean {
    // Every check runs even after one fails, so each label is updated on each call; "abc1" leaves
    // minimum and uppercase gray, lowercase and number green, and returns false.
    var isValid = true

    // Check for minimum length
    if (password.contains(Regex(".{8,}"))) {
        binding.ruleMinimum.setTextColor(getGreen(context))
    } else {
        binding.ruleMinimum.setTextColor(getGray(context))
        isValid = false
    }

    // Check for lowercase letter
    if (password.contains(Regex("[a-z]"))) {
        binding.ruleLowerCase.setTextColor(getGreen(context))
    } else {
        binding.ruleLowerCase.setTextColor(getGray(context))
        isValid = false
    }

    // Check for uppercase letter
    if (password.contains(Regex("[A-Z]"))) {
        binding.ruleUppercase.setTextColor(getGreen(context))
    } else {
        binding.ruleUppercase.setTextColor(getGray(context))
        isValid = false
    }

    // Check for number
    if (password.contains(Regex("\\d"))) {
        binding.ruleNumber.setTextColor(getGreen(context))
    } else {
        binding.ruleNumber.setTextColor(getGray(context))
        isValid = false
    }
    return isValid
}

/**
 * Both colors come from the platform palette, so they need no app resources.
 */
private fun getGreen(context: Context): Int {
    return  ContextCompat.getColor(context, android.R.color.holo_green_dark)
}

private fun getGray(context: Context): Int {
    return ContextCompat.getColor(context, android.R.color.darker_gray)
}

private fun changePassword(oldPassword: String, newPassword: String, confirmPassword: String, binding: ActivityChangePasswordBinding,context: Context, vmEmailPass: EmailPasswordViewModel) {
    // The progress overlay is shown before the request and hidden in both callbacks, so it clears
    // on success or failure.
    binding.progressBarLayout.visibility = View.VISIBLE
    vmEmailPass.changePassword(
        body = ChangePasswordBody(
            old_password = oldPassword,
            new_password = newPassword,
            confirm_password = confirmPassword
        ),
        { resp->
            binding.progressBarLayout.visibility = View.GONE
            if (resp!=null){
                // Only a status of 200 shows the server message, hides the error text and leaves
                // the screen; a null response or any other status leaves the form as it is.
                if (resp.status == 200){
                    context.longToast(resp.message)
                    binding.errorMsgTxt.visibility = View.GONE
                    context.popBack()
                }
            }
        },
        {
            binding.progressBarLayout.visibility = View.GONE
            // A null error message still triggers a toast, with empty text.
            context.shortToast(it?:"")
        }
    )
}
