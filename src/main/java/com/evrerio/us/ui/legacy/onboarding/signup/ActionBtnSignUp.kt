/*
 * Drives the buttons of a multi-step sign-up screen held in one ActivitySignUpBinding. The
 * first-form button collects username, email, phone and device id and sends them to
 * SignUpViewModel.checkSignUp; the reply marks each field as failed or cleared and, when all four
 * checks pass, swaps the fields panel for the address panel. The address button reformats the
 * typed birth date and checks it through SignUpViewModel.checkDob. The file-level step counter
 * `current` is written by the first form and the back handler, and the back handler reads it to
 * decide which panel to return to. Every method expects the Context to be a WannaAbstractActivity,
 * or the cast fails.
 */
package com.evrerio.us.ui.legacy.onboarding.signup

import android.content.Context
import android.content.res.ColorStateList
import android.provider.Settings
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import com.evrerio.us.core.R
import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.core.context.getViewModel
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.legacy.databinding.ActivitySignUpBinding
import com.evrerio.us.legacy.databinding.SignUpAddressBinding
import com.evrerio.us.legacy.databinding.SignUpFieldsBinding
import com.evrerio.us.models.response.NetworkErrorResponse
import com.evrerio.us.models.sign.CheckSignUp
import com.evrerio.us.models.sign.CheckSignUpResponse
import com.evrerio.us.models.sign.DateOfBirth
import com.evrerio.us.models.sign.DateOfBirthResponse
import com.evrerio.us.ui.components.sheets.ErrorToast
import com.evrerio.us.utils.AdjustTrack
import com.evrerio.us.viewModels.sign.SignUpViewModel

class ActionBtnSignUp {
    /**
     * Reads the first form and hands the view model's CheckSignUpResponse to `checking` unchanged;
     * any field handling is left to the caller.
     */
    fun checkFirstForm(
        context: Context,
        binding: SignUpFieldsBinding,
        checking: (CheckSignUpResponse) -> Unit,
    ) {
        // Settings.Secure.getString can return null, so deviceId may be null when sent.
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        // The view model comes from the context on each call, so all methods here share whatever
        // instance getViewModel returns for that context.
        val signUpVM: SignUpViewModel = context.getViewModel(SignUpViewModel::class.java)

        val data = CheckSignUp(
            username = binding.usernameEdtTxt.text.toString(),
            email = binding.emailEdtTxt.text.toString(),
            phoneNumber = Mask.replaceChars(binding.phoneEdtTxt.text.toString()),
            deviceId = androidId,
        )
        signUpVM.checkSignUp(data) { response ->
            checking(response)
        }
    }

    /**
     * Attaches the create-account listener; nothing is checked until the button is clicked.
     */
    fun setClickableForm(
        context: Context,
        binding: ActivitySignUpBinding,
    ) {
        val signUpVM: SignUpViewModel = context.getViewModel(SignUpViewModel::class.java)
        binding.signUpFields.createAccountBtn.setOnClickListener {
            AdjustTrack.trackEvent("hwex9n")
            (context as WannaAbstractActivity).hideKeyboard()
            // Each field result is handled on its own; a null entry or a null `available` leaves
            // that field's current error state untouched.
            checkFirstForm(context, binding.signUpFields) { check ->
                check.data.username?.let { usernameSignUp ->
                    if (usernameSignUp.available == false) {
                        setErrorInputEditText(
                            inputLayout = binding.signUpFields.usernameInput,
                            editText = binding.signUpFields.usernameEdtTxt,
                            textError = usernameSignUp.message ?: "",
                            errorColor = context.getRed())
                    } else if (usernameSignUp.available == true) {
                        clearErrorInputEditText(
                            inputLayout = binding.signUpFields.usernameInput,
                            editText = binding.signUpFields.usernameEdtTxt,
                            textColor = context.getBlack(),
                            boxColor = context.getGray())
                    }
                }
                check.data.email?.let { emailSignUp ->
                    if (emailSignUp.available == false) {
                        setErrorInputEditText(
                            inputLayout = binding.signUpFields.emailInput,
                            editText = binding.signUpFields.emailEdtTxt,
                            textError = emailSignUp.message ?: "",
                            errorColor = context.getRed())
                        // The confirm email box is turned red too, since the reply carries one
                        // email result for both boxes.
                        binding.signUpFields.emailConfirmEdtTxt.setTextColor(context.getRed())
                    } else if (emailSignUp.available == true) {
                        binding.signUpFields.emailConfirmEdtTxt.setTextColor(context.getBlack())
                        clearErrorInputEditText(
                            inputLayout = binding.signUpFields.emailInput,
                            editText = binding.signUpFields.emailEdtTxt,
                            textColor = context.getBlack(),
                            boxColor = context.getGray())
                        // Clears the confirm box with the email input layout, so both boxes lose
                        // their error styling together.
                        clearErrorInputEditText(
                            inputLayout = binding.signUpFields.emailInput,
                            editText = binding.signUpFields.emailConfirmEdtTxt,
                            textColor = context.getBlack(),
                            boxColor = context.getGray())
                        // The grey tint is set through ViewCompat and then directly on the view,
                        // so the confirm box's underline returns to grey.
                        val colorStateList = ColorStateList.valueOf(context.getGray())
                        ViewCompat.setBackgroundTintList(binding.signUpFields.emailConfirmEdtTxt, colorStateList)
                        binding.signUpFields.emailConfirmEdtTxt.backgroundTintList = colorStateList
                    }
                }
                check.data.phoneNumber?.let { phoneSignUp ->
                    if (phoneSignUp.available == false) {
                        setErrorPhone(
                            tvUsMask = binding.signUpFields.tvUsMask,
                            tvError = binding.signUpFields.tvPhoneError,
                            phoneEditText = binding.signUpFields.phoneEdtTxt,
                            viewPhone = binding.signUpFields.viewPhoneSignUp,
                            textError = phoneSignUp.message ?: "",
                            colorError = context.getRed())
                    } else if (phoneSignUp.available == true) {
                        clearErrorPhone(
                            tvUsMask = binding.signUpFields.tvUsMask,
                            tvError = binding.signUpFields.tvPhoneError,
                            phoneEditText = binding.signUpFields.phoneEdtTxt,
                            viewPhone = binding.signUpFields.viewPhoneSignUp,
                            textColor = context.getBlack(),
                            boxColor = context.getGray())
                    }
                }

                // A null isBonusEligible falls back to false, so the flag is reset on every check
                // and not left from an earlier reply.
                signUpVM.bonus = check.data.isBonusEligible ?: false

                // Moves to the address step only when all four checks are explicitly true; a null
                // entry counts as not passed.
                if (
                    check.data.username?.available == true
                    && check.data.email?.available == true
                    && check.data.phoneNumber?.available == true
                    && check.data.deviceID?.available == true
                ) {
                    (context as WannaAbstractActivity).hideKeyboard()
                    // Step 1 means the address panel is shown, which setBackActionSignUp relies on
                    // when going back.
                    current = 1
                    binding.signUpFields.root.visibility = View.GONE
                    binding.signUpAddress.root.visibility = View.VISIBLE
                    binding.llPromoCode.visibility = View.GONE
                }
                // Only an explicit false on deviceID shows the toast; a null leaves errorSignUp as
                // it was.
                if (check.data.deviceID?.available == false) {
                    binding.errorSignUp.visibility = View.VISIBLE
                    with(binding.errorSignUp) {
                        // The composition is disposed with the view tree's lifecycle, and each
                        // failed click sets new content over the old toast.
                        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

                        setContent {
                            ErrorToast(
                                message = check.data.deviceID?.message ?: "",
                            ) {
                                // Dismissing the toast only hides the container; its content stays
                                // until the next setContent.
                                binding.errorSignUp.visibility = View.GONE
                            }
                        }
                    }
                } else if (check.data.deviceID?.available == true) {
                    binding.errorSignUp.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Attaches the address-step listener; a true date check sets confirmDialogVisible, and nothing
     * here changes `current`.
     */
    fun setClickableAddress(
        context: Context,
        binding: ActivitySignUpBinding,
    ) {
        val signUpVM: SignUpViewModel = context.getViewModel(SignUpViewModel::class.java)
        binding.signUpAddress.continueAddressBtn.setOnClickListener {
            AdjustTrack.trackEvent("fqo6c5")
            (context as WannaAbstractActivity).hideKeyboard()
            checkDobForm(context, binding.signUpAddress, { checkDob ->
                if (checkDob.data.dob.available == false) {
                    setErrorInputEditText(
                        inputLayout = binding.signUpAddress.birthInput,
                        editText = binding.signUpAddress.birthEdtTxt,
                        textError = checkDob.data.dob.message,
                        errorColor = context.getRed())
                } else if (checkDob.data.dob.available == true) {
                    signUpVM.confirmDialogVisible = true
                    clearErrorInputEditText(
                        inputLayout = binding.signUpAddress.birthInput,
                        editText = binding.signUpAddress.birthEdtTxt,
                        textColor = context.getBlack(),
                        boxColor = context.getGray())
                }
            },
            { error ->
                setErrorInputEditText(
                    inputLayout = binding.signUpAddress.birthInput,
                    editText = binding.signUpAddress.birthEdtTxt,
                    textError = error.message(),
                    errorColor = context.getRed())
            })
        }
    }

    /**
     * Converts the birth date text and passes the view model's result or network error to the
     * matching callback.
     */
    private fun checkDobForm(
        context: Context,
        binding: SignUpAddressBinding,
        checking: (DateOfBirthResponse) -> Unit,
        error: (NetworkErrorResponse) -> Unit
    ) {
        // Expects month/day/year text; for example "04/15/1990" splits into three parts and
        // becomes "1990-04-15".
        val existingState = binding.birthEdtTxt.text.toString().split("/")
        // Fewer than three parts sends an empty date; extra parts after the third are ignored.
        val formattedDate = if (existingState.size > 2) {
            "${existingState[2]}-${existingState[0]}-${existingState[1]}"
        } else {
            ""
        }
        val signUpVM: SignUpViewModel = context.getViewModel(SignUpViewModel::class.java)
        // The formatted date is stored before the check, so dateClean holds it even if the check
        // fails.
        signUpVM.dateClean = formattedDate
        signUpVM.checkDob(
            DateOfBirth(dob = formattedDate),
            { date ->
                checking(date)
            },
            { err ->
                error(err)
            })
    }

    /**
     * Steps back one panel based on `current`; values other than 0, 1, 2 and 4 do nothing.
     */
    fun setBackActionSignUp(context: Context, binding: ActivitySignUpBinding) {
        (context as WannaAbstractActivity).hideKeyboard()
        when (current) {
            // From step 2 it returns to the address panel and sets `current` to 1.
            2 -> {
                current = 1
                binding.headerTxt.text = context.getString(R.string.create_your_account_txt)
                binding.signUpFields.root.visibility = View.GONE
                binding.signUpAddress.root.visibility = View.VISIBLE
                binding.llPromoCode.visibility = View.GONE
            }
            // From the address panel it shows the first form again and sets `current` to 0, so a
            // later back leaves the screen.
            1 -> {
                current = 0
                binding.headerTxt.text = context.getString(R.string.create_your_account_txt)
                binding.signUpFields.root.visibility = View.VISIBLE
                binding.signUpAddress.root.visibility = View.GONE
                binding.llPromoCode.visibility = View.GONE
            }
            0 -> {
                // At the first form, back leaves the screen through popBack.
                context.popBack()
            }
            // Step 4 navigates to the login route instead of going back through the panels.
            4 -> context.navigate(route = Route.LOGIN.route)
        }
    }
}
