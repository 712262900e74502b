/*
 * Drives the auto-update flow through the UI. The backend is told which version is latest and
 * which is the minimum, the app checks its version against them, and the test follows the intents
 * it starts: the update-required screen, the unknown-sources settings, the installer session and
 * its confirmation. Started activities are read from Robolectric's queue through started, which
 * polls until a match appears.
 */
package com.evrerio.us.jobs

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageInstaller
import android.provider.Settings
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.evrerio.us.ui.home.UpdateRequiredActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowPackageInstaller
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** Auto-update: a refused version → UpdateRequiredActivity → the APK from the update path → the installer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AutoUpdateTest : JobTest() {

    /**
     * Puts the release back to latest 2.6.1 and minimum 2.0.0 after every test, whatever the test
     * set, because the backend object is shared.
     */
    @After
    fun tearDown() = backend.releaseVersion(latest = "2.6.1", minSupported = "2.0.0")

    /**
     * Each poll drains the app's started-activity queue and keeps the first matching intent;
     * intents that don't match are consumed and lost, so what an earlier call to started skipped
     * cannot be found by a later one.
     */
    private fun started(which: (Intent) -> Boolean): Intent? {
        var found: Intent? = null
        waitFor { found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull(which); found != null }
        return found
    }

    @Test
    fun aRefusedVersionLeadsToTheUpdateWhichIsDownloadedAndHandedToTheInstaller() {
        // A minimum equal to the latest makes the running version too old, which is what sends
        // home to the update-required screen.
        backend.releaseVersion(latest = "2.7.0", minSupported = "2.7.0")
        signedIn()
        val update = launch().use { scenario ->
            val home = scenario.activity()
            val update = started { it.component?.className == UpdateRequiredActivity::class.java.name }
            assertNotNull("the update-required screen is started; requests ${backend.requests().filter { "version" in it }}", update)
            assertTrue("home closes", home.isFinishing)
            update!!
        }

        // The captured intent is launched by hand, since Robolectric records started activities
        // without starting them.
        ActivityScenario.launch<UpdateRequiredActivity>(update).use { scenario ->
            assertTrue("the update-required screen shows; on screen:\n${screen()}", waitFor { shows("Update required") })
            click("Auto update button text update now")
            // the settings screen lets this app install packages, and the user comes back
            val settings = started { it.action == Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES }!!
            assertEquals("package:${app.packageName}", settings.dataString)
            // The permission is granted before the settings result is fed back, so the screen
            // finds it can install when the result arrives.
            shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
            scenario.onActivity { shadowOf(it).receiveResult(settings, Activity.RESULT_OK, null) }

            val installer = app.packageManager.packageInstaller
            // the download runs on its own thread in real time, while each wait's step moves the looper's clock 100 ms
            assertTrue("an install session is committed; requests ${backend.requests().takeLast(5)}", waitFor(120_000) {
                // A session counts only once its status receiver is set, which happens when it is
                // committed; a session that is only created does not pass.
                installer.allSessions.isNotEmpty() && statusReceiver(installer, installer.allSessions.last().sessionId) != null
            })
            assertTrue(backend.requests().contains("GET /download/app.apk"))
            // The cached file must match what the backend serves byte for byte, so a partial
            // download fails here.
            assertArrayEquals("the APK from the update path", backend.apk(), File(app.cacheDir, "update.apk").readBytes())

            // the installer answers that the user must confirm: InstallReceiver shows its confirmation
            val confirm = Intent("android.content.pm.action.CONFIRM_INSTALL")
            // Plays the installer's part: a pending-user-action status carrying a confirmation
            // intent is sent to the session's receiver.
            statusReceiver(installer, installer.allSessions.last().sessionId)!!.sendIntent(app, 0,
                Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION).putExtra(Intent.EXTRA_INTENT, confirm), null, null)
            assertNotNull("the installer's confirmation is shown", started { it.action == confirm.action })
        }
    }

    @Test
    fun aNewerOptionalVersionIsOfferedInTheMenuAndHomeStays() {
        // Latest above the app's version but minimum below it: the update is optional, so home
        // stays and offers it in the menu.
        backend.releaseVersion(latest = "2.7.0", minSupported = "2.0.0")
        signedIn()
        launch().use { scenario ->
            assertTrue("home shows", waitFor { homeShows() })
            compose.onNode(menuButton).performClick()
            click("Update to latest version!")
            assertNotNull("the update asks to install packages", started { it.action == Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES })
            assertFalse("home stays", scenario.activity().isFinishing)
            assertTrue(backend.requests().contains("GET /api/v2/version/Android/2.6.1/?latest=True"))
        }
    }

    @Test
    fun anOlderVersionWithATwoDigitPartIsNotOffered() {
        // The third part has two digits; compared part by part as numbers, 2.5.10 is still older
        // than 2.6.1 because 5 < 6 at the second part, so nothing is offered.
        backend.releaseVersion(latest = "2.5.10", minSupported = "2.0.0")
        signedIn()
        launch().use {
            assertTrue(waitFor { homeShows() && backend.requests().contains("GET /api/v2/version/Android/2.6.1/?latest=True") })
            compose.onNode(menuButton).performClick()
            // A bounded wait expected to time out: the menu item must stay absent for the full
            // three seconds.
            assertFalse(waitFor(3_000) { shows("Update to latest version!") })
        }
    }

    /** Where the committed session sends the installer's answer (what the platform's installer keeps). */
    private fun statusReceiver(installer: PackageInstaller, id: Int): IntentSender? =
        ReflectionHelpers.getField(Shadow.extract<ShadowPackageInstaller.ShadowSession>(installer.openSession(id)), "statusReceiver")
}
