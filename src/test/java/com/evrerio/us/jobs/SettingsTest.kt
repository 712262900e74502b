/*
 * Checks the settings screens end to end on accounts made for each test, so shared seeded users
 * are never changed. Each test signs up a fresh user over HTTP through newUser and launches the
 * app. It then opens Settings from home's drawer through openSettings and acts on the screen.
 * Results are read from the backend's request log and from its stored user record through user().
 * Legacy view screens are driven by view id and Espresso, and Compose ones by semantics matchers.
 * Log out and delete both end by checking that the session is gone from prefs.
 */
package com.evrerio.us.jobs

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.action.ViewActions.click
import androidx.test.espresso.matcher.ViewMatchers.withId
import com.evrerio.us.ui.home.PersonalInformationActivity
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.evrerio.us.legacy.R as L

/** Settings (email, password, log out, delete), notification settings and personal information. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SettingsTest : JobTest() {

    /** An account of its own (signed up through the stand-in), for the jobs that change or delete it. */
    private fun newUser(password: String = "Passw0rd!"): String {
        // The last six digits of the nanosecond clock make the email, username and phone differ
        // between tests. padStart keeps the phone at ten digits; for example, n = "42" gives
        // user42 and phone 6095550042.
        val n = (System.nanoTime() % 1_000_000).toString()
        val body = Gson().toJson(mapOf("email" to "u$n@example.com", "username" to "user$n", "password" to password, "phone_number" to "609555${n.takeLast(4).padStart(4, '0')}",
            "dob" to "1990-01-15", "first_name" to "Uma", "last_name" to "Usher", "address" to "9 Pine Rd", "city" to "Camden", "state" to "NJ", "postal_code" to "08101"))
        // Signs up over HTTP and closes the response unread, then passes the same username and
        // password to signedIn.
        OkHttpClient().newCall(Request.Builder().url(backend.apiUrl + "signup/").post(body.toRequestBody("application/json".toMediaType())).build()).execute().close()
        signedIn("user$n", password)
        return "user$n"
    }

    /**
     * Reads the stored user record under the state lock; getValue and !! throw if the name has no
     * account.
     */
    private fun user(name: String) = synchronized(backend.state) { backend.state.users.getValue(backend.userId(name)!!) }

    /** From home: the header's menu button opens the drawer, whose "settings" item opens Settings. */
    private fun openSettings() {
        assertTrue("home shows", waitFor { homeShows() })
        // Excludes nodes whose role is Tab that carry the same description, then clicks the first
        // remaining match.
        compose.onAllNodes(hasContentDescription("menu button") and !SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).onFirst().performClick()
        click("Action settings")
        // Settings count as open once both its first and last items are shown.
        assertTrue("settings show; on screen:\n${screen()}", waitFor { shows("Personal info") && shows("Logout") })
    }

    @Test
    fun notificationSettingsAreReadAndSaved() {
        val name = newUser()
        launch().use {
            openSettings()
            click("Chat")
            // Waits both for the settings to be read and for the option to be shown, so the click
            // below changes a loaded setting.
            assertTrue(waitFor { backend.requests().contains("GET /api/v2/notification/settings/") && shows("Replies and mentions only") })
            click("Replies and mentions only")
            // The save is checked on the backend record, where this option is stored as "some".
            assertTrue("saved; requests: ${backend.requests()}", waitFor { user(name).chatSetting == "some" })
        }
    }

    @Test
    fun changeEmailSendsACodeAndConfirmsThePin() {
        val name = newUser()
        launch().use { scenario ->
            openSettings()
            click("Email")
            val a = scenario.activity()
            // The legacy email form appears after the click, so its views are looked up only once
            // they exist.
            assertTrue(waitFor { a.findViewById<View>(L.id.etFirstSettings) != null })
            val button = a.findViewById<TextView>(L.id.btnSettingsGlobal)!!
            a.findViewById<EditText>(L.id.etFirstSettings)!!.setText("new.$name@example.com")
            // The confirmation differs from the first email and lacks its ending, so the button
            // must stay disabled.
            a.findViewById<EditText>(L.id.etSecondSettings)!!.setText("new.$name@example")
            assertFalse("a bad or unmatched email keeps the button off", button.isEnabled)
            a.findViewById<EditText>(L.id.etSecondSettings)!!.setText("new.$name@example.com")
            assertTrue(button.isEnabled)
            button.performClick()

            // The pin is read back from the backend. The hidden second field marks the switch to
            // the code step, where the first field now takes the pin.
            assertTrue("code sent; requests: ${backend.requests()}", waitFor { backend.emailPinOf(name) != null && a.findViewById<View>(L.id.etSecondSettings)!!.visibility == View.GONE })
            a.findViewById<EditText>(L.id.etFirstSettings)!!.setText(backend.emailPinOf(name))
            assertTrue(button.isEnabled)
            button.performClick()
            assertTrue("confirmed", waitFor { user(name).email == "new.$name@example.com" })
            // When the change is confirmed, the button's text turns to the app's done string.
            assertTrue(waitFor { button.text.toString() == app.getString(L.string.done) })
        }
    }

    @Test
    fun changePasswordRefusesAWeakOneAndSavesAGoodOne() {
        val name = newUser()
        launch().use { scenario ->
            openSettings()
            click("Password")
            val a = scenario.activity()
            assertTrue(waitFor { a.findViewById<View>(L.id.etCurrentPassword) != null })
            val before = backend.requests().size
            a.findViewById<EditText>(L.id.etCurrentPassword)!!.setText("Passw0rd!")
            a.findViewById<EditText>(L.id.etNewPassword)!!.setText("short1")
            a.findViewById<EditText>(L.id.etConfirmPassword)!!.setText("short1")
            onView(withId(L.id.btnChangePassword)).perform(click()) // fails on a save action with no size on screen
            // The rules are checked on the device: the error text is set on the click itself, so
            // it is read without waiting.
            assertEquals(app.getString(L.string.alert_password_does_not_meet_rules), a.findViewById<TextView>(L.id.errorMsgTxt)!!.text.toString())
            compose.waitForIdle()
            // waitForIdle first lets any request triggered by the click go out, so the check that
            // no set_password was sent means something.
            assertFalse(backend.requests().drop(before).contains("PUT /api/v2/users/set_password/"))

            a.findViewById<EditText>(L.id.etCurrentPassword)!!.setText("Wr0ngPassword") // a wrong current password: the app's own message
            a.findViewById<EditText>(L.id.etNewPassword)!!.setText("NewPassw0rd")
            a.findViewById<EditText>(L.id.etConfirmPassword)!!.setText("NewPassw0rd")
            onView(withId(L.id.btnChangePassword)).perform(click())
            // The wrong current password gets a toast, and the form stays filled for the retry
            // below.
            assertTrue("the wrong current password is refused", waitFor { ShadowToast.getTextOfLatestToast() == "Old password was not matched." })
            a.findViewById<EditText>(L.id.etCurrentPassword)!!.setText("Passw0rd!")
            onView(withId(L.id.btnChangePassword)).perform(click())
            // The backend's record holds the new password once the change has gone through.
            assertTrue("changed; requests: ${backend.requests()}", waitFor { user(name).password == "NewPassw0rd" })
            assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "Password changed" })
        }
    }

    @Test
    fun personalInformationIsCheckedConfirmedAndSaved() {
        val name = newUser()
        launch().use { home ->
            openSettings()
            click("Personal info")
            var started: Intent? = null
            // Personal info starts a separate activity; its intent is taken from home's shadow.
            assertTrue(waitFor { started = shadowOf(home.activity()).nextStartedActivity; started != null })
            assertEquals(PersonalInformationActivity::class.java.name, started!!.component?.className)
            // Stops home so that only the personal information activity is resumed while it runs.
            home.moveToState(Lifecycle.State.CREATED)
            // Robolectric only records started intents, so the captured intent is launched by hand
            // in its own scenario.
            ActivityScenario.launch<PersonalInformationActivity>(started!!).use {
                assertTrue("the form is filled; on screen:\n${screen()}", waitFor { shows("9 Pine Rd") && shows("Uma") })
                compose.onNode(hasSetTextAction() and hasText("9 Pine Rd")).performTextReplacement("12 Oak Ave")
                click("NJ")                                             // the state picker lists the states
                click("CA")
                click("Save changes")
                assertTrue("checked; requests: ${backend.requests()}", waitFor { shows("Confirmation") })
                // Save first checks the user and the date of birth with the backend, and only then
                // shows the confirmation.
                assertTrue(backend.requests().containsAll(listOf("POST /api/v2/check_user/", "POST /api/v2/check_dob/")))
                click("Confirm")
                // Both the new street address and the state picked from the list reach the stored
                // record.
                assertTrue("saved; requests: ${backend.requests()}", waitFor { user(name).address == "12 Oak Ave" && user(name).state == "CA" })
                assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "Personal info updated" })
            }
        }
    }

    @Test
    fun deleteAccountDeletesItAndLeavesHomeSignedOut() {
        val name = newUser()
        val id = backend.userId(name)!!
        launch().use {
            openSettings()
            click("Delete account")
            assertTrue(waitFor { shows("Delete I want to be a champion") })
            ShadowDialog.getLatestDialog().onBackPressed()              // back on the sheet only closes it
            assertTrue("the sheet closes", waitFor { !shows("Delete I want to be a champion") })
            // Closing the sheet sends no delete request and keeps the session.
            assertFalse(backend.requests().contains("DELETE /api/v2/users/$id/"))
            assertTrue(prefs.isSessionActive)
            click("Delete account")
            click("Delete I want to be a champion")
            // The account is only flagged as deleted, so getValue still finds it.
            assertTrue("deleted; requests: ${backend.requests()}", waitFor { synchronized(backend.state) { backend.state.users.getValue(id).deleted } })
            assertTrue(backend.requests().contains("DELETE /api/v2/users/$id/"))
            assertTrue("the session is gone", waitFor { !prefs.isSessionActive })
        }
    }

    @Test
    fun logOutRestartsTheAppWithoutTheSession() {
        newUser()
        launch().use { scenario ->
            openSettings()
            click("Logout")
            assertTrue("the session is gone", waitFor { !prefs.isSessionActive })
            val a = scenario.activity()
            // Logout finishes the activity and starts the restart activity of the ProcessPhoenix
            // library.
            assertTrue(waitFor { a.isFinishing })
            val rebirth = shadowOf(a).nextStartedActivity
            assertTrue(rebirth.component!!.className.startsWith("com.jakewharton.processphoenix."))
        }
        // Robolectric does not restart the process, so launching again plays the restarted app,
        // which now has no session.
        launch().use {
            assertTrue("the restarted app shows the sign-in gate", waitFor { shows("Already have an account? Login") })
        }
    }

}
