/*
 * Holds Compose state for an app-update flow and starts an APK download through Updater when a
 * host activity is available. updateAPK delegates to runUpdate, which reads the inherited context.
 * isDownloading and requiresUpdate are observable flags for composables, and nothing here changes
 * them.
 */
package com.evrerio.us.ui.components.chat.compose_chat

import android.app.Activity
import android.content.pm.PackageManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.utils.autoupdate.PERMISSIONS_EXTERNAL_STORAGE
import com.evrerio.us.utils.autoupdate.Updater
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * All dependencies default to null so the class can be built without injection; they are passed on
 * to WannaAbstractViewModel.
 */
class UpdateViewModel @Inject constructor(
    api: ApiClient? = null,
    prefs: PrefsWrapper? = null,
    eventBus: EventBus? = null
) : WannaAbstractViewModel(api, prefs, eventBus) {

    /**
     * Returns whether both external storage permissions are already granted,
     * and asks for them either way.
     */
    private fun checkExternalStoragePermission(activity: Activity) : Boolean {

        val permissionWriteExternalStorage = ContextCompat.checkSelfPermission(activity,
                android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val permissionReadExternalStorage = ContextCompat.checkSelfPermission(activity,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // Both checks must report PERMISSION_GRANTED for a true result; denial of either gives
        // false.
        val readWrite = permissionWriteExternalStorage == PackageManager.PERMISSION_GRANTED &&
                permissionReadExternalStorage == PackageManager.PERMISSION_GRANTED

        ActivityCompat.requestPermissions(activity, PERMISSIONS_EXTERNAL_STORAGE,
            33
        )

        return readWrite
    }

    fun updateAPK() {
        this@UpdateViewModel.runUpdate()
    }

    /**
     * Backed by Compose snapshot state, so writes recompose any composable that reads it.
     */
    var isDownloading by mutableStateOf(false)
    var requiresUpdate by mutableStateOf(false)

    fun runUpdate() {
        val hostActivity = context
        // When context is null, runUpdate returns without starting a download or raising an error.
        if (hostActivity != null) {
            Updater.download(hostActivity)
        }
    }
}
