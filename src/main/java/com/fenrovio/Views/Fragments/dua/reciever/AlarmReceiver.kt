/*
 * Handles a fired reminder alarm: it posts the notification, then either deletes a one-off
 * reminder and schedules the next, or hands a repeating one to WorkManager.
 */
package com.fenrovio.Views.Fragments.dua.reciever

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.fenrovio.RoomDb.AppDatabase
import com.fenrovio.Views.Fragments.dua.NotificationWork
import com.fenrovio.Views.Fragments.dua.RemainderManager
import com.fenrovio.Views.Fragments.dua.models.DuaRemainder
import java.util.concurrent.TimeUnit

class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Log.d("AlaramReciever", "onRecieve")

        (ContextCompat.getSystemService(context, NotificationManager::class.java))!!.sendReminderNotification(
            context,
            "channnel",
            intent.getStringExtra("title").toString(),
            intent.getStringExtra("message").toString(),
            intent.getIntExtra("id", 0)
        )

        val remainderDao = AppDatabase.getDatabase(context).DuaRemainderDao()
        // Looks the row up by the id extra, 0 if absent, on the receiver's thread.
        val remainderObject: DuaRemainder = remainderDao.getDuaRemainder(intent.getIntExtra("id", 0))
        if (remainderObject.isRepeating==0){
            // Deleting first keeps the fired reminder out of the list startReminder reads, so the
            // next alarm goes to another reminder.
            remainderDao.delete(remainderObject)
            RemainderManager.startReminder(context)
        } else {
            val workManager = WorkManager.getInstance(context.applicationContext)
            // cancelAllWork stops every work request of the app, not only earlier NotificationWork
            // runs, before one new run is queued.
            workManager.cancelAllWork()

            val workRequest = OneTimeWorkRequest
                                    .Builder(NotificationWork::class.java)
                                    .build()

            val workWork = PeriodicWorkRequest.Builder(NotificationWork::class.java, 15, TimeUnit.MINUTES)
                 .build()

            workManager.enqueue(
                workRequest
            )
            // Set after the notification above is posted, so that post used the previous value.
            NOTIFICATION_ID = intent.getIntExtra("id", 0)
        }

    }
}
