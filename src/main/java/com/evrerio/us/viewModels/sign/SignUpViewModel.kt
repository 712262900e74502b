package com.evrerio.us.viewModels.sign

import android.content.Context
import android.provider.Settings
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.context.result
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.models.response.NetworkErrorResponse
import com.evrerio.us.models.response.PromoCheckResponse
import com.evrerio.us.models.sign.CheckSignUp
import com.evrerio.us.models.sign.CheckSignUpResponse
import com.evrerio.us.models.sign.DateOfBirth
import com.evrerio.us.models.sign.DateOfBirthResponse
import com.evrerio.us.response.SignUpBody
import com.evrerio.us.response.UserResponse
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * Sign up flow: checks of the user fields, date of birth and promo code, then the sign up itself.
 */
class SignUpViewModel @Inject constructor(
    api: ApiClient?,
    prefs: PrefsWrapper?,
    eventBus: EventBus?
) : WannaAbstractViewModel(api, prefs, eventBus) {
    constructor() : this(null, null, null)

    // "What if you win big?" dialog shown once the address form is valid
    var confirmDialogVisible by mutableStateOf(false)

    // Selected gender
    var selectedValue by mutableStateOf("")

    // The user may enter a promo code (is_bonus_eligible of check_user)
    var bonus = false

    // Date of birth as yyyy-MM-dd
    var dateClean = ""

    // Promo code accepted by checkPromoCode
    var promoCode = ""

    val deviceId: String
        get() = Settings.Secure.getString(context?.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    val firebaseId: String
        get() = prefs?.fcmRegistrationToken ?: ""

    // US states accepted in the address form
    val states = listOf(
        "AL", "AK", "AZ", "AR", "CA", "CO", "CT", "DE", "DC", "FL", "GA", "HI", "ID", "IL", "IN", "IA",
        "KS", "KY", "LA", "ME", "MD", "MA", "MI", "MN", "MS", "MO", "MT", "NE", "NV", "NH", "NJ", "NM",
        "NY", "NC", "ND", "OH", "OK", "OR", "PA", "RI", "SC", "SD", "TN", "TX", "UT", "VT", "VA", "WA",
        "WV", "WI", "WY"
    )

    /*
     * Username, email, phone number and device availability
     */
    fun checkSignUp(data: CheckSignUp, checking: (CheckSignUpResponse) -> Unit) {
        load(true) {
            doWhenOnline()?.checkUser(data)?.result(this, onSuccess = { checking(it) })
        }
    }

    /*
     * Date of birth check
     */
    fun checkDob(
        dob: DateOfBirth,
        checking: (DateOfBirthResponse) -> Unit,
        error: (NetworkErrorResponse) -> Unit
    ) {
        load(true) {
            doWhenOnline()?.checkDOB(dob)?.result(this, onSuccess = { checking(it) }, onError = { error(it) })
        }
    }

    /*
     * Promo code check
     */
    fun checkPromoCode(code: String, checking: (PromoCheckResponse) -> Unit) {
        load(true) {
            doWhenOnline()?.checkPromo(code)?.result(this, onSuccess = {
                if (it.status == 200) promoCode = code
                checking(it)
            })
        }
    }

    /*
     * Sign up the user
     */
    fun signUp(context: Context, body: SignUpBody, checking: (UserResponse) -> Unit) {
        load(true) {
            doWhenOnline()?.signUp(body)?.result(this, onSuccess = { checking(it) })
        }
    }
}
