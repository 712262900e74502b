/*
 * Feeds pushes straight to WannaMessagingService, reads the posted notification back from the
 * shadow NotificationManager, and replays its intent into the running HomeActivity to check where
 * the app navigates. The notifications tab is paged by scrolling a Compose list, and the backend's
 * read flags and request log show what was loaded and marked read. Connectivity is switched with
 * the shadow ConnectivityManager. For the location refusal, the backend's caller location is set
 * and then put back in a finally block.
 */
package com.evrerio.us.jobs

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.platform.app.InstrumentationRegistry
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.di.firebase.WannaMessagingService
import com.evrerio.us.legacy.R as LegacyR
import com.evrerio.us.ui.home.HomeActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Notifications (push, redirection, the notifications tab), being offline and the location check, from HomeActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class NotificationsTest : JobTest() {

    /**
     * Matches nodes described as "menu button" that also carry the Tab role, which keeps out the
     * menu button without that role; index 2 of the matches is used below as the notifications
     * tab.
     */
    private val tab = hasContentDescription("menu button") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)

    /** A push as Firebase hands it to the app: notification fields and the backend's data. */
    private fun push(body: String, vararg data: Pair<String, String>) = RemoteMessage.Builder("sender@fcm.googleapis.com")
        .addData("gcm.n.e", "1").addData("gcm.n.title", "Evrerio").addData("gcm.n.body", body)
        .apply { data.forEach { (k, v) -> addData(k, v) } }.build()

    /**
     * Needs a session and home on screen first, because the tap is delivered to the already
     * running HomeActivity; each single() fails if the service posts no notification or more than
     * one.
     */
    @Test
    fun aPushPostsItsNotificationAndTappingItOpensTheRouteItNames() {
        signedIn()
        launch().use { scenario ->
            assertTrue("home shows", waitFor { homeShows() })
            // Building the service through Robolectric runs its onCreate before onMessageReceived;
            // the push's only data entry is notification_type, the one input besides the body that
            // the expected support-chat route can come from.
            Robolectric.buildService(WannaMessagingService::class.java).create().get()
                .onMessageReceived(push("An agent replied to your message", "notification_type" to "admin_support_message_reply"))
            val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
            assertEquals("An agent replied to your message", posted.extras.getString(Notification.EXTRA_TEXT))

            // the user taps it: the system hands the notification's intent to the running HomeActivity (singleTask)
            posted.contentIntent.send()
            // Sending the PendingIntent only records the started activity in the shadow
            // application; the sequence drains nextStartedActivity until one carries notif_data,
            // which skips activities started earlier, and first() throws if none does.
            val tapped = generateSequence { shadowOf(app).nextStartedActivity }.first { it.hasExtra("notif_data") }
            assertEquals(HomeActivity::class.java.name, tapped.component?.className)
            // Robolectric records the started intent without delivering it, so onNewIntent is
            // called by hand on the live activity, as the system does for a singleTask activity
            // already running.
            scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, tapped) }
            // A lambda, so each waitFor poll and the failure message read the destination at that
            // moment rather than once here.
            val route = { scenario.activity().viewModel.homeNavigatorController.currentDestination?.route }
            assertTrue("support chat opens; route ${route()}", waitFor { route() == Route.SUPPORT_CHAT.route })
        }
    }

    /**
     * No session or activity is needed, only the created service; the broadcast list must hold the
     * wallet action and then the balance action, in that order and nothing else, and the
     * notification must still be posted.
     */
    @Test
    fun aWalletPushAsksTheWalletToRefreshAndIsStillPosted() {
        Robolectric.buildService(WannaMessagingService::class.java).create().get()
            .onMessageReceived(push("Your deposit of $25.00 was credited"))
        assertEquals(listOf("WANNA_WALLET_ACTION", "WANNA_BALANCE_ACTION"), shadowOf(app).broadcastIntents.map { it.action })
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Your deposit of $25.00 was credited", posted.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun theNotificationsTabListsPagesAndMarksRead() {
        // 55 notifications make more than one page: the later request asks for offset=50, so
        // Notice 51 to 55 arrive only after scrolling; ids keeps the backend's id for each, in
        // order, for the read checks.
        val ids = (1..55).map { backend.notify("carol", "in_app_notification", "Notice $it") }
        signedIn("carol", "Carol#2024")
        launch().use { scenario ->
            assertTrue("home shows", waitFor { homeShows() })
            compose.onAllNodes(tab)[2].performClick()
            assertTrue("the first page lists; on screen:\n${screen()}", waitFor { shows("Notice 1") })
            // notificationsOf maps id to read flag; Notice 1 is on the first page and so read,
            // while ids[54] (Notice 55) is past it and must still be false, and the !! fails if
            // the backend lost it.
            assertTrue("a shown notification is marked read", waitFor { backend.notificationsOf("carol")[ids[0]] == true })
            assertFalse("one not shown yet stays unread", backend.notificationsOf("carol")[ids[54]]!!)

            // More than one node with a scroll action can contain Notice 1; onLast picks the last
            // match in tree order.
            val list = compose.onAllNodes(hasScrollToIndexAction() and hasAnyDescendant(hasText("Notice 1"))).onLast()
            // Index 49 is the 50th item, the end of the first page; the next-page request is
            // awaited after this scroll.
            list.performScrollToIndex(49)
            val vm = scenario.activity().viewModel
            assertTrue("the next page loads; requests ${backend.requests().filter { "notification" in it }}",
                waitFor { vm.notificationsLoaded == backend.notificationsOf("carol").size })
            assertTrue(backend.requests().any { it.startsWith("GET /api/v2/user/") && "offset=50" in it })
            // The list is matched again, now by Notice 50; index 54 is Notice 55, the last one.
            compose.onAllNodes(hasScrollToIndexAction() and hasAnyDescendant(hasText("Notice 50"))).onLast().performScrollToIndex(54)
            assertTrue(waitFor { shows("Notice 55") })
            assertTrue("the last one is read once shown", waitFor { backend.notificationsOf("carol")[ids[54]] == true })
        }
    }

    @Test
    fun aChatNotificationWithNoEntryOpensItsContentsChat() {
        // An entry id of the string "None" with a content_id is the case the route check expects
        // to lead to the buzz chat rather than an entry's chat.
        backend.notify("carol", "replied_post_chat", "Bob replied to you", mapOf("contest_parlay_entry_id" to "None", "content_id" to "702"))
        signedIn("carol", "Carol#2024")
        launch().use { scenario ->
            assertTrue("home shows", waitFor { homeShows() })
            compose.onAllNodes(tab)[2].performClick()
            click("Bob replied to you")
            val route = { scenario.activity().viewModel.homeNavigatorController.currentDestination?.route }
            assertTrue("the buzz chat opens; route ${route()}", waitFor { route() == Route.BUZZ_CHAT.route })
        }
    }

    @Test
    fun withNoConnectionHomeShowsTheNoConnectionScreenAndComesBack() {
        signedIn()
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // Turned off before launch, so home starts offline and shows the no-connection screen at
        // once.
        connectivity.setDefaultNetworkActive(false)
        launch().use {
            assertTrue("the no-connection screen shows; on screen:\n${screen()}", waitFor { shows("NO CONNECTION") })
            // The network comes back before Try again; the contest_parlays request checked below
            // shows the retry reached the backend.
            connectivity.setDefaultNetworkActive(true)
            click("Try again")
            assertTrue("home comes back", waitFor { !shows("NO CONNECTION") })
            assertTrue(backend.requests().any { it.startsWith("GET /api/v2/contest_parlays/") })
        }
    }

    @Test
    fun whereTheServerRefusesTheLocationTheDepositStaysClosedAndTheWalletShowsWhy() {
        // Every caller is placed in CA for this test; the finally block sets NJ again even when an
        // assertion fails, so no later call sees CA.
        backend.locateCallersIn("CA")
        try {
            signedIn()
            launch().use { scenario ->
                assertTrue("home shows", waitFor { homeShows() })
                compose.onNode(menuButton).performClick()
                click("Wallet")
                val a = scenario.activity()
                assertTrue("the wallet shows", waitFor { a.findViewById<View>(LegacyR.id.cardDeposit) != null })
                a.findViewById<View>(LegacyR.id.cardDeposit)!!.performClick()
                // The deposit tap must first ask the server for the location check; this waits for
                // that request before looking for the refusal text.
                assertTrue(waitFor { backend.requests().contains("GET /api/v2/check_geolocation_state/") })
                val message = "Real-money play is not available in your location (CA)."
                assertTrue("the wallet shows the server's reason; on screen:\n${screen()}", waitFor { shows(message) })
                // Still on the wallet route: the refusal keeps the deposit from opening, and the
                // card below stays enabled for another try.
                assertEquals("the deposit stays closed", Route.WALLET.route, a.viewModel.homeNavigatorController.currentDestination?.route)
                assertTrue("the deposit can be tried again", a.findViewById<View>(LegacyR.id.cardDeposit)!!.isEnabled)
            }
        } finally {
            backend.locateCallersIn("NJ")
        }
    }
}
