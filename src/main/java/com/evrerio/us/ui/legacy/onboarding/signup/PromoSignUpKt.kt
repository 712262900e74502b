/*
 * Reads the sign-up form fields and the view model's stored values, builds a SignUpBody from them
 * and passes it to SignUpViewModel.signUp with a callback. That callback swaps the form for the
 * completion panel only when the response status is 201. The context must be the
 * WannaAbstractActivity that hosts the binding, because the callback casts it to that type.
 */
@file:JvmName("PromoSignUpKt")

package com.evrerio.us.ui.legacy.onboarding.signup

import android.content.Context
import android.view.View
import com.adjust.sdk.Adjust
import com.evrerio.us.core.R
import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.core.context.getViewModel
import com.evrerio.us.legacy.databinding.ActivitySignUpBinding
import com.evrerio.us.response.SignUpBody
import com.evrerio.us.utils.AdjustTrack
import com.evrerio.us.viewModels.sign.SignUpViewModel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

//call the Signup api and if the status is 201 then the user is registered, otherwise nothing changes on screen
fun signUp(context: Context, binding: ActivitySignUpBinding) {
    val viewModel = context.getViewModel(SignUpViewModel::class.java)
    val email: String = binding.signUpFields.emailEdtTxt.text.toString()
    val user: String = binding.signUpFields.usernameEdtTxt.text.toString()
    val deviceId: String = viewModel.deviceId
    // The phone text goes through Mask.replaceChars before it is sent.
    val phone: String = Mask.replaceChars(binding.signUpFields.phoneEdtTxt.text.toString())
    // Midnight is appended to the stored date, so a dateClean of "1990-05-12" is sent as
    // "1990-05-12 00:00:00".
    val birthday: String = viewModel.dateClean + " 00:00:00"
    val password: String = binding.signUpFields.passwordEdtTxt.text.toString()
    // Both names are joined with one space, so "Ann" and "Lee" give "Ann Lee", and two empty
    // fields give a single space.
    val name =
        binding.signUpAddress.firstNameEdtTxt.text.toString() + " " + binding.signUpAddress.lastNameEdtTxt.text
    val firstName: String = binding.signUpAddress.firstNameEdtTxt.text.toString()
    val lastName: String = binding.signUpAddress.lastNameEdtTxt.text.toString()
    val gender: String = viewModel.selectedValue
    val firebaseId: String = viewModel.firebaseId
    // The current local time in the same pattern as birthday, sent as tncAppdate.
    val expireDate: String = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
    val address1: String = binding.signUpAddress.addressEdtTxt.text.toString()
    val city: String = binding.signUpAddress.cityEdtTxt.text.toString()
    val state: String = binding.signUpAddress.stateEdtTxt.text.toString()
    val zipCode: String = binding.signUpAddress.zipEdtTxt.text.toString()
    // An empty promo code becomes null, so referralCodeUsed is sent as null rather than "".
    val promo: String? = viewModel.promoCode.ifEmpty { null }
    run { val clickLabel: String? = null // Adjust 5 answers getAttribution only once it holds an attribution (never while its SDK is not running): the sign up doesn't wait for it

    viewModel.signUp(
        context,
        SignUpBody(
            email,
            user,
            deviceId,
            phone,
            birthday,
            password,
            fullName = name,
            firstName = firstName,
            lastName = lastName,
            gender = gender,
            firebaseId = firebaseId,
            tncAppdate = expireDate,
            address = address1,
            city = city,
            state = state,
            postalCode = zipCode,
            referralCodeUsed = promo,
            clickId = clickLabel
        )
    ) {
        // Any other status leaves the screen unchanged.
        if (it.status == 201) {
            //sign up successfull now user can check their email inbox to verfiy his email
            AdjustTrack.trackEvent("lu4umv")
            binding.headerTxt.text = context.getString(R.string.check_your_inbox)
            (context as WannaAbstractActivity).hideKeyboard()
            current = 4
            // Both form sections and the promo row are hidden so that only the completion panel
            // stays visible.
            binding.signUpFields.root.visibility = View.GONE
            binding.signUpAddress.root.visibility = View.GONE
            binding.llPromoCode.visibility = View.GONE
            binding.llSignUpComplete.visibility = View.VISIBLE
        }
    }
    }
}
