/*
 * Loads the payment methods a user can deposit or withdraw with, filters and orders them, and
 * starts card, Google Pay, ACH and quick deposits through the API. State is shared across calls:
 * selected holds a payment method id (0 for none), selectedRecent is an index into
 * recentPaymentMethods (-1 for none), and urlDeposit plus webViewVisible drive the cashier web
 * view. getPaymentMethods should finish before initTransaction or getTokenPayment, since both look
 * up selected or idAch in the loaded list. CreateParlayViewModel reads trans and selectedRecent
 * after initQuickTransaction succeeds.
 */
package com.evrerio.us.viewModels

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.context.getViewModel
import com.evrerio.us.core.context.popBack
import com.evrerio.us.core.context.result
import com.evrerio.us.core.context.shortToast
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.models.PaymentTypeResponse
import com.evrerio.us.models.RecentDeposit
import com.evrerio.us.models.response.InitTranBody
import com.evrerio.us.models.response.InitTranQuickBody
import com.evrerio.us.models.response.TokenizeBody
import com.evrerio.us.viewModels.contest.ContestProfileViewModel
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

const val DEPOSIT = "depo"

const val TICKET_PACKAGE = "package"

const val INSUFFICIENT = "insufficient"

class DepositViewModel @Inject constructor(api: ApiClient? = null, prefs: PrefsWrapper? = null, eventBus: EventBus? = null) : WannaAbstractViewModel(api, prefs, eventBus) {

    /**
     * Lists are held as Compose state, so only reassigning the list triggers recomposition;
     * clearing or sorting it in place does not.
     */
    var paymentMethods by mutableStateOf( mutableListOf<PaymentTypeResponse>() )
    var minDW by mutableIntStateOf(10)
    var amountDW by mutableDoubleStateOf(50.00)
    var selected by mutableIntStateOf(0)
    /**
     * -1 means no recent deposit method is chosen; any other value is used as an index into
     * recentPaymentMethods.
     */
    var selectedRecent by mutableIntStateOf(-1)
    var ssnVisible by mutableStateOf(false)
    var recentVisible by mutableStateOf(false)
    var webViewVisible by mutableStateOf(false)
    var recentPaymentMethods by mutableStateOf( mutableListOf<RecentDeposit>() )
    var ssnValue by mutableStateOf("")
    var validSSN by mutableStateOf(true)
    var paddingPlaceSSN by mutableStateOf(false)
    var auxEditText: EditText? = null
    var isWatcherAdded = false
    var requireSSN = false
    var withdraw = false
    var urlDeposit = ""
    var rulesDepositMatch by mutableStateOf(false)
    var depositMatchChecked: Boolean by mutableStateOf(false)
    var idAch = 0
    var requireTokenization = false
    /**
     * Keeps the list after only the Apple filter, before the deposit or withdraw filter is
     * applied.
     */
    var rootMethods: MutableList<PaymentTypeResponse> = mutableListOf()
    var depositMatchReminder by mutableStateOf(false)
    var trans = ""
    var errorMessage = ""
    var showErrorDialog by mutableStateOf(false)

    fun getPaymentMethods(quick: Boolean) {
        val job = SupervisorJob()
        CoroutineScope(Dispatchers.Main + job).launch {
            val service = doWhenOnline() ?: return@launch
            val result = service.getPaymentMethods() ?: return@launch
            // Methods are matched by lowercase substrings of their names. For example, for a
            // deposit, [PayPal, ACH, Visa, Google Pay] loses ACH and ends up ordered Google
            // Pay(0), Visa(1), PayPal(5).
            result.result(this@DepositViewModel, { response ->

                paymentMethods = response.data.toMutableList()
                paymentMethods = paymentMethods.filter { !it.name.lowercase().contains("apple") }.toMutableList()
                rootMethods = paymentMethods
                // Withdrawals drop Google, Visa and credit methods, while deposits drop ACH.
                paymentMethods = if(withdraw){
                    paymentMethods.filter { !it.name.lowercase().contains("goo") && !it.name.lowercase().contains("visa") && !it.name.lowercase().contains("cred") }.toMutableList()
                }
                else{
                    paymentMethods.filter { !it.name.lowercase().contains("ach") }.toMutableList()
                }
                // Computed before the ACH branch below sets canWithdraw to true, so it reflects
                // the server's value. In deposit mode ACH is already filtered out, so this is
                // false.
                requireTokenization = paymentMethods.find { it.name.lowercase().contains("ach") }?.canWithdraw == false
                paymentMethods.forEach {

                    // The first matching branch wins, so a name containing both "google" and
                    // "visa" gets order 0. Methods matching no branch keep whatever order they
                    // already had.
                    when {
                        it.name.lowercase().contains("google") -> {
                            // Google Pay becomes the default only for a non-quick load when
                            // nothing has been chosen yet.
                            if(!quick && selectedRecent == -1 && selected == 0){
                                selected = it.id
                            }
                            it.order = 0
                        }
                        it.name.lowercase().contains("cred") || it.name.lowercase().contains("visa") -> {
                            it.order = 1
                        }
                        it.name.lowercase().contains("debi") -> {
                            if(withdraw) {
                                it.order = 0
                            }
                            else{
                                it.order = 2
                            }
                        }
                        it.name.lowercase().contains("ach") -> {
                            it.canWithdraw = true
                            // ACH is auto-selected only when it is the only method left and no
                            // recent method is chosen.
                            if (paymentMethods.size < 2 && selectedRecent == -1) {
                                selected = it.id
                            }
                            it.order = 3
                        }
                        it.name.lowercase().contains("venm") -> {
                            it.order = 4
                        }
                        it.name.lowercase().contains("payp") -> {
                            it.order = 5
                        }
                    }
                }
                if (paymentMethods.size > 1) {
                    paymentMethods.sortBy { it.order }
                }
                if( requireTokenization ) {
                    // Matched on the localized name rather than name; stays 0 when no localized
                    // name contains "ach".
                    idAch = paymentMethods.find {
                        it.paymentMethodLocalized.localizedName.lowercase().contains("ach")
                    }?.id ?: 0
                }
            },{ error ->
                println("endpoint error $error")
            })
        }
    }

    fun initTransaction(withdraw: Boolean, section: String) {

        // The loading indicator is shown only for withdrawals.
        setLoading(withdraw)
        val job = SupervisorJob()
        val scope = CoroutineScope(Dispatchers.Main + job)
        val packagesVM: PackagesViewModel? = context?.getViewModel(PackagesViewModel::class.java)
        // The method id and the Google check are captured before the request, so the request uses
        // the selection as it stood when the call was made.
        val idPayment = selected
        val method = paymentMethods.find { it.id == selected }
        val goo = method?.name?.lowercase()?.contains("goo")
        scope.launch {
            val service = doWhenOnline() ?: return@launch
            val result = service.initTransaction(InitTranBody(
                transType = if (withdraw) "withdraw" else "deposit",
                paymentMethod = idPayment,
                userAmount = amountDW,
                endFlowUrlParameters = if(goo == true) "?ref=android" else null,
                applyDepositMatch = depositMatchChecked,
                packageId = packagesVM?.ticketInfo?.id
            )) ?: return@launch
            result.result(this@DepositViewModel, {paymentInit ->
                if(!withdraw) {
                    urlDeposit = paymentInit.data.cashierUrl ?: ""
                    // Re-checked against the selection at reply time, not the captured value.
                    when(paymentMethods.find { it.id == selected }?.name?.lowercase()?.contains("goo")){
                        true-> {
                            // Stores the package and section before leaving the app for the
                            // browser checkout.
                            if(packagesVM?.ticketInfo?.id != null) packagesVM.idPackage = packagesVM.ticketInfo.id ?: 0
                            prefs?.gPayStatus = section
                            // Google Pay checkout is opened in Chrome, falling back to any browser
                            try{
                                val intent = Intent("android.intent.action.MAIN")
                                intent.component = ComponentName.unflattenFromString("com.android.chrome/com.android.chrome.Main");
                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                intent.data = Uri.parse(urlDeposit)//url deposit
                                context?.startActivity(intent);
                            }
                            catch (e: ActivityNotFoundException){
                                val intent = Intent("android.intent.action.VIEW", Uri.parse(urlDeposit))
                                context?.startActivity(intent)
                            }
                        }
                        else->{
                            showWebView()
                        }
                    }
                }
                else {
                    // A withdrawal that needed tokenization finishes immediately and clears the
                    // flag. Otherwise the cashier URL, if any, opens in the web view, and with no
                    // URL the withdrawal counts as done.
                    if(requireTokenization){
                        context?.shortToast("Transaction Successful")
                        context?.popBack()
                        setLoading(false)
                        requireTokenization = false
                    }
                    else{
                        if(!paymentInit.data.cashierUrl.isNullOrEmpty()){
                            urlDeposit = paymentInit.data.cashierUrl ?: ""
                            showWebView()
                            setLoading(false)
                        }
                        else{
                            context?.shortToast("Transaction Successful")
                            context?.popBack()
                            setLoading(false)
                        }
                    }
                }
            },{ error ->
                println("error init tran $error")
                setLoading(false)
                errorMessage = error?.message ?: ""
                showErrorDialog = true
            })
        }

    }

    /**
     * Deposits exactly the contest entry fee (0.00 if it is unknown) with the recent method at
     * selectedRecent. selectedRecent must be a valid index, since with -1 the list access throws.
     * On success the transaction id is stored in trans before action runs, so the action sees it.
     * Failures are shown through createParlayVM and the contest profile's processing dialogs, and
     * action is not invoked. If the request returns null, nothing happens.
     */
    fun initQuickTransaction( createParlayVM: CreateParlayViewModel, action: (() -> Unit)? ) {

        val placeParlayVM: PlaceParlayViewModel? = context?.getViewModel(PlaceParlayViewModel::class.java)
        val profileVM: ContestProfileViewModel? = context?.getViewModel(ContestProfileViewModel::class.java)
        val fee = placeParlayVM?.parlayContest?.entryFee?.toDouble()

        load(false) {
            val service = doWhenOnline() ?: return@load
            val result = service.initTransactionQuick(InitTranQuickBody(
                transType = "deposit",
                paymentMethod = recentPaymentMethods[selectedRecent].paymentMethodId ?: 0,
                userAmount = fee ?: 0.00,
                paymentAccountMethodId = recentPaymentMethods[selectedRecent].paymentAccountMethodId ?: ""
            ))
            result?.let {
                it.result(this@DepositViewModel, { paymentInit ->
                    trans = paymentInit.data.transactionId ?: ""
                    action?.invoke()
                },{ error ->
                    println("error init tran $error")
                    createParlayVM.dialogErrorMessage = error?.message ?: ""
                    createParlayVM.showErrorDialog = true
                    profileVM?.showProcessingPaymentDialog = false
                    profileVM?.showProcessingErrorDialog = true
                })
            }
        }
    }

    /**
     * Prefers a recent ACH deposit, otherwise the one at selectedRecent, and maps it to a loaded
     * payment method. selectedRecent becomes the last recent index with that method id. For
     * example, recents [Visa id 3, ACH id 7] with method 7 loaded give selectedRecent 1 and
     * selected 7. If no method matches, selectedRecent is left as it was and selected becomes 0.
     */
    fun checkPrevMethod() {
        if (recentPaymentMethods.isNotEmpty()) {
            val payMethod = recentPaymentMethods.find { it.paymentType?.lowercase()?.contains("ach") == true }
            val payQuick = recentPaymentMethods.getOrNull(selectedRecent)
            val payMethodRecord = paymentMethods.find { it.id == (payMethod ?: payQuick)?.paymentMethodId }
            recentPaymentMethods.forEachIndexed { index, deposit ->
                if (deposit.paymentMethodId == payMethodRecord?.id) {
                    selectedRecent = index
                }
            }
            recentVisible = true
            selected = payMethodRecord?.id ?: 0
        }
    }

    /**
     * Realigns selectedRecent with the current selected id when a recent method is in use, and
     * shows the recent section only if some recent deposit uses that id.
     */
    fun syncPrevMethod(){
        if(selectedRecent != -1){
            recentPaymentMethods.forEachIndexed { index, deposit ->
                if(deposit.paymentMethodId == selected){
                    selectedRecent = index
                }
            }
        }
        recentVisible = recentPaymentMethods.find { deposit ->
            deposit.paymentMethodId == selected
        } != null
    }

    fun getTokenPayment() {

        // The substring "unveri" also matches "unverified"; such accounts get an error dialog and
        // no request is sent.
        if(prefs?.sessionUser?.account_verified?.lowercase()?.contains("unveri") == true){
            showErrorDialog = true
            errorMessage = "Your account must be verified to continue"
            return
        }

        // Requests tokenization for the ACH method found in getPaymentMethods (0 if none was
        // found) and selects it.
        selected = idAch
        val job = SupervisorJob()
        val scope = CoroutineScope(Dispatchers.Main + job)
        scope.launch {
            val service = doWhenOnline() ?: return@launch
            val result = service.tokenizePayment(
                TokenizeBody(paymentMethod = idAch)
            ) ?: return@launch
            result.result(this@DepositViewModel, { tokenize ->
                showErrorDialog = false
                urlDeposit = tokenize.data.cashierUrl ?: ""
                // The web view opens only when the reply carries a cashier URL.
                if(urlDeposit.isNotEmpty()){
                    showWebView()
                }
            },{ error ->
                errorMessage = error?.message ?: ""
                showErrorDialog = true
                Timber.e("error  getTokenPayment $error")
            })
        }
    }

    fun hideWebView(){
        webViewVisible = false
    }

    fun showWebView(){
        webViewVisible = true
    }

    /**
     * Clears the lists in place and then refetches; the refetch reassigns paymentMethods, which is
     * what recomposes the screen.
     */
    fun resetPaymentSettings(){
        recentVisible = false
        selected = 0
        selectedRecent = -1
        paymentMethods.clear()
        recentPaymentMethods.clear()
        getPaymentMethods(false)
        getRecentPaymentMethods(false, false)
    }
}
