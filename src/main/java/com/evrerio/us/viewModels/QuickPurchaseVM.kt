/*
 * Loads recent payment methods on the main thread and refills the deposit view model's list with
 * them, filtered by two flags, then runs checkPrevMethod.
 */
package com.evrerio.us.viewModels

import com.evrerio.us.core.context.result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

fun DepositViewModel.getRecentPaymentMethods(isQuick: Boolean, packages: Boolean) {
    CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
        doWhenOnline()?.getRecentMethods()?.let {
            it.result(
                this@getRecentPaymentMethods,
                onSuccess = {
                    if (recentPaymentMethods.isNotEmpty()) recentPaymentMethods.clear()

                    // Credit methods are only listed for quick purchases or packages
                    it.data.forEach {
                        // This resets on every element, so it ends at 0 whenever the data is
                        // non-empty.
                        selectedRecent = 0
                        // With both flags false, only non-credit methods are added. A null type
                        // counts as non-credit, and a "Credit Card" type is skipped. With either
                        // flag true, every method is added once, by the next line.
                        if (!packages && it.paymentType?.lowercase()?.contains("credit") != true) {
                            if (!isQuick) recentPaymentMethods.add(it)
                        }
                        if (isQuick || packages) recentPaymentMethods.add(it)
                    }
                    checkPrevMethod()

                },
                onError = { println("response recent error $it") }
            )


        }
    }
}
