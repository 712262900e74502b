/*
 * Checks logging in and starting up with a stored session, working through HomeActivity as a user
 * would. The logIn helper goes from the sign-in gate to the view-based log-in screen, checks its
 * layout and its starting state, then fills the fields and clicks Enter. The tests then read the
 * outcome from the stored preferences, from the backend's request log and from the screen. A good
 * password stores a session and goes home, and a wrong one shows the server's message and stores
 * nothing. A start with a stored session makes its loading requests without asking for a guest
 * token.
 */
package com.evrerio.us.jobs

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.evrerio.us.legacy.R
import com.evrerio.us.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Start-up with a session, and logging in, through the app from HomeActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the gate's log-in link sits low on it
class LogInTest : JobTest() {

    /** From the sign-in gate, opens the log-in screen and enters the credentials, as a user would. */
    private fun logIn(scenario: ActivityScenario<HomeActivity>, username: String, password: String) {
        assertTrue("the sign-in gate shows", waitFor { shows("Already have an account? Login") })
        // The gate is Compose while the log-in screen is made of Android views, so from here on
        // the views are found by id.
        compose.onNodeWithText("Already have an account? Login").performClick()
        val activity = scenario.activity()
        val opened = waitFor { activity.findViewById<EditText>(R.id.etUsername) != null }
        assertTrue("the log-in screen shows; on screen:\n${screen()}", opened)
        // Each view is read as a TextView, and the !! fails at once if any of them is missing.
        val fields = listOf(R.id.headerTxt, R.id.etUsername, R.id.etPassword, R.id.btnEnter).map { activity.findViewById<TextView>(it)!! }
        // Checks that each view is drawn and that none overlaps the next one, which is why the
        // phone-sized screen is set.
        assertTrue("title, username, password and Enter one below the other", shownTopToBottom(*fields.toTypedArray()))
        assertEquals("Enter", fields.last().text.toString())
        // The error view is present but not shown before any attempt.
        assertFalse("no error on opening", activity.findViewById<View>(R.id.errorLogin)!!.isShown)
        activity.findViewById<EditText>(R.id.etUsername)!!.setText(username)
        activity.findViewById<EditText>(R.id.etPassword)!!.setText(password)
        // Lets the screen validate the typed text before Enter is checked.
        compose.waitForIdle()
        val enter = activity.findViewById<View>(R.id.btnEnter)!!
        // Enter is enabled only after both values are set, so this also checks that the typed
        // values pass validation.
        assertTrue("the enter button is enabled once both fields are valid", enter.isEnabled)
        enter.performClick()
    }

    @Test
    fun logInStoresTheSessionAndGoesHome() {
        launch().use { scenario ->
            logIn(scenario, "alice", "Passw0rd!")
            // The session is written after the server answers, so it is waited for rather than
            // read at once.
            val stored = waitFor { prefs.isSessionActive }
            assertTrue("a session is stored; requests: ${backend.requests()}", stored)
            assertEquals("alice", prefs.sessionUser?.username)
            assertTrue(backend.requests().contains("POST /api/v2/signin/"))
            assertTrue("home shows", waitFor { homeShows() })
            // The gate's link is gone once home shows.
            assertFalse(shows("Already have an account? Login"))
        }
    }

    @Test
    fun aWrongPasswordShowsTheServersErrorAndStoresNoSession() {
        launch().use { scenario ->
            logIn(scenario, "alice", "WrongPass1!")
            // The server's message shows word for word.
            val shown = waitFor { shows("Unable to log in with provided credentials.") }
            assertTrue("the server's error shows; on screen:\n${screen()}", shown)
            assertFalse(prefs.isSessionActive)
            // A failed attempt leaves no user stored.
            assertEquals(null, prefs.sessionUser)
        }
    }

    @Test
    fun aStartWithAStoredSessionLoadsTheUsersDataAndShowsHome() {
        val id = signedIn().id // a session from an earlier log-in through the stand-in
        // Requests made by signedIn are skipped, so only those made by the launch are compared.
        val before = backend.requests().size

        launch().use {
            val wanted = listOf(
                "GET /api/v2/users/$id/", "GET /api/v2/users/$id/balances/", "GET /api/v2/packages/",
                "GET /api/v2/support_message/", "GET /api/v2/appsync_key",
            )
            // Query strings are cut off, so paths are compared exactly.
            fun made() = backend.requests().drop(before).map { it.substringBefore('?') }
            // containsAll checks that each load was made, in any order and even with other
            // requests in between.
            val loaded = waitFor(20_000) { made().containsAll(wanted) }
            assertTrue("requests made: ${made()}", loaded)
            // With a stored session the start must not ask for a guest user.
            assertFalse("a session needs no guest token", made().contains("GET /api/v2/guest_user/"))
            assertTrue("home shows", waitFor { homeShows() })
            assertEquals("alice", prefs.sessionUser?.username)
        }
    }
}
