/*
 * Holds the state behind a user profile screen: the header fields (handle, full name, bio, image,
 * edit button) and the parlay list for the selected pill, as Compose state. initViewModel(userId)
 * resets the counters and clears the lists. It then either fetches another user through getUser or
 * copies the session user from prefs; both routes go on to getParlays, which fetches the list for
 * pillSelectedIndex and writes its size to parlayItems. getUserBalance is a separate call that
 * stores balance figures in prefs and on the HomeActivityViewModel. Each network call runs in a
 * new main-dispatcher scope and goes through doWhenOnline and result.
 */
package com.evrerio.us.viewModels

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.evrerio.us.core.R
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.context.result
import com.evrerio.us.core.context.shortToast
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.core.preferences.updateUserRecent
import com.evrerio.us.models.ContestEntry
import com.evrerio.us.models.response.ParlayContest
import com.evrerio.us.models.User
import com.evrerio.us.models.ui.PillElement
import com.evrerio.us.viewModels.home.HomeActivityViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class UserProfileViewModel @Inject constructor(
    api: ApiClient?, prefs: PrefsWrapper?, eventBus: EventBus?
) : WannaAbstractViewModel(api, prefs, eventBus) {

    /**
     * Passes null for api, prefs and eventBus, so the null-safe prefs calls in this class skip
     * their work when this constructor is used.
     */
    constructor() : this(null, null, null)

    /**
     * Nothing in this class assigns prevUserID or selectedPrevPill; selectPrevPill only compares
     * against them and resets selectedPrevPill to 0.
     */
    var prevUserID = 0
    lateinit var profilePagerState: PagerState

    var selectedPrevPill = 0
    var user: User? = null
    var userId: String = ""
    /**
     * The order matches pillSelectedIndex as read by getParlays: 0 is open, 1 is settled, any
     * other value is winners.
     */
    public val pillsGroup = mutableListOf<PillElement>(
        PillElement("Open"),
        PillElement("Settled"),
        PillElement("Winners")
    )
    /**
     * getParlays swaps in new lists on success rather than filling these ones, while initViewModel
     * clears whichever lists are current.
     */
    var openContest = mutableListOf<ParlayContest>()
    var settledContest = mutableListOf<ParlayContest>()
    var winnerContest = mutableListOf<ContestEntry>()

    /**
     * Is -1 while a profile is loading, then the size of the last fetched list, so an empty result
     * (0) can be told apart from a list that has not loaded yet.
     */
    private val parlayItemsHolder = mutableIntStateOf(0)
    var parlayItems by parlayItemsHolder
    private val pillSelectedIndexHolder = mutableIntStateOf(0)
    var pillSelectedIndex by pillSelectedIndexHolder
    private val profileZIndexHolder = mutableFloatStateOf(100f)
    var profileZIndex by profileZIndexHolder
    private val scrollStateHolder = mutableStateOf(ScrollState(0))
    val scrollState by scrollStateHolder
    private val showUserImageHolder = mutableStateOf(false)
    var showUserImage by showUserImageHolder
    private val showEditButtonHolder = mutableStateOf(false)
    var showEditButton by showEditButtonHolder
    private val showWithdrawAlertHolder = mutableStateOf(false)
    var showWithdrawAlert by showWithdrawAlertHolder

    private val userImageHolder = mutableStateOf("")
    var userImage by userImageHolder

    public var userName by mutableStateOf("")
    public var userFullName by mutableStateOf("")
    public var userBio by mutableStateOf("")

    fun initViewModel(userId: String) {
        // Sets -1 before loading starts, so the count from the previous profile is not shown for
        // the new one.
        parlayItems = -1
        this.userId = userId
        initViewModel()
        selectPrevPill()
    }

    override fun initViewModel() {
        openContest.clear()
        settledContest.clear()
        winnerContest.clear()

        // Compares as strings; with no prefs the right side is null, so any userId takes the
        // other-user branch.
        if (userId != this.prefs?.userID?.toString()) {
            showEditButton = false
            InAppPopupViewModel.slug = "other_profile__enter"
            // userId must be numeric here, because toInt throws on values such as "" or "abc".
            getUser(this.userId.toInt())
        } else {
            updateSessionUserInfo()
            InAppPopupViewModel.slug = "user_profile__enter"
        }

    }

    fun selectPrevPill() {
        // Example: userId "42" with prevUserID 42 restores selectedPrevPill; any other id returns
        // to the Open pill (index 0).
        if (userId.toInt() == prevUserID) {
            pillSelectedIndex = selectedPrevPill
        } else {
            selectedPrevPill = 0
            pillSelectedIndex = 0
        }
    }

    fun getUser(id: Int) {
        // Each call builds its own scope on the main dispatcher with a SupervisorJob, independent
        // of other calls.
        val uiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

        // Without an active session nothing is requested.
        if (prefs?.isSessionActive == true) {
            val userSessionId = prefs?.userID ?: 0
            uiScope.launch {
                // If doWhenOnline gives back null, the coroutine ends without any request.
                val api = doWhenOnline() ?: return@launch
                val user = api.getUserDetail(id)
                user?.apply {
                    result(this@UserProfileViewModel, onSuccess = {
                        if (it.user.id == userSessionId) {
                            prefs?.sessionUser = it.user
                            prefs?.saveLogOutToast("")
                            val vm: HomeActivityViewModel? =
                                context?.getViewModel(HomeActivityViewModel::class.java)
                            prefs?.userProfilePicture?.let { picture ->
                                vm?.userProfilePicture = picture
                            }
                        } else {
                            updateUserInfo(it.user)
                            getParlays()
                        }
                        context?.getViewModel(HomeActivityViewModel::class.java)
                            ?.internetConnection = true
                        prefs?.updateUserRecent(it.user)
                    }, onError = {
                        if (it?.message()
                                ?.contains("user matching query does not exists", true) == true
                        ) {
                            // Only the case-insensitive "user matching query does not exists"
                            // error is handled: a toast is shown and the screen pops back. Other
                            // errors do nothing here.
                            context?.shortToast(R.string.user_deleted)
                            context?.popBack()
                        }
                    })
                }
            }
        }
    }

    /**
     * Needs an active session, like getUser. On success it writes money, withdrawable amount,
     * entry tickets and deposit-match eligibility to prefs and the home view model.
     */
    fun getUserBalance(id: Int) {
        val uiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        val vmHome = context?.getViewModel(HomeActivityViewModel::class.java)
        if (prefs?.isSessionActive == true) {
            uiScope.launch {
                val api = doWhenOnline {
                    // The offline callback marks the home view model as disconnected before the
                    // coroutine returns.
                    vmHome?.placeInternet = "???"
                    vmHome?.internetConnection = false
                } ?: return@launch
                val response = api.getUserBalance(id)
                response?.apply {
                    result(this@UserProfileViewModel, onSuccess = {
                        val vm =
                            context?.getViewModel(HomeActivityViewModel::class.java)
                        vm?.userAmountBalance = it.data.money
                        prefs?.userBalance = it.data.money
                        prefs?.withdrawAmount = it.data.withdrawable
                        prefs?.entryTickets = it.data.entryTickets.toString()
                        prefs?.entryTickets?.apply {
                            // Entry tickets are stored in prefs as text and parsed back; text that
                            // is not a number gives 0.
                            vm?.userEntryTickets = this.toIntOrNull() ?: 0
                        }
                        prefs?.depositMatch = it.data.isDepositMatchEligible ?: false
                    }, onError = {
                        if (it?.message()
                                ?.contains("user matching query does not exists", true) == true
                        ) {
                            context?.shortToast(R.string.user_deleted)
                            context?.popBack()
                        }
                    })
                }
            }
        }
    }

    fun getParlays() {
        val uiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        val vmHome = context?.getViewModel(HomeActivityViewModel::class.java)
        uiScope.launch {
            var userIdRequest = userId
            // An empty userId (for example after reset) falls back to the session user's id, or
            // "0" when prefs is absent.
            if (userIdRequest == "") userIdRequest = (this@UserProfileViewModel.prefs?.userID ?: 0).toString()

            if (pillSelectedIndex == 0) {
                val api = doWhenOnline {
                    vmHome?.placeInternet = "user"
                    vmHome?.internetConnection = false
                }
                // Unlike getUser, an offline doWhenOnline does not end the coroutine: api is null,
                // the request is skipped, and setLoading(false) still runs.
                val openResponse = api?.getUserOpenParlays(userIdRequest)
                openResponse?.apply {
                    result(this@UserProfileViewModel, onSuccess = {
                        openContest = it.data.toMutableList()
                        parlayItems = openContest.size
                    })
                }
            } else if (pillSelectedIndex == 1) {
                // Holds the week label of the previous contest. It starts as "", so the first
                // contest with a non-empty week always gets a header.
                var isPreLabel: String? = ""
                val api = doWhenOnline {
                    vmHome?.placeInternet = "user"
                    vmHome?.internetConnection = false
                }
                val settledResponse = api?.getUserPillParlays(userIdRequest, "Settled")
                settledResponse?.apply {
                    result(this@UserProfileViewModel, onSuccess = {
                        settledContest = it.data.toMutableList()
                        // Show a header on the first contest of each settled week
                        for (i in 0 until settledContest.size) {
                            val contest = settledContest[i]
                            // Example: weeks A, A, B give headers at indexes 0 and 2 only; this
                            // assumes the server returns contests grouped by week.
                            if (isPreLabel != contest.settledDateWeek) {
                                isPreLabel = contest.settledDateWeek
                                contest.showHeader = true
                            }
                        }
                        parlayItems = settledContest.size
                    })
                }
            } else {
                val api = doWhenOnline {
                    vmHome?.placeInternet = "user"
                    vmHome?.internetConnection = false
                }
                val entryResponse = api?.getUserContestParlaysEntries(userIdRequest)
                entryResponse?.apply {
                    result(this@UserProfileViewModel, onSuccess = {
                        winnerContest = it.data.toMutableList()
                        parlayItems = winnerContest.size
                    })
                }
            }

            // Runs after any branch, including failed or skipped requests, so loading always ends
            // once the coroutine finishes.
            setLoading(false)
        }
    }

    /**
     * If prefs holds no session user, nothing changes and no parlays are loaded.
     */
    private fun updateSessionUserInfo() {
        prefs?.sessionUser?.apply {
            user = this
            userImage = this.image.orEmpty()
            // The handle is shown with an "@" prefix, for example "@sam".
            userName = "@${this.username}"
            userFullName = this.full_name.orEmpty()
            userBio = this.title.orEmpty()
            // The edit button only appears on the session user's own profile; initViewModel hides
            // it for other users.
            showEditButton = true
            getParlays()
        }
    }

    private fun updateUserInfo(user: User) {
        this.user = user
        userName = "@${user.username}"
        userFullName = user.full_name.orEmpty()
        userBio = user.title.orEmpty()
        userImage = user.image.orEmpty()
    }

    /**
     * Leaves showEditButton, the contest lists and parlayItems unchanged.
     */
    fun clearUserInfo() {
        user = null
        userName = ""
        userFullName = ""
        userBio = ""
        userImage = ""
    }

    /**
     * Only clears userId; a later getParlays then falls back to the session user's id.
     */
    override fun reset() {
        userId = ""
    }

    /**
     * Runs getParlays inside load(true); getParlays itself ends by calling setLoading(false).
     */
    fun loadParlays() {
        load(true) {
            getParlays()
        }
    }

}
