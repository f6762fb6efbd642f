/*
 * Checks how QMTFirebaseMessagingService turns push data into notifications. deliver builds a
 * RemoteMessage from key and value pairs and hands it over on a separate thread. It then returns
 * whatever notification ends up under the expected id. A daily dua message is tapped through to
 * HomeActivity to show that the dua opens. General messages are checked with a readable image,
 * with an unreadable image and with none.
 */
package com.fenrovio.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenrovio.R;
import com.fenrovio.TestApi;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.Views.Fragments.dua.SingleDuaDetailsFragment;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {

    private QMTFirebaseMessagingService service;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        service = Robolectric.setupService(QMTFirebaseMessagingService.class);
        notifications = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Delivers the message on a worker thread, as the Firebase SDK does, and waits up to 10 s for a notification. */
    private Notification deliver(int notificationId, String... keysAndValues) throws Exception {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        // Arguments come in key, value order; an odd count would throw on the missing value.
        for (int i = 0; i < keysAndValues.length; i += 2) builder.addData(keysAndValues[i], keysAndValues[i + 1]);
        RemoteMessage message = builder.build();
        Thread sdk = new Thread(() -> service.onMessageReceived(message));
        sdk.start();
        // join only waits for onMessageReceived to return. A notification posted later, such as
        // after an image load, is caught by the wait that follows.
        sdk.join();
        TestApi.await(() -> notifications.getNotification(notificationId) != null);
        return notifications.getNotification(notificationId);
    }

    @Test
    public void dailyDuaPostsNotificationThatOpensTheDua() throws Exception {
        // A daily dua message is expected under notification id 3423.
        Notification notification = deliver(3423, "dua_id", "2", "dua_title", "Morning dua", "dua_description", "Said at dawn");
        assertEquals("Morning dua", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Said at dawn", notification.extras.getString(Notification.EXTRA_TEXT));
        // The PendingIntent's saved intent is what a tap would launch.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        TestApi.startServer();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, tap).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The tap leads HomeActivity to show the single-dua screen.
        assertTrue(shown instanceof SingleDuaDetailsFragment);
        TextView title = activity.findViewById(R.id.txtDuaTitle);
        TestApi.await(() -> title.getText().length() > 0);
        // The server's title for dua 2 differs from the pushed "Morning dua", so this proves the
        // screen loads the dua by id rather than reusing the message text.
        assertEquals("Morning remembrance", title.getText().toString());
    }

    @Test
    public void generalMessageWithoutImage() throws Exception {
        // A general message also lands under id 3423.
        Notification notification = deliver(3423, QMTFirebaseMessagingService.MESSAGE, "Ramadan timetable is out");
        assertEquals("Ramadan timetable is out", notification.extras.getString(Notification.EXTRA_TEXT));
        // A general message's tap intent carries no dua id.
        assertEquals(-1, shadowOf(notification.contentIntent).getSavedIntent().getIntExtra("duaId", -1));
    }

    @Test
    public void generalMessageWithImageShowsIt() throws Exception {
        // Writes an 8×8 PNG to a temporary file, and its path is sent as the image.
        File image = File.createTempFile("push", ".png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Notification notification = deliver(0, QMTFirebaseMessagingService.MESSAGE, "New lesson",
                QMTFirebaseMessagingService.IMAGE, image.getAbsolutePath());
        assertEquals("New lesson", notification.extras.getString(Notification.EXTRA_TEXT));
        // The readable image becomes the large icon.
        assertNotNull(notification.getLargeIcon());
    }

    @Test
    public void generalMessageWhoseImageFailsStillShows() throws Exception {
        Notification notification = deliver(0, QMTFirebaseMessagingService.MESSAGE, "New lesson",
                QMTFirebaseMessagingService.IMAGE, "/no/such/image.png");
        assertEquals("New lesson", notification.extras.getString(Notification.EXTRA_TEXT));
        // An unreadable path still posts the message, just without a large icon.
        assertNull(notification.getLargeIcon());
    }
}
