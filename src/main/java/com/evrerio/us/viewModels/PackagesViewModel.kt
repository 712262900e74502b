/*
 * Holds state for the package store screens: dialog and confirmation flags, the selected package
 * in ticketInfo, and layout sizes. getPackages loads the catalogue and splits it into basic and
 * other tiers before calling back. buyPackage sends a purchase for the id held in ticketInfo, so
 * ticketInfo must be set before it is called. Both run on the main dispatcher and return without
 * calling back when doWhenOnline yields null.
 */
package com.evrerio.us.viewModels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.context.result
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.models.response.NetworkErrorResponse
import com.evrerio.us.response.PackageBody
import com.evrerio.us.response.Packages
import com.evrerio.us.response.PackagesPurchaseResponse
import com.evrerio.us.response.PackagesResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class PackagesViewModel
@Inject constructor(
    api: ApiClient?,
    prefs: PrefsWrapper?,
    eventBus: EventBus?
) :
    WannaAbstractViewModel(api, prefs, eventBus) {

    constructor() : this(null, null, null)

    // Starts with every field null, so a purchase made before a package is chosen sends id 0.
    var ticketInfo: Packages = Packages(null, null, null, null, null, null, null, null, false)
    var packagePurchaseVisible by mutableStateOf(false)
    var enoughBalance by mutableStateOf(false)
    var showListPayments by mutableStateOf(false)
    var confirmPackageVisible by mutableStateOf(false)
    var whatTicketDialogVisible by mutableStateOf(false)
    var notSoFastDialogVisible by mutableStateOf(false)
    var statusConfirmation by mutableIntStateOf(0)
    // Both tier lists are replaced as a whole on each successful getPackages, never appended to.
    var basicTiers: MutableList<Packages> = mutableListOf()
    var warTiers: MutableList<Packages> = mutableListOf()
    var idPackage: Int = 0
    var spacersPackages = 14.dp
    var heightComponents = 50.dp
    var spacersEight: Dp = 8.dp
    var isSmall: Boolean = false

    fun getPackages(onSuccess: (PackagesResponse) -> Unit, onError: (NetworkErrorResponse) -> Unit) {
        // Each call builds its own scope and job on the main dispatcher, and nothing in this class
        // keeps or cancels them.
        val supervisorJob = SupervisorJob()
        CoroutineScope(Dispatchers.Main + supervisorJob).launch {
            val client = doWhenOnline() ?: return@launch
            val onSuccessHandler: (PackagesResponse) -> Unit = {
                basicTiers = it.data.filter { it.tier?.lowercase() == "basic" }.toMutableList()
                warTiers = it.data.filter { it.tier?.lowercase() != "basic" }.toMutableList()
                onSuccess(it)
            }
            client.getPackages()?.result(this@PackagesViewModel, onSuccess = onSuccessHandler, onError = onError)
        }
    }

    fun buyPackage(onSuccess: (PackagesPurchaseResponse) -> Unit, onError: (NetworkErrorResponse) -> Unit) {
        val supervisorJob = SupervisorJob()
        CoroutineScope(Dispatchers.Main + supervisorJob).launch {
            val client = doWhenOnline() ?: return@launch
            val onSuccessHandler: (PackagesPurchaseResponse) -> Unit = {
                onSuccess(it)
            }
            // A null id in ticketInfo falls back to 0 in the request body.
            client.buyPackage(PackageBody(ticketInfo.id ?: 0))?.result(this@PackagesViewModel, onSuccess = onSuccessHandler, onError = onError)
        }
    }
}
