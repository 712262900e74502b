/*
 * Sets up the sign-up screen's form behaviour. initSignUp attaches click handlers, input filters
 * and one TextWatcher per field to the activity binding. Each watcher runs its field's validator
 * and then the form-level check (validateFields or enableBtnAddress). The phone field gets its own
 * stateful watcher: it reformats input into PHONE_MASK as the number grows, and validates it once
 * the formatted text is longer than ten characters. The remaining functions apply or clear red
 * error styling, and the color helpers supply the red, gray and black that all of them use.
 */
package com.evrerio.us.ui.legacy.onboarding.signup

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.textfield.TextInputLayout
import com.evrerio.us.core.R
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.legacy.databinding.ActivitySignUpBinding
import com.evrerio.us.legacy.databinding.SignUpFieldsBinding
import com.evrerio.us.utils.AdjustTrack
import com.evrerio.us.utils.ViewUtils

const val PROMO = 2
const val SIGNUP = 0
const val ADDRESS = 1
const val VERIFY_EMAIL = 4

/**
 * '#' marks a slot filled by one input character, and every other character is a separator; the
 * phone watcher below reads PHONE_MASK this way.
 */
const val BIRTH_MASK = "##/##/####"
const val PHONE_MASK = "(###) ###-####"

/**
 * Top-level mutable state, so it lives for the whole process and is shared by every caller in the
 * package.
 */
var current = 0

fun initSignUp(binding: ActivitySignUpBinding, context: Context) {

    ActionBtnSignUp().setClickableForm(context, binding)
    ActionBtnSignUp().setClickableAddress(context, binding)
    PromoSignUp().setClickPromo(context, binding)

    // Swaps the promo-code card for the completion card.
    binding.promoBtnSection.setOnClickListener {
        binding.llSignUpComplete.visibility = View.VISIBLE
        binding.llPromoCode.visibility = View.GONE
    }

    binding.completeBtnSection.setOnClickListener {
        // Records the tracking event before navigating to the login route.
        AdjustTrack.trackEvent("r3yjjb")
        context.navigate(Route.LOGIN.route)
    }

    binding.backBtn.setOnClickListener {

        ActionBtnSignUp().setBackActionSignUp(context, binding)

    }

    ViewUtils.setColorShadowCard(binding.signUpFields.cvSignUp, context)
    ViewUtils.setColorShadowCard(binding.llSignUpComplete, context)
    ViewUtils.setColorShadowCard(binding.llPromoCode, context)

    // += appends to the filters already on the field, so any filter set in the layout stays in
    // place while AllCaps upper-cases typed codes.
    binding.promoCodeEdtTxt.filters += InputFilter.AllCaps()

    // Starts disabled; every field watcher below calls validateFields after its own check.
    binding.signUpFields.createAccountBtn.isEnabled = false

    binding.signUpFields.usernameEdtTxt.addTextChangedListener(object: TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // The field-specific check runs first, then validateFields re-evaluates the whole
            // form.
            validateUsername(binding.signUpFields, getRed(context),
                getBlack(context),
                getGray(context))
            validateFields(binding.signUpFields, context)
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

        }

    })

    binding.signUpFields.emailEdtTxt.addTextChangedListener(object: TextWatcher{
        override fun afterTextChanged(s: Editable?) {
            // Email and its confirmation have no per-field check here, only the form-level
            // validateFields.
            validateFields(binding.signUpFields, context)
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

        }

    })

    binding.signUpFields.emailConfirmEdtTxt.addTextChangedListener(object: TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            validateFields(binding.signUpFields, context)
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

        }

    })

    binding.signUpFields.passwordEdtTxt.addTextChangedListener(object: TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            validatePassword(binding.signUpFields, context)
            validateFields(binding.signUpFields, context)
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

        }

    })

    binding.signUpAddress.firstNameEdtTxt.addTextChangedListener(object: TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // The last argument picks the field: 0 for first name, 1 for last name and 2 for city,
            // as the three watchers pass them.
            validateSymbolName(binding.signUpAddress, context, 0)
            enableBtnAddress(binding, context)
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

        }

    })

    binding.signUpAddress.lastNameEdtTxt.addTextChangedListener(object: TextWatcher{
        override fun afterTextChanged(s: Editable?) {
            validateSymbolName(binding.signUpAddress, context, 1)
            enableBtnAddress(binding, context)
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

        }

    })

    binding.signUpAddress.cityEdtTxt.addTextChangedListener(object: TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            validateSymbolName(binding.signUpAddress, context, 2)
            enableBtnAddress(binding, context)
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

        }

    })

    binding.signUpAddress.zipEdtTxt.addTextChangedListener(object: TextWatcher{
        override fun afterTextChanged(s: Editable?) {

            validateZip(binding.signUpAddress, context)
            enableBtnAddress(binding, context)
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

        }

    })

    binding.signUpAddress.stateEdtTxt.filters += InputFilter.AllCaps()

    binding.signUpAddress.stateEdtTxt.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            validateState(binding.signUpAddress, context)
            enableBtnAddress(binding, context)
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

        }

    })

    // Toggling the checkbox alone re-runs enableBtnAddress, without any text edit.
    binding.signUpAddress.termsCheckbox.setOnCheckedChangeListener { _, _ ->
        enableBtnAddress(binding, context)
    }



    GenderSignUp.initGender(binding)

    val phoneWatcher = object : TextWatcher {
        // Set just before this watcher's own setText, so the nested callbacks that call triggers
        // only record state and do not reformat again in a loop.
        var isUpdating = false
        // The stripped text seen last; comparing lengths against it tells growth apart from
        // deletion or replacement.
        var oldString = ""
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            var phone = s.toString()

            phone = Mask.replaceChars(phone)

            // count is the number of characters just inserted, so 0 means a deletion; deletions
            // are recorded but not reformatted, which lets the user erase separators.
            if (count == 0) isUpdating = true

            // The nested call from setText below also takes this branch, because setText fires
            // watchers synchronously.
            if (isUpdating) {

                oldString = phone
                isUpdating = false

                return

            }

            var newStr = ""
            var pointer = 0


            // Example: phone is 555 and grew from 55. The output gets '(', then 555, then ')' and
            // a space, because separators are added while the number grows. The next slot has no
            // character, so the loop breaks, giving '(555) '. When phone did not grow, separator
            // positions consume characters instead, so the text is rebuilt without separators.
            for (maskChar in PHONE_MASK.toCharArray()) {

                // Mask separators are only inserted while the number grows
                if (maskChar != '#' && phone.length > oldString.length) {
                    newStr += maskChar
                    continue
                }
                // Reading past the end of phone throws, which ends the output at the first slot
                // with no character; characters beyond the mask's ten slots are dropped.
                try {

                    newStr += phone[pointer]

                    pointer++

                } catch (ex: Exception) {
                    break
                }
            }
            // Marks the coming setText, so the callbacks it triggers only record oldString.
            isUpdating = true

            binding.signUpFields.phoneEdtTxt.setText(newStr)
            // setText moves the cursor to the start, so it is put back at the end after each
            // reformat.
            binding.signUpFields.phoneEdtTxt.setSelection(newStr.length)

            // Colors are chosen from the stripped text, not the formatted one.
            changePhoneColor(phone, binding.signUpFields, context)
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(editable: Editable) {

            var phone = editable.toString()

            phone = Mask.replaceChars(phone)

            // This tests the formatted text, not phone, so validation starts once the mask output
            // is longer than ten characters, for example '(555) 123-4' at eleven.
            if(editable.toString().length > 10){

                // Counts digits equal to the first one to reject numbers like 1111111111
                val sameCount = if (phone.isNotEmpty()) {
                    val first = phone.first().toString()
                    // split("") yields each character plus empty ends, so counting entries equal
                    // to the first character counts its occurrences; 5555555555 gives 10 and is
                    // rejected, while 5551234567 gives 3.
                    phone.split("").count { it == first }
                } else {
                    0
                }

                if(sameCount >= 10){

                    setErrorPhone(
                        binding.signUpFields.tvUsMask,
                        binding.signUpFields.tvPhoneError,
                        binding.signUpFields.phoneEdtTxt,
                        binding.signUpFields.viewPhoneSignUp,
                        context.getString(R.string.invalid_phone_number),
                        getRed(context)
                    )

                    // Shared flag kept outside this watcher; false marks the repeated-digit
                    // rejection, and validateFields is not called on this branch.
                    isPhoneNotSame = false

                }else{

                    isPhoneNotSame = true

                    // Fewer than ten characters after stripping is still too short, even though
                    // the formatted text passed ten.
                    if(phone.length < 10) {

                        setErrorPhone(
                            binding.signUpFields.tvUsMask,
                            binding.signUpFields.tvPhoneError,
                            binding.signUpFields.phoneEdtTxt,
                            binding.signUpFields.viewPhoneSignUp,
                            context.getString(R.string.invalid_phone_number),
                            getRed(context)
                        )

                    } else {
                        clearErrorPhone(
                            binding.signUpFields.tvUsMask,
                            binding.signUpFields.tvPhoneError,
                            binding.signUpFields.phoneEdtTxt,
                            binding.signUpFields.viewPhoneSignUp,
                            getBlack(context),
                            getGray(context)
                        )

                    }

                    // Only reached for numbers that passed the repeated-digit check.
                    validateFields(binding.signUpFields, context)

                }

            }else if(phone.isEmpty()){

                // An empty field hides the mask label and clears any error styling.
                binding.signUpFields.tvUsMask.visibility = View.GONE

                clearErrorPhone(
                    binding.signUpFields.tvUsMask,
                    binding.signUpFields.tvPhoneError,
                    binding.signUpFields.phoneEdtTxt,
                    binding.signUpFields.viewPhoneSignUp,
                    getBlack(context),
                    getGray(context),
                )

            }else{
                // Formatted text of 1 to 10 characters shows the mask label, with no validation
                // yet.
                binding.signUpFields.tvUsMask.visibility = View.VISIBLE
            }
        }

    }
    binding.signUpFields.phoneEdtTxt.addTextChangedListener(phoneWatcher)

    setMaskDate(binding.signUpAddress, context)

    val termsText = SpannableString(context.getString(R.string.terms_policies_txt))

    // The underline spans the whole string, with flags 0.
    termsText.setSpan(UnderlineSpan(), 0, termsText.length, 0)

    binding.signUpAddress.termsCheckboxTxtView.text = termsText

    binding.signUpAddress.termsCheckboxTxtView.setOnClickListener {
        // Tapping the label opens the terms page through ACTION_VIEW in whatever app handles the
        // URI.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/terms/#terms-conditions")))
    }

    // The address watchers and the checkbox listener call enableBtnAddress to re-evaluate this
    // button.
    binding.signUpAddress.continueAddressBtn.isEnabled = false

}

/**
 * Live coloring while typing: empty text or more than nine characters counts as fine, with black
 * text and a gray underline, while 1 to 9 counts as incomplete and turns red. Example: 555123 is
 * red, 5551234567 is black.
 */
fun changePhoneColor(phone: String, binding: SignUpFieldsBinding, context: Context){
    if((phone.length > 9) || phone.isEmpty()){

        binding.phoneEdtTxt.setTextColor(getBlack(context))
        binding.tvUsMask.setTextColor(getBlack(context))

        DrawableCompat.setTint(binding.viewPhoneSignUp.background, getGray(context))

    }else{
        binding.phoneEdtTxt.setTextColor(getRed(context))

        binding.tvUsMask.setTextColor(getRed(context))

        DrawableCompat.setTint(binding.viewPhoneSignUp.background, getRed(context))
    }
}

/**
 * Marks an input as invalid: the text and underline are tinted with errorColor, and the message is
 * shown through the TextInputLayout. clearErrorInputEditText undoes each of these steps.
 */
fun setErrorInputEditText(inputLayout: TextInputLayout, editText: EditText, textError: String, errorColor: Int) {
    editText.setTextColor(errorColor)

    DrawableCompat.setTint(editText.background, errorColor)

    inputLayout.error = textError

    inputLayout.isErrorEnabled = true
}

/**
 * Setting isErrorEnabled to false after clearing the error also removes the error view the layout
 * had added below the field.
 */
fun clearErrorInputEditText(inputLayout: TextInputLayout, editText: EditText, textColor: Int, boxColor: Int) {
    editText.setTextColor(textColor)

    DrawableCompat.setTint(editText.background, boxColor)

    inputLayout.error = null

    inputLayout.isErrorEnabled = false
}

/**
 * The phone field has no TextInputLayout, so the message goes to a separate TextView, and the
 * text, underline view and mask label are tinted by hand.
 */
fun setErrorPhone(
    tvUsMask: TextView,
    tvError: TextView,
    phoneEditText: EditText,
    viewPhone: View,
    textError: String,
    colorError: Int) {

    phoneEditText.setTextColor(colorError)

    DrawableCompat.setTint(phoneEditText.background,
        colorError)

    tvError.visibility = View.VISIBLE

    tvError.text = textError

    DrawableCompat.setTint(viewPhone.background, colorError)

    tvUsMask.setTextColor(colorError)
}

/**
 * Restores colors on the text, mask label and underline view, and hides the error label.
 */
fun clearErrorPhone(
    tvUsMask: TextView,
    tvError: TextView,
    phoneEditText: EditText,
    viewPhone: View,
    textColor: Int,
    boxColor: Int
) {

    phoneEditText.setTextColor(textColor)

    tvUsMask.setTextColor(textColor)

    tvError.visibility = View.GONE

    DrawableCompat.setTint(viewPhone.background, boxColor)
}

/**
 * Colors resolve from the legacy module's resources, while the strings above come from the core
 * module's R.
 */
fun getRed(context: Context) = ContextCompat.getColor(context, com.evrerio.us.legacy.R.color.colorLoseRed)

fun getGray(context: Context) = ContextCompat.getColor(context, com.evrerio.us.legacy.R.color.grayLight)

fun getBlack(context: Context) = ContextCompat.getColor(context, com.evrerio.us.legacy.R.color.black)

/**
 * JvmName is required because an extension on Context compiles to a static method taking a
 * Context, which would clash on the JVM with the top-level getRed(Context).
 */
@JvmName("contextRed") fun Context.getRed() = getRed(this)
@JvmName("contextGray") fun Context.getGray() = getGray(this)
@JvmName("contextBlack") fun Context.getBlack() = getBlack(this)
