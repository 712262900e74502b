/*
 * Drives the profile screens from HomeActivity: the own profile through the fourth tab, another
 * user's through search, and the view-based edit screen through findViewById and Espresso. The
 * cropper's activity is never run: its recorded intent is answered with a result built by hand via
 * the shadow activity, and the upload and save are then checked in the backend's requests and
 * stored user. A too-short full name must be refused with a toast and no save request.
 */
package com.evrerio.us.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.canhub.cropper.CropImage
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.action.ViewActions.click
import androidx.test.espresso.matcher.ViewMatchers.withId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import com.evrerio.us.legacy.R as L

/** Own and another user's profile, and editing the profile with a cropped photo, from HomeActivity with a session. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProfileTest : JobTest() {

    /**
     * Waits until four Tab-role nodes exist before clicking; index 3, the fourth, is the profile
     * tab in these tests.
     */
    private fun openProfileTab() {
        assertTrue("home shows", waitFor { homeShows() })
        val tabs = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))
        assertTrue(waitFor { tabs.fetchSemanticsNodes().size == 4 })
        tabs[3].performClick()
    }

    @Test
    fun ownProfileShowsTheUserTheirContestsAndBalance() {
        val bob = signedIn("bob", "Hunter22!")
        launch().use {
            openProfileTab()
            assertTrue("own profile shows; on screen:\n${screen()}", waitFor { shows("@bob") && shows("Edit") })
            assertTrue("bob's open contest shows", waitFor { shows("Sunday Showdown", substring = true) })
            val made = backend.requests()
            // The contests request is matched by prefix plus user_id anywhere in it, so the
            // query's other parameters and their order don't matter; the balances request must
            // match exactly.
            assertTrue(made.any { it.startsWith("GET /api/v2/contest_parlays/") && "user_id=${bob.id}" in it })
            assertTrue(made.contains("GET /api/v2/users/${bob.id}/balances/"))
        }
    }

    @Test
    fun anotherUsersProfileShowsThemAndTheirContests() {
        signedIn("carol", "Carol#2024")
        // bob's id, for the profile request checked at the end; the !! fails if there is no bob.
        val bob = backend.userId("bob")!!
        launch().use {
            assertTrue("home shows", waitFor { homeShows() })
            compose.onAllNodes(hasContentDescription("search button")).onFirst().performClick()
            // The search field may not exist right after the click, so the text input is retried
            // inside waitFor until it succeeds.
            assertTrue(waitFor { runCatching { compose.onNode(hasSetTextAction()).performTextInput("bob") }.isSuccess })
            click("Bob Baker")
            assertTrue("bob's profile shows; on screen:\n${screen()}", waitFor { shows("@bob") && shows("Bob Baker") && !shows("Edit") })
            assertTrue("bob's open contest shows; requests: ${backend.requests()}", waitFor { shows("Sunday Showdown", substring = true) })
            assertTrue(backend.requests().contains("GET /api/v2/users/$bob/"))
        }
    }

    @Test
    fun editProfileUploadsTheCroppedPhotoAndSavesNameAndBio() {
        val carol = signedIn("carol", "Carol#2024")
        // Camera permission is granted before the tap that starts the cropper.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // 64 bytes, 0 to 63, as the file the cropper hands back; the upload is compared with them
        // at the end.
        val photo = File(app.cacheDir, "cropped.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        launch().use { scenario ->
            openProfileTab()
            click("Edit")
            val activity = scenario.activity()
            assertTrue("the edit screen shows", waitFor { activity.findViewById<EditText>(L.id.fullNameEdtTxt) != null })
            assertTrue(activity.findViewById<EditText>(L.id.userNameEdtTxt)!!.text.endsWith("carol"))

            // the photo: picked and cropped by the cropper's activity, which hands back the cropped file
            activity.findViewById<View>(L.id.txtChangeImg)!!.performClick()
            // Robolectric records the for-result start instead of running the cropper; its intent
            // is kept so the result below answers that request.
            val crop = shadowOf(activity).nextStartedActivityForResult
            assertNotNull("the cropper starts", crop)
            // Both the original and the cropped URI point at the prepared file, and the error is
            // null, so the result reads as a successful crop.
            val result = CropImage.ActivityResult(Uri.fromFile(photo), Uri.fromFile(photo), null, floatArrayOf(), Rect(0, 0, 8, 8), 0, Rect(0, 0, 8, 8), 1)
            // Delivered with RESULT_OK against the cropper's own request intent, so the activity's
            // result callback takes it as that request's answer.
            shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", result))
            assertTrue("uploaded through the pre-signed URL; requests: ${backend.requests()}",
                waitFor { backend.requests().any { it.startsWith("PUT /uploads/") } && activity.findViewById<View>(L.id.okImg)!!.isEnabled })

            activity.findViewById<EditText>(L.id.fullNameEdtTxt)!!.setText("Carol Cruz-Diaz")
            activity.findViewById<EditText>(L.id.bioEdtTxt)!!.setText("Soccer nerd")
            onView(withId(L.id.okImg)).perform(click()) // fails on a save action with no size on screen

            assertTrue("saved; requests: ${backend.requests()}", waitFor { backend.requests().contains("PUT /api/v2/users/${carol.id}/") })
            val stored = synchronized(backend.state) { backend.state.users.getValue(carol.id) }
            assertTrue(waitFor { stored.title == "Soccer nerd" })
            assertEquals("Carol Cruz-Diaz", stored.fullName)
            // The stored image is a URL whose part after /uploads/ is the upload key; the bytes
            // stored under that key must equal the file, proving the cropped file itself was sent.
            val key = stored.image!!.substringAfter("/uploads/")
            assertTrue(backend.uploaded(key)!!.contentEquals(photo.readBytes()))
            // The saved profile must also reach the stored session, not just the backend.
            assertTrue("the session keeps the saved profile", waitFor { prefs.sessionUser?.title == "Soccer nerd" })
        }
    }

    @Test
    fun aFullNameTooShortIsRefusedBeforeAnyRequest() {
        val carol = signedIn("carol", "Carol#2024")
        launch().use { scenario ->
            openProfileTab()
            click("Edit")
            val activity = scenario.activity()
            assertTrue(waitFor { activity.findViewById<EditText>(L.id.fullNameEdtTxt) != null })
            // Request count before the save, so only requests made after it are searched.
            val before = backend.requests().size
            // Three letters, short enough to be refused by the app before any request.
            activity.findViewById<EditText>(L.id.fullNameEdtTxt)!!.setText("Cal")
            onView(withId(L.id.okImg)).perform(click())
            // Waits for any toast first, then compares it with the full_name_limit string.
            assertTrue(waitFor { ShadowToast.getTextOfLatestToast() != null })
            assertEquals(app.getString(com.evrerio.us.core.R.string.full_name_limit), ShadowToast.getTextOfLatestToast())
            // Lets pending work settle before checking that no save request went out.
            compose.waitForIdle()
            assertFalse(backend.requests().drop(before).contains("PUT /api/v2/users/${carol.id}/"))
        }
    }
}
