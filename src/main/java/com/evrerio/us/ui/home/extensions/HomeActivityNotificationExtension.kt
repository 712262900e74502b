/*
 * Handles two kinds of inbound events on HomeActivity. handleNotification parses a JSON payload,
 * copies each recognised key into a new Notification, and passes it with the activity's view model
 * to notificationRedirect. handleBrowserApplicationId branches on a stored gPayStatus: it restarts
 * the given intent flagged to create a parlay, opens a package confirmation, or navigates to the
 * wallet with a delayed toast. In every branch the status is cleared one second later.
 */
package com.evrerio.us.ui.home.extensions

import android.content.Intent
import com.evrerio.us.core.context.longToast
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.models.response.Notification
import com.evrerio.us.ui.components.notification.notificationRedirect
import com.evrerio.us.ui.home.HomeActivity
import com.evrerio.us.viewModels.DepositViewModel
import com.evrerio.us.viewModels.PackagesViewModel
import org.json.JSONObject

fun HomeActivity.handleNotification(notificationTxt: String?) {
    // Null or blank text exits before JSONObject, which throws on empty input; other non-JSON text
    // still throws JSONException.
    if (notificationTxt == null || notificationTxt.isBlank()) return
    val jsonObject = JSONObject(notificationTxt)
    val notification = Notification()

    jsonObject.keys().forEach { key ->
        if (!jsonObject.isNull(key) && jsonObject.getString(key) != "None") {
            when (key) {
                "notification_type" -> notification.notification_type = jsonObject.getString(key)
                "from_user_logo" -> notification.image = jsonObject.getString(key)
                "destination" -> notification.destination = jsonObject.getString(key)
                "content_id" -> notification.content_id = jsonObject.getString(key)
                "from_username" -> null
                "reply" -> null
                "post_id" -> notification.post = jsonObject.getString(key)
                "bet_id" -> notification.bet_id = jsonObject.getString(key)
                "user_id" -> notification.user_id = jsonObject.getString(key).toInt()
                "from_user_id" -> notification.from_user_id = jsonObject.getString(key)
                "to_user_id" -> notification.to_user_id = jsonObject.getString(key)
                "contest_parlay_id" -> notification.contest_parlay_id = jsonObject.getString(key)
                "contest_pool_id" -> notification.contest_pool_id = jsonObject.getString(key)
                "contest_parlay_entry_id" -> notification.contest_parlay_entry_id =
                    jsonObject.getString(key)
            }
        }
    }
    notificationRedirect(notification, viewModel)
}

fun HomeActivity.handleBrowserApplicationId(parlay: Intent) {
    val depositViewModel = getViewModel(DepositViewModel::class.java)
    when {
        // "insufficient" is checked first, on the deposit view model's prefs, so it wins over
        // "package" on the home view model's prefs.
        depositViewModel.prefs?.gPayStatus == "insufficient" -> {
            parlay.putExtra("create_parlay", true)
            startActivity(parlay)
        }

        viewModel.prefs?.gPayStatus == "package" -> {
            with(getViewModel(PackagesViewModel::class.java)) {
                // Basic tiers are searched before war tiers, so an id present in both resolves to
                // the basic tier; with no match nothing changes and idPackage keeps its value.
                val tier = basicTiers.firstOrNull { it.id == idPackage }
                    ?: warTiers.firstOrNull { it.id == idPackage }

                if (tier != null) {
                    // The pending id is reset once a tier is found, before the confirmation is
                    // shown.
                    idPackage = 0
                    ticketInfo = tier
                    confirmPackageVisible = true
                }
            }
        }

        else -> {
            // Any other status, including empty or missing prefs, lands here; the toast comes 500
            // ms after navigation.
            navigate(Route.WALLET.route)
            viewModel.delay(500) {
                longToast(
                    "Your money will arrive in the wallet soon"
                )
            }
        }
    }
    // Runs for every branch, so the status is cleared 1000 ms later, after the wallet toast.
    viewModel.delay(1000) {
        viewModel.prefs?.gPayStatus = ""
    }
}
