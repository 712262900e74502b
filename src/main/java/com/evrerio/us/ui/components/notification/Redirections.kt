/*
 * Turns a tapped notification into a screen change. notificationRedirect branches on the
 * notification's type string and, for in-app notifications, on a second destination string, then
 * navigates to a Route. Some branches also write the home view model's pillAux preference or
 * selectedTab. The chat-related types go to chatRedirect, which picks a target from whichever ids
 * the notification carries. Some branches navigate through home.context and others through the
 * receiver Context.
 */
package com.evrerio.us.ui.components.notification

import android.content.Context
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.models.response.Notification
import com.evrerio.us.viewModels.contest.ContestProfileScreenPills
import com.evrerio.us.viewModels.home.HomeActivityViewModel

/**
 * Both `when` blocks match exact strings and have no else branch, so an unknown notification_type
 * or destination changes nothing.
 */
fun Context.notificationRedirect(notification: Notification, home: HomeActivityViewModel) {
    when(notification.notification_type) {
        "mentioned_post_chat", "replied_post_chat","reacted_post_chat", "added_post_chat", "reacted_mentioned_post_chat" ->{
            // These five chat types share one handler because the target screen depends on which
            // ids are present, not on the chat action.
            chatRedirect(notification, home)
        }
        "admin_support_message_reply" ->{
            // home.context is nullable, and when it is null the safe call skips navigation
            // entirely.
            home.context?.navigate(Route.SUPPORT_CHAT.route)
        }
        "invite_friends_page"->{
            home.context?.navigate(Route.HOW_TO_PLAY.route)
        }
        "in_app_notification" ->{// the target screen comes in destination
            // Strings here are matched against destination, not notification_type, so a type-style
            // value such as an expiry key only routes when it appears in this field.
            when(notification.destination){
                "specific_parlay_users_profile"->{
                    home.context?.navigate(Route.USER_PROFILE.withParameter(notification.to_user_id))
                }
                "free_play_page"->{
                    navigate(Route.FREE_PLAY)
                }
                "specific_contest_leaderboard_tab"->{
                    // pillAux is set to NONE's id before contest details opens, while the wanted
                    // tab id travels in the route parameters instead.
                    home.prefs?.pillAux = ContestProfileScreenPills.NONE.id.toString()
                    // Parameters are contest id, tab id, user id and "false". Null values still
                    // become text: with prefs null, `home.prefs?.userID.toString()` yields "null",
                    // and so does a null contest_parlay_id.
                    navigate(Route.CONTEST_DETAILS.withParameter(
                        listOf(
                            notification.contest_parlay_id.toString(),
                            ContestProfileScreenPills.LEADERBOARD_ALL.id.toString(),
                            home.prefs?.userID.toString(),
                            "false")))
                }
                "how_to_play"->{
                    home.context?.navigate(Route.HOW_TO_PLAY.route)
                }
                "entry_tickets_expiring_1_hours",
                "entry_tickets_expiring_6_hours",
                "entry_tickets_expiring_24_hours",
                "entry_tickets_expiring_30_days",
                "entry_tickets_expiring",
                "entry_tickets_expiring_2_days",
                "entry_tickets_expiring_4_days" -> navigate(Route.FREE_PLAY)
                "own_profile_rewards_tab"->{
                    home.context?.navigate(Route.HOME)
                    // Navigation to HOME is issued first, then the tab index is written on the
                    // view model; tab 3 is shared with own_profile_contest_tab.
                    home.selectedTab = 3
                }
                "own_profile_contest_tab"->{
                    home.context?.navigate(Route.HOME)
                    // Unlike the rewards case, this branch calls initViewModel before selecting
                    // tab 3.
                    home.initViewModel()
                    home.selectedTab = 3
                }
                "specific_contest_chat_tab"->{
                    home.prefs?.pillAux = ContestProfileScreenPills.NONE.id.toString()
                    navigate(Route.CONTEST_DETAILS.withParameter(
                        listOf(
                            notification.contest_parlay_id.toString(),
                            ContestProfileScreenPills.CHAT.id.toString(),
                            home.prefs?.userID.toString(),
                            "false")))
                }
                "specific_contest_wannabees_tab"->{
                    home.prefs?.pillAux = ContestProfileScreenPills.NONE.id.toString()
                    // Same four-part parameter list as the leaderboard and chat branches; only the
                    // pill id differs.
                    navigate(Route.CONTEST_DETAILS.withParameter(
                        listOf(
                            notification.contest_parlay_id.toString(),
                            ContestProfileScreenPills.WANNABEES_STILL_ALIVE.id.toString(),
                            home.prefs?.userID.toString(),
                            "false")))
                }
                "support"->{
                    navigate(Route.SUPPORT_CHAT)
                }
                "specific_user"->{
                    home.context?.navigate(Route.USER_PROFILE.withParameter(notification.user_id.toString()))
                }
                "buzz"->{
                    home.context?.navigate(Route.HOME)
                    // Same HOME-then-tab pattern as above, here with index 1;
                    // parlay_championship_lobby uses index 0.
                    home.selectedTab = 1
                }
                "parlay_championship_lobby"->{
                    home.context?.navigate(Route.HOME)
                    home.selectedTab = 0
                }
                "specific_content" -> {
                    navigate(Route.BUZZ_DETAIL.withParameter(listOf(notification.content_id.toString())))
                }
                "edit_profile" -> {
                    navigate(Route.EDIT_PROFILE)
                }
                "admin_support_message_reply" -> {
                    // Gives the same target as the top-level admin_support_message_reply type when
                    // that value arrives as a destination instead.
                    home.context?.navigate(Route.SUPPORT_CHAT.route)
                }
            }
        }
        "entry_tickets_expiring_1_hours",
        "entry_tickets_expiring_6_hours",
        "entry_tickets_expiring_24_hours",
        "entry_tickets_expiring_30_days",
        "entry_tickets_expiring",
        "entry_tickets_expiring_2_days",
        "entry_tickets_expiring_4_days" -> navigate(Route.FREE_PLAY)
        "parlay_contest_canceled",
        "contest_parlay_canceled" -> return
        "parlay_contest_settled" -> navigate(Route.CONTEST_DETAILS_LEADERBOARD_ALL.withParameter(
            listOf(notification.contest_parlay_id.toString(),
                ContestProfileScreenPills.LEADERBOARD_ALL.id.toString())))
        "contest_parlay_settled" -> navigate(Route.CONTEST_DETAILS_LEADERBOARD_MY_ENTRIES.withParameter(
            listOf(notification.contest_parlay_id.toString(),
            notification.contest_parlay_entry_id.toString(),
            ContestProfileScreenPills.FROM_NOTIFICATION_LEADERBOARD_MY_ENTRIES.id.toString(),
            "false")))
        "contest_parlay_still_alive" -> navigate(Route.CONTEST_DETAILS_LEADERBOARD_MY_ENTRIES.withParameter(
            listOf(notification.contest_parlay_id.toString(),
                notification.contest_parlay_entry_id.toString(),
                ContestProfileScreenPills.FROM_NOTIFICATION_LEADERBOARD_MY_ENTRIES.id.toString(),
                "false")))
        "contest_parlay_falls_out" ->  navigate(Route.CONTEST_DETAILS_LEADERBOARD_ALL.withParameter(
            listOf(notification.contest_parlay_id.toString(),
                ContestProfileScreenPills.FROM_NOTIFICATION_LEADERBOARD_ALL.id.toString())))
    }
}

/**
 * Checks ids in a fixed order: entry id first, then content id, then contest id. The first one
 * present wins, and if all are null nothing happens.
 */
fun Context.chatRedirect(notification: Notification, home: HomeActivityViewModel){
    // A missing post becomes 0. For example, post null with content_id 42 and no entry id opens
    // BUZZ_CHAT with ["42", "0"].
    val post = notification.post ?: 0
    println("-*-*-*-*-*-* notificationTxt ${notification.content_id} ${notification.contest_parlay_id} ${notification.contest_parlay_entry_id}")
    // An entry id equal to the text "None" is treated as absent and falls through to the content
    // id check; only this id gets that check.
    if(notification.contest_parlay_entry_id!=null && notification.contest_parlay_entry_id != "None"){
        navigate(Route.PARLAY_DETAILS_ENTRY_CHAT.withParameter(listOf(notification.contest_parlay_entry_id.toString(),post.toString())))
    }else if( notification.content_id!=null){
        navigate(Route.BUZZ_CHAT.withParameter(listOf(notification.content_id.toString(),post.toString())))
    }else if(notification.contest_parlay_id!=null){
        // Uses the same pillAux reset as the in-app contest branches, and passes the CHAT pill id
        // and post as route parameters.
        home.prefs?.pillAux = ContestProfileScreenPills.NONE.id.toString()
        navigate(Route.CONTEST_DETAILS_LEADERBOARD_CHAT.withParameter(listOf(notification.contest_parlay_id.toString(),
            ContestProfileScreenPills.CHAT.id.toString(),
            post.toString())))
    }

}
