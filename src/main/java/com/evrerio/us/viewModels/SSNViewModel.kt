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
        doWhenOnline()?.getUserSSN(prefs?.userID ?: 0)
            ?.let {
                result(
                    it, this@getSSN,
                    success = {
                        requireSSN = !it.data.taxOnFile
                    },
                    error = {
                        Timber.e("error SSN $it")
                    }
                )
            }
    }
}

fun DepositViewModel.saveSSN(onSuccess: () -> Unit, onError: (NetworkErrorResponse?) -> Unit) {
    CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
        doWhenOnline()?.saveUserSSN(
            prefs?.userID ?: 0,
            body = SSNBody(ssnValue)
        )
            ?.let {
                result(
                    it, this@saveSSN,
                    success = {
                        requireSSN = false
                        onSuccess.invoke()
                    },
                    error = {
                        onError.invoke(it)
                    }
                )
            }
    }
}
