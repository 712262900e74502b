/*
 * Walks through sign-up and password recovery on HomeActivity's legacy view screens. The class
 * does not extend JobTest: it sets up its own backend for the device, a Compose rule with no
 * activity, and a waitFor that also moves the main looper's clock. Each test logs out, gives the
 * device its own ANDROID_ID and launches the app from its launcher intent. Steps type into views
 * by id and click. Each step is confirmed by waiting for the next screen's views to appear or the
 * old ones to go. The backend's records and request log then show what was created or changed.
 */
package com.evrerio.us.jobs

import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import com.evrerio.us.Backend
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.ui.home.HomeActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.evrerio.us.legacy.R as L

/** Signing up and recovering a password, used from HomeActivity as a user would. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SignUpTest {

    private val backend = Backend.forDevice()
    private val app: Application = RuntimeEnvironment.getApplication()

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    /** Taps a Compose control (through its click action: the legacy screens are taller than the window). */
    private fun tap(text: String) { compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick); compose.waitForIdle() }
    /**
     * The header's menu button; logIn takes its presence as a sign that home is shown.
     */
    private fun showsMenuButton() = compose.onAllNodesWithContentDescription("menu button").fetchSemanticsNodes().isNotEmpty()

    /** Waits, letting the main looper's clock run too (the screens post delayed work: navigation after log-in, back after recovery). */
    private fun waitFor(what: () -> Boolean) = compose.waitUntil(15_000) {
        // Each poll moves the main looper's clock on by 50 ms, so delayed posts get run within the
        // 15-second limit. waitUntil throws when the limit is reached, so the waits in the tests
        // fail them without an assert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        what()
    }

    private fun launch(): Pair<ActivityScenario<HomeActivity>, HomeActivity> {
        // Starts the app through its launcher intent, as a user would; !! fails if the package has
        // no launcher activity.
        val scenario = ActivityScenario.launch<HomeActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        lateinit var activity: HomeActivity
        // onActivity runs before it returns, so activity is set by the time it is read.
        scenario.onActivity { activity = it }
        return scenario to activity
    }

    /** A phone of its own for each test: the server allows one account per device. */
    private fun onDevice(id: String) = Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, id)

    /**
     * !! makes a missing view fail at once, while has and gone allow it to be absent.
     */
    private fun <T : View> HomeActivity.v(id: Int): T = findViewById<T>(id)!!
    private fun HomeActivity.edit(id: Int) = v<EditText>(id)
    /**
     * waitForIdle after each change lets the screen react to the text (formatting, button state)
     * before the next step or assertion.
     */
    private fun HomeActivity.type(id: Int, text: String) { edit(id).setText(text); compose.waitForIdle() }
    private fun HomeActivity.click(id: Int) { v<View>(id).performClick(); compose.waitForIdle() }
    private fun HomeActivity.has(id: Int) = findViewById<View>(id) != null
    /**
     * True only for a view that exists and is GONE; a missing view gives false, so waits for a
     * screen that has been swapped out use has instead.
     */
    private fun HomeActivity.gone(id: Int) = findViewById<View>(id)?.visibility == View.GONE
    /**
     * null when the layout shows no error, which the email test relies on once the email is fixed.
     */
    private fun HomeActivity.errorOf(id: Int) = v<TextInputLayout>(id).error?.toString()

    private fun openSignUp(a: HomeActivity) {
        waitFor { shows("Create an Account") }
        tap("Create an Account")
        waitFor { a.has(L.id.usernameEdtTxt) }
        // on opening: the account fields only (no address step, promo card, end or error), one below the other
        assertTrue(shownTopToBottom(a.v(L.id.headerTxt), a.v(L.id.tvSignUpWith), a.v(L.id.usernameEdtTxt), a.v(L.id.passwordEdtTxt), a.v(L.id.createAccountBtn)))
        assertEquals("Create my account", a.v<TextView>(L.id.createAccountBtn).text.toString())
        // None of the later steps, the promo card, the end screen or the error may be shown yet.
        assertTrue(listOf(L.id.signUpAddress, L.id.llPromoCode, L.id.llSignUpComplete, L.id.errorSignUp).none { a.v<View>(it).isShown })
    }

    private fun fillAccount(a: HomeActivity, username: String, email: String, password: String, phone: String) {
        a.type(L.id.usernameEdtTxt, username)
        a.type(L.id.emailEdtTxt, email)
        a.type(L.id.emailConfirmEdtTxt, email)
        a.type(L.id.passwordEdtTxt, password)
        a.type(L.id.phoneEdtTxt, phone)
    }

    private fun fillAddress(a: HomeActivity, birth: String) {
        a.type(L.id.birthEdtTxt, birth)
        a.type(L.id.firstNameEdtTxt, "Dana")
        a.type(L.id.lastNameEdtTxt, "Rivers")
        a.type(L.id.addressEdtTxt, "12 Main Street")
        a.type(L.id.cityEdtTxt, "Newark")
        a.type(L.id.stateEdtTxt, "nj")
        a.type(L.id.zipEdtTxt, "07102")
        // The gender choice is a Compose control, tapped through its click action.
        tap("Male")
        compose.waitForIdle()
        // The terms box is clicked last, after which the tests expect the continue button to be
        // enabled.
        a.v<CheckBox>(L.id.termsCheckbox).performClick()
        compose.waitForIdle()
    }

    /** Logs in through the app's log-in screen; true once the session is the user's and home shows. */
    private fun logIn(a: HomeActivity, username: String, password: String): Boolean {
        a.type(L.id.etUsername, username)
        a.type(L.id.etPassword, password)
        assertTrue(a.v<View>(L.id.btnEnter).isEnabled)
        a.click(L.id.btnEnter)
        // runCatching turns a timed-out wait into false, so callers assert the result.
        return runCatching {
            waitFor { PrefsWrapper(app).sessionUser?.username == username && showsMenuButton() }
        }.isSuccess
    }

    @Test
    fun aNewUserSignsUpWithAPromoCodeAndThenLogsIn() {
        // Clears any session left by an earlier test, so the app opens at the sign-in gate.
        PrefsWrapper(app).logout()
        onDevice("phone-signup-1")
        val (scenario, a) = launch()
        scenario.use {
            openSignUp(a)
            fillAccount(a, "newbie7", "newbie7@example.com", "Secr3tPass", "2015550177")
            // The phone is formatted as it is typed: 2015550177 shows as (201) 555-0177.
            assertEquals("(201) 555-0177", a.edit(L.id.phoneEdtTxt).text.toString())
            assertTrue(a.v<TextView>(L.id.createAccountBtn).isEnabled)
            a.type(L.id.usernameEdtTxt, "") // a field cleared again turns the button off
            assertFalse(a.v<TextView>(L.id.createAccountBtn).isEnabled)
            a.type(L.id.usernameEdtTxt, "newbie7")
            a.click(L.id.createAccountBtn)

            // username, email, phone and device are free: the address step
            waitFor { a.gone(L.id.signUpFields) }
            assertTrue(a.v<View>(L.id.signUpAddress).isShown)
            fillAddress(a, "01151990")
            // The birth date gets slashes as it is typed: 01151990 shows as 01/15/1990.
            assertEquals("01/15/1990", a.edit(L.id.birthEdtTxt).text.toString())
            assertTrue(a.v<TextView>(L.id.continueAddressBtn).isEnabled)
            a.type(L.id.cityEdtTxt, "")
            assertFalse(a.v<TextView>(L.id.continueAddressBtn).isEnabled)
            a.type(L.id.cityEdtTxt, "Newark")
            a.click(L.id.continueAddressBtn)

            // date of birth accepted: the confirmation, then the promo code step (a new device may use one)
            waitFor { shows("What if you win big?") }
            tap("Continue")
            waitFor { a.gone(L.id.signUpAddress) && a.v<View>(L.id.llPromoCode).visibility == View.VISIBLE }
            a.type(L.id.promoCodeEdtTxt, "expired5") // a refused code: the server's message, in red
            a.click(L.id.applyPromoCodeBtn)
            waitFor { a.v<TextView>(L.id.validPromoTxtView).text.toString() == "This promo code has expired." }
            // A refused code is shown in the app's losing red.
            assertEquals(app.getColor(L.color.colorLoseRed), a.v<TextView>(L.id.validPromoTxtView).currentTextColor)
            a.type(L.id.promoCodeEdtTxt, "welcome10")
            a.click(L.id.applyPromoCodeBtn)
            waitFor { a.v<TextView>(L.id.validPromoTxtView).text.toString() == "Promo code applied" }
            // The code has been accepted, but the account only gets created when the user
            // continues.
            assertNull(backend.userId("newbie7"))
            a.click(L.id.applyPromoCodeBtn) // now "Continue"

            waitFor { a.v<TextView>(L.id.headerTxt).text.toString() == "Check your inbox" }
            val id = backend.userId("newbie7")
            assertNotNull(id)
            // The accepted code has credited the new account with 10.0, compared within 0.001.
            assertEquals(10.0, backend.balanceOf(id!!), 0.001)
            // The record's terms date must start with today's ISO date, matched on its first 10
            // characters (yyyy-MM-dd).
            assertEquals("the terms are accepted today", LocalDate.now().toString(), synchronized(backend.state) { backend.state.users.getValue(id).tncAppdate }.take(10))

            // on to the log-in screen, where the new account logs in
            a.click(L.id.completeBtnSection)
            // The log-in screen has replaced the sign-up one once its username field exists and
            // the sign-up field does not.
            waitFor { a.has(L.id.etUsername) && !a.has(L.id.usernameEdtTxt) }
            assertTrue(logIn(a, "newbie7", "Secr3tPass"))
        }
    }

    @Test
    fun anInvalidEmailAndAnUnderAgeBirthDateShowTheirMessagesAndNoAccountIsCreated() {
        PrefsWrapper(app).logout()
        onDevice("phone-signup-2")
        val (scenario, a) = launch()
        scenario.use {
            // The sign-up requests sent so far, compared at the end to show that none went out.
            val signUps = signUpsSent()
            openSignUp(a)
            fillAccount(a, "kiddo9", "kiddo9-at-example.com", "Secr3tPass", "2015550178")
            // The invalid email's message is set on its input layout, and it keeps the button
            // disabled.
            assertEquals("Invalid Email", a.errorOf(L.id.emailInput))
            assertFalse(a.v<TextView>(L.id.createAccountBtn).isEnabled)

            a.type(L.id.emailEdtTxt, "kiddo9@example.com")
            a.type(L.id.emailConfirmEdtTxt, "kiddo9@example.com")
            assertNull(a.errorOf(L.id.emailInput))
            a.click(L.id.createAccountBtn)
            waitFor { a.gone(L.id.signUpFields) }

            // A birth date in 2015, too young for the age rule.
            fillAddress(a, "06012015")
            a.click(L.id.continueAddressBtn)
            waitFor { a.errorOf(L.id.birthInput) != null }
            assertEquals("You must be at least 18 years old to play.", a.errorOf(L.id.birthInput))
            // Settles the screen before the checks that nothing moved on.
            compose.waitForIdle()
            assertFalse(shows("What if you win big?"))
            assertFalse(a.gone(L.id.signUpAddress))
            assertNull(backend.userId("kiddo9"))
            assertEquals(signUps, signUpsSent())
        }
    }

    @Test
    fun aForgottenPasswordIsResetWithTheTemporaryOneAndTheNewOneLogsIn() {
        PrefsWrapper(app).logout()
        onDevice("phone-recover-1")
        val email = "forgetful3@example.com"
        // Made directly at the backend under another device id than the one this test's app uses.
        register("forgetful3", email, "Old1Passw", "2015550179", "phone-recover-0")
        val (scenario, a) = launch()
        scenario.use {
            waitFor { shows("Already have an account? Login") }
            tap("Already have an account? Login")
            waitFor { a.has(L.id.btnResetPasswordSign) }
            a.click(L.id.btnResetPasswordSign)
            waitFor { a.has(L.id.etRecovery) && !a.has(L.id.etUsername) }
            // on opening: the email step only, one below the other
            assertTrue(shownTopToBottom(a.v(L.id.headerTxt), a.v(L.id.titleRecovery), a.v(L.id.etRecovery), a.v(L.id.btnEnter)))
            assertEquals("Enter", a.v<TextView>(L.id.btnEnter).text.toString())
            // Neither the temporary password step nor the new password step is shown yet.
            assertFalse(a.v<View>(L.id.inputTemporalPassword).isShown || a.v<View>(L.id.llNewPassword).isShown)

            a.type(L.id.etRecovery, email)
            a.click(L.id.btnEnter)
            waitFor { a.gone(L.id.inputEmailTemporal) }
            // The temporary password is read from the backend, which keeps it for the account.
            val temporary = backend.temporaryPasswordOf("forgetful3")
            assertNotNull(temporary)

            a.type(L.id.etTemporalPassword, temporary!!)
            a.click(L.id.btnEnter)
            waitFor { a.gone(L.id.inputTemporalPassword) }

            a.type(L.id.etPasswordRecovery, "N3wSecret")
            a.type(L.id.etConfirmPassword, "N3wSecret")
            assertTrue(a.v<View>(L.id.btnEnter).isEnabled)
            a.click(L.id.btnEnter)
            // The backend clears the temporary password once the new one is saved.
            waitFor { backend.temporaryPasswordOf("forgetful3") == null }
            waitFor { ShadowToast.getTextOfLatestToast() == "Password successfully changed!" }
            // Signs in over HTTP, apart from the app's session, to prove that the backend accepts
            // the new password.
            assertEquals(200, signInStatus("forgetful3", "N3wSecret"))

            // back on the log-in screen: the old password no longer works, the new one does
            waitFor { a.has(L.id.etUsername) && !a.has(L.id.etRecovery) }
            // The old password is now refused with 400.
            assertEquals(400, signInStatus("forgetful3", "Old1Passw"))
            assertTrue(logIn(a, "forgetful3", "N3wSecret"))
        }
    }

    /**
     * Counts the sign-up requests in the backend's request log.
     */
    private fun signUpsSent() = backend.requests().count { it.startsWith("POST /api/v2/signup/") }

    private val json = "application/json".toMediaType()

    /** An existing account, made at the stand-in directly (the setting of the recovery test, not what it tests). */
    private fun register(username: String, email: String, password: String, phone: String, device: String) {
        val body = Gson().toJson(mapOf("username" to username, "email" to email, "password" to password, "phone_number" to phone,
            "dob" to "1988-03-04", "device_id" to device, "first_name" to "Fay", "last_name" to "Getful"))
        val request = Request.Builder().url("${backend.apiUrl}signup/").post(body.toRequestBody(json)).build()
        // The response body is the assertion's message, so a refused sign-up shows the backend's
        // reason; use closes the response.
        OkHttpClient().newCall(request).execute().use { assertEquals(it.body!!.string(), 201, it.code) }
    }

    private fun signInStatus(username: String, password: String): Int {
        val body = Gson().toJson(mapOf("username" to username, "password" to password))
        val request = Request.Builder().url("${backend.apiUrl}signin/").post(body.toRequestBody(json)).build()
        // Returns only the status code; the response is closed by use.
        return OkHttpClient().newCall(request).execute().use { it.code }
    }
}
