/*
 * Runs the promo-code step of the sign-up screen. Typing toggles the apply button, applying checks
 * the typed code through SignUpViewModel and colours the result, and skipping or continuing after
 * a valid code calls signUp. setClickPromo must be called with the screen's binding so these
 * listeners exist. The context must be a WannaAbstractActivity, because the apply handler casts it
 * to hide the keyboard.
 */
package com.evrerio.us.ui.legacy.onboarding.signup

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.core.context.getViewModel
import com.evrerio.us.legacy.R
import com.evrerio.us.legacy.databinding.ActivitySignUpBinding
import com.evrerio.us.models.response.PromoCheckResponse
import com.evrerio.us.utils.AdjustTrack
import com.evrerio.us.viewModels.sign.SignUpViewModel

//sign up the user with the promo code
class PromoSignUp() {


    //check if promo code is valid or not
    private fun checkPromoCode(
        context: Context,
        binding: ActivitySignUpBinding,
        checking: (PromoCheckResponse) -> Unit
    ) {
        // The text is read when apply is tapped, so the check uses whatever is typed at that
        // moment; signUp later sends viewModel.promoCode, not this field.
        val viewModel = context.getViewModel(SignUpViewModel::class.java)
        val promoCode: String = binding.promoCodeEdtTxt.text.toString()
        // The response goes to the callback unchanged; deciding valid or invalid is left to
        // setClickPromo.
        viewModel.checkPromoCode(
            promoCode
        ) {
            checking(it)
        }
    }

    //action click on promo code screen
    fun setClickPromo(context: Context, binding: ActivitySignUpBinding) {
        // Skip calls signUp without any check, after tracking its event.
        binding.skipPromoCodeBtn.setOnClickListener {
            AdjustTrack.trackEvent("cw7cvb")
            signUp(context, binding)
        }
        // Each edit resets the text colours, which clears any red or purple left by an earlier
        // check.
        binding.promoCodeEdtTxt.doAfterTextChanged {
            binding.promoCodeEdtTxt.setTextColor(ContextCompat.getColor(context, R.color.black))
            binding.validPromoTxtView.setTextColor(ContextCompat.getColor(context, R.color.white))
            // Deleting the last character disables and greys the apply button, so an empty code is
            // never sent for checking.
            if (it.toString().isEmpty()) {
                binding.applyPromoCodeBtn.isEnabled = false
                binding.applyPromoCodeBtn.setBackgroundResource(R.drawable.gray_btn_round)
                binding.validPromoTxtView.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                binding.applyPromoCodeBtn.setBackgroundResource(R.drawable.golden_bg)
                binding.applyPromoCodeBtn.isEnabled = true
            }
        }
        binding.applyPromoCodeBtn.setOnClickListener {
            AdjustTrack.trackEvent("add8jj")
            (context as WannaAbstractActivity).hideKeyboard()
            checkPromoCode(context, binding) {
                binding.validPromoTxtView.text = it.message
                // Any status other than 200, for example 404, counts as invalid: the message and
                // the code both turn red and skip stays visible.
                if (it.status != 200) {
                    binding.validPromoTxtView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorLoseRed
                        )
                    )
                    binding.promoCodeEdtTxt.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorLoseRed
                        )
                    )
                } else {
                    binding.validPromoTxtView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purple
                        )
                    )
                    // On 200, skip is hidden, the button is relabelled, and its listener is
                    // replaced. Later taps sign up without re-checking or tracking, even if the
                    // code is edited afterwards.
                    binding.skipPromoCodeBtn.visibility = View.GONE
                    binding.applyPromoCodeBtn.text =
                        context.getString(com.evrerio.us.core.R.string.continueTxt)
                    binding.applyPromoCodeBtn.setOnClickListener {
                        signUp(context, binding)
                    }
                }
            }
        }
    }
}
