/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification that
 * opens HomeActivity with the message extras attached as JSON. onMessageReceived checks the
 * notification body for wallet keywords. On a match it sends two broadcasts and then falls through
 * to sendNotification. Otherwise it notifies and returns early. Messages with or without a
 * notification payload end in exactly one sendNotification call. onNewToken only logs the new
 * token through sendRegistrationToServer.
 */
package com.evrerio.us.di.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.evrerio.us.R
import com.evrerio.us.core.utils.toMap
import com.evrerio.us.ui.home.HomeActivity
import org.json.JSONObject

class WannaMessagingService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Checks are substring matches on the lowercased body, so "Debit", "credited" or
        // "Withdrawal" all match; a null body makes every check false and takes the else branch.
        remoteMessage.notification?.let {
            println("Message Notification Body: ${it.body}")

            // Wallet-related messages refresh the wallet and balance before notifying
            if (it.body?.lowercase()?.contains("debi") == true ||
                it.body?.lowercase()?.contains("credi") == true ||
                it.body?.lowercase()?.contains("withdra") == true ||
                it.body?.lowercase()?.contains("deposit") == true
            ) {
                sendBroadcast(Intent("WANNA_WALLET_ACTION"))
                sendBroadcast(Intent("WANNA_BALANCE_ACTION"))
            } else {
                sendNotification(remoteMessage)
                // Without this return, execution would reach the final call below and post the
                // notification twice.
                return
            }
        }
        // Reached for wallet messages after the broadcasts, and for data-only messages whose
        // notification is null.
        sendNotification(remoteMessage)
    }


    class MyWorker(appContext: Context, workerParams: WorkerParameters) :
        Worker(appContext, workerParams) {

        /**
         * Does no work and reports success at once, so an enqueued run finishes immediately.
         */
        override fun doWork(): Result {
            return Result.success()
        }
    }

    private fun scheduleJob() {
        val request = OneTimeWorkRequest.Builder(MyWorker::class.java)
            .build()
        WorkManager.getInstance(this).beginWith(request).enqueue()
    }

    private fun handleNow() {
        Log.d(TAG, "Short lived task is done.")
    }

    private fun sendRegistrationToServer(token: String?) {
        Log.d(TAG, "sendRegistrationTokenToServer($token)")
    }

    /**
     * FCM calls this when the registration token changes; here the token is only logged.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
        sendRegistrationToServer(token)
    }

    private fun needsToBeScheduled() = true


    private fun sendNotification(remoteMessage: RemoteMessage) {
        val intent = Intent(this, HomeActivity::class.java)
        val bundleAsMap: Map<String, String>? = remoteMessage.toIntent().extras?.toMap()
        intent.putExtra(
            "notif_data",
            JSONObject(bundleAsMap).toString()
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, whose notif_data extra is replaced by the latest message.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        val defaultSoundUri: Uri? =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, "fcm_default_channel")
            .setSmallIcon(R.drawable.pirate_notification)
            .setContentTitle(remoteMessage.notification?.title)
            .setContentText(remoteMessage.notification?.body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        val channel = NotificationChannel(
            "fcm_default_channel",
            "Channel human readable title",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.setShowBadge(false)
        // The channel id must match the one passed to the builder; re-creating an existing channel
        // on each message keeps the importance the user has set.
        notificationManager.createNotificationChannel(channel)

        // Fixed id 0 means each new notification replaces the previous one instead of stacking.
        notificationManager.notify(0, notificationBuilder.build())
    }

}
