/*
 * Routes each data push by its type field; other or missing types are ignored. An alert is both
 * stored as a flag, for a home opened later, and broadcast, for a home already running. A birthday
 * body becomes a notification whose tap reopens home with an extra that home reacts to.
 */
package com.talveLio.controller.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.talveLio.R
import com.talveLio.controller.sharedPreferences.PrefData
import com.talveLio.view.activities.home.HomeActivity

/*Pushes: "type" messageAlert marks a new alert for home's dot; birthday posts the greeting's notification*/
class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * The new token is only written to the log under fcmtoken; it is neither stored nor sent
     * anywhere from here.
     */
    override fun onNewToken(token: String) {
        Log.d("fcmtoken", token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        when (remoteMessage.data["type"]) {
            "messageAlert" -> {
                PrefData.setBooleanPrefs(this, "key_is_message", true)
                // LocalBroadcastManager delivers this on the main looper, so a running home sees
                // the dot without waiting for its next start.
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("com.nuomicronlambda"))
            }
            "birthday" -> birthdayNotification(remoteMessage.data["body"])
        }
    }

    private fun birthdayNotification(body: String?) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26. Creating the same birthday channel again
        // with its original values does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel("birthday", getString(R.string.happyBirthday), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val intent = Intent(this, HomeActivity::class.java).putExtra("type", "notificationService")
        // With request code 0 and FLAG_UPDATE_CURRENT, a later push reuses this PendingIntent and
        // refreshes its extras. Android 12 and later require a mutability flag.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(this, "birthday")
            .setSmallIcon(R.drawable.dummy_user)
            .setContentTitle(getString(R.string.happyBirthday))
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        // The fixed id 1 makes a new birthday notification replace one still showing.
        manager.notify(1, notification)
    }
}
