/*
 * Checks the sign-up address form field by field and decides whether its continue button is
 * enabled. Each validator reads its field from SignUpAddressBinding, returns whether the value
 * passes, and restyles the field through setErrorInputEditText or clearErrorInputEditText. An
 * empty field has its error cleared but still counts as invalid. setMaskDate puts a TextWatcher on
 * the birth field that inserts slashes and writes the top-level validateBirth flag, which
 * enableBtnAddress reads, so the mask must be installed before the birth field can ever count as
 * valid. validateState and enableBtnAddress get SignUpViewModel from the context, for its state
 * list and its selected country code.
 */
package com.evrerio.us.ui.legacy.onboarding.signup

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.core.graphics.drawable.DrawableCompat
import com.evrerio.us.core.context.getViewModel
import com.evrerio.us.legacy.R
import com.evrerio.us.legacy.databinding.ActivitySignUpBinding
import com.evrerio.us.legacy.databinding.SignUpAddressBinding
import com.evrerio.us.viewModels.sign.SignUpViewModel
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Shared mutable state: only the birth-field watcher from setMaskDate writes it, and
 * enableBtnAddress reads it. It starts false, so the button stays disabled until a full valid date
 * has been typed.
 */
var validateBirth = false


/**
 * This function is used to validate the name field type LAST: 1, NAME: 0, CITY: 2 .
 */
fun validateSymbolName(binding: SignUpAddressBinding, context: Context, type: Int): Boolean {
    // Objects based on the type of entry
    val data = when (type) {
        NAME -> binding.firstNameEdtTxt.text.toString()
        LAST -> binding.lastNameEdtTxt.text.toString()
        CITY -> binding.cityEdtTxt.text.toString()
        else -> binding.cityEdtTxt.text.toString()
    }

    // Order matters: the empty check comes first so an untouched field shows no error yet still
    // fails. A single character such as "A" is flagged. Otherwise nameLastValidation decides, so
    // "Jo3" shows an error and "Jo" passes.
    return when {
        data.isEmpty() -> {
            clearErrorAddress(binding, context, type)
            false
        }
        data.length < 2 -> {
            setErrorAddress(binding, context, type)
            false
        }
        else -> {
            if (nameLastValidation(data)) {
                setErrorAddress(binding, context, type)
                false
            }
            else {
                clearErrorAddress(binding, context, type)
                true
            }
        }
    }
}

/**
 * Restores normal black-text, gray-tint styling on the field chosen by type; a type other than
 * NAME, LAST or CITY changes nothing.
 */
fun clearErrorAddress(binding: SignUpAddressBinding, context: Context, type: Int) {
    when (type) {
        NAME -> {
            clearErrorInputEditText(
                binding.nameInput, binding.firstNameEdtTxt,
                getBlack(context), getGray(context)
            )
        }
        LAST -> {
            clearErrorInputEditText(
                binding.lastInput, binding.lastNameEdtTxt,
                getBlack(context), getGray(context)
            )
        }
        CITY -> {
            clearErrorInputEditText(
                binding.cityInput, binding.cityEdtTxt,
                getBlack(context), getGray(context)
            )
        }
    }
}

/**
 * Mirrors clearErrorAddress, but passes a type-specific message string and red; an unmatched type
 * changes nothing.
 */
fun setErrorAddress(binding: SignUpAddressBinding, context: Context, type: Int) {
    when (type) {
        NAME -> {
            setErrorInputEditText(
                binding.nameInput, binding.firstNameEdtTxt,
                context.getString(R.string.invalid_name), getRed(context)
            )
        }
        LAST -> {
            setErrorInputEditText(
                binding.lastInput, binding.lastNameEdtTxt,
                context.getString(R.string.invalid_last), getRed(context)
            )
        }
        CITY -> {
            setErrorInputEditText(
                binding.cityInput, binding.cityEdtTxt,
                context.getString(R.string.invalid_city), getRed(context)
            )
        }
    }
}

fun validateZip(binding: SignUpAddressBinding, context: Context): Boolean {
    val data = binding.zipEdtTxt.text.toString()

    return when {
        data.isEmpty() -> {
            clearErrorInputEditText(
                binding.zipInput, binding.zipEdtTxt,
                getBlack(context), getGray(context)
            )
            false
        }
        // Only the length is checked here, so "1234" is flagged while any text of five or more
        // characters passes.
        data.length < 5 -> {
            setErrorInputEditText(
                binding.zipInput, binding.zipEdtTxt,
                context.getString(R.string.invalid_zip_code), getRed(context)
            )
            false
        }
        else -> {
            clearErrorInputEditText(
                binding.zipInput, binding.zipEdtTxt,
                getBlack(context), getGray(context)
            )
            true
        }
    }
}


fun validateState(binding: SignUpAddressBinding, context: Context): Boolean {
    val model = context.getViewModel(SignUpViewModel::class.java)
    val data = binding.stateEdtTxt.text.toString()

    return when {
        data.isEmpty() -> {
            clearErrorInputEditText(
                binding.stateInput, binding.stateEdtTxt,
                getBlack(context), getGray(context)
            )
            false
        }
        else -> {
            // Matches the whole text against model.states ignoring case, so "texas" matches an
            // entry "Texas", while a partial entry such as "Tex" fails.
            val state = model.states.firstOrNull {
                data.uppercase() == it.uppercase()
            }

            if (state == null) {
                setErrorInputEditText(
                    binding.stateInput, binding.stateEdtTxt,
                    "Invalid state", getRed(context)
                )
                false
            }
            else {
                clearErrorInputEditText(
                    binding.stateInput, binding.stateEdtTxt,
                    getBlack(context), getGray(context)
                )
                true
            }

        }
    }
}

fun setMaskDate(binding: SignUpAddressBinding, context: Context) {
    binding.birthEdtTxt.addTextChangedListener(object : TextWatcher {
        // isUpdating marks the change event caused by this watcher's own setText; oldString holds
        // the last processed text so that typing can be told apart from deleting.
        var isUpdating:Boolean = false
        var oldString:String = ""
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val str = Mask.replaceChars(s.toString())
            var cleanString = ""
            // count is 0 when characters were only removed, so a deletion is let through unmasked
            // and only oldString is updated.
            if (count == 0) {
                isUpdating = true
            }
            // Skip the change triggered by our own setText below (and deletions)
            if (isUpdating) {
                oldString = str
                isUpdating = false
                return
            }
            val mask = "##/##/####"
            var index = 0
            // Each '#' copies the next character of str, and each '/' is inserted only while the
            // text grew. For example, if str is "123" and oldString is shorter, the loop yields
            // "12/3".
            for (m in mask.toCharArray()) {
                if (m != '#' && str.length > oldString.length) {
                    cleanString += m
                    continue
                }
                try {
                    cleanString += str[index++]
                } catch (e: Exception) {
                    // Running past the end of str throws, which ends the loop, so the output is
                    // never longer than the input allows or longer than the 10-character mask.
                    break
                }
            }
            // The flag must be set before setText, because setText fires onTextChanged again and
            // the guard above has to skip that event. Moving the selection to the end keeps the
            // cursor after any inserted slash.
            isUpdating = true
            binding.birthEdtTxt.setText(cleanString)
            binding.birthEdtTxt.setSelection(cleanString.length)
        }

        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(editable: Editable) {
            val dateText = editable.toString()
            // Only a complete 10-character date is checked; while 1 to 9 characters are present,
            // validateBirth keeps whatever value it had before.
            if (dateText.length == 10) {
                val list = dateText.split("/")
                if (list.size > 2) {
                    // Each part is checked against its own range, so "02/31/2000" passes because
                    // the day is not tied to the month; years run from 1900 to 2024 inclusive.
                    val month = IntRange(1, 12)
                    val day = IntRange(1, 31)
                    val year = IntRange(1900, 2024)

                    val validMonth = month.contains(list[0].toInt())
                    val validDay = day.contains(list[1].toInt())
                    val validYear = year.contains(list[2].toInt())
                    if (validMonth && validDay && validYear) {
                        validateBirth = true
                        DrawableCompat.setTint(
                            binding.birthEdtTxt.background,
                            getGray(context)
                        )
                        binding.birthEdtTxt.setTextColor(getBlack(context))
                        binding.birthInput.error = null
                        binding.birthInput.isErrorEnabled = false
                    } else {
                        validateBirth = false
                        DrawableCompat.setTint(
                            binding.birthEdtTxt.background,
                            getRed(context)
                        )
                        binding.birthEdtTxt.setTextColor(getRed(context))
                        binding.birthInput.error = "Invalid date"
                        binding.birthInput.isErrorEnabled = true
                    }
                }
            }

            // Clearing the field resets it to neutral styling and marks the birth date as not
            // valid.
            if (dateText.isEmpty()) {
                validateBirth = false
                DrawableCompat.setTint(binding.birthEdtTxt.background, getGray(context))
                binding.birthEdtTxt.setTextColor(getBlack(context))
                binding.birthInput.error = null
                binding.birthInput.isErrorEnabled = false
            }
        }
    })
}

/**
 * Runs two stages. First, every required field must be non-blank after trimming and the view
 * model's country code must be non-empty. Zip is not in that list, but validateZip later fails on
 * an empty zip. Address is only checked for being non-empty.
 */
fun enableBtnAddress(binding: ActivitySignUpBinding, context: Context) {
    val signUpViewModel = context.getViewModel(SignUpViewModel::class.java)
    val signUpAddress = binding.signUpAddress
    val lastName = signUpAddress.lastNameEdtTxt.text.toString().trim()
    val firstName = signUpAddress.firstNameEdtTxt.text.toString().trim()
    val address = signUpAddress.addressEdtTxt.text.toString().trim()
    val city = signUpAddress.cityEdtTxt.text.toString().trim()
    val state = signUpAddress.stateEdtTxt.text.toString().trim()
    val birth = signUpAddress.birthEdtTxt.text.toString().trim()
    val countryCode = signUpViewModel.selectedValue
    if (firstName.isNotEmpty() && lastName.isNotEmpty() && address.isNotEmpty()
        && city.isNotEmpty() && state.isNotEmpty() && birth.isNotEmpty()
        && countryCode.isNotEmpty()
    ) {
        // && stops at the first failure, so the validators run left to right and later fields keep
        // their previous styling until the earlier ones pass. The terms checkbox must also be
        // checked.
        if (validateSymbolName(signUpAddress, context, NAME)
            && validateSymbolName(signUpAddress, context, LAST) &&
            validateSymbolName(signUpAddress, context, CITY)
            && validateState(signUpAddress, context)
            && validateZip(signUpAddress, context)
            && validateBirth && signUpAddress.termsCheckbox.isChecked
        ) {
            signUpAddress.continueAddressBtn.setBackgroundResource(R.drawable.golden_bg)
            signUpAddress.continueAddressBtn.isEnabled = true
        }
        else {
            signUpAddress.continueAddressBtn.isEnabled = false
            signUpAddress.continueAddressBtn.setBackgroundResource(R.drawable.gray_btn_round)
        }
    }
    else {
        signUpAddress.continueAddressBtn.isEnabled = false
        signUpAddress.continueAddressBtn.setBackgroundResource(R.drawable.gray_btn_round)
    }

}

/**
 * Returns true when the name is rejected, that is when it contains one of the listed symbols or a
 * digit. Hyphen, period and space are not in the class, so "Mary-Ann Lee" passes.
 */
fun nameLastValidation(name: String): Boolean {
    val special = Pattern.compile("[!$%^&*()_+|~=`{}\\[\\]:\";'<>?@#,]", Pattern.CASE_INSENSITIVE)
    val matcher: Matcher = special.matcher(name)
    var hasNumber = false
    val list = listOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")
    // Splitting on "" gives each character as a one-character string, plus empty strings at the
    // ends, so each can be compared with the digit list.
    val nameData = name.split("")
    nameData.forEach {
        if (list.contains(it))
            hasNumber = true
    }
    return matcher.find() || hasNumber
}

/**
 * Type codes that select the field in validateSymbolName, clearErrorAddress and setErrorAddress.
 */
const val NAME = 0
const val LAST = 1
const val CITY = 2
