package com.evrerio.us.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.evrerio.us.legacy.R
import com.evrerio.us.ui.home.HomeActivity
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
import org.robolectric.annotation.Config

/** Issue 10, job J14 (real-time chat), on a buzz content's chat, from HomeActivity with a session, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ChatTest : JobTest() {

    private val tab = hasContentDescription("menu button") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    private fun ActivityScenario<HomeActivity>.all() = views(activity().window.decorView)
    private fun ActivityScenario<HomeActivity>.messageField() = all().filterIsInstance<EditText>().firstOrNull { it.isShown }

    /** Home, the buzz tab, then the comment button of the card that shows [text]: the content's chat. */
    private fun openContentChat(scenario: ActivityScenario<HomeActivity>, text: String) {
        assertTrue("home shows", waitFor { homeShows() })
        compose.onAllNodes(tab)[1].performClick()
        assertTrue("the feed shows", waitFor { scenario.all().any { it is TextView && it.isShown && it.text.contains(text) } })
        var card: View? = scenario.all().first { it is TextView && it.isShown && it.text.contains(text) }
        while (card!!.id != R.id.buzzCard) card = card.parent as View
        card.findViewById<View>(R.id.commentBuzz)!!.performClick()
        assertTrue("the chat's message field shows; on screen:\n${screen()}", waitFor { scenario.messageField() != null })
    }

    /** Taps the send button: the right-most image of the add-comment bar, level with the message field. */
    private fun send(scenario: ActivityScenario<HomeActivity>) {
        waitFor(600) { false } // the bar settles (keyboard, cursor) after the text changes
        val field = scenario.messageField()!!
        val at = IntArray(2).also { field.getLocationInWindow(it) }
        val images = compose.onAllNodes(hasContentDescription("") and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))
        val nodes = images.fetchSemanticsNodes()
        val level = nodes.indices.filter { nodes[it].boundsInWindow.center.y in at[1].toFloat()..(at[1] + field.height).toFloat() }
        images[level.maxBy { nodes[it].boundsInWindow.right }].performClick()
    }

    private fun postAs(user: String, body: Map<String, Any>) = OkHttpClient().newCall(
        Request.Builder().url(backend.apiUrl + "post/").header("Authorization", "Token " + backend.tokenFor(user))
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType())).build()
    ).execute().use { it.code }

    @Test
    fun aPostSentAndAnotherUsersLivePostShowInTheContentChat() {
        signedIn()
        launch().use { scenario ->
            openContentChat(scenario, "Celtics roll into Brooklyn")
            fun loads() = backend.requests().count { it.startsWith("GET /api/v2/post/") }
            val loaded = loads()
            scenario.messageField()!!.setText("Nets cover the spread")
            send(scenario)
            // once sent, the chat reloads its posts
            assertTrue("the post shows; requests: ${backend.requests()}", waitFor { shows("Nets cover the spread", substring = true) && loads() > loaded })
            assertTrue(backend.requests().contains("POST /api/v2/post/"))

            // bob posts on the same content while the chat is open: the AppSync subscription brings it in
            assertTrue("the chat subscribes at the stand-in", waitFor { backend.subscriptionCount() > 0 })
            waitFor(1_000) { false }
            val fetches = loads()
            assertEquals(201, postAs("bob", mapOf("post_content" to 702, "text" to "Celtics by twelve")))
            assertTrue("bob's post shows live", waitFor { shows("Celtics by twelve", substring = true) })
            assertEquals("it came through the subscription, not a reload", fetches, loads())
        }
    }

    @Test
    fun anEmptyChatOffersTrashTalkThatCanBeSent() {
        signedIn()
        launch().use { scenario ->
            openContentChat(scenario, "Who wins on Sunday?")
            click("Your parlay is going down!") // the stand-in's first trash-talk line
            assertTrue(backend.requests().any { it.startsWith("GET /api/v2/trash_talk/") })
            assertTrue("the line fills the message field", waitFor { scenario.messageField()!!.text.toString() == "Your parlay is going down!" })
            val before = backend.requests().count { it == "POST /api/v2/post/" }
            send(scenario)
            assertTrue("the line is posted; requests: ${backend.requests()}", waitFor {
                backend.requests().count { it == "POST /api/v2/post/" } == before + 1 && shows("Your parlay is going down!", substring = true) && scenario.messageField()!!.text.isEmpty()
            })
        }
    }

    @Test
    fun aReplyToAnotherUsersPostIsSent() {
        assertEquals(201, postAs("bob", mapOf("post_content" to 703, "text" to "Arsenal deserved it")))
        signedIn()
        launch().use { scenario ->
            openContentChat(scenario, "Arsenal edge Chelsea")
            click("Reply")
            assertTrue("the reply starts with a mention", waitFor { scenario.messageField()!!.text.startsWith("@bob") })
            scenario.messageField()!!.append("they did")
            send(scenario)
            assertTrue("the reply is sent; requests: ${backend.requests()}", waitFor { backend.requests().contains("POST /api/v2/reply/") })
            assertTrue("the reply shows; on screen:\n${screen()}", waitFor { shows("they did", substring = true) })
        }
    }

    @Test
    fun anEmptyMessageIsNotSent() {
        signedIn()
        launch().use { scenario ->
            openContentChat(scenario, "Arsenal edge Chelsea")
            val before = backend.requests().count { it == "POST /api/v2/post/" }
            scenario.messageField()!!.setText("   ")
            send(scenario)
            waitFor(2_000) { false }
            assertEquals("no post is made", before, backend.requests().count { it == "POST /api/v2/post/" })
            assertFalse(shows("   "))
        }
    }
}
