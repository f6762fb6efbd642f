/*
 * Checks the dua reminder path end to end. The setting dialogs or RemainderManager store and arm a
 * reminder. Firing the armed alarm on Robolectric's shadow AlarmManager posts the notification.
 * What happens next depends on the repeat flag. A one-time reminder is deleted and the next stored
 * reminder is armed. A repeating reminder is kept and a WorkManager worker re-arms it. Each test
 * starts from an empty reminder table so that alarms and rows come only from what it inserts.
 */
package com.fenrovio.dua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.fenrovio.R;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.TestApi;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.RoomDb.Dao.DuaRemaindersDao;
import com.fenrovio.Views.Fragments.dua.NotificationWork;
import com.fenrovio.Views.Fragments.dua.RemainderManager;
import com.fenrovio.Views.Fragments.dua.models.DuaRemainder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** Dua reminders: the alarm RemainderManager arms, the receiver it fires and the worker it starts. */
@RunWith(RobolectricTestRunner.class)
public class DuaReminderTest {

    private Application app;
    private DuaRemaindersDao remainders;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        remainders = AppDatabase.getDatabase(app).DuaRemainderDao();
        // The database is shared across tests, so leftover rows would arm extra alarms and break
        // the single-notification and next-alarm checks.
        for (DuaRemainder remainder : remainders.getAllDuaRemainders()) remainders.delete(remainder);
        alarms = shadowOf(app.getSystemService(AlarmManager.class));
    }

    /** Lets the armed alarm go off; the reminder's notification is all that is posted. */
    private Notification fireArmedReminder() {
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // Runs the receiver that the alarm's PendingIntent delivers, which posts on the main
        // looper.
        ShadowLooper.idleMainLooper();
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Exactly one notification is expected, so a stray alarm or duplicate post fails here.
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    @Test
    public void oneTimeReminderSetOnADuaNotifiesIsRemovedAndArmsTheNext() throws Exception {
        TestApi.startServer();
        Intent opening = new Intent(app, HomeActivity.class).putExtra("duaId", 4);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, opening).setup().get();
        // The dua's title loads after setup, so the test waits for it before opening the timer.
        TestApi.await(() -> "For a journey".equals(((TextView) activity.findViewById(R.id.txtDuaTitle)).getText().toString()));
        activity.findViewById(R.id.icon_timer).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 06:30 is the time chosen for reminder 4.
        picker.updateTime(6, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The repeat box is left unticked.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The unticked repeat box is stored as 0.
        assertEquals(0, (int) remainders.getDuaRemainder(4).getIsRepeating());

        // A second reminder (id 3, 21:15, not repeating) is inserted first, so removing reminder 4
        // leaves one to arm next.
        remainders.insertDuaRemainder(new DuaRemainder(3, "Before sleeping", "Said lying down.", 21, 15, 0));
        Notification notification = fireArmedReminder();
        assertEquals("For a journey", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Said when setting out.", notification.extras.getString(Notification.EXTRA_TEXT));
        // A one-time reminder is gone from the table once it has fired.
        assertNull(remainders.getDuaRemainder(4));

        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        // The next alarm's intent carries reminder 3's id.
        assertEquals(3, shadowOf(next.operation).getSavedIntent().getIntExtra("id", 0));
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(next.getTriggerAtMs());
        assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(15, at.get(Calendar.MINUTE));
        // The alarm must be the next 21:15, within 24 hours of now. For example, at 22:00 it is
        // tomorrow, 23 h 15 min ahead.
        long ahead = next.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(ahead > 0 && ahead <= TimeUnit.DAYS.toMillis(1));

        // Tapping the notification opens that dua.
        HomeActivity tapped = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        TestApi.await(() -> "For a journey".equals(((TextView) tapped.findViewById(R.id.txtDuaTitle)).getText().toString()));
    }

    @Test
    public void repeatingReminderStaysAndItsWorkerRearmsIt() throws Exception {
        // WorkManager starts as the manifest's start-up provider starts it, in the app's own process
        // (named after the package on a device; Robolectric leaves the name out).
        app.getApplicationInfo().processName = app.getPackageName();
        // Starting the provider runs WorkManager's start-up initializer, as the app process does
        // on launch.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.fenrovio.androidx-startup");
        // A repeating reminder, id 2 at 18:00, with 1 as its repeat flag.
        remainders.insertDuaRemainder(new DuaRemainder(2, "Morning remembrance", "Said after the dawn prayer.", 18, 0, 1));

        RemainderManager.INSTANCE.startReminder(app);
        fireArmedReminder();
        assertNotNull(remainders.getDuaRemainder(2));
        // Right after firing, no alarm is armed yet; re-arming is left to the worker.
        assertNull(alarms.peekNextScheduledAlarm());

        WorkManager workManager = WorkManager.getInstance(app);
        // Waits for the worker to arm the alarm again.
        TestApi.await(() -> alarms.peekNextScheduledAlarm() != null);
        List<WorkInfo> work = workManager.getWorkInfosByTag(NotificationWork.class.getName()).get();
        // The worker is still running once the alarm is back.
        assertEquals(WorkInfo.State.RUNNING, work.get(0).getState());
        assertEquals(2, shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getIntExtra("id", 0));
        Intent foreground = shadowOf(app).getNextStartedService();
        // WorkManager's foreground service was started, so the worker runs as foreground work.
        assertEquals("androidx.work.impl.foreground.SystemForegroundService", foreground.getComponent().getClassName());

        // Cancels the work and stops WorkManager's executor, so its threads end before the next
        // test.
        workManager.cancelAllWork().getResult().get();
        ExecutorService workers = (ExecutorService) ((WorkManagerImpl) workManager).getConfiguration().getExecutor();
        workers.shutdown();
        assertTrue(workers.awaitTermination(10, TimeUnit.SECONDS));
    }
}
