package com.evrerio.us.viewModels.wanna_club

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.models.RecentDeposit
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

const val SUBS_MONTHLY = "m"
const val SUBS_ANNUAL = "a"

class SubscriptionsViewModel @Inject constructor(
        api: ApiClient?,
        prefs: PrefsWrapper?,
        eventBus: EventBus?,
) : WannaAbstractViewModel(api, prefs, eventBus) {

    // Active user true && isCanceled false, user membership is active
    // Active user true && iscanceled true, user membership is canceled but waiting till date to ends
    // Active user false && isCanceled true, user has not membership
    // Active user false && isCanceled false, user has not membership

    val recentPaymentMethods: MutableList<RecentDeposit> = mutableListOf()

    var isUserSubscribed by mutableStateOf(true)
    var isCanceled by mutableStateOf(false)
    var subscriptionTerm by mutableStateOf(SUBS_MONTHLY)
    /**
     * Defaults to annual, so payment charges 89.99 unless the user picks another term.
     */
    var subscriptionTermSelected by mutableStateOf(SUBS_ANNUAL)

    var showCancelConfirmation by mutableStateOf(false)
    var showCancelConfirmationDialog by mutableStateOf(false)
    var showReactivateDialog by mutableStateOf(false)
    var showConfirmPaymentSheet by mutableStateOf(false)
    var showCreditCardSavedSheet by mutableStateOf(false)
    var showCongratsSheet by mutableStateOf(false)
    var showTransactionProblemSheet by mutableStateOf(false)
    var showPaymentProcessingSheet by mutableStateOf(false)
    var paymentDetailsName by mutableStateOf("")
    var paymentDetailExpiration by mutableStateOf("09/2026")
    var showErrorToastMessage by mutableStateOf(false)

    /**
     * With a null api, the recent-methods load and the payment request both return before any
     * network call.
     */
    constructor() : this(null, null, null)

    override fun initViewModel() {
        super.initViewModel()
        // Both loads start here; getRecentPaymentMethods launches a coroutine and returns at once.
        getPaymentMethods()
        getRecentPaymentMethods()
    }

    fun activateMembership() {
        // The charged amount follows subscriptionTermSelected, not subscriptionTerm.
        initPayment()
    }
}
