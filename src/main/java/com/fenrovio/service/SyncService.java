/*
 * Runs a full data resync as a foreground service with a progress notification. It first deletes
 * the local database, then drives SettingsFragmentController through a fixed chain of fetches:
 * chapters, reciters, verse details, chapter explanation, verse explanation and juz detail. Each
 * success callback advances the progress bar and starts the next fetch. Sync status is set false
 * before fetching and true only after the last stage, so an interrupted sync leaves it false. The
 * isRunning flag prevents a second sync from starting while one is still running.
 */
package com.fenrovio.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Debug;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.fenrovio.Controllers.SettingsFragmentController;
import com.fenrovio.Listeners.SettingsListener;
import com.fenrovio.R;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.utils.Preference.PreferenceManager;

public class SyncService extends Service implements SettingsListener {

    /**
     * Channel id, distinct from the one PracticePlayerService uses.
     */
    private final String channelId = "11121";
    public static final int NOTIFICATION_ID_SERVICE = 120;
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    private boolean isRunning;
    private SettingsFragmentController settingsFragmentController;
    private String message = "Starting";
    /**
     * Maximum of the determinate progress bar; each stage callback and each progress() call moves
     * it one step.
     */
    private int PROGRESS_MAX = 42;
    private int PROGRESS_CURRENT = 0;
    /**
     * updateNotification matches these words as substrings of message to detect the end of a sync.
     */
    private String FAILED = "Failed", COMPLETED = "Completed";


    @Override
    public void onCreate() {
        super.onCreate();
        if (Debug.isDebuggerConnected()) {
            Debug.waitForDebugger();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start command, even when a sync is already running, and each call replaces
        // mBuilder with a fresh builder that shows the current progress.
        startForeground(NOTIFICATION_ID_SERVICE, buildNotification());

        // isRunning blocks a second sync while one is in progress. It is cleared when the sync
        // completes or fails, and the service then stops itself.
        if (!isRunning) {
            // A new controller per sync, with this service as the listener that receives the stage
            // callbacks.
            settingsFragmentController = new SettingsFragmentController(getApplicationContext(), this);
            isRunning = true;
            updateNotification();
            PROGRESS_CURRENT = 0;
            // The fetch chain starts only when deleteAllDB reports success; otherwise no fetch
            // begins and the notification stays at "Starting".
            if (settingsFragmentController.deleteAllDB()) {
                PreferenceManager.getManager().setSyncStatus(false);
                settingsFragmentController.startFetchingChapters();
                message = "Chapters";

                // Progress reaches 1 once chapter fetching starts; the five later stage callbacks
                // bring it to 6, plus any progress() calls.
                PROGRESS_CURRENT++;
                updateNotification();
            }
        }

        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Chapter api success*/

    @Override
    public void successFetchingChapter() {
        // The controller is assigned only in onStartCommand, so a callback arriving without one
        // does nothing.
        if (settingsFragmentController != null) {
            message = "Reciters";

            PROGRESS_CURRENT++;
            updateNotification();
            settingsFragmentController.startFetchingReciterAudioCategoryService();
        }
    }

    /***
     * Recitation api success*/
    @Override
    public void successFetchingReciters() {
        if (settingsFragmentController != null) {
            message = "Verse details";
            PROGRESS_CURRENT++;
            updateNotification();
            settingsFragmentController.startFetchingVerseDetails();

        }
    }

    /**
     * verse detail success*/

    @Override
    public void successVerseDetail() {
        if (settingsFragmentController != null) {
            // The next fetch starts before the notification update here, while the other stages
            // update first; only the ordering of the two calls differs.
            settingsFragmentController.startFetchingChapterExplanation();
            message = "Chapter explanation";
            PROGRESS_CURRENT++;
            updateNotification();

        }
    }

    @Override
    public void successChapterExplanation() {
        if (settingsFragmentController != null) {
            settingsFragmentController.startFetchingVerseExplanation();
            message = "Verse explanation";
            PROGRESS_CURRENT++;
            updateNotification();
        }
    }

    @Override
    public void successVerseExplanation() {
        if (settingsFragmentController != null) {
            message = "Juzz details";
            PROGRESS_CURRENT++;
            updateNotification();
            settingsFragmentController.startFetchingJuzDetail();
        }
    }

    @Override
    public void successJuzDetail() {
        PreferenceManager.getManager().setSyncStatus(true);
        message = "Sync " + COMPLETED;
        updateNotification();
        Toast.makeText(getApplicationContext(), getString(R.string.app_name) + message, Toast.LENGTH_SHORT).show();
        isRunning = false;
        stopSelf();
    }

    @Override
    public void fetchingFailure() {
        message = "Sync " + FAILED;
        updateNotification();
        Toast.makeText(getApplicationContext(), getString(R.string.app_name) + message, Toast.LENGTH_SHORT).show();
        // Leaves the notification in place when foreground ends and the service stops.
        stopForeground(false);
        isRunning = false;
        stopSelf();
    }

    @Override
    public void progress() {
        PROGRESS_CURRENT++;
        updateNotification();
    }

    protected Notification buildNotification() {
        // Builds the initial notification with fixed body text and the current message as ticker
        // text. mNotifyManager is assigned before the channel is created because
        // createNotificationChannel skips registration without it.
        Intent notificationIntent = new Intent(this, HomeActivity.class);
        PendingIntent intent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        createNotificationChannel();

        mBuilder = new NotificationCompat.Builder(this, channelId);
        mBuilder.setContentText("Updating in background")
                .setContentTitle(getString(R.string.app_name))
                .setTicker(message)
                .setOnlyAlertOnce(true) // so when data is updated don't make sound and alert in android 8.0+
                .setChannelId(channelId)
                .setAutoCancel(false)
                .setSmallIcon(R.mipmap.app_logo)
                .setContentIntent(intent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setProgress(PROGRESS_MAX, PROGRESS_CURRENT, false);

        return mBuilder.build();
    }

    /**
     * With no builder yet, this falls back to building the notification from scratch. Example:
     * message "Sync Failed" contains FAILED, so max and current become 0, which removes the bar.
     * stopForeground(false) then detaches the notification without removing it, and it is posted
     * with the title "<app name>: Sync Failed".
     */
    void updateNotification() {
        Log.d("successs:", "PROGRESS_CURRENT " + PROGRESS_CURRENT);

        if (mBuilder != null) {
            if (message.contains(FAILED) || message.contains(COMPLETED)) {
                PROGRESS_MAX = 0;
                PROGRESS_CURRENT = 0;
                stopForeground(false);
            }
            mBuilder.setContentTitle(getString(R.string.app_name) + ": " + message).setProgress(PROGRESS_MAX, PROGRESS_CURRENT, false);
            Notification notification = mBuilder.build();
            if (mNotifyManager != null) {
                mNotifyManager.notify(NOTIFICATION_ID_SERVICE, notification);
            }
        } else {
            Notification notification = buildNotification();
            if (mNotifyManager != null) {
                mNotifyManager.notify(NOTIFICATION_ID_SERVICE, notification);
            }
        }

    }

    /**
     * Registers a silent default-importance channel for the progress notification, only on API
     * 26+.
     */
    public void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            String description = getString(R.string.sync_data);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            channel.setDescription(description);
            channel.setSound(null, null);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            if (mNotifyManager != null) {
                mNotifyManager.createNotificationChannel(channel);
            }
        }
    }

    @Override
    public void onDestroy() {
        Log.d("Sync service", "Stoped");
        // Destroying the service while a sync runs reports failure and shows that toast.
        if (isRunning)
            fetchingFailure();
        isRunning = false;
        super.onDestroy();
    }
}
