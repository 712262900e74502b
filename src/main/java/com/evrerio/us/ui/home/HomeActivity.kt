/*
 * Hosts the home screen's Compose navigation and routes Android callbacks and EventBus events into
 * it. onCreate prepares the view model, features, splash screen, Firebase and notifications, sets
 * HomeNavigation as content, then stores the root view and registers a wallet broadcast receiver.
 * Every navigation method acts on the view model's homeNavigatorController, and objects pass
 * between destinations through back stack saved state. New intents and pill events are handled
 * after a delay. Resume hooks delegate to extension functions, and both stop and destroy clear the
 * pill_aux preference.
 */
package com.evrerio.us.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.preferences.deletePrefsString
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.core.utils.toMap
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.components.chat.compose_chat.extension.cancelSubscriptions
import com.evrerio.us.ui.home.extensions.handleBrowserApplicationId
import com.evrerio.us.ui.home.extensions.handleNotification
import com.evrerio.us.ui.home.extensions.handlePermissionRequest
import com.evrerio.us.ui.home.extensions.handleOnGlobalLayoutListener
import com.evrerio.us.ui.home.extensions.initViewModel
import com.evrerio.us.ui.home.extensions.enableFeatures
import com.evrerio.us.ui.home.extensions.initFirebase
import com.evrerio.us.ui.home.extensions.createNotificationChannel
import com.evrerio.us.ui.home.extensions.askNotificationPermission
import com.evrerio.us.ui.home.extensions.handleOnPostResume
import com.evrerio.us.ui.home.extensions.handleOnResume
import com.evrerio.us.ui.navigation.HomeNavigation
import com.evrerio.us.ui.wallet.WannaReceiver
import com.evrerio.us.utils.autoupdate.Updater
import com.evrerio.us.viewModels.contest.ContestProfileViewModel
import com.evrerio.us.viewModels.contest.handlePillSelection
import com.evrerio.us.viewModels.contest.handlePillsDataLoad
import com.evrerio.us.viewModels.home.HomeActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@AndroidEntryPoint(BaseActivity::class)
class HomeActivity : Hilt_HomeActivity(), NavigationInterface {

    companion object {
        private const val TAG = "MainActivity"
        private const val NOTIFICATION_REQUEST_CODE = 12
    }

    lateinit var viewModel: HomeActivityViewModel
    /**
     * Compose snapshot state, so composables that read it recompose when it changes.
     */
    var mKeyboardVisible by mutableStateOf(false)
    lateinit var activityView: View
    private var isReverseAnimation = false

    private val wannaReceiver = WannaReceiver()

    @SuppressLint("UnsafeOptInUsageError")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        overrideTransitions()
        enableFeatures()
        installSplashScreen()
        initFirebase()
        createNotificationChannel()
        askNotificationPermission()
        setContent {
            HomeNavigation(viewModel)
        }

        // Read only after setContent, because child 0 of the content frame is the view that
        // setContent adds; the cast throws if that child is not a ViewGroup.
        activityView = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0) as ViewGroup
        // Not exported, so broadcasts from other apps cannot reach it; it is unregistered in
        // onDestroy.
        registerReceiver(wannaReceiver, IntentFilter("WANNA_WALLET_ACTION"),RECEIVER_NOT_EXPORTED)
    }

    val mLayoutKeyboardVisibilityListener = ViewTreeObserver.OnGlobalLayoutListener {
        handleOnGlobalLayoutListener()
    }

    /**
     * The first call on an instance only sets the flag, so onCreate applies no override; each
     * later call passes 0 to the base class's overrideTransitions.
     */
    fun overrideTransitions() {
        if (isReverseAnimation) {
            super.overrideTransitions(0)
        } else {
            isReverseAnimation = true
        }
    }

    /**
     * Intents whose extras hold the browser application id key go to handleBrowserApplicationId
     * along with a new PlaceParlayActivity intent, and the method returns without calling super.
     * Any other intent is handled 800 ms later on the root view, which must already be set by
     * onCreate.
     */
    override fun onNewIntent(i: Intent) {
        val intent = Intent(this, PlaceParlayActivity::class.java)
        val arg = i.extras
        if (arg != null) {
            val keys = arg.keySet()
            if (keys != null && keys.contains("com.android.browser.application_id")) {
                handleBrowserApplicationId(intent)
                return
            }
        }
        val notifValueLocal = i.extras?.getString("notif_data")
        // The value was already copied into the local, so the delayed block still sees it even
        // though the extra is gone.
        i.removeExtra("notif_data")
        activityView.postDelayed({
            if (notifValueLocal != null) handleNotification(notifValueLocal)
            else {
                // With no notif_data, all remaining extras are sent as JSON text; if toMap maps
                // {type=chat}, the result is {"type":"chat"}.
                val stringObserver = JSONObject(i.extras.toMap()).toString()
                handleNotification(stringObserver)
            }
            // super runs only after the delayed handling, and the extras are then emptied so a
            // later read of this intent finds nothing.
            super.onNewIntent(i)
            i.replaceExtras(Bundle())
        }, 800)
    }

    override fun onPostResume() {
        super.onPostResume()
        handleOnPostResume()
    }

    /**
     * backTransition is true while the pop runs and is reset to false in the block passed to
     * viewModel.delay.
     */
    override fun popBack() {
        viewModel.backTransition = true
        viewModel.homeNavigatorController.popBackStack()
        viewModel.delay {
            viewModel.backTransition = false
        }
    }

    override fun navigate(route: String) {
        viewModel.homeNavigatorController.navigate(route)
    }

    /**
     * Pops everything down to and including the existing route entry, then pushes route again;
     * with stack A, B, C, popBackStack("B") leaves A, B.
     */
    override fun popBackStack(route: String) {
        viewModel.homeNavigatorController.navigate(route) {
            popUpTo(route) {
                inclusive = true
            }
        }
    }

    /**
     * The value is stored on the entry that is current before navigating. After the navigation,
     * that entry becomes the previous one, which is where getObjectExtra reads it.
     */
    override fun navigateWithObjectExtra(route: Route, key: String, value: Any) {
        viewModel.homeNavigatorController.currentBackStackEntry?.savedStateHandle?.set(
            key,
            value
        )
        viewModel.homeNavigatorController.navigate(route.route)
    }

    /**
     * Returns null when there is no previous entry or the key was never set on it.
     */
    override fun getObjectExtra(key: String): Any? {
        return viewModel.homeNavigatorController.previousBackStackEntry?.savedStateHandle?.get<Any>(
            key
        )
    }

    override fun onResume() {
        super.onResume()
        handleOnResume()
    }

    override fun onPause() {
        super.onPause()
        // Detaches the layout listener from the root view while paused.
        activityView.viewTreeObserver.removeOnGlobalLayoutListener(mLayoutKeyboardVisibilityListener)
    }

    override fun onStop() {
        super.onStop()
        // Chat subscriptions end whenever the activity stops, not only when it is destroyed.
        getViewModel(ChatViewModel::class.java).cancelSubscriptions()
        deletePrefsString("pill_aux")
    }

    override fun onDestroy() {
        super.onDestroy()
        deletePrefsString("pill_aux")
        unregisterReceiver(wannaReceiver)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setContestDetailPill(event: SetPillEvent) {
        // Waits 500 ms, then sets the pill, applies the selection and loads its data, in that
        // order.
        Handler(mainLooper).postDelayed({
            getViewModel(ContestProfileViewModel::class.java).apply {
                currentPill = event.pill
                handlePillSelection(currentPill)
                handlePillsDataLoad()
            }
        }, 500)
    }

    @Subscribe
    fun showSupport(event: ShowSupportEvent) {
        navigate(Route.SUPPORT_CHAT)
    }

    @Subscribe
    fun navigate(event: NavigateEvent) {
        navigate(event.route)
    }

    override fun runUpdate() {
        Updater.download(this)
    }


    val requestNotificationPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
    }

    /**
     * Registered as a property initializer, so it exists before the activity is started; the map
     * from permission to granted result goes to handlePermissionRequest.
     */
    val requestLocationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions: Map<String, Boolean> ->
        handlePermissionRequest(permissions)
    }
}
