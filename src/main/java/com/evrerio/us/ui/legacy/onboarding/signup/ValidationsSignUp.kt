/*
 * Checks the sign-up form held in a SignUpFieldsBinding, colouring rule labels and inputs and
 * turning the create-account button on only when every check passes. validateFields is the main
 * pass: it reads the field texts, calls validateUsername and validatePasswordCheck, checks the
 * email format and the confirmation match, and checks the phone length together with the shared
 * isPhoneNotSame flag. validatePassword applies the same four password rules as
 * validatePasswordCheck but also paints each rule label and the password field. Colours come from
 * getRed, getGreen, getBlack and getGray.
 */
package com.evrerio.us.ui.legacy.onboarding.signup

import android.content.Context
import android.content.res.ColorStateList
import android.util.Patterns
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import com.evrerio.us.legacy.R
import com.evrerio.us.legacy.databinding.SignUpFieldsBinding
import com.evrerio.us.ui.legacy.onboarding.getGreen
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Shared mutable flag that validateFields only reads. The phone never counts as valid while it is
 * false, and nothing here sets it, so callers must update it before validating.
 */
var isPhoneNotSame = false

fun validatePassword(
    binding: SignUpFieldsBinding,
    context: Context
): Boolean {

    var validationFlag = true

    // Each rule scans the raw, untrimmed text on its own. For example, "abcdEFG1" passes all four,
    // while "abcdefg1" fails only the uppercase rule.
    val eightChars =
        Regex(pattern = ".{8,}")
            .containsMatchIn(binding.passwordEdtTxt.text.toString())


    val lowerCase =
        Regex(pattern = "[a-z]")
            .containsMatchIn(binding.passwordEdtTxt.text.toString())

    val upperCase =
        Regex(pattern = "[A-Z]")
            .containsMatchIn(binding.passwordEdtTxt.text.toString())

    val number =
        Regex(pattern = "\\d")
            .containsMatchIn(binding.passwordEdtTxt.text.toString())

    // All four rules are evaluated even after one fails, so every label shows the state of the
    // current text. Each failing rule turns its label red and clears the flag.
    if (eightChars) {
        binding.ruleMinimum.setTextColor(getGreen(context))
    } else {
        validationFlag = false
        binding.ruleMinimum.setTextColor(getRed(context))
    }

    if (lowerCase) {
        binding.ruleLowerCase.setTextColor(getGreen(context))
    } else {
        validationFlag = false
        binding.ruleLowerCase.setTextColor(getRed(context))
    }

    if (upperCase) {
        binding.ruleUppercase.setTextColor(getGreen(context))
    } else {
        validationFlag = false
        binding.ruleUppercase.setTextColor(getRed(context))
    }

    if (number) {
        binding.ruleNumber.setTextColor(getGreen(context))
    } else {
        validationFlag = false
        binding.ruleNumber.setTextColor(getRed(context))
    }

    // The field's text colour and background tint follow the combined result: black text with a
    // gray tint when all rules pass, red text and a red tint otherwise.
    if (validationFlag) {
        binding.passwordEdtTxt.setTextColor(getBlack(context))
        val wrappedDrawableLeft =
            binding.passwordEdtTxt.background
        DrawableCompat.setTint(wrappedDrawableLeft, getGray(context))
    } else {
        binding.passwordEdtTxt.setTextColor(getRed(context))
        val wrappedDrawableLeft =
            binding.passwordEdtTxt.background
        DrawableCompat.setTint(wrappedDrawableLeft, getRed(context))
    }

    return validationFlag
}

/**
 * Uses the same four rules as validatePassword without touching any view. validateFields calls
 * this version, so updating the button state never recolours the rule labels.
 */
fun validatePasswordCheck(binding: SignUpFieldsBinding): Boolean {
    var validationFlag = true

    val eightChars =
        Regex(pattern = ".{8,}")
            .containsMatchIn(binding.passwordEdtTxt.text.toString())


    val lowerCase =
        Regex(pattern = "[a-z]")
            .containsMatchIn(binding.passwordEdtTxt.text.toString())

    val upperCase =
        Regex(pattern = "[A-Z]")
            .containsMatchIn(binding.passwordEdtTxt.text.toString())

    val number =
        Regex(pattern = "\\d")
            .containsMatchIn(binding.passwordEdtTxt.text.toString())

    if (eightChars) {
    } else {
        validationFlag = false
    }

    if (lowerCase) {
    } else {
        validationFlag = false
    }

    if (upperCase) {
    } else {
        validationFlag = false
    }

    if (number) {
    } else {
        validationFlag = false
    }

    return validationFlag
}

fun validateFields(
    binding: SignUpFieldsBinding,
    context: Context
) {
    val email = binding.emailEdtTxt.text.toString().trim()
    val emailConf = binding.emailConfirmEdtTxt.text.toString().trim()
    val phone = binding.phoneEdtTxt.text.toString().trim()
    val username = binding.usernameEdtTxt.text.toString().trim()
    val password = binding.passwordEdtTxt.text.toString().trim()

    // validateUsername returns true for empty text, because the length check skips empty input and
    // find() on "" is false. The extra isNotEmpty makes an empty username invalid.
    val validUsername = validateUsername(
        binding, getRed(context), getBlack(context),
        getGray(context)
    ) && binding.usernameEdtTxt.text.toString().isNotEmpty()

    // An empty email clears the error and counts as valid here. Emptiness is enforced only by the
    // final button condition.
    val validEmail = if (email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
        setErrorInputEditText(
            binding.emailInput,
            binding.emailEdtTxt,
            "Invalid Email",
            getRed(context)
        )
        false
    } else {
        clearErrorInputEditText(binding.emailInput, binding.emailEdtTxt, getBlack(context), getGray(context))
        true
    }

    // The confirmation fails when it is empty, malformed or different from the email, but an error
    // is shown only once something has been typed. Identical but malformed addresses get "Invalid
    // Email"; differing ones get "Emails don't match".
    val matchEmails =
        if (emailConf.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(emailConf).matches() || email != emailConf) {
            if (emailConf.isNotEmpty()) {
                binding.emailEdtTxt.setTextColor(getRed(context))
                setErrorInputEditText(
                    binding.emailInput,
                    binding.emailConfirmEdtTxt,
                    if (email == emailConf) "Invalid Email" else "Emails don't match",
                    getRed(context)
                )
            }
            false
        } else {
            clearErrorInputEditText(binding.emailInput, binding.emailEdtTxt, getBlack(context), getGray(context))
            clearErrorInputEditText(
                binding.emailInput,
                binding.emailConfirmEdtTxt,
                getBlack(context),
                getGray(context)
            )
            val colorStateList =
                ColorStateList.valueOf(getGray(context))
            ViewCompat.setBackgroundTintList(binding.emailConfirmEdtTxt, colorStateList)
            binding.emailConfirmEdtTxt.backgroundTintList = colorStateList
            true
        }

    // The text returned by Mask.replaceChars must have at least 10 characters, and isPhoneNotSame
    // must also be true.
    val validPhone =
        Mask.replaceChars(binding.phoneEdtTxt.text.toString()).length > 9 && isPhoneNotSame

    val validPassword = validatePasswordCheck(binding)

    // The button is enabled with the golden background only when all five trimmed fields are
    // non-empty and every check passes. Otherwise it is disabled and shown gray.
    if (email.isNotEmpty() && emailConf.isNotEmpty() && phone.isNotEmpty() && username.isNotEmpty() && password.isNotEmpty() &&
        validUsername && validEmail && matchEmails && validPassword && validPhone) {
            binding.createAccountBtn.setBackgroundResource(R.drawable.golden_bg)
            binding.createAccountBtn.isEnabled = true
        } else {
            binding.createAccountBtn.isEnabled = false
            binding.createAccountBtn.setBackgroundResource(R.drawable.gray_btn_round)
        }
}

fun validateUsername(
    binding: SignUpFieldsBinding,
    red: Int,
    black: Int,
    grayLight: Int
): Boolean {

    // Finds any character outside ASCII letters and digits, case-insensitively. So "John99"
    // passes, while "john_doe" or "jöhn" fails.
    val pattern: Pattern = Pattern.compile("[^a-z0-9]", Pattern.CASE_INSENSITIVE)
    val matcher: Matcher = pattern.matcher(binding.usernameEdtTxt.text.toString())
    var valid = false

    // One or two characters fail on length before the character check runs. Otherwise the error is
    // cleared first and set again only if a disallowed character is found.
    if (binding.usernameEdtTxt.text.toString().length <= 2 && binding.usernameEdtTxt.text.toString().isNotEmpty()) {
        setErrorInputEditText(
            binding.usernameInput,
            binding.usernameEdtTxt,
            "Must be at least 3 characters",
            red
        )
    } else {
        clearErrorInputEditText(binding.usernameInput, binding.usernameEdtTxt, black, grayLight)

        if (matcher.find()) {
            setErrorInputEditText(
                binding.usernameInput,
                binding.usernameEdtTxt,
                "Cannot contain special characters",
                red
            )
        } else {
            clearErrorInputEditText(binding.usernameInput, binding.usernameEdtTxt, black, grayLight)
            valid = true
        }
    }

    return valid
}
