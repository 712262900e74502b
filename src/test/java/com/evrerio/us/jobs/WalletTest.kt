package com.evrerio.us.jobs

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.action.ViewActions.click
import androidx.test.espresso.matcher.ViewMatchers.withText
import com.evrerio.us.core.utils.toDecimalFormat
import com.evrerio.us.di.firebase.WannaMessagingService
import com.evrerio.us.legacy.R
import com.evrerio.us.ui.home.HomeActivity
import com.evrerio.us.ui.wallet.elements.DoneInterface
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

/** The wallet (balances, deposit and withdraw through the cashier, tax id) and packages, from HomeActivity with a session. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class WalletTest : JobTest() {


    @Test
    fun theWalletShowsTheServersBalances() {
        openWallet("alice", "Passw0rd!").use { scenario ->
            val id = backend.userId("alice")!!
            // Each value must match the server's figure after the same toDecimalFormat.
            // Withdrawable comes from the stored prefs, not from a request.
            assertTrue("balance, tickets and withdrawable show; balance=" + text(scenario, R.id.walletAmount), waitFor {
                text(scenario, R.id.walletAmount) == backend.balanceOf(id).toDecimalFormat() &&
                    text(scenario, R.id.bonusAmount) == backend.ticketsOf(id).toString() &&
                    text(scenario, R.id.withdrawBalanceValue) == prefs.withdrawAmount.toDecimalFormat()
            })
            assertTrue(backend.requests().any { it.startsWith("GET /api/v2/users/$id/balances/") })
            // The transactions request may land after the balances, so it is waited for, not just
            // checked.
            assertTrue(waitFor { backend.requests().any { it.startsWith("GET /api/v2/transactions/") } }) // asked beside the balances
            assertFalse(homeShows())
            // The back arrow carries an empty content description; the first clickable node with
            // one is taken.
            compose.onAllNodes(hasContentDescription("") and hasClickAction()).onFirst().performClick() // the back arrow
            assertTrue("back home; on screen:\n${tree()}", waitFor { homeShows() })
            // The popup request names the tap event, so it carries the back-arrow event.
            assertTrue(backend.requests().any { it.startsWith("GET /api/v2/user/popup/") && "wallet__tap_back_arrow" in it })
        }
    }

    /** A deposit goes to the cashier and stays unpaid; once the provider marks it paid, a wallet message refreshes the wallet. */
    @Test
    fun aDepositStaysUnpaidUntilThePaymentIsMadeThenTheWalletShowsIt() {
        openWallet("bob", "Hunter22!").use { scenario ->
            val id = backend.userId("bob")!!
            val before = backend.balanceOf(id)
            openDeposit()
            click("Card")
            // Count before the too-small amount; any init_tran after this would have come from it.
            val sent = backend.requests().count { it.startsWith("POST /api/v2/init_tran/") }
            amount(scenario, "5")
            continueButton()
            // The condition never holds: this only waits a second, giving a request time to go
            // out.
            waitFor(1_000) { false }
            // 5 is below the $10 minimum.
            assertTrue("below the $10 minimum nothing is sent", sent == backend.requests().count { it.startsWith("POST /api/v2/init_tran/") })

            amount(scenario, "20")
            continueButton()
            // The reminder may or may not show; if it does, it is dismissed before the cashier is
            // looked for.
            if (waitFor(3_000) { shows("No thanks") }) click("No thanks") // bob may get the deposit-match reminder
            val cashier = cashier(scenario)
            // The newest transaction of this user is the one CONTINUE just created.
            val txn = backend.transactions().last { it.userId == id }
            // The cashier page is loaded from the server by transaction id.
            assertEquals("${backend.url}/cashier/${txn.id}", shadowOf(cashier).lastLoadedUrl)
            assertEquals(listOf("deposit", "pending"), listOf(txn.type, txn.status))
            assertEquals(20.0, txn.amount, 0.001)

            // The cashier page's "return to wallet" button (it calls the page's Done.doneAction())
            done(cashier)
            // The wallet's own amount view has to be back, showing the same balance as before.
            assertTrue("back at the wallet, unpaid: the balance stays", waitFor {
                scenario.activity().findViewById<View>(R.id.walletAmount) != null && text(scenario, R.id.walletAmount) == before.toDecimalFormat()
            })
            waitFor(1_500) { false } // the wallet's own loading settles
            // The server balance is unchanged too, not just the screen.
            assertEquals(before, backend.balanceOf(id), 0.001)

            backend.markPaid(txn.id) // the payment provider confirms the payment
            // Only requests after this point count, so the balances fetch checked below comes from
            // the message.
            val asked = backend.requests().size
            walletMessage(scenario, "Your deposit of $20.00 was credited")
            assertTrue("the paid deposit shows; balance=" + text(scenario, R.id.walletAmount),
                waitFor { text(scenario, R.id.walletAmount) == (before + 20).toDecimalFormat() })
            assertTrue(backend.requests().drop(asked).any { it.startsWith("GET /api/v2/users/$id/balances/") })
            // The history row shows the transaction id and its new status once it is paid.
            assertTrue("the history shows it; on screen:\n${tree()}", waitFor { shows(txn.id) && shows("approved") })
        }
    }

    /** A withdrawal needs a tax id on file: a wrong one is refused and the sheet stays; a valid one is saved and the cashier opens. */
    @Test
    fun aWithdrawalAsksForTheTaxIdAndRefusesAnInvalidOne() {
        openWallet("alice", "Passw0rd!").use { scenario ->
            val id = backend.userId("alice")!!
            val before = backend.balanceOf(id)
            scenario.activity().findViewById<View>(R.id.cardWithdraw)!!.performClick()
            assertTrue("the withdraw screen shows", waitFor { shows("Withdraw method") && shows("PayPal") })
            amount(scenario, "2000")
            continueButton()
            assertTrue("the tax id sheet shows; on screen:\n${tree()}", waitFor { shows("Your social security") })

            val sent = backend.requests().count { it.startsWith("POST /api/v2/init_tran/") }
            // The tax id sheet's first text field. "12345" is not in the 123-45-6789 form.
            compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("12345")
            click("Save")
            // The refusal shows as the Error semantics property on the field, not as separate
            // text.
            assertTrue("refused: the field shows the error", waitFor { compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Error)).fetchSemanticsNodes().isNotEmpty() })
            assertTrue("the sheet stays, nothing sent", shows("Your social security") && sent == backend.requests().count { it.startsWith("POST /api/v2/init_tran/") })

            // Replacement, not input: typing would append to the refused "12345".
            compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("123-45-6789")
            click("Save")
            val cashier = cashier(scenario)
            val txn = backend.transactions().last { it.userId == id }
            assertEquals(listOf("withdraw", "pending"), listOf(txn.type, txn.status))
            assertEquals(20.0, txn.amount, 0.001)
            assertEquals("${backend.url}/cashier/${txn.id}", shadowOf(cashier).lastLoadedUrl)
            // A pending withdrawal leaves the server balance untouched.
            assertEquals("unpaid: the balance stays", before, backend.balanceOf(id), 0.001)
        }
    }

    /** A basic package paid at the cashier; its tickets come only once the payment is made. */
    @Test
    fun aPackageIsPaidAtTheCashierAndItsTicketsComeOncePaid() {
        openWallet("carol", "Carol#2024").use { scenario ->
            val id = backend.userId("carol")!!
            val tickets = backend.ticketsOf(id)
            openDeposit()
            click("Card")
            click("Get entry tickets") // the packages banner
            assertTrue("the packages show; on screen:\n${tree()}", waitFor { shows("Basic Packages") && shows("Buy Now for 10") && shows("Buy Now for 35") })
            assertTrue(shows("War Packages"))

            click("Buy Now for 10") // Regular: 12 tickets
            click("Purchase tickets")
            val cashier = cashier(scenario)
            val txn = backend.transactions().last { it.userId == id }
            // Package id 2 is the Regular package bought with "Buy Now for 10".
            assertEquals(listOf("deposit", "pending", 2), listOf(txn.type, txn.status, txn.packageId))
            assertEquals(10.0, txn.amount, 0.001)
            assertEquals("unpaid: no tickets", tickets, backend.ticketsOf(id))

            backend.markPaid(txn.id)
            // The server credits the tickets on payment, before the app is told anything.
            assertEquals(tickets + 12, backend.ticketsOf(id))
            done(cashier)
            // A long wait: the confirmation shows only after the cashier closes and the app
            // reloads.
            assertTrue("the confirmation shows", waitFor(30_000) { shows("Congratulations equipped") })
            click("Use tickets now")
            assertTrue("home shows", waitFor { homeShows() })
            compose.onNode(menuButton).performClick()
            click("Wallet")
            assertTrue("the tickets show; tickets=" + text(scenario, R.id.bonusAmount), waitFor { text(scenario, R.id.bonusAmount) == "${tickets + 12}" })
        }
    }

    // ---- helpers ----

    /** Home with a session, then the side menu's "Wallet". */
    private fun openWallet(username: String, password: String): ActivityScenario<HomeActivity> {
        signedIn(username, password)
        val scenario = launch()
        assertTrue("home shows; on screen:\n${tree()}", waitFor { homeShows() })
        compose.onNode(menuButton).performClick()
        click("Wallet")
        assertTrue("the wallet shows", waitFor { scenario.activity().findViewById<View>(R.id.walletAmount) != null })
        return scenario
    }

    /** The wallet's deposit card: the geolocation check, then the deposit screen with the server's methods. */
    private fun openDeposit() {
        // The deposit card is a classic view, so Espresso clicks it, not the Compose rule.
        onView(withText("Deposit")).perform(click()) // the word a user sees on the deposit card
        assertTrue("the deposit screen shows; on screen:\n${tree()}", waitFor { shows("Deposit method") && shows("Card") })
        assertTrue(backend.requests().any { it.startsWith("GET /api/v2/check_geolocation_state/") })
    }

    /**
     * Dialogs and sheets are separate Compose roots, so each one is printed. A root that goes away
     * between the count and the print gives an empty string rather than failing the assertion
     * message.
     */
    private fun tree(): String = compose.onAllNodes(isRoot()).fetchSemanticsNodes().indices.joinToString("\n") {
        runCatching { compose.onAllNodes(isRoot())[it].printToString(Int.MAX_VALUE) }.getOrDefault("")
    }

    /** The deposit/withdraw screen's CONTINUE, at the bottom of its scrolling column. */
    private fun continueButton() {
        assertTrue(waitFor { shows("CONTINUE") })
        // 600 ms is past the 500 ms lockout, so an earlier click on CONTINUE cannot swallow this
        // one.
        compose.mainClock.advanceTimeBy(600) // the button takes one click at a time (clickableOnce: again after 500 ms)
        // The button sits below the fold at this screen size, so it is scrolled into view first.
        compose.onAllNodesWithText("CONTINUE").onFirst().performScrollTo().performClick()
    }

    /**
     * Null when the id is not in the current screen.
     */
    private fun text(scenario: ActivityScenario<HomeActivity>, id: Int) = scenario.activity().findViewById<TextView>(id)?.text?.toString()

    private fun amount(scenario: ActivityScenario<HomeActivity>, value: String) {
        assertTrue(waitFor { scenario.activity().findViewById<EditText>(R.id.amountValueText) != null })
        scenario.activity().findViewById<EditText>(R.id.amountValueText)!!.setText(value)
        // Lets Compose pick up the new amount before CONTINUE is clicked.
        compose.waitForIdle()
    }

    /** The cashier's WebView, once the app has loaded a page in it. */
    private fun cashier(scenario: ActivityScenario<HomeActivity>): WebView {
        var web: WebView? = null
        // Waits until some WebView has loaded a URL, not just until one exists.
        assertTrue("the cashier opens; on screen:\n${tree()}\nrequests: ${backend.requests().takeLast(8)}", waitFor {
            web = find(scenario.activity().window.decorView)
            web?.let { shadowOf(it).lastLoadedUrl } != null
        })
        return web!!
    }

    /**
     * The first WebView found depth first, or null.
     */
    private fun find(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }

    /**
     * Calls the object the app registered under "Done" directly, as the page's script would.
     */
    private fun done(web: WebView) {
        (shadowOf(web).getJavascriptInterface("Done") as DoneInterface).doneAction()
    }

    /**
     * A wallet push message, as Firebase delivers it to the app's messaging service. The service broadcasts it; Android hands
     * a receiver registered in code the context it was registered with (here HomeActivity), where Robolectric passes the
     * sender's: the test delivers the service's broadcasts to the activity's receivers as Android does.
     */
    private fun walletMessage(scenario: ActivityScenario<HomeActivity>, body: String) {
        // Only broadcasts sent after this count are delivered, so older ones are not replayed.
        val sent = shadowOf(app).broadcastIntents.size
        // Firebase carries notification fields in the data bundle under "gcm.n." keys; gcm.n.e set
        // to "1" makes getNotification() give this title and body.
        val data = Bundle().apply { putString("gcm.n.e", "1"); putString("gcm.n.body", body); putString("gcm.n.title", "Wallet") }
        // setupService runs the service's onCreate before the message is handed to it.
        Robolectric.setupService(WannaMessagingService::class.java).onMessageReceived(RemoteMessage(data))
        val activity = scenario.activity()
        // Only the action is matched; a filter's categories or data are not checked.
        for (intent in shadowOf(app).broadcastIntents.drop(sent)) for (r in shadowOf(app).registeredReceivers) {
            if (r.intentFilter.matchAction(intent.action)) r.broadcastReceiver.onReceive(activity, intent)
        }
    }
}
