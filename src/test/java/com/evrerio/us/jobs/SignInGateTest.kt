package com.evrerio.us.jobs

import android.app.Application
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.evrerio.us.Backend
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.models.User
import com.evrerio.us.ui.home.HomeActivity
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The sign-in gate (route SIGNUP_POPUP) and the side menu, used from HomeActivity as a user would. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone-sized screen: the side menu's lower items lie below Robolectric's default 470dp
class SignInGateTest {

    /**
     * Set up for the device. It is the backend the app's requests go to, and the backend whose
     * requests and state the tests inspect.
     */
    private val backend = Backend.forDevice()
    private val app: Application = RuntimeEnvironment.getApplication()

    @get:Rule
    val compose = createEmptyComposeRule()

    /** The home header's menu button (the bottom tabs carry the same description, with their own words). */
    private val menuButton = hasContentDescription("menu button") and hasText("Menu")

    @Before
    fun setUp() {
        // The app's ad-id lookup (NetworkConfig) fails in a GlobalScope coroutine on a host without Play services, as
        // the README says; left to the platform's handler instead of failing the next test as an "uncaught exception".
        // (kotlinx-coroutines-test's switch for that is internal: TestScopeKt.setCatchNonTestRelatedExceptions)
        Class.forName("kotlinx.coroutines.test.TestScopeKt")
            .getMethod("setCatchNonTestRelatedExceptions", Boolean::class.javaPrimitiveType).invoke(null, false)
    }

    /**
     * Counts nodes whether or not they are displayed. onScreen is the displayed-only check.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    private fun showsMenuButton() = compose.onAllNodes(menuButton).fetchSemanticsNodes().isNotEmpty()
    /**
     * Also false when the text matches more than one node, because onNodeWithText requires a
     * single match.
     */
    private fun onScreen(text: String) = runCatching { compose.onNodeWithText(text).assertIsDisplayed() }.isSuccess

    /**
     * Starts the app through its launcher intent, as a user would, rather than naming
     * HomeActivity.
     */
    private fun launch(): ActivityScenario<HomeActivity> =
        ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Signs alice in through the stand-in: her token and her user (as the server returns it) stored as the session. */
    private fun storeAliceSession(): User {
        val token = backend.tokenFor("alice")
        val id = backend.userId("alice")!!
        // Fetches alice's user as the server returns it, with her token. The User is the "data"
        // object of the reply.
        val request = Request.Builder().url("${backend.apiUrl}users/$id/").header("Authorization", "Token $token").build()
        val body = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        val user = Gson().fromJson(JsonParser.parseString(body).asJsonObject["data"], User::class.java)
        // Both the user and the token are stored before launch, so the app starts with a session.
        PrefsWrapper(app).apply {
            sessionUser = user
            setAccessToken(token)
        }
        return user
    }

    @Test
    fun withoutASessionTheGateShowsAndExploreLetsTheGuestIntoHome() {
        // Clears any session left behind by an earlier test.
        PrefsWrapper(app).logout()
        launch().use {
            compose.waitUntil(10_000) { shows("Create an Account") }
            assertTrue(shows("Already have an account? Login"))
            assertTrue(!showsMenuButton())

            compose.onNodeWithText("Explore").performClick()
            compose.waitUntil(10_000) { showsMenuButton() && !shows("Create an Account") }
            // Explore lets the guest in without creating a session.
            assertEquals(false, PrefsWrapper(app).isSessionActive)

            // Swiped open, a guest's side menu closes with its arrow
            compose.onAllNodes(isRoot()).onFirst().performTouchInput { swipe(Offset(2f, 40f), Offset(width - 2f, 40f), 400) }
            compose.waitUntil(10_000) { onScreen("SIGN UP") }
            // Matching both the description and the "Close" text picks the arrow alone.
            compose.onNode(hasContentDescription("Evrerio") and hasText("Close")).performClick()
            compose.waitUntil(10_000) { !onScreen("SIGN UP") }

            // A guest's menu button leads back to the gate instead of the side menu
            compose.onNode(menuButton).performClick()
            compose.waitUntil(10_000) { shows("Create an Account") }
        }
    }

    @Test
    fun withASessionStoredTheGateGoesHomeByItself() {
        PrefsWrapper(app).logout()
        storeAliceSession()
        launch().use {
            compose.waitUntil(10_000) { showsMenuButton() }
            // Lets a late redirect to the gate happen before its absence is asserted.
            compose.waitForIdle()
            assertTrue(!shows("Create an Account"))
            assertTrue(!shows("Explore"))
        }
    }

    @Test
    fun theSideMenuOpensFromTheHeaderAndSettingsOpensItsScreen() {
        PrefsWrapper(app).logout()
        val alice = storeAliceSession()
        launch().use {
            compose.waitUntil(10_000) { showsMenuButton() }
            compose.waitForIdle()
            // The drawer's items may be composed while closed, so "displayed" is the test, not
            // "exists".
            assertTrue(!onScreen("Action settings"))

            compose.onNode(menuButton).performClick()
            compose.waitUntil(10_000) { onScreen("Action settings") }
            // The username is accepted with or without the "@".
            assertTrue(shows("@${alice.username}") || shows(alice.username))

            compose.onNodeWithText("Action settings").performClick()
            // Settings replaces home, so the header's menu button is gone.
            compose.waitUntil(10_000) { shows("Settings") && !showsMenuButton() }
        }
    }

    @Test
    fun theSideMenuOpensHowToPlay() {
        PrefsWrapper(app).logout()
        storeAliceSession()
        launch().use {
            compose.waitUntil(10_000) { showsMenuButton() }
            compose.waitForIdle()
            compose.onNode(menuButton).performClick()
            compose.waitUntil(10_000) { onScreen("How to play") }

            compose.onNodeWithText("How to play").performClick()
            compose.waitUntil(10_000) { shows("Enter a contest") && !showsMenuButton() }
            assertTrue(shows("How to play"))
        }
    }
}
