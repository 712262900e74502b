/*
 * Reports user activity to the server once the view model's delay block runs, but only when the
 * context says it is online. The call runs on the main dispatcher and its success result is
 * ignored.
 */
package com.evrerio.us.viewModels.home

import com.evrerio.us.core.context.isOnline
import com.evrerio.us.core.context.result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

fun HomeActivityViewModel.registerUserActivity(){
    delay {
        // A new SupervisorJob is made on each call, so the launched request is not tied to any
        // view model scope and nothing here cancels it.
        val parentJob = SupervisorJob()
        val scope = CoroutineScope(Dispatchers.Main + parentJob)
        if (context?.isOnline() == true) {
            scope.launch {
                val apiService = doWhenOnline() ?: return@launch
                val call = apiService.registerUserActivity()
                call?.let {
                    it.result(this@registerUserActivity, onSuccess = { })
                }
            }
        }
    }
}
