/*
 * Registers a popup for a trigger with the backend, then walks the drawer's How to play menu to
 * the screen that fires that trigger. The test checks the popup request, the report of its button
 * tap and the redirect to support chat, after which the popup is gone.
 */
package com.evrerio.us.jobs

import androidx.compose.ui.test.performClick
import com.evrerio.us.core.utils.routes.Route
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** In-app popups: a popup the stand-in holds for a trigger shows there; its button is reported and redirects. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PopupsTest : JobTest() {


    @Test
    fun aPopupShowsAtItsTriggerAndItsButtonIsReportedAndRedirects() {
        // addPopup returns the popup's id; after the tap, that id paired with the user's id must
        // appear in poppedUp.
        val id = backend.addPopup("how_to_play__contest__enter", "support", "Entering a contest", "Pick your parlay, then pay the entry fee", "Ask support")
        val user = signedIn()
        launch().use { scenario ->
            assertTrue("home shows", waitFor { homeShows() })
            compose.onNode(menuButton).performClick()
            click("How to play")
            click("Enter a contest")
            assertTrue("the popup shows; on screen:\n${screen()}", waitFor { shows("Entering a contest") })
            assertTrue(backend.requests().contains("GET /api/v2/user/popup/?trigger=how_to_play__contest__enter"))
            click("ASK SUPPORT")
            assertTrue("the tap is reported", waitFor { user.id to id in backend.poppedUp() })
            val route = { scenario.activity().viewModel.homeNavigatorController.currentDestination?.route }
            assertTrue("the popup's destination opens; route ${route()}", waitFor { route() == Route.SUPPORT_CHAT.route })
            // Once redirected, the popup's title no longer shows.
            assertFalse(shows("Entering a contest"))
        }
    }
}
