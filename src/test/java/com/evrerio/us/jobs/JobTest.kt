package com.evrerio.us.jobs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import com.evrerio.us.Backend
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.models.User
import com.evrerio.us.response.UserResponse
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.evrerio.us.ui.home.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the job tests share: the stand-in, the app started from its launcher intent, waits and looks at the screen. */
abstract class JobTest {

    /**
     * JUnit builds one instance per test, so the backend is reset before every test.
     */
    protected val backend = Backend.forDevice().also { it.reset() }
    protected val app = RuntimeEnvironment.getApplication()
    /**
     * Logging out means no session carries over; the app starts signed out unless a test signs in.
     */
    protected val prefs = PrefsWrapper(app).also { it.logout() }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun quietUnrelatedCoroutineErrors() {
        // NetworkConfig's ad-id lookup fails in a GlobalScope coroutine on this host (README); not a test's failure.
        Class.forName("kotlinx.coroutines.test.TestScopeKt")
            .getMethod("setCatchNonTestRelatedExceptions", Boolean::class.javaPrimitiveType).invoke(null, false)
    }

    protected fun launch(): ActivityScenario<HomeActivity> =
        ActivityScenario.launch<HomeActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!! as Intent)

    /** A session as an earlier log-in through the stand-in leaves it (user and token stored), so the app starts at home. */
    protected fun signedIn(username: String = "alice", password: String = "Passw0rd!"): User {
        val body = Gson().toJson(mapOf("username" to username, "password" to password, "device_type" to "Android"))
        val response = OkHttpClient().newCall(
            Request.Builder().url(backend.apiUrl + "signin/").post(body.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { Gson().fromJson(it.body!!.string(), UserResponse::class.java) }
        // Both the user and its token are stored before launch, which is what lets the app start
        // at home.
        prefs.sessionUser = response.user
        prefs.setAccessToken(response.user.token)
        return response.user
    }

    /** A new account signed up through the stand-in (a unique name "<prefix><n>", password Passw0rd!), its session stored unless not [session]. */
    protected fun signedUpNew(prefix: String = "user", session: Boolean = true): User {
        // Up to 8 digits, shared by the name, email, phone and last name; n = 12345678 gives
        // "fp12345678" and "+199912345678".
        val n = System.nanoTime() % 100_000_000
        val body = Gson().toJson(mapOf("username" to "$prefix$n", "email" to "$prefix$n@example.com", "password" to "Passw0rd!",
            "phone_number" to "+1999$n", "dob" to "1990-01-01", "first_name" to prefix.replaceFirstChar { it.uppercase() }, "last_name" to "$n"))
        OkHttpClient().newCall(
            Request.Builder().url(backend.apiUrl + "signup/").post(body.toRequestBody("application/json".toMediaType())).build()
        ).execute().use {
            assertTrue("signed up: ${it.code}", it.code == 201)
            // Without a session, the "data" object of the reply is read as the User and nothing is
            // stored; returning inside use still closes the response.
            if (!session) return Gson().fromJson(com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonObject["data"], User::class.java)
        }
        // With a session, the new account signs in to get its token stored.
        return signedIn("$prefix$n", "Passw0rd!")
    }

    /** Waits, letting the main looper's clock run (the app posts delayed work) while the network runs on its own threads. */
    protected fun waitFor(timeout: Long = 30_000, condition: () -> Boolean): Boolean {
        // The timeout runs on the wall clock, not the looper's clock.
        val end = System.currentTimeMillis() + timeout
        while (System.currentTimeMillis() < end) {
            compose.waitForIdle()
            // Advances the main looper's clock by 100 ms per round so delayed posts run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // A condition that throws, such as one on a node not yet shown, counts as false.
            if (runCatching(condition).getOrDefault(false)) return true
            // Gives the network threads time between rounds.
            Thread.sleep(20)
        }
        return false
    }

    /**
     * Uses printToString's default depth, unlike the tests' unlimited tree().
     */
    protected fun screen() = compose.onAllNodes(isRoot()).printToString()
    protected fun shows(text: String, substring: Boolean = false) =
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    /** The home header's menu button (the bottom tabs carry the same description, with their own words). */
    protected val menuButton = hasContentDescription("menu button") and hasText("Menu")
    /**
     * Matches any node with the description, bottom tabs included.
     */
    protected fun homeShows() = compose.onAllNodesWithContentDescription("menu button").fetchSemanticsNodes().isNotEmpty()

    /** Waits for a text and clicks it (the first node that shows it). */
    protected fun click(text: String, substring: Boolean = false) {
        assertTrue("\"$text\" shows; on screen:\n${screen()}", waitFor { shows(text, substring) })
        // Several nodes may show the text; only the first is clicked.
        compose.onAllNodesWithText(text, substring).onFirst().performClick()
    }

    protected fun <A : Activity> ActivityScenario<A>.activity(): A {
        var a: A? = null
        // onActivity runs on the main thread and returns after the block, so a is set by the next
        // line.
        onActivity { a = it }
        return a!!
    }
}

/** True when the views show one below the other on screen, as a user sees them: each drawn, none reaching into the next. */
fun shownTopToBottom(vararg views: View): Boolean {
    // Index 1 of the location is the view's top on screen.
    fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]
    // Each bottom may touch, but not pass, the next view's top. With one view only the drawn check
    // applies; with none the result is true.
    return views.all { it.isShown && it.height > 0 } && views.toList().zipWithNext().all { (a, b) -> top(a) + a.height <= top(b) }
}
