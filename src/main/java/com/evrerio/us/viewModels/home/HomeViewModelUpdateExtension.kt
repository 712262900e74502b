/*
 * Asks the backend whether the installed app version is still supported and what the latest
 * version is. Each function makes its own main-thread coroutine scope, runs only when the view
 * model's context is non-null, and hands the response to result, which calls versionValid on
 * success. Only the supported-version check acts on an error, by opening the update-required
 * screen.
 */
package com.evrerio.us.viewModels.home

import com.evrerio.us.BuildConfig
import com.evrerio.us.core.context.result
import com.evrerio.us.response.LatestVersionResponse
import com.evrerio.us.response.VersionResponse
import com.evrerio.us.ui.home.UpdateRequiredActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

fun HomeActivityViewModel.checkCurrentVersion(versionValid: (versionResponse: VersionResponse) -> Unit) {
    val supervisorJob = SupervisorJob()
    val scope = CoroutineScope(Dispatchers.Main + supervisorJob)
    context?.apply {
        scope.launch {
            // The lambda given to doWhenOnline sets internetConnection to false and placeInternet
            // to "home". If doWhenOnline returns null, the safe call leaves response null and
            // neither callback runs.
            val response = this@checkCurrentVersion.doWhenOnline {
                this@checkCurrentVersion.internetConnection = false
                this@checkCurrentVersion.placeInternet = "home" }
                ?.getSupportedCurrentVersion(BuildConfig.VERSION_NAME)
            response?.result(this@checkCurrentVersion, onSuccess = {
                versionValid(it)
            }, onError = {
                // On error, ask the user to update the app
                UpdateRequiredActivity.start(this@apply)
                finish()
            })
        }
    }
}

fun HomeActivityViewModel.checkLatestVersion(versionValid: (versionResponse: LatestVersionResponse) -> Unit) {
    val supervisorJob = SupervisorJob()
    val scope = CoroutineScope(Dispatchers.Main + supervisorJob)
    context?.apply {
        scope.launch {
            val response = this@checkLatestVersion.doWhenOnline {
                this@checkLatestVersion.placeInternet = "home"
                this@checkLatestVersion.internetConnection = false
            }?.getLatestVersion()
            // Errors are ignored here, unlike in checkCurrentVersion.
            response?.result(this@checkLatestVersion, onSuccess = {
                versionValid(it)
            }, onError = {})
        }
    }
}
