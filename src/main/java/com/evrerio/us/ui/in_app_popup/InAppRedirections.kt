/*
 * Maps a destination key string from a popup or notification to an in-app action. redirect first
 * runs the optional onFinish callback. A single when statement then picks the branch for the key,
 * which navigates through home.context with a Route, switches the home tab on
 * HomeActivityViewModel, opens an external link or store page, or does nothing. Values come from
 * the PopUp model (user, content, contest and URL fields), from params for chat mentions, and from
 * home.prefs for the current user ID.
 */
package com.evrerio.us.ui.in_app_popup

import android.content.Context
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.models.popup.PopUp
import com.evrerio.us.ui.home.HomeActivity
import com.evrerio.us.ui.home.NavigateEvent
import com.evrerio.us.utils.openGooglePlay
import com.evrerio.us.utils.openUrl
import com.evrerio.us.viewModels.ParlayChampionshipHomeViewModel
import com.evrerio.us.viewModels.contest.ContestProfileScreenPills
import com.evrerio.us.viewModels.home.HomeActivityViewModel

/**
 * Destination keys are compared by exact string equality in redirect, so each value must match the
 * incoming destination text; several keys here have no branch and act as no-ops.
 */
const val INVITE_FRIENDS = "invite_friends_page"
const val HOW_TO_PLAY = "how_to_play"
const val FREE_PLAY_PAGE = "free_play_page"
const val THIRD_PARTY_PROFILE = "specific_user"
const val EDIT_PROFILE = "edit_profile"
const val DEPOSIT = "deposit"
const val PACKAGES = "packages"
const val BUZZ = "buzz"
const val SPECIFIC_BUZZ_CONTENT = "specific_content"
const val MONEYBOARD = "moneyboard"
const val MY_PROFILE_CONTEST = "own_profile_contest_tab"
const val MY_PROFILE_REWARDS = "own_profile_rewards_tab"
const val CUSTOM_URL = "custom_url"
const val SUPPORT = "support"
const val GOOGLE_STORE = "google_store"
const val ENTRY_TICKETS_EXPIRING = "entry_tickets_expiring"
const val CONTEST_LEADERBOARD = "specific_contest_leaderboard_tab"
const val CONTEST_WANNABEES = "specific_contest_wannabees_tab"
const val CONTEST_CHAT = "specific_contest_chat_tab"
const val IN_APP_NOTIFICATION = "in_app_notification"
const val ADMIN_SUPPORT_MESSAGE = "admin_support_message_reply"

/**
 * Notification-type keys: only PARLAY_CONTEST_SETTLED, PARLAY_SETTLED, CONTEST_CANCELED and
 * MENTIONED_IN_CHAT appear in redirect, and the first three have empty branches.
 */
const val PARLAY_CONTEST_SETTLED = "parlay_contest_settled"
const val CONTEST_CANCELED = "parlay_contest_canceled"
const val PARLAY_CANCELED = "contest_parlay_canceled"
const val PARLAY_STILL_ALIVE = "contest_parlay_still_alive"
const val PARLAY_FALLS_OUT = "contest_parlay_falls_out"
const val PARLAY_SETTLED = "contest_parlay_settled"
const val MENTIONED_IN_CHAT = "mentioned_post_chat"
const val MENTIONED_IN_REPLY = "replied_post_chat"
const val REACTED_TO_MENTIONED_CHAT = "reacted_mentioned_post_chat"
const val REACTED_TO_CHAT = "reacted_post_chat"
const val ADDED_IN_CHAT = "added_post_chat"

//Parlay Major Consts
const val PARLAY_LOBBY = "parlay_championship_lobby"
const val CLOSE_POPUP = "close_pop_up"


const val SPECIFIC_PARLAY = "specific_parlay_users_profile"

/**
 * The six expiry windows share one empty branch in redirect, while plain ENTRY_TICKETS_EXPIRING
 * has no branch at all.
 */
const val ENTRY_TICKETS_EXPIRING_30_DAYS = "entry_tickets_expiring_30_days"
const val ENTRY_TICKETS_EXPIRING_24_HOURS = "entry_tickets_expiring_24_hours"
const val ENTRY_TICKETS_EXPIRING_6_HOURS = "entry_tickets_expiring_6_hours"
const val ENTRY_TICKETS_EXPIRING_4_DAYS = "entry_tickets_expiring_4_days"
const val ENTRY_TICKETS_EXPIRING_1_HOUR = "entry_tickets_expiring_1_hours"
const val ENTRY_TICKETS_EXPIRING_2_DAYS = "entry_tickets_expiring_2_days"


const val INVITE_A_FRIEND = "referral_code"

/**
 * home supplies the context to navigate with, the tab state, the event bus and prefs; popup
 * supplies the ids and URL read by some branches; params is read only by MENTIONED_IN_CHAT.
 */
fun Context.redirect(calabriaDestination: String,
             home : HomeActivityViewModel,
             popup: PopUp,
             params: Array<String>,
             onFinish: (() -> Unit)? = null
){
   // onFinish runs first and runs for every key, including keys with no branch or an empty one.
   onFinish?.invoke()
   // This is a when statement with no else, so an unknown key is ignored without error.
   when(calabriaDestination){
      // Invite Friends page
      INVITE_FRIENDS -> {
         home.context?.navigate(Route.HOW_TO_PLAY.route)
      }

      INVITE_A_FRIEND -> { }

      // How to Play option
      HOW_TO_PLAY -> {
         home.context?.navigate(Route.HOW_TO_PLAY.route)
      }

      // Free Play Page
      FREE_PLAY_PAGE -> {
         home.context?.navigate(Route.FREE_PLAY.route)
      }

      // Third party user's profile
      THIRD_PARTY_PROFILE -> {
         // If home.context is null nothing happens, and a null user_id is rendered by the string
         // template as the text null in the route.
         home.context?.apply {
            val route = Route.USER_PROFILE.withParameter("${popup.user_id}")
            // From HomeActivity the route is opened directly. From any other screen a
            // NavigateEvent carrying the route is posted on the event bus and finish() is called,
            // which leaves the navigation to whatever receives the event.
            if (this is HomeActivity) {
               (home.context)?.navigate(route)
            }
            else {
               home.eventBus?.post(NavigateEvent(route))
               finish()
            }
         }
      }

      SPECIFIC_PARLAY -> { }

      // Opens home, selects tab 0 and resets the pill to 0 on the parlay championship view model,
      // if getVM returns one.
      PARLAY_LOBBY -> {
         home.context?.navigate(Route.HOME)
         home.selectedTab = 0
         home.getVM(ParlayChampionshipHomeViewModel::class.java)?.pillSelected = 0
      }

      // Remain in the Home Screen, Close PopUps. click functionality
      CLOSE_POPUP -> { }



      EDIT_PROFILE -> {
         home.context?.navigate(Route.EDIT_PROFILE)
      }

      DEPOSIT -> {
         home.context?.navigate(Route.DEPOSIT)
      }

      PACKAGES -> {
         home.context?.navigate(Route.PACKAGES)
      }



      BUZZ -> {
         home.context?.navigate(Route.HOME)
         home.selectedTab = 1
      }

      SPECIFIC_BUZZ_CONTENT -> {
         home.context?.navigate(Route.BUZZ_DETAIL.withParameter(popup.content_id.toString()))
      }

      MONEYBOARD -> {
      }
      // Both own-profile keys end on home tab 3.
      MY_PROFILE_CONTEST -> {
         home.context?.navigate(Route.HOME)
         home.selectedTab = 3
      }
      MY_PROFILE_REWARDS -> {
         home.context?.navigate(Route.HOME)
         home.selectedTab = 3
      }
      CUSTOM_URL -> {
         val customURLOutsideApp = popup.custom_url_outside_app
         val customURL = popup.custom_url

         // A null custom_url does nothing, and custom_url_outside_app chooses between an external
         // open and the in-app LOAD_URL screen.
         if (customURL != null) {
            if (customURLOutsideApp) {
               openUrl(customURL)
            } else  {
               home.context?.navigate(Route.LOAD_URL.withParameter(customURL.replace("/", "+")))
            }
         }
      }
      SUPPORT -> {
         home.context?.navigate(Route.SUPPORT_CHAT)
      }

      GOOGLE_STORE -> {
         openGooglePlay()
      }

      ENTRY_TICKETS_EXPIRING_30_DAYS, ENTRY_TICKETS_EXPIRING_24_HOURS, ENTRY_TICKETS_EXPIRING_6_HOURS,
      ENTRY_TICKETS_EXPIRING_4_DAYS, ENTRY_TICKETS_EXPIRING_1_HOUR,ENTRY_TICKETS_EXPIRING_2_DAYS, MONEYBOARD -> {
      }
      IN_APP_NOTIFICATION -> {}

      // Admin types
      ADMIN_SUPPORT_MESSAGE -> {}

      PARLAY_CONTEST_SETTLED,PARLAY_SETTLED  -> {
      }
      // When Parlay get canceled
      CONTEST_CANCELED -> { }

// Route user to given parlay chat
      MENTIONED_IN_CHAT -> {
         home.context?.apply {
            // params must hold at least one element, the parlay ID; first() throws
            // NoSuchElementException on an empty array after onFinish has already run.
            val parlayID = params.first()
            val route = Route.PARLAY_DETAILS_ENTRY_CHAT.withParameter(parlayID)
             navigate(route)
         }
      }


      // This runs only when contest_parlay_id is non-null. The pill id picks the tab that
      // CONTEST_DETAILS opens, and a null userID from prefs is passed as the text null.
      CONTEST_LEADERBOARD -> {
         /*
            Contest Detail Screen Leaderboard TAB with parameters
                1. Contest parlay ID
                2. Tab to open
                3. Current user ID
                4. "false"
         */
         popup.contest_parlay_id?.let { contestParlayId ->
            home.context?.navigate(
               Route.CONTEST_DETAILS.withParameter(
                  listOf(
                     "$contestParlayId",
                     "${ContestProfileScreenPills.FROM_NOTIFICATION_LEADERBOARD_ALL.id}",
                     "${home.prefs?.userID}",
                     "false"
                  )
               )
            )
         }
      }

      // Takes the same four parameters as the leaderboard branch, with the wannabees still-alive
      // pill as the tab.
      CONTEST_WANNABEES -> {
         /*
            Contest Detail Screen Wannabees TAB with parameters
                1. Contest parlay ID
                2. Tab to open
                3. Current user ID
                4. "false"
         */
         popup.contest_parlay_id?.let { contestParlayId ->
            home.context?.navigate(
               Route.CONTEST_DETAILS.withParameter(
                  listOf(
                     "$contestParlayId",
                     "${ContestProfileScreenPills.FROM_NOTIFICATION_WANNABEES_STILL_ALIVE.id}",
                     "${home.prefs?.userID}",
                     "false"
                  )
               )
            )
         }

      }

      CONTEST_CHAT -> {
         /*
            Contest Detail Screen Chat TAB with parameters
                1. Contest parlay ID
                2. Tab to open
                3. Current user ID
                4. "false"
         */
         popup.contest_parlay_id?.let {
            // Follows the same pattern with the chat pill; the template reads
            // popup.contest_parlay_id again, which let has already checked is non-null.
            home.context?.navigate(
               Route.CONTEST_DETAILS.withParameter(
                  listOf(
                     "${popup.contest_parlay_id}",
                     "${ContestProfileScreenPills.FROM_NOTIFICATION_CHAT.id}",
                     "${home.prefs?.userID}",
                     "false"
                  )
               )
            )
         }
      }
   }
}
