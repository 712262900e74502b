/*
 * Hosts a view-binding login layout inside Compose and wires it to LoginViewModel. Text watchers
 * on both fields re-run a length check that switches the enter button between enabled yellow and
 * disabled gray styles. The back, sign-up and reset-password taps hand off to the activity's
 * navigation. Each composition requests the Firebase messaging token and stores it in the view
 * model's prefs once the task succeeds. A failed login mounts an ErrorToast composable into
 * errorLogin, using the FieldErrors JSON message when it parses and the first error detail
 * otherwise.
 */
package com.evrerio.us.ui.legacy.onboarding

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.content.ContextCompat
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.evrerio.us.core.R
import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.legacy.databinding.ActivityLogInBinding
import com.evrerio.us.ui.components.sheets.ErrorToast
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.utils.AdjustTrack
import com.evrerio.us.utils.ViewUtils
import com.evrerio.us.viewModels.LoginViewModel

@Composable
fun LogIn() {
    // The context is later cast to WannaAbstractActivity, so this screen must be hosted by such an
    // activity or the cast throws ClassCastException.
    val currentContext = LocalContext.current
    val vm: LoginViewModel = getVM(LoginViewModel::class.java)

    // Keyed on the context, so the keyboard is hidden when the screen leaves composition or the
    // context changes.
    DisposableEffect(currentContext) {
        onDispose {
            (currentContext as WannaAbstractActivity).hideKeyboard()
        }
    }

    (currentContext as WannaAbstractActivity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

    // This returns a Task, so the token is only available in the listener attached below.
    val fcmToken = FirebaseMessaging.getInstance().token
    // Keyed on vm, so recompositions reuse one listener instance while the view model stays the
    // same.
    val fcmListener = remember(vm) {
        OnCompleteListener<String?> { task ->
            if (!task.isSuccessful) return@OnCompleteListener

            // A null token result is ignored, and a null prefs also skips the write.
            task.result?.let {
                vm.prefs?.fcmRegistrationToken = it
            }
        }
    }
    fcmToken.addOnCompleteListener(fcmListener)

    AndroidViewBinding(ActivityLogInBinding::inflate) {
        // The button starts disabled and is only enabled later by the text watchers.
        btnEnter.isEnabled = false

        etUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Each watcher checks both fields, reading the other field's current text, so
                // editing either one keeps the button state in sync.
                val validSign = validateLoginPassword(s.toString(), etPassword.text.toString())
                setBtnLogin(validSign, btnEnter, currentContext)
            }
        })

        etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val validSign = validateLoginPassword(etUsername.text.toString(), s.toString())
                setBtnLogin(validSign, btnEnter, currentContext)
            }
        })

        backBtnLogin.setOnClickListener {
            currentContext.hideKeyboard()
            currentContext.popBack()
        }

        btnSignUp.setOnClickListener { currentContext.navigate(Route.SIGNUP.route) }

        val forgot = SpannableString(currentContext.getString(R.string.forgot_password))
        // The underline covers the whole localized string, from index 0 to its length.
        forgot.setSpan(UnderlineSpan(), 0, forgot.length, 0)

        btnResetPasswordSign.text = forgot

        btnResetPasswordSign.setOnClickListener { currentContext.navigate(Route.RECOVER.route) }

        btnEnter.setOnClickListener {
            AdjustTrack.trackEvent("YOUR_ADJUST_EVENT_TOKEN")

            // The callback's businessResult may be null, and each branch below handles that case.
            vm.doLogIn(etUsername.text.toString(), etPassword.text.toString()) { businessResult ->
                run {
                    try {
                        // A null or malformed exception string, or an empty nonFieldErrors list
                        // where first() throws NoSuchElementException, sends control to the catch
                        // branch.
                        val errors: LoginViewModel.FieldErrors =
                            Gson().fromJson(businessResult?.exception, LoginViewModel.FieldErrors::class.java)
                        val errorMessage = errors.nonFieldErrors.first()
                        errorLogin.visibility = View.VISIBLE
                        errorLogin.apply {
                            // The hosted composition is disposed when the view tree's lifecycle is
                            // destroyed rather than when the view detaches.
                            setViewCompositionStrategy(
                                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                            )
                            setContent {
                                ErrorToast(
                                    message = errorMessage,
                                    showClose = true
                                ) {
                                    // Closing the toast hides the host view, and the next failure
                                    // makes it visible again.
                                    errorLogin.visibility = View.GONE
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // In the fallback the message is the first error's detail, or an empty
                        // string when there are no errors or businessResult is null.
                        errorLogin.visibility = View.VISIBLE
                        errorLogin.apply {
                            setViewCompositionStrategy(
                                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                            )
                            setContent {
                                ErrorToast(
                                    message = businessResult?.errors?.firstOrNull()?.detail ?: "",
                                    showClose = true
                                ) {
                                    errorLogin.visibility = View.GONE
                                }
                            }
                        }
                    }

                }
            }
        }
        ViewUtils.setColorShadowCard(cardLogin, currentContext)
    }
}

private fun setBtnLogin(
    active: Boolean,
    btnEnter: TextView,
    context: Context
) {
    // The enabled state and the background drawable are always set together, so the button looks
    // inactive whenever it cannot be tapped.
    btnEnter.isEnabled = active
    if (active) {
        btnEnter.background = ContextCompat.getDrawable(
            context,
            com.evrerio.us.legacy.R.drawable.yellow_round_btn
        )
    } else {
        btnEnter.background = ContextCompat.getDrawable(
            context,
            com.evrerio.us.legacy.R.drawable.light_gray_round_btn
        )
    }
}

private fun validateLoginPassword(user: String, password: String): Boolean {
    // For example, username "ab" with an 8-character password passes, while the same username with
    // a 7-character password fails.
    return user.length >= 2 && password.length > 7
}
