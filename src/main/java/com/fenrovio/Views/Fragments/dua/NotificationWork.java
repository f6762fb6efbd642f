/*
 * Runs as a WorkManager worker promoted to the foreground, with a notification that opens
 * HomeActivity. doWork asks RemainderManager to start its reminder, then holds the worker's thread
 * in a loop that sleeps five seconds per pass until WorkManager stops the work. onStopped calls
 * startReminder again. On API 26 and later, a notification channel is created with the same id the
 * notification uses.
 */
package com.fenrovio.Views.Fragments.dua;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.work.ForegroundInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.fenrovio.R;
import com.fenrovio.Views.Activity.HomeActivity;

import java.util.Random;

public class NotificationWork extends Worker {
    Context context;
    /**
     * Identifies the foreground notification; posting again with the same id replaces the
     * notification instead of adding a second one.
     */
    private final int NOTIFICATION_ID = 10;
    public NotificationWork(Context context, WorkerParameters params) {
        super(context,params);
        this.context =context;

    }
    @NonNull
    @Override
    public Result doWork() {
        // Promotes the work to a foreground service using the notification built in
        // createForeGroundInfo, before the reminder starts.
        setForegroundAsync(createForeGroundInfo());
        RemainderManager.INSTANCE.startReminder(context);
        // doTask blocks this background thread until isStopped is true, so Result.success is
        // returned only after the work has been stopped.
        doTask();
        return Result.success();
    }

    private void doTask(){
        while (!isStopped()){
            try {
                // An InterruptedException is logged and the loop checks isStopped again, rather
                // than leaving the loop.
                Thread.sleep(5000);// wait 5 seconds between iterations
                int min=0;
                int max=100;
                // nextInt(100) + 0 gives a value from 0 to 99; it is only written to the log
                // together with the thread id.
                int random_int = new Random().nextInt(max - min) + min;
                Log.i("tag","Thread id: "+Thread.currentThread().getId()+", Random Number: "+random_int);
            } catch (InterruptedException ie){
                Log.i("tag","Thread Interrupted");
            }
        }
    }

    @Override
    public void onStopped() {
        super.onStopped();
        // Calls startReminder again whenever WorkManager stops this worker.
        RemainderManager.INSTANCE.startReminder(context);
    }

    private ForegroundInfo createForeGroundInfo(){
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later. With request code
        // 1, FLAG_UPDATE_CURRENT updates an existing matching intent instead of creating a new
        // one.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,1,intent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE
        );
        Notification notification = new NotificationCompat.Builder(context,"channel_id")
                .setContentTitle("running")
                .setContentText("Reminder")
                .setSmallIcon(R.drawable.notification_icon)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        // Channels exist only from API 26. The id "channel_id" must match the id given to the
        // builder above for the notification to appear on those versions.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel notificationChannel = new NotificationChannel("channel_id","channnel",NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager= ContextCompat.getSystemService(context, NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        return new ForegroundInfo(NOTIFICATION_ID,notification);
    }
}
