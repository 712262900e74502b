/*
 * Reads and saves the user's SSN status through the deposit view model, and each call launches its
 * own main-thread coroutine. getSSN sets requireSSN to the opposite of taxOnFile. saveSSN sends
 * ssnValue and clears requireSSN before calling back.
 */
package com.evrerio.us.viewModels

import com.evrerio.us.core.context.result
import com.evrerio.us.models.response.NetworkErrorResponse
import com.evrerio.us.models.response.SSNBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

fun DepositViewModel.getSSN() {
    CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
        // A missing prefs falls back to user id 0. When offline, the request is skipped silently.
        doWhenOnline()?.getUserSSN(prefs?.userID ?: 0)
            ?.let {
                it.result(
                    this@getSSN,
                    onSuccess = {
                        requireSSN = !it.data.taxOnFile
                    },
                    onError = {
                        Timber.e("error SSN $it")
                    }
                )
            }
    }
}

/**
 * Neither callback runs when doWhenOnline or saveUserSSN returns null.
 */
fun DepositViewModel.saveSSN(onSuccess: () -> Unit, onError: (NetworkErrorResponse?) -> Unit) {
    CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
        doWhenOnline()?.saveUserSSN(
            prefs?.userID ?: 0,
            ssnBody = SSNBody(ssnValue)
        )
            ?.let {
                // requireSSN is set to false before onSuccess runs, so the callback already sees
                // it cleared.
                it.result(
                    this@saveSSN,
                    onSuccess = {
                        requireSSN = false
                        onSuccess.invoke()
                    },
                    onError = {
                        onError.invoke(it)
                    }
                )
            }
    }
}
