package com.evrerio.us.utils.autoupdate

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri

val PERMISSIONS_EXTERNAL_STORAGE = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

// Sends the user to the app's store listing to get the latest version
object Updater {
    fun download(context: Context) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
