/*
 * Start-up and lifecycle helpers for HomeActivity. initViewModel assigns the activity's view
 * model, which the other helpers read. It stores the app version, asks for the latest version and
 * feeds it to handleCheckLatestVersion, which sets UpdateViewModel.requiresUpdate when the server
 * version is newer. It also registers the activity on the event bus and fetches a guest token when
 * no session is active. The other helpers set up remote config and a notification channel, request
 * notification permission after a delay, refresh data on resume, track keyboard visibility and
 * replay launch-intent extras as a notification.
 */
package com.evrerio.us.ui.home.extensions

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.Window
import androidx.core.content.ContextCompat
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.evrerio.us.BuildConfig
import com.evrerio.us.core.R
import com.evrerio.us.core.utils.toMap
import com.evrerio.us.response.LatestVersionResponse
import com.evrerio.us.ui.components.chat.compose_chat.UpdateViewModel
import com.evrerio.us.ui.home.HomeActivity
import com.evrerio.us.viewModels.DepositViewModel
import com.evrerio.us.viewModels.OnBoardingViewModel
import com.evrerio.us.viewModels.home.HomeActivityViewModel
import com.evrerio.us.viewModels.home.checkCurrentVersion
import com.evrerio.us.viewModels.home.checkLatestVersion
import com.evrerio.us.viewModels.wanna_club.SubscriptionsViewModel
import org.json.JSONObject
import timber.log.Timber

/**
 * Compares dot-separated parts numerically, treating missing parts as 0 and returning the first
 * nonzero difference. Example: "2.10" vs "2.9.1" gives [2,10] vs [2,9,1], and i=1 yields 1, so
 * "2.10" is newer. "1.0" equals "1", and a non-numeric part throws NumberFormatException.
 */
private fun compareVersions(a: String, b: String): Int {
    val aParts = a.split(".").map { it.toInt() }
    val bParts = b.split(".").map { it.toInt() }
    for (i in 0 until maxOf(aParts.size, bParts.size)) {
        val diff = aParts.getOrElse(i) { 0 } - bParts.getOrElse(i) { 0 }
        if (diff != 0) return diff
    }
    return 0
}

fun HomeActivity.handleCheckLatestVersion(versionResponse: LatestVersionResponse) {
    val currentVersion = BuildConfig.VERSION_NAME
    // Two-part versions such as "2.6" are padded to "2.6.0" before comparing
    val latestVersion = versionResponse.latest[0].version?.let {
        // Only three-character strings are padded, so "2.10" passes unchanged; compareVersions
        // treats its missing third part as 0 anyway.
        if(it.length == 3) "$it.0"
        else versionResponse.latest[0].version
    }

    // A null version leaves requiresUpdate unchanged, and an equal or older one sets it to false.
    latestVersion?.let { lVersion ->
        getViewModel(UpdateViewModel::class.java).requiresUpdate = compareVersions(lVersion, currentVersion) > 0
    }
}

fun HomeActivity.initFirebase() {
    FirebaseApp.initializeApp(this)
    val remoteConfig = FirebaseRemoteConfig.getInstance()
    remoteConfig.setConfigSettingsAsync(
        FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(3600)
        .build()
    )
}

fun HomeActivity.createNotificationChannel() {
        val channelId = getString(R.string.default_notification_channel_id)
        val channelName = getString(R.string.default_notification_channel_name)
        val notificationManager = getSystemService(NotificationManager::class.java)
        // Calling this again with the same id does not create a second channel.
        notificationManager?.createNotificationChannel(
            NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
        )
}

fun HomeActivity.askNotificationPermission() {
    val manufacturer = Build.MANUFACTURER.lowercase()

    fun requestPermission() {
        // Below API 33 notifications need no runtime permission, so nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_DENIED
            ) {
                // A failed launch is logged rather than propagated.
                try {
                    requestNotificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    // The manufacturer string is lowercased first, so the match ignores case; Xiaomi devices are
    // asked at once and others after 3000 ms.
    viewModel.delay(if (manufacturer.contains("xiaomi")) 0 else 3000) { requestPermission() }
}

fun HomeActivity.enableFeatures() {
    getViewModel(SubscriptionsViewModel::class.java).disabled = true
}

fun HomeActivity.handleOnResume() {
    activityView.viewTreeObserver.addOnGlobalLayoutListener(mLayoutKeyboardVisibilityListener)
    viewModel.prefs?.let {
        // Payment methods and Amplify data are refreshed only for an active session; null prefs
        // skip both.
        if(it.isSessionActive) {
            getViewModel(DepositViewModel::class.java).getPaymentMethods(false)
            viewModel.getAmplifyData()
        }
    }
}

fun HomeActivity.handleOnGlobalLayoutListener() {
        val rect = Rect()
        activityView.getWindowVisibleDisplayFrame(rect)
        // The height hidden below the visible frame; for example, a 2400 px root with visible
        // bottom 1500 gives 900, above the 15% threshold of 360, so the keyboard counts as
        // visible.
        keypadHeight = activityView.rootView.height - rect.bottom
        val isKeyboardVisible = keypadHeight > activityView.rootView.height * 0.15
    // Focus is cleared only on the change from visible to hidden, not on every layout pass while
    // hidden.
    if (mKeyboardVisible != isKeyboardVisible && !isKeyboardVisible) {
        activityView.clearFocus()
    }
        mKeyboardVisible = isKeyboardVisible
}

fun HomeActivity.handleOnPostResume() {
    intent.extras?.let { bundle ->
        println("-*-*-*-*-*-*-*- intent.extras: ${bundle.toMap()}")
        // Runs 800 ms after resume.
        activityView.postDelayed({
            val jObject = JSONObject(bundle.toMap())
            val notificationTxt = jObject.toString()
            handleNotification(notificationTxt = notificationTxt)
            // Emptying the extras stops a later resume from replaying the same fields, but that
            // pass still sends "{}" and so an empty Notification to the redirect.
            intent.replaceExtras(Bundle())
        }, 800)
    }
}

fun HomeActivity.initViewModel() {
    // Window features must be requested before content is set, so this must run before
    // setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    viewModel = getViewModel(HomeActivityViewModel::class.java)
    viewModel.prefs?.versionName = BuildConfig.VERSION_NAME
    viewModel.checkLatestVersion { response -> handleCheckLatestVersion(response) }
    viewModel.checkCurrentVersion {}
    // The isRegistered check keeps a repeated init from registering the activity twice.
    viewModel.eventBus?.let { if (!it.isRegistered(this)) viewModel.eventBus?.register(this) }
    // The guest token is fetched only when prefs exist and no session is active.
    viewModel.prefs?.let { if (!it.isSessionActive) getViewModel(OnBoardingViewModel::class.java).getGuestToken {} }
    viewModel.isSessionStarted()
}
