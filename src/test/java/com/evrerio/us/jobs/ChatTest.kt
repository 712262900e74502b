/*
 * Drives a content's chat, reached from a card in the buzz feed, and checks posts, replies,
 * mentions, reactions, reports, deletion and image upload against the backend. The chat mixes
 * Views, such as the message EditText found by walking the window, with Compose nodes such as
 * Send, Reply and the post menus found by semantics, so several helpers pick a Compose node by
 * lining its bounds up with a view or another node. Other users act through postAs, straight on
 * the REST API with their own token, so their posts exist before launch or arrive while the chat
 * is open. Assertions read both the recorded request lines and, under its lock, the backend's
 * state.
 */
package com.evrerio.us.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.canhub.cropper.CropImage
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Real-time chat, on a buzz content's chat, from HomeActivity with a session, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ChatTest : JobTest() {

    /**
     * The bottom bar's tabs share this content description, so the buzz tab is picked by index 1.
     */
    private val tab = hasContentDescription("menu button") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    /**
     * Every view of the activity's window, walked afresh on each call, so results follow the
     * current screen.
     */
    private fun ActivityScenario<HomeActivity>.all() = views(activity().window.decorView)
    /**
     * The first shown EditText is taken as the message field; it is null until the chat is on
     * screen.
     */
    private fun ActivityScenario<HomeActivity>.messageField() = all().filterIsInstance<EditText>().firstOrNull { it.isShown }

    /** Home, the buzz tab, then the comment button of the card that shows [text]: the content's chat. */
    private fun openContentChat(scenario: ActivityScenario<HomeActivity>, text: String) {
        assertTrue("home shows", waitFor { homeShows() })
        compose.onAllNodes(tab)[1].performClick()
        assertTrue("the feed shows", waitFor { scenario.all().any { it is TextView && it.isShown && it.text.contains(text) } })
        // Walks up from the matched title to its buzzCard; if no ancestor has that id the walk
        // ends in an exception instead of a null.
        var card: View? = scenario.all().first { it is TextView && it.isShown && it.text.contains(text) }
        while (card!!.id != R.id.buzzCard) card = card.parent as View
        // commentBuzz opens the chat; the wait below needs its message field to show.
        card.findViewById<View>(R.id.commentBuzz)!!.performClick()
        assertTrue("the chat's message field shows; on screen:\n${screen()}", waitFor { scenario.messageField() != null })
    }

    /** Taps the send button: the right-most image of the add-comment bar, level with the message field. */
    private fun send(scenario: ActivityScenario<HomeActivity>) {
        waitFor(600) { false } // the bar settles (keyboard, cursor) after the text changes
        val field = scenario.messageField()!!
        // Window coordinates of the field; at[1] is its top, used to keep only the Send nodes on
        // the field's row.
        val at = IntArray(2).also { field.getLocationInWindow(it) }
        // Several nodes carry the text Send, so one is chosen by position.
        val buttons = compose.onAllNodesWithText("Send")
        val nodes = buttons.fetchSemanticsNodes()
        val level = nodes.indices.filter { nodes[it].boundsInWindow.center.y in at[1].toFloat()..(at[1] + field.height).toFloat() }
        // Of the Send nodes centred within the field's height, the right-most is clicked; maxBy
        // throws if none lines up, which fails the test.
        buttons[level.maxBy { nodes[it].boundsInWindow.right }].performClick()
    }

    /**
     * Posts as another user straight to the REST API with that user's token, bypassing the app,
     * and returns only the status code.
     */
    private fun postAs(user: String, body: Map<String, Any>) = OkHttpClient().newCall(
        Request.Builder().url(backend.apiUrl + "post/").header("Authorization", "Token " + backend.tokenFor(user))
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType())).build()
    ).execute().use { it.code }

    @Test
    fun aPostSentAndAnotherUsersLivePostShowInTheContentChat() {
        signedIn()
        launch().use { scenario ->
            openContentChat(scenario, "Celtics roll into Brooklyn")
            // Counts every post fetch so far; a send must be followed by at least one more.
            fun loads() = backend.requests().count { it.startsWith("GET /api/v2/post/") }
            val loaded = loads()
            scenario.messageField()!!.setText("Nets cover the spread")
            send(scenario)
            // once sent, the chat reloads its posts
            assertTrue("the post shows; requests: ${backend.requests()}", waitFor { shows("Nets cover the spread", substring = true) && loads() > loaded })
            assertTrue(backend.requests().contains("POST /api/v2/post/"))

            // bob posts on the same content while the chat is open: the AppSync subscription brings it in
            assertTrue("the chat subscribes at the stand-in", waitFor { backend.subscriptionCount() > 0 })
            // A second's pause after the subscription registers, before bob posts.
            waitFor(1_000) { false }
            val fetches = loads()
            // post_content 702 is the content this chat was opened on, so bob's post belongs to
            // the open chat.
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
            // Tapping a line only fills the field; the post count is taken after, so nothing has
            // been posted yet.
            assertTrue("the line fills the message field", waitFor { scenario.messageField()!!.text.toString() == "Your parlay is going down!" })
            val before = backend.requests().count { it == "POST /api/v2/post/" }
            send(scenario)
            assertTrue("the line is posted; requests: ${backend.requests()}", waitFor {
                // All three must hold together: exactly one new post, the line on screen, and the
                // field cleared after sending.
                backend.requests().count { it == "POST /api/v2/post/" } == before + 1 && shows("Your parlay is going down!", substring = true) && scenario.messageField()!!.text.isEmpty()
            })
        }
    }

    @Test
    fun aReplyToAnotherUsersPostIsSent() {
        // Bob posts before the app launches, so his post is in the chat's first load and has a
        // Reply button to click.
        assertEquals(201, postAs("bob", mapOf("post_content" to 703, "text" to "Arsenal deserved it")))
        signedIn()
        launch().use { scenario ->
            openContentChat(scenario, "Arsenal edge Chelsea")
            click("Reply")
            // Reply fills the field with a mention of the post's author; the typed text is
            // appended after it.
            assertTrue("the reply starts with a mention", waitFor { scenario.messageField()!!.text.startsWith("@bob") })
            scenario.messageField()!!.append("they did")
            send(scenario)
            // A reply goes to its own endpoint, not to the post endpoint.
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
            // Whitespace only; the number of post requests must not grow.
            scenario.messageField()!!.setText("   ")
            send(scenario)
            // A fixed wait long enough for a post to go out, since the check is that nothing
            // happens.
            waitFor(2_000) { false }
            assertEquals("no post is made", before, backend.requests().count { it == "POST /api/v2/post/" })
            assertFalse(shows("   "))
        }
    }

    /** The dialog last shown (the app's AlertDialogs), once it shows. */
    private fun dialog(): androidx.appcompat.app.AlertDialog {
        // Only a showing AppCompat AlertDialog counts; a latest dialog of another kind keeps the
        // wait going.
        assertTrue("a dialog shows", waitFor { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true })
        return ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
    }

    @Test
    fun aFireReactionIsSetOnAPostAndRemoved() {
        assertEquals(201, postAs("bob", mapOf("post_content" to 703, "text" to "Chelsea were robbed")))
        signedIn()
        launch().use { scenario ->
            openContentChat(scenario, "Arsenal edge Chelsea")
            assertTrue(waitFor { shows("Chelsea were robbed", substring = true) })
            // the fire (like) icon and its count: the left-most image and text of the post's reaction bar, level with its "Reply"
            fun bar(m: SemanticsMatcher): Pair<androidx.compose.ui.test.SemanticsNodeInteractionCollection, Int> {
                // A post's row is found through its Reply button: the first Reply's bounds,
                // widened by 4 px above and below, form the band searched, so the first post on
                // screen is the one acted on.
                val reply = compose.onAllNodes(hasText("Reply")).onFirst().fetchSemanticsNode().boundsInWindow
                val all = compose.onAllNodes(m)
                val nodes = all.fetchSemanticsNodes()
                // Among nodes matching m whose centre falls in that band, the left-most is chosen;
                // the collection and index are returned so callers can click or read it.
                return all to nodes.indices.filter { nodes[it].boundsInWindow.center.y in reply.top - 4..reply.bottom + 4 }.minBy { nodes[it].boundsInWindow.left }
            }
            // The fire icon is the image with an empty content description and no text.
            fun fire() = bar(hasContentDescription("") and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)).let { (all, i) -> all[i].performClick() }
            // The count is the left-most text node in the same band, its text parts joined.
            fun fires() = bar(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).let { (all, i) -> all.fetchSemanticsNodes()[i].config[SemanticsProperties.Text].joinToString() }
            assertEquals("0", fires())
            fire()
            assertTrue("the like is sent; requests: ${backend.requests()}", waitFor { backend.requests().contains("POST /api/v2/reaction/") && fires() == "1" })
            waitFor(1_000) { false } // the like's answer comes back (the view model drops a call while one runs)
            compose.mainClock.advanceTimeBy(600) // and a tapped image takes taps again after half a second (clickableOnce)
            fire()
            assertTrue("the like is removed; requests: ${backend.requests()}", waitFor { backend.requests().contains("DELETE /api/v2/reaction/") && fires() == "0" })
        }
    }

    @Test
    fun anotherUsersPostIsReportedAndOnesOwnPostDeleted() {
        assertEquals(201, postAs("bob", mapOf("post_content" to 703, "text" to "Chelsea were robbed")))
        // Both posts exist before launch, so both are in the chat's first load.
        assertEquals(201, postAs("alice", mapOf("post_content" to 703, "text" to "No they were not")))
        signedIn()
        launch().use { scenario ->
            openContentChat(scenario, "Arsenal edge Chelsea")
            assertTrue(waitFor { shows("Chelsea were robbed", substring = true) && shows("No they were not", substring = true) })
            fun menuOf(text: String) {
                waitFor(600) { false } // the list settles (items move while they load)
                // The top of the first node containing the text is matched with the menu button
                // whose top is closest, pairing a post with its own menu.
                val at = compose.onAllNodes(hasText(text, substring = true)).onFirst().fetchSemanticsNode().boundsInWindow
                val menus = compose.onAllNodes(hasContentDescription("Comment and interact"))
                val nodes = menus.fetchSemanticsNodes()
                menus[nodes.indices.minBy { kotlin.math.abs(nodes[it].boundsInWindow.top - at.top) }].performClick()
            }
            menuOf("Chelsea were robbed")
            dialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick() // Report
            // performItemClick takes the list, the position and the row id; both are 2 here.
            dialog().listView.let { it.performItemClick(it, 2, 2) } // Offensive or abusive
            assertTrue("the report is sent; requests: ${backend.requests()}", waitFor { backend.requests().contains("POST /api/v2/content/spam/") && ShadowToast.getTextOfLatestToast() == "Reported successfully" })
            // The backend's state is read under its lock, as it may change from another thread;
            // exactly one report, on a post, with the reason OFFENSIVE.
            assertEquals(listOf("post" to "OFFENSIVE"), synchronized(backend.state) { backend.state.reports.map { it["kind"] to it["block"] } })

            menuOf("No they were not")
            dialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick() // Delete
            assertTrue("the post is deleted; requests: ${backend.requests()}", waitFor { backend.requests().any { it.matches(Regex("PATCH /api/v2/post/\\d+/")) } && ShadowToast.getTextOfLatestToast() == "Post deleted" })
            // single fails if the text is on no post or on several; the post stays in the state
            // with status deleted rather than being removed.
            assertEquals("deleted", synchronized(backend.state) { backend.state.posts.values.single { it.text == "No they were not" }.status })
        }
    }

    @Test
    fun aMentionTypedWithAtFindsUsersAndTheChosenOneIsSent() {
        signedIn()
        launch().use { scenario ->
            openContentChat(scenario, "Arsenal edge Chelsea")
            // The text after @ is what gets searched, so bo should bring up bob.
            scenario.messageField()!!.setText("nice one @bo")
            assertTrue("users are searched; requests: ${backend.requests()}", waitFor { backend.requests().any { it.startsWith("GET /api/v2/global_search/bo") } })
            click("@bob")
            // Choosing a suggestion replaces the partial @bo with the full name plus a space, so
            // the appended words follow a space.
            assertTrue("the mention is put in the message", waitFor { scenario.messageField()!!.text.toString() == "nice one @bob " })
            scenario.messageField()!!.append("well played")
            send(scenario)
            assertTrue("the message is posted; requests: ${backend.requests()}", waitFor { shows("nice one @bob well played", substring = true) })
        }
    }

    @Test
    fun anImageIsUploadedThroughThePreSignedUrlAndPosted() {
        signedIn()
        // Granted up front so no permission request stops the flow on the way to the cropper.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // 64 bytes of a fixed pattern serve as the image; the upload is compared with them byte
        // for byte at the end.
        val photo = File(app.cacheDir, "goal.jpg").apply { writeBytes(ByteArray(64) { (it * 3).toByte() }) }
        launch().use { scenario ->
            openContentChat(scenario, "Arsenal edge Chelsea")
            click("Add") // the plus button of the add-comment bar
            click("Image")
            val activity = scenario.activity()
            assertTrue("the cropper starts", waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null })
            // Takes the cropper's request off the queue; its result is then delivered back to the
            // same activity.
            val crop = shadowOf(activity).nextStartedActivityForResult
            // Both URIs point at the photo file, so whichever one the app reads, it gets the same
            // bytes.
            val result = CropImage.ActivityResult(Uri.fromFile(photo), Uri.fromFile(photo), null, floatArrayOf(), Rect(0, 0, 8, 8), 0, Rect(0, 0, 8, 8), 1)
            shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", result))
            // The upload is a PUT under /uploads/ to the URL that generate_pre_signed_url gave;
            // the post itself is made only after send.
            assertTrue("uploaded through the pre-signed URL; requests: ${backend.requests()}", waitFor { backend.requests().any { it.startsWith("PUT /uploads/") } })
            assertTrue(backend.requests().contains("POST /api/v2/generate_pre_signed_url/"))
            val before = backend.requests().count { it == "POST /api/v2/post/" }
            send(scenario)
            assertTrue("the image is posted; requests: ${backend.requests()}", waitFor { backend.requests().count { it == "POST /api/v2/post/" } == before + 1 && synchronized(backend.state) { backend.state.posts.isNotEmpty() } })
            val post = synchronized(backend.state) { backend.state.posts.values.last() }
            assertEquals("image", post.mediaType)
            // The key is the post's media URL after /uploads/, tying the stored post to the bytes
            // the PUT stored.
            assertTrue(backend.uploaded(post.mediaUrl.substringAfter("/uploads/"))!!.contentEquals(photo.readBytes()))
        }
    }
}
