/*
 * Drives a three-step email change inside a view-binding layout, using the view model's state
 * string as the step marker: "email", then "pin", then "finish". In the email step, both fields
 * must hold the same valid address before the shared button enables, and a click sends both values
 * through sendCodeNewEmail. A 200 response turns the first field into a PIN entry, and the next
 * click passes that PIN to updateEmail. A 200 response from updateEmail shows a success message
 * and makes the button pop back. Leaving the composition resets the state to "email".
 */
package com.evrerio.us.ui.settings

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.content.ContextCompat
import com.evrerio.us.core.context.longToast
import com.evrerio.us.core.context.popBack
import com.evrerio.us.legacy.R
import com.evrerio.us.legacy.databinding.ActivityChangeEmailBinding
import com.evrerio.us.models.UpdateEmailBody
import com.evrerio.us.models.UpdateEmailPinBody
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.viewModels.EmailPasswordViewModel

@Composable
fun ChangeEmail() {
    val context = LocalContext.current
    val vmEmailPass: EmailPasswordViewModel = getVM()
    AndroidViewBinding(ActivityChangeEmailBinding::inflate) {

        // The button starts disabled until validation passes. Elsewhere it is toggled through
        // enableBtnSettings and disableBtnSettings, which also restyle it.
        btnSettingsGlobal.isEnabled = false
        closeBtnSettingsGlobal.setOnClickListener { context.popBack() }

        etFirstSettings.inputType = EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        etFirstSettings.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) { }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) { }

                // Each change reads the other field's current text, so editing either field
                // revalidates the pair.
                override fun afterTextChanged(p0: Editable?) {
                    val email = p0.toString()
                    val confirm = etSecondSettings.getText().toString()

                    validateEmailConfirm(email, confirm, this@AndroidViewBinding, context)
                }
            },
        )

        etSecondSettings.inputType = EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        etSecondSettings.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {}
                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {}

                override fun afterTextChanged(p0: Editable?) {
                    val confirm = p0.toString()
                    val email = etFirstSettings.text.toString()

                    validateEmailConfirm(email, confirm, this@AndroidViewBinding, context)
                }
            },
        )

        // The click action depends on the current step, and a state other than the three handled
        // makes the click do nothing. In "pin", the code is read from etFirstSettings, which
        // sendCodeNewEmail repurposed as the PIN field.
        btnSettingsGlobal.setOnClickListener {
            when (vmEmailPass.state) {
                "email" -> sendCodeNewEmail(this@AndroidViewBinding, vmEmailPass, context)
                "pin" -> {
                    val code = etFirstSettings.text.toString()
                    updateEmail(code, this@AndroidViewBinding, vmEmailPass, context)
                }
                "finish" -> context.popBack()
            }
        }
    }

    // The view model can outlive this screen. Resetting its state on dispose makes the next visit
    // start at the email step instead of resuming at pin or finish.
    DisposableEffect(vmEmailPass) {
        onDispose {
            vmEmailPass.state = "email"
        }
    }
}

internal fun validateEmailConfirm(
    email: String,
    confirm: String,
    binding: ActivityChangeEmailBinding,
    context: Context
) {
    when {
        email.trim().isEmpty() -> disableBtnSettings(binding, context)
        confirm.trim().isEmpty() -> disableBtnSettings(binding, context)
        (
                email.trim().isNotEmpty() &&
                        confirm.trim().isNotEmpty() &&
                        Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() &&
                        Patterns.EMAIL_ADDRESS.matcher(confirm.trim()).matches() &&
                        email == confirm
                ) -> enableBtnSettings(binding, context)
        else -> disableBtnSettings(binding, context)
    }
}

/**
 * Sets the enabled flag together with its background drawable and text colour, so the look tracks
 * the state. disableBtnSettings mirrors this for the disabled case.
 */
internal fun enableBtnSettings(
    binding: ActivityChangeEmailBinding,
    context: Context
) {
    binding.btnSettingsGlobal.isEnabled = true
    binding.btnSettingsGlobal.setBackgroundResource(R.drawable.btn_yellow_settings)
    binding.btnSettingsGlobal.setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
}

internal fun disableBtnSettings(
    binding: ActivityChangeEmailBinding,
    context: Context
) {
    binding.btnSettingsGlobal.isEnabled = false
    binding.btnSettingsGlobal.setBackgroundResource(R.drawable.btn_gray_settings)
    binding.btnSettingsGlobal.setTextColor(ContextCompat.getColor(context, R.color.white))
}

private fun sendCodeNewEmail(
    binding: ActivityChangeEmailBinding,
    vmEmailPass: EmailPasswordViewModel,
    context: Context
) {
    // The request carries both field texts. On a 200 status, the screen switches to PIN entry in
    // place: the title and subtitle change, the second field is hidden, and the first field
    // becomes plain text.
    vmEmailPass.sendCodeNewEmail(
        UpdateEmailBody(binding.etFirstSettings.text.toString(), binding.etSecondSettings.text.toString()),
        onSuccess = {
            if (it != null && it.status == 200) {
            vmEmailPass.state = "pin"
            disableBtnSettings(binding, context)
            binding.txtSettingsTitle.text = context.getText(R.string.enter_pin)
            binding.txtSubTittleGlobalSettings.text = context.getText(R.string.check_email_pin)
            binding.etFirstSettings.inputType = EditorInfo.TYPE_CLASS_TEXT
            binding.etSecondSettings.visibility = View.GONE
            binding.etFirstSettings.hint = context.getText(R.string.enter_pin)
            // Clearing the text fires the email watcher still attached to this field. It sees an
            // empty value, so the button stays disabled.
            binding.etFirstSettings.setText("")
            // The email watcher still runs on every keystroke. TextView calls watchers in the
            // order they were added, so this one runs last and its decision is what stays on the
            // button. For example, "1234" (4 chars) disables the button and "12345" enables it.
            binding.etFirstSettings.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {}

                    override fun onTextChanged(
                        text: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {}

                    override fun afterTextChanged(text: Editable?) {
                        val code = text.toString()
                        if (code.length > 4) enableBtnSettings(binding, context) else disableBtnSettings(binding, context)
                    }
                }
            )
        } else {
            // A null response or non-200 status leaves the step unchanged. It toasts the server
            // message, or an empty string when none is given.
            val message = it?.message ?: ""
            context.longToast(message)
        }
    },
        onError = { e ->
            context.longToast("Invalid email or existing account, check again")
            println("Error on send code email $e")
        }
    )
}

private fun updateEmail(
    code: String,
    binding: ActivityChangeEmailBinding,
    vmEmailPass: EmailPasswordViewModel,
    context: Context
) {
    // The PIN is the only field sent. Network or parsing failures reach onError, which shows a
    // fixed toast instead of the server message.
    vmEmailPass.updateEmail(
        UpdateEmailPinBody(code),
        onSuccess = {
            if (it != null && it.status == 200) {
                // Moving to "finish" with the button enabled and relabelled means the next click
                // goes to popBack. Hiding llEditSettings removes the input area from the success
                // view.
                vmEmailPass.state = "finish"
            enableBtnSettings(binding, context)
            binding.llEditSettings.visibility = View.GONE
            binding.txtSettingsTitle.text = context.getText(R.string.success)
            binding.txtSubTittleGlobalSettings.text = context.getText(R.string.email_success_updated)
            binding.btnSettingsGlobal.text = context.getText(R.string.done)
        } else {
            val message = it?.message ?: ""
            context.longToast(message)
        }
    },
        onError = { e ->
            context.longToast("Invalid Code, check again")
            println("Error catching code $e")
        }
    )
}
