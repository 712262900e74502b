/*
 * Runs a three-step password recovery flow inside Compose by inflating a view-binding layout and
 * wiring its views directly. A local `state` string moves from "init" (check the email) to
 * "temporal" (check the temporary password) to "new" (set the new password), and each step is
 * triggered by the same button. The view model's success and error callbacks swap visible fields,
 * titles and errors. Text listeners call `setBtnLogin` to enable the button and `validatePassword`
 * to recolour the rule labels. The email accepted in the first step is reused by both later
 * view-model calls.
 */
package com.evrerio.us.ui.legacy.onboarding

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.addTextChangedListener
import com.evrerio.us.core.R
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.context.popBack
import com.evrerio.us.core.context.longToast
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.legacy.databinding.RecoverPasswordBinding
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.legacy.onboarding.signup.getBlack
import com.evrerio.us.ui.legacy.onboarding.signup.getGray
import com.evrerio.us.ui.legacy.onboarding.signup.getRed
import com.evrerio.us.utils.ViewUtils
import com.evrerio.us.viewModels.sign.RecoverViewModel

/**
 * Composable screen; all behaviour lives in the binding's update block, so every listener there
 * closes over the same `context`, `vm`, `state` and `email`.
 */
@Composable
fun RecoverPassword() {

    var context = LocalContext.current
    var vm: RecoverViewModel = getVM(RecoverViewModel::class.java)

    // Plain local variables, not Compose state, shared by the click handler's branches; assigning
    // them does not cause recomposition.
    var state = "init"
    // Filled only when the email check returns status 200, and sent unchanged to both
    // `validateTempPassword` and `setNewPassword`.
    var email = ""

    AndroidViewBinding(RecoverPasswordBinding::inflate) {
        // The button starts disabled and only a text listener calling `setBtnLogin` can enable it.
        btnEnter.isEnabled = false

        backBtnRecovery.setOnClickListener {
            context.navigate(Route.LOGIN.route)
        }

        // Any non-empty email text enables the button; clearing the field also removes a previous
        // server error from its layout.
        etRecovery.addTextChangedListener(afterTextChanged = {
            setBtnLogin(it.toString().isNotEmpty(), btnEnter, context)
            if (it.toString().isEmpty()) {
                inputEmailTemporal.error = null
                inputEmailTemporal.isErrorEnabled = false
            }
        })

        etTemporalPassword.addTextChangedListener(afterTextChanged = {
            setBtnLogin(it.toString().isNotEmpty(), btnEnter, context)
        })

        // Enables the button only when all four rules pass and the confirm field matches, so
        // "Abcdefg1" with an empty confirm field still leaves it disabled.
        etPasswordRecovery.addTextChangedListener(afterTextChanged = {
            var valid = validatePassword(this, context)

            setBtnLogin(valid, btnEnter, context)
        })
        // Does nothing while either field is empty; a mismatch tints both fields red and shows the
        // inline error.
        etConfirmPassword.addTextChangedListener(afterTextChanged = {
            var pass = etPasswordRecovery.text.toString()
            var pass2 = it.toString()
            if (pass.isNotEmpty() && pass2.isNotEmpty()) {
                if (pass == pass2) {
                    DrawableCompat.setTint(
                        etPasswordRecovery.background,
                        context.getGray()
                    )
                    DrawableCompat.setTint(
                        etConfirmPassword.background,
                        context.getGray()
                    )
                    etPasswordRecovery.setTextColor(context.getBlack())
                    etConfirmPassword.setTextColor(context.getBlack())
                    inputConfirm.error = null
                    inputConfirm.isErrorEnabled = false
                } else {
                    etPasswordRecovery.setTextColor(context.getRed())
                    etConfirmPassword.setTextColor(context.getRed())
                    DrawableCompat.setTint(
                        etPasswordRecovery.background,
                        context.getRed()
                    )
                    DrawableCompat.setTint(
                        etConfirmPassword.background,
                        context.getRed()
                    )
                    inputConfirm.error = "Passwords do not match"
                    inputConfirm.isErrorEnabled = true
                }

                // Equal fields alone are not enough, so the full rule check still decides whether
                // the button is enabled.
                val valid = validatePassword(this, context)
                setBtnLogin(valid, btnEnter, context)
            }
        })


        // One button drives every step; the `when` over `state` selects the request for the
        // current step.
        btnEnter.setOnClickListener {
            vm.hideKeyboard()
            when (state) {
                "init" -> {
                    // An HTTP-style status of 200 in the success payload advances the flow; any
                    // other status shows the payload's message as the field error.
                    vm.validateEmail(
                        text = etRecovery.text.toString(),

                        success = {
                            if (it.status == 200) {
                                // The email is read into `email` before `setText("")` clears the
                                // field, otherwise later steps would send an empty string.
                                email = etRecovery.text.toString()
                                etRecovery.setText("")

                                inputEmailTemporal.visibility = View.GONE
                                inputEmailTemporal.isErrorEnabled = false
                                inputEmailTemporal.error = null

                                inputTemporalPassword.visibility = View.VISIBLE

                                titleRecovery.setText(context.getString(R.string.temporary_phrase))
                                // From here on, the next click goes to the "temporal" branch.
                                state = "temporal"

                                etRecovery.hint = context.getString(R.string.temporary_password)
                            } else {
                                inputEmailTemporal.error = it.message
                                inputEmailTemporal.isErrorEnabled = true
                            }
                        },
                        error = {
                            inputEmailTemporal.error = it?.message()
                            inputEmailTemporal.isErrorEnabled = true
                            println("validateEmail Error $it")
                        }

                    )
                }

                "temporal" -> {
                    var valid = validatePassword(this, context)

                    setBtnLogin(valid, btnEnter, context)

                    // On success, switches to "new", hides both earlier inputs, shows the
                    // new-password block and relabels the button; on failure, shows a fixed error
                    // under the temporary-password field.
                    vm.validateTempPassword(
                        email = email,
                        tempPassword = etTemporalPassword.text.toString(),
                        success = {
                            state = "new"
                            headerTxt.setText(context.getString(R.string.update_password))
                            titleRecovery.setText(context.getString(com.evrerio.us.legacy.R.string.enter_your_new_password))
                            inputEmailTemporal.visibility = View.GONE
                            inputTemporalPassword.visibility = View.GONE
                            llNewPassword.visibility = View.VISIBLE

                            btnEnter.text = context.getString(R.string.continueTxt)
                        },
                        error = {
                            inputTemporalPassword.error =
                                context.getString(com.evrerio.us.legacy.R.string.enter_the_correct_temporary)

                            inputTemporalPassword.isErrorEnabled = true
                        }
                    )
                }

                "new" -> {
                    // The temporary password is read again from its field, which is hidden but
                    // keeps its text, and is sent with the new password.
                    vm.setNewPassword(
                        email = email,
                        tempPassword = etTemporalPassword.text.toString(),
                        newPassword = etPasswordRecovery.text.toString(),
                        success = {
                            context.longToast("Password successfully changed!")
                            Handler(Looper.getMainLooper()).postDelayed({
                                context.popBack()
                            }, 1000);

                        },
                        error = {
                            println("new password set error $it")
                        }
                    )
                }


            }

        }

        // Applies the shared card shadow colour on every run of the update block.
        cardRecover.apply {
            ViewUtils.setColorShadowCard(this, context)
        }
    }
}

                        /**
                         * Keeps the enabled flag and the background in step: yellow drawable when
                         * active, light-gray drawable when inactive.
                         */
                        private fun setBtnLogin(active: Boolean, btnEnter: TextView, context: Context) {
                            btnEnter.isEnabled = active
                            if (active) {
                                btnEnter.background = ContextCompat.getDrawable(
                                    context, com.evrerio.us.legacy.R.drawable.yellow_round_btn
                                )
                            } else {
                                btnEnter.background = ContextCompat.getDrawable(
                                    context, com.evrerio.us.legacy.R.drawable.light_gray_round_btn
                                )
                            }
                        }


                        /**
                         * Checks the password field against four regex rules and colours each rule
                         * label green or red, then requires the confirm field to be equal. For
                         * example, "abc" fails length (3 < 8), uppercase and digit, so it returns
                         * false with only the lowercase label green; "Passw0rd" with an identical
                         * confirmation turns all labels green and returns true.
                         */
                        fun validatePassword(binding: RecoverPasswordBinding, context: Context): Boolean {
                            val password = binding.etPasswordRecovery.text.toString()
                            val confirmPassword = binding.etConfirmPassword.text.toString()

                            var isValid = true

                            // Rule 1: Min size - 8 characters
                            val minSizeRegex = ".{8,}".toRegex()
                            // `containsMatchIn` with `.{8,}` needs eight characters in a row that
                            // are not line breaks; a single-line field makes this a length check
                            // of at least 8.
                            if (minSizeRegex.containsMatchIn(password)) {
                                binding.ruleMinimum.setTextColor(getGreen(context))
                            } else {
                                binding.ruleMinimum.setTextColor(context.getRed())
                                isValid = false
                            }

                            // Rule 2: At least one lowercase character
                            val lowerCaseRegex = "[a-z]".toRegex()
                            // Only ASCII letters count: an accented lowercase letter does not
                            // satisfy `[a-z]`, and the same holds for `[A-Z]` below.
                            if (lowerCaseRegex.containsMatchIn(password)) {
                                binding.ruleLowerCase.setTextColor(getGreen(context))
                            } else {
                                binding.ruleLowerCase.setTextColor(context.getRed())
                                isValid = false
                            }

                            // Rule 3: At least one uppercase character
                            val upperCaseRegex = "[A-Z]".toRegex()
                            if (upperCaseRegex.containsMatchIn(password)) {
                                binding.ruleUppercase.setTextColor(getGreen(context))
                            } else {
                                binding.ruleUppercase.setTextColor(context.getRed())
                                isValid = false
                            }

                            // Rule 4: At least one number
                            val numberRegex = "\\d".toRegex()
                            if (numberRegex.containsMatchIn(password)) {
                                binding.ruleNumber.setTextColor(getGreen(context))
                            } else {
                                binding.ruleNumber.setTextColor(context.getRed())
                                isValid = false
                            }

                            // Rule 5: Confirm password should match the entered password
                            if (password == confirmPassword) {
                                // Leaves `isValid` unchanged, so a match never overrides an
                                // earlier failed rule.
                                isValid = isValid && true
                            } else {
                                isValid = false
                            }

                            // Set colors for the password fields based on validation
                            if (isValid) {
                                // Only the password field is recoloured here; the confirm field's
                                // colours are set by its own listener.
                                binding.etPasswordRecovery.setTextColor(Color.BLACK)
                            } else {
                                binding.etPasswordRecovery.setTextColor(context.getRed())
                            }

                            return isValid
                        }

                        /**
                         * Resolves the legacy module's banner green colour, used for satisfied
                         * rule labels.
                         */
                        fun getGreen(context: Context) = ContextCompat.getColor(
                            context, com.evrerio.us.legacy.R.color.banner_green
                        )
