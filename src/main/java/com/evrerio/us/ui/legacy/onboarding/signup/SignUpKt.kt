/*
 * Hosts the legacy view-binding sign-up layout inside Compose, sends back presses to
 * ActionBtnSignUp, and shows a confirm dialog. Continue in that dialog opens the promo step or
 * calls signUp directly. The binding is captured in the update block, and the back handler and
 * dialog read it only when they fire. The dialog appears only while vm.confirmDialogVisible is
 * true.
 */
@file:JvmName("SignUpKt")

package com.evrerio.us.ui.legacy.onboarding.signup

import android.view.View
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.compose.ui.window.DialogProperties
import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.legacy.databinding.ActivitySignUpBinding
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.utils.AdjustTrack
import com.evrerio.us.viewModels.sign.SignUpViewModel

@Composable
fun SignUp() {
    val context = LocalContext.current
    // Being lateinit, reading it before the update block has run throws
    // UninitializedPropertyAccessException.
    lateinit var binding: ActivitySignUpBinding
    val vm = getVM(SignUpViewModel::class.java)

    (context as WannaAbstractActivity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    AndroidViewBinding(
        factory = { inflater, parent, attachToParent ->
            ActivitySignUpBinding.inflate(inflater, parent, attachToParent).also {
                // initSignUp runs only when the factory inflates the view, not on every
                // recomposition.
                initSignUp(
                    binding = it, context = context
                )
            }
        },
        update = {
            binding = this
        }
    )
    // While SignUp is composed, every back press goes to setBackActionSignUp instead of the
    // default back behaviour.
    BackHandler {
        ActionBtnSignUp().setBackActionSignUp(context, binding)
    }

    ConfirmSignUpDialog {
        // With bonus true, Continue opens the promo step and sets the step to 2. Otherwise it
        // skips the promo step and signs up at once.
        if (vm.bonus) {
            (context as WannaAbstractActivity).hideKeyboard()
            current = 2
            binding.signUpFields.root.visibility = View.GONE
            binding.signUpAddress.root.visibility = View.GONE
            binding.llPromoCode.visibility = View.VISIBLE
            binding.headerTxt.text = context.getString(com.evrerio.us.core.R.string.promo_code)
        } else {
            signUp(context, binding)
        }
    }
}

/**
 * The dialog has an empty onDismissRequest and dismissOnClickOutside off, so only its two buttons
 * close it. The "Go Back" button just hides the dialog. The "Continue" button, placed in the
 * dismiss slot, tracks an event, hides the dialog, and then calls onConfirm.
 */
@Composable
fun ConfirmSignUpDialog(
    onConfirm: () -> Unit
) {

    val vm = getVM(SignUpViewModel::class.java)
    // Because the composable reads this flag, setting it to false from either button removes the
    // dialog on the next recomposition.
    if (vm.confirmDialogVisible)
        AlertDialog(
            properties = DialogProperties(dismissOnClickOutside = false),
            onDismissRequest = {},
            confirmButton = {
                TextButton(
                    onClick = { vm.confirmDialogVisible = false }, content = {
                        Text(text = "Go Back")
                    })
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        AdjustTrack.trackEvent("c5640e")
                        vm.confirmDialogVisible = false
                        onConfirm()
                    }, content = {
                        Text(text = "Continue")
                    })
            },
            title = {
                Text(
                    text = "What if you win big?",
                    modifier = Modifier.padding(all = 12.dp),
                    fontWeight = FontWeight.SemiBold,
                    fontSize = AutofitText()
                )
            },
            text = {
                Text(
                    text = "You can promote your profile and access the leaderboard to advertise your wins with others!",
                    modifier = Modifier.padding(all = 12.dp),
                    fontSize = AutofitText()
                )

            }
        )
}
