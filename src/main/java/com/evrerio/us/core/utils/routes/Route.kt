/*
 * Navigation route patterns, where segments in braces are argument placeholders. A concrete
 * destination is built by taking the text before the first slash and appending argument values as
 * slash-separated segments.
 */
package com.evrerio.us.core.utils.routes

/**
 * Each constant's route string is the pattern handed to the navigation graph.
 */
enum class Route(val route: String) {

    /**
     * GLOBAL
     * */
    SPLASH("splash"),
    HOME("home"),
    CONTEST_DETAILS("contest_details/{id}/{pill}/{userId}/{comingProfile}"),
    CONTEST_DETAILS_SETTLED("contest_details_settled/{id}/{pill}/{userId}/{comingProfile}"),
    CONTEST_DETAILS_LEADERBOARD_MY_ENTRIES("contest_details_leaderboard_my_entries/{id}/{entryId}/{pill}/{comingProfile}"),
    CONTEST_DETAILS_LEADERBOARD_ALL("contest_details_leaderboard_my_entries/{id}/{pill}"),
    CONTEST_DETAILS_LEADERBOARD_CHAT("contest_details_leaderboard_my_entries/{id}/{pill}/{commentId}"),
    BUZZ_CHAT("buzz_chat/{id}/{commentId}"),
    BUZZ_DETAIL("buzz_detail/{id}"),
    USER_PROFILE("user_profile/{id}"),
    LOAD_URL("load_url/{url}"),
    USER_PROFILE_WORKING("user_profile_working/{id}"),
    WALLET("wallet"),
    INVITE_FRIENDS("invite_friends"),
    INVITE_FRIENDS_DETAILS("invite_friends_details"),
    HOW_TO_PLAY("how_to_play"),
    RULES("rules"),
    SUPPORT("support"),
    SUPPORT_CHAT("support_chat"),
    FREE_PLAY("free_play"),
    SETTINGS("settings"),
    NOTIFICATION_SETTINGS("notification_settings"),

    /**
     * Login/Sign Up
     * */
    LOGIN("login"),
    SIGNUP("signup"),
    SIGNUP_POPUP("SIGNUP_POPUP"),
    RECOVER("recover"),


    /**
     * WALLET
     * */
    DEPOSIT("deposit"),
    WITHDRAW("withdraw"),
    PACKAGES("packages"),
    EMAIL_CHANGE("email_change"),
    PASSWORD_CHANGE("password_change"),

    /**
     * PLACE PARLAY
     * */
    PLACE_PARLAY("place_parlay"),
    PICK_SELECTION("pick_selection/{eventId}"),
    PARLAY_CHECKOUT("parlay_checkout"),
    PARLAY_DETAILS("parlay_details/{id}"),
    PARLAY_DETAILS_NO_POPUP("parlay_details_no_popup/{id}"),
    PARLAY_DETAILS_ENTRY_CHAT("parlay_details_chat/{parlay_entry_id}/{commentId}"),
    PARLAY_DETAILS_ALL("parlay_details_all/{parlay_entry_id}"),


    /**
     * Profile
     * */
    GLOBAL_SEARCH("global_search"),
    EDIT_PROFILE("edit_profile"),
    SUBSCRIPTIONS("subscriptions"),
    CLUB_MEMBER("club_member"),
    MANAGE_SUBSCRIPTION("manage_subscriptions"),

    /**
     * Tab Routes
     * */
    TAB_PARLAY_CHAMPIONSHIP("parlay_championship"),
    TAB_MONEYBOARD("moneyboard"),
    TAB_BUZZ("buzz"),
    TAB_NOTIFICATION("notifications"),
    TAB_PROFILE("profile");

    /**
     * The pattern is cut at its first slash and the raw parameter is appended. For example,
     * USER_PROFILE.withParameter("42") gives "user_profile/42", and HOME.withParameter("x") gives
     * "home/x". A slash inside the parameter adds extra segments.
     */
    fun withParameter(parameter : String) : String =
        route.split("/").first().plus("/").plus(parameter)

    /**
     * Appends each value in list order after the prefix and does not check the count against the
     * placeholders. For example, CONTEST_DETAILS with ["7","a","3","true"] gives
     * "contest_details/7/a/3/true", and an empty list gives "contest_details".
     */
    fun withParameter(params: List<String>) : String {
        val newRoute = route.split("/").first()

        var lastRoute = newRoute
        params.forEach {
            lastRoute = lastRoute.plus("/").plus(it)
        }
        return lastRoute
    }
}
