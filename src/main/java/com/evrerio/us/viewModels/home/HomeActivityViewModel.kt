/*
 * Holds the home screen's Compose state: login flag, drawer, pager tab, balances, notification
 * paging fields and the AppSync client. initViewModel queues a balance fetch on
 * UserProfileViewModel and runs it unless tab 3 is selected. registerFirebase gets the FCM token,
 * stores it in prefs and sends it to the server through load. getAmplifyData fetches a key and URL
 * and uses them to build the AppSync client. pagerState, coroutineScope and clientAWS are
 * lateinit, so redirectHome, closeDrawer and any use of the client throw if these fields are read
 * before they are assigned.
 */
package com.evrerio.us.viewModels.home

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.navigation.NavHostController
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.amazonaws.mobileconnectors.appsync.sigv4.BasicAPIKeyAuthProvider
import com.amazonaws.regions.Regions
import com.google.firebase.messaging.FirebaseMessaging
import com.evrerio.us.R
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.context.result
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.models.User
import com.evrerio.us.models.response.Notification
import com.evrerio.us.viewModels.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import javax.inject.Inject

class HomeActivityViewModel @Inject constructor(
    api: ApiClient? = null,
    prefs: PrefsWrapper? = null,
    eventBus : EventBus? = null,
) : WannaAbstractViewModel(api,prefs,eventBus) {
    /**
     * Set to true only by isSessionStarted; nothing in this class sets it back to false.
     */
    var logged by mutableStateOf(false)

    /**
     * Assigned only when the session is active and prefs hold a sessionUser, so reading it
     * otherwise throws.
     */
    lateinit var user : User

    /**
     * A plain var rather than snapshot state; closeDrawer acts on whichever instance is assigned
     * here.
     */
    var drawerState = DrawerState(DrawerValue.Closed)

    var showFullExperience by mutableStateOf(false)

    var userAmountBalance by mutableDoubleStateOf(0.0)

    var userEntryTickets by mutableIntStateOf(0)

    var userProfilePicture by mutableStateOf("")

    var userInPlayBalance by mutableDoubleStateOf(0.0)

    var selectedTab by mutableIntStateOf(0)

    /**
     * Holds the MutableState object itself instead of delegating, so callers read and write it
     * through value.
     */
    var all = mutableStateOf(true)

    /**
     * A plain list, so changing it does not trigger recomposition by itself.
     */
    val notificationData: MutableList<Notification> = mutableListOf()

    var notificationsLoaded by mutableIntStateOf(0)

    var emptyNotificationState by mutableStateOf(false)

    var nextUrlNotification: String = ""

    var itemClickedNotification: Int = -1

    var showDepositMatch by mutableStateOf(false)

    var internetConnection by mutableStateOf(true)

    var placeInternet: String = ""
    lateinit var pagerState : PagerState
    lateinit var coroutineScope : CoroutineScope
    lateinit var clientAWS : AWSAppSyncClient
    lateinit var homeNavigatorController : NavHostController
    /**
     * One pair of unselected and selected icons per tab, four entries in total, in home, buzz,
     * notifications and profile order.
     */
    val sectionsList = listOf<Pair<Int,Int>>(Pair(R.drawable.home_unselected,R.drawable.home_selected), Pair(
        R.drawable.home_buzz_unselected,R.drawable.home_buzz_selected), Pair(
        R.drawable.home_notifications_unselected,R.drawable.home_notifications_selected), Pair(
        R.drawable.home_profile_unselected,R.drawable.home_profile_selected))

    override fun initViewModel() {
        val userModel = context?.getViewModel(UserProfileViewModel::class.java)
        // The task only runs when runPoolTask is called; a missing userID is sent as 0.
        poolTasks.add {
            userModel?.getUserBalance(prefs?.userID ?: 0)
        }
        // When tab 3 is selected, the task stays queued and is not run here.
        if(selectedTab != 3){
            runPoolTask()
        }
    }

    fun isSessionStarted(){
        // A null prefs or a null flag counts as no session.
        if(prefs?.isSessionActive == true){
            prefs?.sessionUser?.let {
                user = it
            }
            logged = true
        }
    }

    private fun updateFirebaseId(token : String) {
        load(action = FirebaseIdUpdateRequest(prefs?.userID ?: 0,this,token))
    }

    fun getAmplifyData(){
        if(!isAWSInitialized()){
            context?.let {  activity ->
                val coroutineJob = SupervisorJob()
                // Each call creates a new scope that runs on the main thread and is not a child of
                // the view model's scopes.
                CoroutineScope(Dispatchers.Main + coroutineJob).launch {
                    // If doWhenOnline or getAppSyncKey returns null, the safe calls skip the whole
                    // block and no client is built.
                    doWhenOnline()?.getAppSyncKey()?.run {
                        result(
                            this@HomeActivityViewModel,
                            onSuccess = {
                                clientAWS = AWSAppSyncClient.builder()
                                    .awsConfiguration(AWSConfiguration(activity))
                                    .context(activity)
                                    .apiKey(BasicAPIKeyAuthProvider(it.data.key))
                                    .region(Regions.US_EAST_1)
                                    .serverUrl(it.data.url)
                                    .build()
                            },
                            onError = {
                                Timber.e("error on AmplifyData $it")
                            }
                        )
                    }
                }
            }
        }
    }

    fun redirectHome(){
        extraModelScope.launch {
            // Jumps to page 0 with no animation.
            pagerState.scrollToPage(0)
        }
    }

    fun registerFirebase(){
        //Store the FCM token locally and send it to the server
        if (prefs?.isSessionActive == true) {
            // The token arrives asynchronously; a failed task or a null result is ignored.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    task.result?.let { token ->
                        prefs?.fcmRegistrationToken = token
                        //Server Registration
                        updateFirebaseId(token)
                    }
                }
            }
        }
    }

    fun closeDrawer(){
        coroutineScope.launch {
            // Calls close only when the drawer is not already closed.
            if (!drawerState.isClosed) {
                drawerState.close()
            }
        }
    }

    /**
     * Checks whether the lateinit client has been assigned, without reading it, so the check never
     * throws.
     */
    fun isAWSInitialized() = ::clientAWS.isInitialized
}
