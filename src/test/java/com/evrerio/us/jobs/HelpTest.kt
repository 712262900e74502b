/*
 * Checks the help that HomeActivity offers. From the side menu, How to play opens its own screen
 * and route, and Rules leaves the app through a view intent. For the user bob, a deposit-match
 * offer shows as a popup right after a log-in and as a banner on the deposit screen. The log-in
 * and wallet screens are Android views, so those steps find views by id and click them directly.
 * Compose parts are reached through click and shows.
 */
package com.evrerio.us.jobs

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.performClick
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.legacy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Help: how to play, rules, the deposit-match popup and banner, from HomeActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HelpTest : JobTest() {


    @Test
    fun theMenuOpensHowToPlayAndTheRules() {
        signedIn()
        launch().use { scenario ->
            assertTrue("home shows", waitFor { homeShows() })
            compose.onNode(menuButton).performClick()
            click("How to play")
            val topics = listOf("Enter a contest", "Develop winning strategy", "Edit your profile", "Manage chat notifications", "Find another user")
            assertTrue("the topics show; on screen:\n${screen()}", waitFor { topics.all { shows(it) } })
            // The route is checked as well as the topics, so any other screen showing the same
            // topics would not pass.
            assertEquals(Route.HOW_TO_PLAY.route, scenario.activity().viewModel.homeNavigatorController.currentDestination?.route)

            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // Home is recognised again by a topic going away.
            assertTrue("home shows again", waitFor { !shows("Develop winning strategy") })
            compose.onNode(menuButton).performClick()
            click("Rules")
            // Robolectric records started activities instead of running them; generateSequence
            // drains that queue until it gives null and keeps the first ACTION_VIEW intent, so
            // other recorded starts do not break the test.
            val opened = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            assertEquals(Intent.ACTION_VIEW, opened?.action)
            // The intent's data must be exactly the rules address written here, anchor included.
            assertEquals("https://app-vendor.example/terms/#rules", opened?.data.toString())
        }
    }

    @Test
    fun aLogInOfAnEligibleUserShowsTheDepositMatchPopupWhichLeadsToTheDeposit() {
        // No session is stored, so the app starts at the sign-in gate.
        launch().use { scenario ->
            click("Already have an account? Login")
            val a = scenario.activity()
            assertTrue("the log-in screen shows", waitFor { a.findViewById<EditText>(R.id.etUsername) != null })
            a.findViewById<EditText>(R.id.etUsername)!!.setText("bob")
            a.findViewById<EditText>(R.id.etPassword)!!.setText("Hunter22!")
            // Lets pending work on the screen settle after the fields are set and before Enter is
            // clicked.
            compose.waitForIdle()
            a.findViewById<View>(R.id.btnEnter)!!.performClick()
            // A longer wait, because the log-in request and the popup come one after the other.
            assertTrue("the deposit-match popup shows; on screen:\n${screen()}", waitFor(20_000) { shows("NOW IS THE TIME!") })
            click("Deposit Now")
            // A lambda, so that each poll reads the current route afresh.
            val route = { a.viewModel.homeNavigatorController.currentDestination?.route }
            assertTrue("the deposit opens; route ${route()}", waitFor { route() == Route.DEPOSIT.route })
            // Once the deposit opens, the popup is no longer on screen.
            assertFalse(shows("NOW IS THE TIME!"))
        }
    }

    @Test
    fun theDepositOfAnEligibleUserShowsTheDepositMatchBanner() {
        signedIn("bob", "Hunter22!")
        launch().use { scenario ->
            assertTrue("home shows", waitFor { homeShows() })
            compose.onNode(menuButton).performClick()
            click("Wallet")
            val a = scenario.activity()
            // The wallet is made of views, so its deposit card is waited for by id.
            assertTrue("the wallet shows", waitFor { a.findViewById<View>(R.id.cardDeposit) != null })
            a.findViewById<View>(R.id.cardDeposit)!!.performClick()
            assertTrue("the banner shows; on screen:\n${screen()}", waitFor { shows("Apply 100% Deposit Match") })
            // The request must match exactly, with no query string.
            assertTrue("the location was checked first", backend.requests().contains("GET /api/v2/check_geolocation_state/"))
        }
    }
}
