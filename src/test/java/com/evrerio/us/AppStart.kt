package com.evrerio.us

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.ui.home.HomeActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app under Robolectric (README: "Start the app"): the backend stand-in on loopback,
 * the app pointed at it, BaseApp and the launcher activity from the manifest; prints the first screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        // Started and given a device id before the app launches, since the network setup reads the
        // backend address once.
        val backend = Backend.forDevice()
        val app = RuntimeEnvironment.getApplication()
        println("Backend stand-in: ${backend.apiUrl}; application: ${app.javaClass.name}")
        // Uses the manifest's launcher intent; this throws if the package declares none.
        ActivityScenario.launch<HomeActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            // Fails after 10 s if the sign-up prompt never shows.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Create an Account").fetchSemanticsNodes().isNotEmpty() }
            println("First screen:\n" + compose.onRoot(useUnmergedTree = true).printToString())
            // A guest token in prefs shows the app fetched one on start.
            println("Guest token kept: ${PrefsWrapper(app).accessToken}")
        }
    }
}
