/*
 * Posts a reminder notification whose tap opens HomeActivity with the dua id, and on API 26 and
 * above creates the high-importance channel first.
 */
@file:JvmName("AlarmReceiverKt")

package com.fenrovio.Views.Fragments.dua.reciever

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.fenrovio.R
import com.fenrovio.Views.Activity.HomeActivity

/*
* Id used when posting the reminder notification*/
var NOTIFICATION_ID = 0

fun NotificationManager.sendReminderNotification(
    applicationContext: Context, channelId: String,
    title: String, message: String, duaID: Int
) {


    val contentIntent =
        Intent(applicationContext, HomeActivity::class.java).putExtra("duaId", duaID)


    // Request code 1 is fixed, so with FLAG_UPDATE_CURRENT each new notification rewrites the same
    // PendingIntent and tapping an older one delivers the latest duaId.
    val contentPendingIntent = PendingIntent.getActivity(
        applicationContext,
        1,
        contentIntent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )


    val builder = NotificationCompat.Builder(applicationContext, channelId)
        .setContentTitle(title)
        .setContentText(message)
        .setSmallIcon(R.drawable.notification_icon)
        .setContentIntent(contentPendingIntent)

        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setAutoCancel(true)


    if (Build.VERSION.SDK_INT >= 26) {
        // The channel id is hard-coded rather than taken from channelId; AlarmReceiver passes the
        // same string, so the two agree.
        val channel = NotificationChannel(
            "channnel", "channnel", NotificationManager.IMPORTANCE_HIGH
        )
        val notificationManager = ContextCompat.getSystemService(
            applicationContext,
            NotificationManager::class.java
        )

        notificationManager?.createNotificationChannel(channel)
    }

    // Using one id means each post replaces the previous reminder notification instead of
    // stacking.
    notify(NOTIFICATION_ID, builder.build())

}
