/*
 * Fetches in-app popups from the API for a trigger slug, keeps them in a list and turns a popup's
 * fields into the state a dialog reads, such as color scheme, button text, footer and images. A
 * load clears the list, fills it with the popups the response returns and sets werePopupsLoaded.
 * After that, showNextPopup marks popups one at a time for display. The button and dismiss
 * handlers report the interaction through popupActionButtonInteraction. The companion keeps a
 * shared slug and timestamp and looks up the view model from a Context. The string constants below
 * are the trigger slugs passed as slug.
 */
package com.evrerio.us.viewModels

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.evrerio.ui.in_app_popup.ColorSchemes
import com.evrerio.ui.in_app_popup.InAppColorScheme
import com.evrerio.ui.in_app_popup.PurpleColorScheme
import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.context.getViewModel
import com.evrerio.us.core.context.result
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.models.dummy.DummyData
import com.evrerio.us.models.popup.PopUp
import com.evrerio.us.models.popup.PopupInteraction
import com.evrerio.us.models.response.Notification
import com.evrerio.us.ui.in_app_popup.popupActionButtonInteraction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import javax.inject.Inject

class InAppPopupViewModel @Inject constructor(api: ApiClient?, prefs: PrefsWrapper?, eventBus: EventBus?) :
    WannaAbstractViewModel(api, prefs, eventBus) {


    /**
     * Replaced by showPopup with the scheme named by the popup's theme.
     */
    var colorScheme: InAppColorScheme = PurpleColorScheme()

    val show = mutableStateOf(true)
    var button = ""
    var footer = ""
    var images: List<String> = listOf()
    var imageDrawable: List<Bitmap> = mutableListOf()
    /**
     * Compose state, so composables reading it recompose when it changes.
     */
    var showPopupDialog by mutableStateOf(false)
    var slug = ""
    /**
     * Set to false when a load starts and to true only when a response brings at least one popup,
     * so an empty or failed load leaves it false.
     */
    var werePopupsLoaded by mutableStateOf(false)
    /**
     * Rebuilt on every non-empty response and indexed by nextPopUpIndex.
     */
    var popupList: MutableList<PopUp> = mutableListOf()
    var layout = 0
    /**
     * Position of the next popup showNextPopup will mark; nothing in this class resets it when
     * popupList is rebuilt.
     */
    var nextPopUpIndex = 0
    var show_footer = false


    /**
     * With null prefs, prefs?.accessToken is null, so both load methods return at once.
     */
    constructor() : this(null, null, null)

    /**
     * Stores the slug on this instance, which dismissDialog consults; this slug is separate from
     * the companion's slug.
     */
    fun initViewModel(popUps: List<PopUp>, slug: String) {
        this.slug = slug
        initViewModel()
    }

    override fun initViewModel() {
        super.initViewModel()
    }

    /**
     * Without an access token it returns before any request and never calls action. The callback
     * receives null when the device is offline, when the request fails, or when the list is empty
     * (except for "other_profile__enter"). A non-empty result does not call it; each popup keeps
     * it for later.
     */
    fun loadPopups(slug: String? = null, action: ((destination: String?) -> Unit)? = null) {

        if (prefs?.accessToken == null) return

        // Written to the companion, so every instance sees the start time of the latest load.
        lastPopUp = System.currentTimeMillis()
        werePopupsLoaded = false

        val job = SupervisorJob()
        // Each call gets a fresh scope on the main dispatcher; the job is local, so nothing here
        // cancels it.
        CoroutineScope(Dispatchers.Main + job).launch {

            // The lambda reports a null destination to the caller; when doWhenOnline yields no
            // client the coroutine ends here.
            val api = doWhenOnline {
                action?.invoke(null)
            } ?: return@launch

            // On success the companion slug is cleared before the data is read.
            api.getPopUp(slug)?.result(this@InAppPopupViewModel, { response ->
                Companion.slug = ""
                response.data?.let { data ->
                    if (data.isNotEmpty()) {
                        // The list is cleared first, so the id check below only removes repeats
                        // within one response: ids 5, 7, 5 give a list of 5, 7, keeping the first.
                        popupList.clear()
                        data.forEach { item ->
                            item.action = action
                            var exists = false
                            popupList.forEach { existingItem ->
                                if (item.id == existingItem.id) {
                                    exists = true
                                }
                            }
                            if (!exists) {
                                popupList.add(item)
                            }
                        }
                        werePopupsLoaded = true
                    } else {
                        // For the other-profile trigger an empty result stays silent, so that
                        // caller's callback is not invoked.
                        if (slug != "other_profile__enter") action?.invoke(null)
                    }
                }

            }, { error ->
                Timber.e("popup error load: ${error?.message}")
                action?.invoke(null)
            })
        }
    }

    /**
     * Same flow as loadPopups but sends params with the slug, and a failure is not logged before
     * action receives null.
     */
    fun loadSpecificPopups(
        slug: String? = null,
        params: Map<String, String>,
        action: ((destination: String?) -> Unit)? = null
    ) {

        if (prefs?.accessToken == null) return

        lastPopUp = System.currentTimeMillis()
        werePopupsLoaded = false

        val job = SupervisorJob()
        CoroutineScope(Dispatchers.Main + job).launch {

            val api = doWhenOnline {
                action?.invoke(null)
            } ?: return@launch

            api.getSpecificPopUp(slug, params)?.result(this@InAppPopupViewModel, { response ->
                Companion.slug = ""
                response.data?.let { data ->
                    if (data.isNotEmpty()) {
                        popupList.clear()
                        data.forEach { item ->
                            item.action = action
                            var exists = false
                            popupList.forEach { existingItem ->
                                if (item.id == existingItem.id) {
                                    exists = true
                                }
                            }
                            if (!exists) {
                                popupList.add(item)
                            }
                        }
                        werePopupsLoaded = true
                    } else {
                        if (slug != "other_profile__enter") action?.invoke(null)
                    }
                }

            }, { _ ->
                action?.invoke(null)
            })
        }
    }

    /**
     * Caller must ensure nextPopUpIndex < popupList.size; otherwise indexing throws. Each call
     * marks one popup and advances, so three calls on a list of three mark all of them.
     */
    fun showNextPopup() {
        popupList[nextPopUpIndex].showThisPopup = true
        nextPopUpIndex++
    }

    /**
     * Copies display state from the popup; the footer is reset first, so a popup without one does
     * not keep the previous popup's footer.
     */
    fun showPopup(popup: PopUp) {
        colorScheme = ColorSchemes.getColorSchemeFromName(popup.theme).scheme
        // Button text is upper-cased from the popup's button field.
        button = popup.button.uppercase()
        footer = ""
        show_footer = false
        popup.footer?.let {
            footer = it
            show_footer = true
        }
        popup.images?.let { imagesArray ->
            images = imagesArray
            context?.let {
                images.forEach { _ ->
                }
            }
        }
    }

    /**
     * Reports the tap with true as the second PopupInteraction argument. It then builds a
     * Notification from the JSON template and overwrites destination and whichever ids the popup
     * carries.
     */
    fun buttonAction(popup: PopUp) {
        val interaction = PopupInteraction(popup.id, true)
        context?.popupActionButtonInteraction(interaction, this)
        val notification = DummyData.getDummyFromJason(
            "     {\n" +
                    "     \"id\": 60165,\n" +
                    "     \"bet_id\": 30383,\n" +
                    "     \"contest_pool_id\": null,\n" +
                    "     \"contest_pool_entry_id\": null,\n" +
                    "     \"content_id\": null,\n" +
                    "     \"to_user_id\": 279,\n" +
                    "     \"from_user_id\": 1602,\n" +
                    "     \"status\": \"Active\",\n" +
                    "     \"crd\": \"1694458785\",\n" +
                    "     \"upd\": \"1694458785\",\n" +
                    "     \"notification_type\": \"direct_challenge\",\n" +
                    "     \"is_read\": false,\n" +
                    "     \"comment_id\": null,\n" +
                    "     \"message\": \"@player te desafiou para uma aposta.\",\n" +
                    "     \"image\": \"https:\\/\\/media.example\\/v1\\/users\\/1602\\/temp_file_20230103_122939.jpg\",\n" +
                    "     \"post\": null,\n" +
                    "     \"post_comment\": null,\n" +
                    "     \"profile_owner\": null,\n" +
                    "     \"url\": null,\n" +
                    "     \"destination\": null,\n" +
                    "     \"user_id\": null\n" +
                    "  }",
            Notification::class.java
        )

        notification.destination = popup.destination

        popup.user_id?.let {
            // The same number fills user_id as an Int and to_user_id as its decimal string.
            notification.user_id = it.toInt()
            notification.to_user_id = it.toInt().toString()
        }
        popup.contest_pool_id?.let {
            notification.contest_pool_id = it.toInt()
        }
        popup.content_id?.let {
            notification.content_id = it.toInt().toString()
        }
        popup.bet_id?.let {
            notification.bet_id = it.toInt()
        }
    }

    /**
     * Reports a dismissal with false as the second argument. When the instance slug is empty or
     * any slug other than the profile-edit or other-profile triggers, action receives the popup's
     * destination; for those two it is not called.
     */
    fun dismissDialog(popup: PopUp, action: ((destination: String?) -> Unit)?) {
        val destination: String? = popup.destination
        val interaction = PopupInteraction(popup.id, false)
        context?.popupActionButtonInteraction(interaction, this)
        if (slug.isEmpty()) {
            action?.invoke(destination)
        } else {
            when (slug) {
                "user_profile__edit__enter" -> {}
                "other_profile__enter" -> {}
                else -> action?.invoke(destination)
            }
        }
    }

    companion object {

        /**
         * Epoch milliseconds of the last load start, shared by all instances.
         */
        var lastPopUp: Long = 0L

        /**
         * Compose state shared across instances; successful load responses clear it.
         */
        var slug: String by mutableStateOf("")
        var initialLoad: Boolean = true

        /**
         * Resolves the view model through context.getViewModel and loads only when the session is
         * active; otherwise action never runs. The wrapper drops the destination argument.
         */
        fun LoadPopup(
            slug: String,
            context: Context,
            action: (() -> Unit)?
        ) {

            with(context.getViewModel(InAppPopupViewModel::class.java)) {
                if (prefs?.isSessionActive == true)
                    loadPopups(slug) {
                        action?.invoke()
                    }
            }
        }

        /**
         * Delegates with the view model's context; with no context nothing loads and action is not
         * called.
         */
        fun LoadPopup(slug: String, vm: WannaAbstractViewModel, action: (() -> Unit)?) {
            vm.context?.let {
                LoadPopup(slug, it, action)
            }
        }

        /**
         * Unlike LoadPopup, it does not check isSessionActive; only the access-token check inside
         * loadSpecificPopups gates the request.
         */
        fun loadSpecificPopup(
            slug: String,
            params: Map<String, String>,
            context: Context,
            action: (() -> Unit)?
        ) {

            with(context.getViewModel(InAppPopupViewModel::class.java)) {

                loadSpecificPopups(slug, params) {
                    action?.invoke()
                }
            }
        }
    }
}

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
/**
 * Matches a slug for which dismissDialog skips the callback.
 */
const val USER_PROFILE_EDIT_ENTER: String = "user_profile__edit__enter"

/*
# HomeLobby
 */
const val ENTER_BUZZ: String = "general__buzz__enter"
const val INVITE_FRIENDS_ENTER: String = "general__invite_friends_page__enter"
const val USER_PROFILE_ENTER: String = "user_profile__enter"
/**
 * Matches the literal that load methods and dismissDialog treat specially.
 */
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
/**
 * Integer popup layout kinds; 0 equals the default of layout.
 */
const val FULL_POPUP: Int                        = 0
const val IMAGE_ONLY_POPUP: Int                  = 1
const val TEXT_ONLY_POPUP: Int                   = 2

/**
 * Runs the request inside vm.load. Without an api client it does nothing, and only the success
 * branch is handled.
 */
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
