/*
 * Starts the app from its launcher intent with nothing stored and checks that it reaches the
 * sign-in gate, having fetched a guest token that PrefsWrapper then holds.
 */
package com.evrerio.us.ui.home

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import com.evrerio.us.Backend
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.viewModels.home.HomeActivityViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartUpTest {

    /**
     * Here only its request log is read, to see which calls the app made at start-up.
     */
    private val backend = Backend.forDevice()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aFirstStartShowsTheSignInGateWithTheGuestTokenKept() {
        val app = RuntimeEnvironment.getApplication()
        PrefsWrapper(app).logout() // a first start: nothing stored
        val launch: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<HomeActivity>(launch).use { scenario ->
            // view models come from Hilt's factory, with AppModule's ApiClient
            scenario.onActivity { assertNotNull(it.getViewModel(HomeActivityViewModel::class.java).api) }
            // waitUntil fails the test after 10 seconds; the token and request checks below run
            // only once the gate's text shows.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Create an Account").fetchSemanticsNodes().isNotEmpty() }
            val token = PrefsWrapper(app).accessToken
            // The request log is the failure message, so a missing token shows what the app did
            // ask for.
            assertNotNull(backend.requests().toString(), token)
            assertEquals(true, backend.requests().contains("GET /api/v2/guest_user/"))
        }
    }
}
