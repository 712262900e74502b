package com.evrerio.us.ui.legacy.onboarding.signup

import androidx.compose.ui.platform.ViewCompositionStrategy

import com.evrerio.us.legacy.databinding.ActivitySignUpBinding

/**
 * Custom's signup address gender compose
 */
class GenderSignUp {

    companion object{
        fun initGender(binding: ActivitySignUpBinding) {
            binding.signUpAddress.composeGender.apply {
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    Gender(binding)
                }
            }
        }
    }
}
