/*
 * Turns Firebase Cloud Messaging data payloads into notifications that open HomeActivity. A
 * payload with a dua_id key becomes a dua notification with the title and description from the
 * payload and the id passed as an int extra. Any other payload shows its message text; when it
 * also names an image, Glide loads it as the large icon before the notification is posted. Both
 * paths register the same channel first. Messages with an empty data map produce nothing here.
 */
package com.fenrovio.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fenrovio.R;
import com.fenrovio.Views.Activity.HomeActivity;

import java.util.Map;

public class QMTFirebaseMessagingService extends FirebaseMessagingService {

    public static String BROADCAST_TOPIC = "broadcast-android-test";
    /**
     * Data-payload keys read by sendNotification.
     */
    public static String MESSAGE = "message";
    public static String IMAGE = "image";
    public static String ARABIC_MESSAGE = "arabic_message";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        try {
            // Exceptions raised during this synchronous handling, such as a non-numeric dua_id,
            // are logged and no notification is posted.
            if (remoteMessage.getData().size() > 0) {
                if(remoteMessage.getData().containsKey("dua_id")){
                    setDailyDuaNotification(remoteMessage.getData());
                }else{
                    sendNotification(remoteMessage.getData());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Notification Exception", " : " + e);
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
    }

    private void sendNotification(Map<String, String> dataMap) {
        // A missing message key leaves the notification without body text.
        String image = dataMap.get(IMAGE);
        String message = dataMap.get(MESSAGE);

        final String CHANNEL_ID = getString(R.string.default_notification_channel_id);
        createNotificationChannel();

        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP brings an existing HomeActivity forward and finishes the activities above it,
        // instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 is shared with the dua path.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT|PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);

        // Priority 0 is the default priority. The builder is finished only inside the Glide
        // callbacks or the else branch, so the posting time depends on which path runs.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setPriority(0)
                        .setContentIntent(pendingIntent);

        // get the Bitmap from Glide
        if (image != null) {
            // The notification is posted once the image loads, or without it if loading fails.
            Glide.with(this)
                    .asBitmap()
                    .load(image)//Image url here
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Image notifications use id 0, while the imageless and dua paths use
                            // 3423; each new image notification therefore replaces the previous
                            // image one.
                            notificationBuilder.setLargeIcon(resource);

                            NotificationManager notificationManager =
                                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                            if (notificationManager != null)
                                notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
                        }
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, notificationBuilder.build());
                        }
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }else{
            // Without an image the notification is posted at once under id 3423, the same id the
            // dua path uses, so the two replace each other.
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null)
                notificationManager.notify(3423, notificationBuilder.build());
        }

    }

    private void setDailyDuaNotification(Map<String, String> dataMap) {
        String duaTitle = dataMap.get("dua_title");
        String duaDescription = dataMap.get("dua_description");
        String sId = dataMap.get("dua_id");
        // parseInt throws for a missing or non-numeric id; onMessageReceived catches it and
        // nothing is shown.
        int duaId = Integer.parseInt(sId);
        final String CHANNEL_ID = getString(R.string.default_notification_channel_id);
        createNotificationChannel();
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("duaId", duaId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT|PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setContentTitle(duaTitle)
                        .setContentText(duaDescription)
                        .setAutoCancel(true)
                        .setPriority(0)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null)
            notificationManager.notify(3423, notificationBuilder.build());
    }

    /**
     * Registers a silent default-importance channel under the id from the string resource, which
     * both notification paths build against.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String CHANNEL_ID = getString(R.string.default_notification_channel_id);
            CharSequence name = "Channel StepCounter";
            String description = "Channel used to inform user";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            android.app.NotificationChannel channel = new android.app.NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            channel.setSound(null, null);

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null)
                notificationManager.createNotificationChannel(channel);
        }
    }

}
