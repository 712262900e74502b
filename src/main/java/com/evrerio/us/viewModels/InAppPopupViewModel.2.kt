package com.evrerio.us.viewModels

import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.context.result
import com.evrerio.us.models.popup.PopupInteraction

/**
 * InApp Popup trigger IDs
 **/
const val ENTER_A_CONTEST: String       = "how_to_play__contest__enter"
const val ENTER_FREE_PLAYS_PAGE: String = "menu__use_bonus__enter"

/**
 * #INSIDE CONTEST
 */
const val TAP_BACK_ARROW_EXIT_CONTEST: String = "contest__tap_back_arrow"

const val ENTER_PARLAY_DETAILS_PAGE: String = "contest__parlay_details__enter"

const val ENTER_CONTEST_LEADERBOARD_PAGE: String = "contest__leaderboard__enter"

const val ENTER_CONTEST_WANNABEES_PAGE: String = "contest__wannabees__enter"

const val ENTER_CONTEST_CHAT_PAGE: String = "contest__chat__enter"

const val TAP_BACK_ARROW_CREATE_PARLAY_PAGE: String = "contest__parlay__tap_back_arrow"

const val TAP_CREATE_PARLAY: String = "contest__tap_create_parlay"

const val TAP_BACK_ARROW_CHECKOUT_PAGE: String = "contest__checkout__tap_back_arrow"

const val ENTER_CHECKOUT_PAGE: String = "contest__checkout__enter"

const val ENTER_MAKE_YOUR_PARLAY_PAGE: String = "contest__parlay_creation__enter"



/**
 * MY PROFILE
 */
const val ENTER_MY_PROFILE_REWARDS: String = "user_profile__rewards_tab__enter"
const val USER_PROFILE_EDIT_ENTER: String = "user_profile__edit__enter"

/*
# HomeLobby
 */
const val ENTER_BUZZ: String = "general__buzz__enter"
const val INVITE_FRIENDS_ENTER: String = "general__invite_friends_page__enter"
const val USER_PROFILE_ENTER: String = "user_profile__enter"
const val OTHER_PROFILE_ENTER: String = "other_profile__enter"
const val GENERAL_NOTIF_ENTER: String = "general__notifications__enter"
const val GENERAL_HOME_LOBBY_ENTER: String = "general__home_lobby__enter"
const val GENERAL_GLOBAL_SEARCH_BACK_ARROW: String = "general__search__tap_back_arrow"
const val ENTER_MONEYBOARD: String = "general__moneyboard__enter"
const val APP_LAUNCH: String = "general__app__launch"
const val PACKAGES_ENTER: String = "packages__enter"
const val PACKAGES_BACK_ARROW: String = "packages__tap_back_arrow"

/*
# Menu
 */

const val WALLET_ENTER: String                   = "wallet__enter"
const val WALLET_DEPOSIT: String                 = "wallet__deposit"
const val WALLET_WITHDRAW_ENTER: String          = "wallet__withdraw__enter"
const val WALLET_TAP_BACK_ARROW: String          = "wallet__tap_back_arrow"
const val WALLET_CPF_BACK_ARROW: String          = "wallet__cpf__tap_back_arrow"
const val WALLET_DEPOSIT_BACK_ARROW: String      = "wallet__deposit__tap_back_arrow"
const val WALLET_WITHDRAW_BACK_ARROW: String     = "wallet__withdraw__tap_back_arrow"
const val MANAGE_CHAT_NOTIFICATIONS: String      = "how_to_play__chat_notifications__enter"
const val DEVELOP_WINNING_STRATEGY: String       = "how_to_play__strategy__enter"
const val FIND_ANOTHER_USER: String              = "how_to_play__search_user__enter"
const val EDIT_YOUR_PROFILE: String              = "how_to_play__profile__edit__enter"
const val MENU_SUPPORT_BACK_ARROW: String        = "menu__support__tap_back_arrow"
const val MENU_SETTINGS_DELETE_ACCOUNT: String   = "menu__settings__tap_delete_account"
const val FULL_POPUP: Int                        = 0
const val IMAGE_ONLY_POPUP: Int                  = 1
const val TEXT_ONLY_POPUP: Int                   = 2

fun WannaAbstractActivity.popupActionButtonInteraction(
    popupInteraction: PopupInteraction,
    vm: WannaAbstractViewModel
) {
    // Reports the popup CTA tap to the backend
    vm.load {
        val api = vm.api ?: return@load
        val response = api.popupInteraction(popupInteraction)
        response?.result(
            vm = vm,
            onSuccess = {
                println("Tapped CTA")
            }
        )
    }
}
