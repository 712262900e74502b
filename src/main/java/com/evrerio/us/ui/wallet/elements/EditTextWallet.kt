/*
 * Renders the amount field of the deposit and withdraw wallet screens as an inflated
 * AmountWalletBinding view. It shares the amount, the minimum, the error text and a watcher flag
 * with DepositViewModel. Each run of the binding's update block sets the length limit, the text
 * colour and the listeners. It adds one MoneyTextWatcher, writes the stored amount into the field
 * and then requests focus. showAmount and savedText are plain locals, not remembered, so each
 * recomposition starts them at true and empty.
 */
package com.evrerio.us.ui.wallet.elements

import android.text.InputFilter
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.content.ContextCompat
import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.legacy.R
import com.evrerio.us.legacy.databinding.AmountWalletBinding
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.utils.MoneyTextWatcher
import com.evrerio.us.viewModels.DepositViewModel
import kotlinx.coroutines.launch

const val DEPOSIT_TRANSACTION_TYPE = "deposit"

const val WITHDRAW_TRANSACTION_TYPE = "withdraw"

@Composable
fun WalletEditText(isWithdraw: Boolean = false, scrollState: ScrollState) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val vm = getVM(DepositViewModel::class.java)
    var showAmount = true
    var savedText = ""
    AndroidViewBinding(
        AmountWalletBinding::inflate,
        onReset = { println("on reset") },
        onRelease = { println("on release ") },
    ) {
        // Hands the live EditText to the view model so that code outside this composable can reach
        // the field.
        vm.auxEditText = amountValueText
        if (isWithdraw) {
            // Withdraw input may reach 14 characters and deposit input only 10.
            amountValueText.filters = arrayOf(InputFilter.LengthFilter(14))
        } else {
            amountValueText.filters = arrayOf(InputFilter.LengthFilter(10))
        }
        val type = if (isWithdraw) WITHDRAW_TRANSACTION_TYPE else DEPOSIT_TRANSACTION_TYPE
        val mediumGray: Int = ContextCompat.getColor(context, R.color.colorViewLightGrey)
        val black: Int = ContextCompat.getColor(context, com.evrerio.us.R.color.black)

        amountValueText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && type == DEPOSIT_TRANSACTION_TYPE) {
                // For text longer than three characters the caret goes before the last three, so
                // text of length 5 puts it at index 2.
                if (amountValueText.text?.length ?: 0 > 3) {
                    amountValueText.setSelection(amountValueText.text.length - 3)
                }
                savedText = amountValueText.text.toString()
                vm.delay(600) {
                    coroutineScope.launch {
                    }
                }
            } else if (hasFocus && type == WITHDRAW_TRANSACTION_TYPE) {
                savedText = amountValueText.text.toString()
                vm.delay(600) {
                    coroutineScope.launch {
                    }
                }
            }
        }
        // The colour is chosen only when the update block runs: black once the amount reaches
        // vm.minDW, grey below it.
        if (vm.amountDW >= vm.minDW) {
            amountValueText.setTextColor(black)
        } else {
            amountValueText.setTextColor(mediumGray)
        }
        amountValueText.setOnClickListener {
            if (type == DEPOSIT_TRANSACTION_TYPE) {
                val length = amountValueText.text?.length ?: 0
                // A deposit tap on text longer than three characters moves the caret to the end
                // and turns off focusability.
                if (amountValueText.text?.length ?: 0 > 3) {
                    amountValueText.setSelection(length)
                    amountValueText.isFocusable = false
                }
            } else if (type == WITHDRAW_TRANSACTION_TYPE) {
                amountValueText.text?.let {
                    val length = it.length
                    amountValueText.setSelection(length)
                }
            }
        }
        amountValueText.setOnTouchListener { v, event ->
            amountValueText.setSelection(amountValueText.selectionEnd)
            // The host context must be a WannaAbstractActivity, or this cast throws a
            // ClassCastException on the first touch.
            val ac = context as WannaAbstractActivity
            ac.showKeyboard(amountValueText)
            // The listener returns requestFocus's Boolean, and returning true marks the touch as
            // consumed.
            v.requestFocus()
        }
        if (type == WITHDRAW_TRANSACTION_TYPE) {
            // The flag lives in the view model, so repeated update runs do not stack a second
            // watcher on the same field.
            if (!vm.isWatcherAdded) {
                amountValueText.addTextChangedListener(
                    MoneyTextWatcher(
                        amountValueText, true
                    ) { withdraw ->
                        if (vm.errorMessage.isNotEmpty()) {
                            vm.errorMessage = ""
                        }
                        // A zero withdraw amount clears showAmount, which stops the later setText
                        // from writing the stored amount back while this captured flag is in use.
                        if (withdraw == 0.0) {
                            showAmount = false
                        }
                        vm.amountDW = withdraw
                    }
                )
                vm.isWatcherAdded = true
            }
        } else {
            if (!vm.isWatcherAdded) {
                amountValueText.addTextChangedListener(
                    MoneyTextWatcher(
                        amountValueText, false
                    ) {
                        vm.amountDW = it
                        if (vm.errorMessage.isNotEmpty()) {
                            vm.errorMessage = ""
                        }
                    }
                )
                vm.isWatcherAdded = true
            }
        }
        if (showAmount) {
            // Writes Double.toString of the stored amount, so 25.0 is written as "25.0" before any
            // watcher formatting.
            amountValueText.setText(vm.amountDW.toString())
        }
        // The focus listener is attached above, so gaining focus here runs its caret and savedText
        // handling.
        amountValueText.requestFocus()
    }

}
