/*
 * Opens the support chat from home's side menu for a signed-in user and checks both what the chat
 * shows and what the server recorded. Setup and most helpers come from JobTest; this class adds a
 * recursive walk of the activity's views to find the chat's message field, and an authorized GET
 * of a user's tickets. One test sends a message and checks the ticket and post requests. The other
 * seeds a ticket and an agent's reply on the server before launch, then checks that the reply
 * shows and the ticket turns read.
 */
package com.evrerio.us.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.evrerio.us.core.context.getViewModel
import com.evrerio.us.ui.components.chat.compose_chat.SupportChatViewModel
import com.evrerio.us.ui.home.HomeActivity
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Support chat, from HomeActivity with a session, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SupportChatTest : JobTest() {


    /**
     * Depth-first: the view first, then each child's subtree in child order; a view that is not a
     * ViewGroup adds only itself.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    /**
     * The first EditText in that order that isShown; null until the chat's field is visible, which
     * the tests poll for.
     */
    private fun ActivityScenario<HomeActivity>.messageField() = views(activity().window.decorView).filterIsInstance<EditText>().firstOrNull { it.isShown }

    /** The user's support tickets, as the stand-in keeps them. */
    private fun tickets(user: String) = OkHttpClient().newCall(
        Request.Builder().url(backend.apiUrl + "support_message/").header("Authorization", "Token " + backend.tokenFor(user)).build()
    ).execute().use { it.body!!.string() }

    @Test
    fun aMessageSentOpensATicketAndShowsInTheChat() {
        signedIn("carol", "Carol#2024")
        launch().use { scenario ->
            assertTrue("home shows", waitFor { homeShows() })
            compose.onNode(menuButton).performClick()
            click("Support")
            assertTrue("the support chat shows its message field; on screen:\n${screen()}", waitFor { scenario.messageField() != null })
            scenario.messageField()!!.setText("My deposit has not arrived")
            compose.onAllNodesWithContentDescription("send").onFirst().performClick()
            assertTrue("the message shows in the chat; requests: ${backend.requests()}", waitFor { shows("My deposit has not arrived") })
            assertTrue(backend.requests().contains("POST /api/v2/support_message/"))
            assertTrue(backend.requests().contains("POST /api/v2/post/"))
            assertTrue("a ticket is open", tickets("carol").contains("\"support_status\":\"open\""))
            // Polled, as the field clears only after the send is handled; !! fails if the field
            // disappears.
            assertTrue("the field is cleared", waitFor { scenario.messageField()!!.text.isEmpty() })
        }
    }

    @Test
    fun anAgentsAnswerShowsAndIsMarkedRead() {
        // bob wrote earlier; an agent answered since
        val token = backend.tokenFor("bob")
        // An authorized JSON POST that returns the parsed response object, used to seed the ticket
        // and its first message before the app starts.
        fun call(path: String, body: String) = OkHttpClient().newCall(Request.Builder().url(backend.apiUrl + path).header("Authorization", "Token $token")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        // An empty body opens a ticket; its id, taken from data.id, links the post below to that
        // ticket.
        val ticket = call("support_message/", "{}").getAsJsonObject("data").get("id").asInt
        call("post/", """{"support_message": $ticket, "text": "Where is my payout?"}""")
        backend.supportReply("bob", "Your payout is on its way")
        // False before launch, so the true checked later can only come from the app opening the
        // chat.
        assertEquals(false, backend.supportTicketRead("bob"))

        signedIn("bob", "Hunter22!")
        launch().use { scenario ->
            assertTrue("home shows", waitFor { homeShows() })
            // The view model is fetched again on each poll, since its flag changes after launch.
            assertTrue("the start-up finds the unread answer", waitFor { !scenario.activity().getViewModel(SupportChatViewModel::class.java).isRead })
            compose.onNode(menuButton).performClick()
            click("Support")
            assertTrue("the answer shows; on screen:\n${screen()}", waitFor { shows("Your payout is on its way", substring = true) && shows("Where is my payout?", substring = true) })
            assertTrue("the ticket is marked read", waitFor { backend.supportTicketRead("bob") == true })
            assertTrue(backend.requests().contains("PATCH /api/v2/support_message/"))
        }
    }
}
