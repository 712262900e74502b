/*
 * Self-update. download starts a new thread that streams the file at updateUrl into the app's
 * cache directory. install then opens a PackageInstaller session, writes the file into it and
 * commits with a PendingIntent broadcast addressed to InstallReceiver. Any exception on that
 * thread is only logged under TAG; nothing is reported back to the caller.
 */
package com.evrerio.us.utils.autoupdate

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.util.Log
import com.evrerio.us.BuildConfig
import com.syvera.util.autoupdate.InstallReceiver
import com.syvera.util.autoupdate.TAG
import java.io.File
import java.net.URL
import kotlin.concurrent.thread

val PERMISSIONS_EXTERNAL_STORAGE = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

// Downloads the latest APK from the update path and hands it to the package installer (InstallReceiver takes its answer)
object Updater {
    // The update path; the setting "evrerio.update.url" points the app at another server (the stand-in)
    private val updateUrl: String get() = System.getProperty("evrerio.update.url") ?: BuildConfig.AUTO_UPDATE_PATH

    fun download(context: Context) {
        // The thread captures only the application context, so a passed Activity is not kept alive
        // by the download.
        val app = context.applicationContext
        thread {
            runCatching {
                // Each run overwrites the same cacheDir/update.apk.
                val apk = File(app.cacheDir, "update.apk")
                URL(updateUrl).openStream().use { input -> apk.outputStream().use { input.copyTo(it) } }
                install(app, apk)
            }.onFailure { Log.e(TAG, "update failed", it) }
        }
    }

    private fun install(context: Context, apk: File) {
        val installer = context.packageManager.packageInstaller
        val sessionId = installer.createSession(PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL))
        // The whole file is copied into the session, and fsync flushes it to storage before
        // commit.
        installer.openSession(sessionId).use { session ->
            apk.inputStream().use { input -> session.openWrite("update.apk", 0, apk.length()).use { input.copyTo(it); session.fsync(it) } }
            // The session id as request code gives each session its own PendingIntent, and
            // FLAG_MUTABLE lets the installer add its status extras to the intent.
            val status = PendingIntent.getBroadcast(context, sessionId, Intent(context, InstallReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            session.commit(status.intentSender)
        }
    }
}
