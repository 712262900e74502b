package com.evrerio.us.core.preferences

import android.content.Context
import com.google.gson.Gson
import com.evrerio.us.models.User

/**
 * Session store of the app.
 *
 * Every value lives in the app preferences (see [getPrefsString], [savePrefsString] and
 * [deletePrefsString]); objects are stored as Gson JSON.
 *
 * A guest only holds an [accessToken]; a signed-in user also holds the [sessionUser].
 */
class PrefsWrapper(val context: Context) {

    private val gson = Gson()

    // Last parsed session user, kept together with the JSON it came from
    private var cachedUserJson: String? = null
    private var cachedUser: User? = null


    /* Session */

    /** Token sent as the Authorization header (guest or signed-in user). */
    val accessToken: String?
        get() = getString(ACCESS_TOKEN)

    /** Saves the token and then runs [onSaved]. */
    fun setAccessToken(token: String, onSaved: (() -> Unit)? = null) {
        putString(ACCESS_TOKEN, token)
        onSaved?.invoke()
    }

    /** The signed-in user, stored as JSON. */
    var sessionUser: User?
        get() {
            val json = getString(SESSION_USER) ?: return null
            if (json != cachedUserJson) {
                cachedUser = try {
                    gson.fromJson(json, User::class.java)
                } catch (e: Exception) {
                    null
                }
                cachedUserJson = json
            }
            return cachedUser
        }
        set(value) {
            putString(SESSION_USER, value?.let { gson.toJson(it) })
        }

    /** Id of the signed-in user, 0 when nobody is signed in. */
    val userID: Int
        get() = sessionUser?.id ?: 0

    /** True when a signed-in user and its token are stored (a guest only has a token). */
    val isSessionActive: Boolean
        get() = sessionUser != null && !accessToken.isNullOrEmpty()

    /** Image of the signed-in user. */
    val userProfilePicture: String?
        get() = sessionUser?.image

    /** Clears the stored session (token, user and wallet values) and then runs [onLogout]. */
    fun logout(onLogout: (() -> Unit)? = null) {
        listOf(
            ACCESS_TOKEN,
            SESSION_USER,
            USER_BALANCE,
            WITHDRAW_AMOUNT,
            ENTRY_TICKETS,
            DEPOSIT_MATCH,
            GPAY_STATUS,
            PILL_AUX
        ).forEach { context.deletePrefsString(it) }
        cachedUserJson = null
        cachedUser = null
        onLogout?.invoke()
    }


    /* Log out message */

    val logOutToast: String?
        get() = getString(LOG_OUT_TOAST)

    fun saveLogOutToast(message: String) {
        putString(LOG_OUT_TOAST, message)
    }


    /* First login */

    val firstLogin: Boolean
        get() = getString(FIRST_LOGIN).toBoolean()

    fun setFirstLogin() {
        putString(FIRST_LOGIN, true.toString())
    }


    /* Device */

    var fcmRegistrationToken: String?
        get() = getString(FCM_REGISTRATION_TOKEN)
        set(value) = putString(FCM_REGISTRATION_TOKEN, value)

    var versionName: String?
        get() = getString(VERSION_NAME)
        set(value) = putString(VERSION_NAME, value)


    /* Wallet */

    var userBalance: Double
        get() = getString(USER_BALANCE)?.toDoubleOrNull() ?: 0.0
        set(value) = putString(USER_BALANCE, value.toString())

    var withdrawAmount: Double
        get() = getString(WITHDRAW_AMOUNT)?.toDoubleOrNull() ?: 0.0
        set(value) = putString(WITHDRAW_AMOUNT, value.toString())

    var entryTickets: String?
        get() = getString(ENTRY_TICKETS)
        set(value) = putString(ENTRY_TICKETS, value)

    var depositMatch: Boolean
        get() = getString(DEPOSIT_MATCH).toBoolean()
        set(value) = putString(DEPOSIT_MATCH, value.toString())

    /** Section that opened a Google Pay checkout ("insufficient", "package", "" when handled). */
    var gPayStatus: String?
        get() = getString(GPAY_STATUS)
        set(value) = putString(GPAY_STATUS, value)


    /* Contest profile */

    /** Pill id (as text) last selected in the user's own contest profile. */
    var pillAux: String?
        get() = getString(PILL_AUX)
        set(value) = putString(PILL_AUX, value)


    /* Balloons */

    fun getHideBalloon(key: String): Boolean = getString(HIDE_BALLOON + key).toBoolean()

    fun setHideBalloon(key: String) {
        putString(HIDE_BALLOON + key, true.toString())
    }


    /* Storage */

    internal fun getString(key: String): String? = context.getPrefsString(key)

    internal fun putString(key: String, value: String?) {
        if (value == null) context.deletePrefsString(key)
        else context.savePrefsString(value, key)
    }

    companion object {
        private const val ACCESS_TOKEN = "access_token"
        private const val SESSION_USER = "session_user"
        private const val LOG_OUT_TOAST = "log_out_toast"
        private const val FIRST_LOGIN = "first_login"
        private const val FCM_REGISTRATION_TOKEN = "fcm_registration_token"
        private const val VERSION_NAME = "version_name"
        private const val USER_BALANCE = "user_balance"
        private const val WITHDRAW_AMOUNT = "withdraw_amount"
        private const val ENTRY_TICKETS = "entry_tickets"
        private const val DEPOSIT_MATCH = "deposit_match"
        private const val GPAY_STATUS = "gpay_status"
        private const val PILL_AUX = "pill_aux"
        private const val HIDE_BALLOON = "hide_balloon_"
    }
}
