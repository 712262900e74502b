/*
 * Hilt application entry point that configures and starts Adjust when the process is created.
 */
package com.evrerio.us.di

import android.app.Application

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.evrerio.us.BuildConfig

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class BaseApp : Hilt_BaseApp() {
    override fun onCreate() {
        super.onCreate()

        val buildName = BuildConfig.BUILD_TYPE.lowercase()
        // The build type name is lowercased before matching, so "stageDebug" becomes "stagedebug"
        // and selects sandbox. Any name without "stage" selects production.
        val environment = if (buildName.contains("stage")) {
            AdjustConfig.ENVIRONMENT_SANDBOX
        } else {
            AdjustConfig.ENVIRONMENT_PRODUCTION
        }
        val config = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", environment)

        config.setOnAttributionChangedListener { }
        Adjust.initSdk(config)
        // Registered after initSdk, so Adjust already has its configuration when the first resume
        // is forwarded.
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
    }
}
