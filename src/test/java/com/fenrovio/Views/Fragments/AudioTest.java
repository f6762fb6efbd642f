/*
 * Exercises the audio screens of HomeActivity end to end under Robolectric: the reciter list with
 * its letter filter and search, a recitation played through AmaniPlayerService with its controls
 * and notification, Amani tafseer ranges, and pausing for a phone call. Robolectric records
 * started services without running them, so the class's await loop hands each start command to one
 * ServiceController and destroys that controller when the service stops itself. PacedAudioTrack
 * makes playback advance with the clock. The player is reached through the static
 * Constants.player, which start() clears before each test.
 */
package com.fenrovio.Views.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrovio.R;
import com.fenrovio.Retrofit.RestApiManager;
import com.fenrovio.TestApi;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.service.AmaniPlayerService;
import com.fenrovio.utils.Constants;
import com.google.android.exoplayer2.Player;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The recitation and Amani tafseer audio, from HomeActivity through the player service and the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioTest.PacedAudioTrack.class)
public class AudioTest {

    /**
     * Robolectric's audio output at a device's pace: it holds a second of audio and plays it as the
     * clock runs (Robolectric's own takes and "plays" a whole track at once).
     */
    @Implements(AudioTrack.class)
    public static class PacedAudioTrack extends ShadowAudioTrack {
        @RealObject
        private AudioTrack track;
        private long written;
        private long played;
        /**
         * Uptime of the last position query made while playing, or -1 when not playing, so time
         * spent paused or stopped is never counted as played.
         */
        private long playedAt = -1;

        @Implementation
        protected int getPlaybackHeadPosition() {
            long now = SystemClock.uptimeMillis();
            if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING && playedAt >= 0) {
                // Adds the elapsed time as frames, capped at what was written: at 44100 Hz, 100 ms
                // since the last query adds 4410 frames, but never more than are still unplayed.
                played = Math.min(written, played + (now - playedAt) * track.getSampleRate() / 1000);
            }
            // Taking now as the new mark on each call counts every interval once, and a state
            // other than playing resets the mark, so counting restarts at the next query made
            // while playing.
            playedAt = track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING ? now : -1;
            return (int) played;
        }

        @Implementation
        protected int native_write_native_bytes(ByteBuffer buffer, int position, int sizeInBytes, int format, boolean isBlocking) {
            // Bytes per frame, taken as two bytes per sample times the channel count.
            int frame = 2 * track.getChannelCount();
            // Room is one second of frames less the backlog not yet played; the call to
            // getPlaybackHeadPosition here also brings played up to date.
            long room = track.getSampleRate() - (written - getPlaybackHeadPosition());
            // For 44100 Hz stereo (4 bytes a frame) with 10000 frames unplayed, room is 34100; a
            // 200000-byte write offers 50000 frames, so 34100 are taken and 136400 bytes are
            // reported. A full buffer takes 0 until the clock frees room.
            int frames = (int) Math.max(0, Math.min(sizeInBytes / frame, room));
            written += frames;
            return frames * frame;
        }
    }

    private ActivityController<HomeActivity> home;
    private HomeActivity activity;
    private ServiceController<AmaniPlayerService> service;

    @Before
    public void start() throws Exception {
        TestApi.startServer();
        // The player is static and outlives a test, so it is cleared to stop conditions that test
        // it for null or readiness from seeing the previous test's player.
        Constants.player = null;
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = home.get();
    }

    @After
    public void stopService() throws Exception {
        // An answer still on its way is delivered to this test's app, not to the next test's.
        Dispatcher calls = ((OkHttpClient) RestApiManager.getRetrofitInstance().callFactory()).dispatcher();
        // Polls the OkHttp dispatcher of the app's Retrofit client until no call is running, then
        // idles once more to deliver the last answers before the service is destroyed.
        TestApi.await(() -> calls.runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
        if (service != null) service.destroy();
    }

    @Test
    public void lettersFilterTheRecitersAndAReciterListsTheirChapters() throws Exception {
        activity.onFragmentChange(new AudioMainFragment(), "AUDIO", true);
        // The fragment is added through a transaction, so its view is awaited before it is used.
        await(() -> view(R.id.recitationTxtVw) != null);
        view(R.id.recitationTxtVw).performClick();
        await(() -> texts(R.id.tv_reciterName).size() == 3);
        assertEquals(Arrays.asList("Abdul Basit Abdus Samad", "Maher Al Muaiqly", "Mishary Rashid Alafasy"), texts(R.id.tv_reciterName));

        view(R.id.mTxtVw).performClick();
        // Tapping mTxtVw leaves only the two reciters whose names begin with M.
        await(() -> texts(R.id.tv_reciterName).size() == 2);
        assertEquals(Arrays.asList("Maher Al Muaiqly", "Mishary Rashid Alafasy"), texts(R.id.tv_reciterName));

        ((ViewGroup) view(R.id.mAlltopicsRecycler)).getChildAt(1).findViewById(R.id.cv_reciter).performClick();
        // Row 1 of the filtered list is Mishary Rashid Alafasy, whose chapter list has two rows.
        await(() -> texts(R.id.chapternameTextView).size() == 2);
        assertEquals(Arrays.asList("1. Al-Fatiha", "2. Al-Baqara"), texts(R.id.chapternameTextView));

        // Searching narrows the chapters, and clearing the search brings them all back.
        TextView search = (TextView) view(R.id.searchEdittext);
        search.setText("Fatiha");
        await(() -> texts(R.id.chapternameTextView).size() == 1);
        search.setText("");
        await(() -> texts(R.id.chapternameTextView).size() == 2);
    }

    @Test
    public void aChapterPlaysAndTheControlsAndTheNotificationActOnTheService() throws Exception {
        Bundle reciter = new Bundle();
        reciter.putString(ReciterChapterFragment.RECITER_ID, "1");
        reciter.putString(ReciterChapterFragment.RECITER_NAME, "Mishary Rashid Alafasy");
        ReciterChapterFragment chapters = new ReciterChapterFragment(activity, "RECITATION");
        chapters.setArguments(reciter);
        activity.onFragmentChange(chapters, "RECITER_CHAPTER_FRAGMENT", false);
        await(() -> texts(R.id.chapternameTextView).size() == 2);
        ((ViewGroup) view(R.id.mAlltopicsRecycler)).getChildAt(0).findViewById(R.id.constraintlayout).performClick();
        // The tap on the first row sends a start command to the service; await hands it over and
        // runs the player until Al-Fatiha plays.
        awaitPlaying("Al-Fatiha");
        assertEquals("Mishary Rashid Alafasy", text(R.id.meaning));
        assertEquals("Murattal, Hafs from Asim", text(R.id.txt_reciter_note));

        // Back leaves the player screen; sending the notification's content intent to the activity
        // as a new intent must then bring the playing screen back.
        activity.onBackPressed();
        await(() -> !(shown() instanceof AmaniPlayerFragment));
        home.newIntent(notificationIntent());
        awaitPlaying("Al-Fatiha");

        view(R.id.repeatimageView).performClick();
        // await runs one pass of its loop even when the condition is already true, and that pass
        // delivers the service command sent by the repeat tap before the next tap.
        await(() -> true);
        view(R.id.playbutton).performClick();
        await(() -> !Constants.player.getPlayWhenReady() && icon(R.id.playbutton) == R.drawable.ic_play);
        // The notification is rebuilt after the pause, and its intent must carry the status and
        // repeat count checked here.
        await(() -> notificationIntent().getIntExtra(AmaniPlayerService.AMANI_PLAYER_RECEIVER_ACTION_PLAY_BACK_STATUS, 0) == 987);
        assertEquals("1000", notificationIntent().getStringExtra(AmaniPlayerFragment.REPEAT_COUNT));

        view(R.id.nextimageView).performClick();
        awaitPlaying("Al-Baqara");
        view(R.id.previmageView).performClick();
        awaitPlaying("Al-Fatiha");

        view(R.id.stopimageView).performClick();
        // Stop makes the service stop itself; await then destroys its controller and sets service
        // to null, and Constants.player must be cleared as well.
        await(() -> service == null && Constants.player == null);
        assertEquals(activity.getString(R.string.defalt_time), text(R.id.time));
        assertEquals(R.drawable.ic_play, icon(R.id.playbutton));
    }

    @Test
    public void anAmaniChapterExpandsToItsRangesAndARangePlaysWithItsNotes() throws Exception {
        activity.onFragmentChange(new AudioMainFragment(), "AUDIO", true);
        await(() -> amaniList() != null && amaniList().getChildCount() == 3);
        assertEquals("മുഖവുര", ((TextView) amaniList().getChildAt(0).findViewById(R.id.chapternameTextView)).getText().toString());
        assertEquals("1. Al-Fatiha", ((TextView) amaniList().getChildAt(1).findViewById(R.id.chapternameTextView)).getText().toString());

        // Expanding group 1 adds its single range row under it, so the row count goes to four and
        // the range sits at position 2.
        amaniList().performItemClick(amaniList().getChildAt(1), 1, 1);
        await(() -> amaniList().getChildCount() == 4);
        TextView range = amaniList().getChildAt(2).findViewById(R.id.tv_verseRange);
        assertEquals("Verse 1 - Verse 7", range.getText().toString());

        range.performClick();
        awaitPlaying("Al-Fatiha");
        assertEquals("The Opening", text(R.id.meaning));
        // For a range, the player shows the chapter's meaning and the verse range in the places
        // where a recitation shows the reciter's name and note.
        assertEquals("Verse 1 - Verse 7", text(R.id.txt_reciter_note));
    }

    @Test
    public void anIncomingCallPausesThePlayerAndItResumesAfter() throws Exception {
        Bundle range = new Bundle();
        range.putString(AmaniPlayerFragment.PAGE, "AMANI TAFSEER");
        range.putString(AmaniPlayerFragment.CHAPTERNO, "2");
        range.putString(AmaniPlayerFragment.VERSENOFROM, "6");
        range.putString(AmaniPlayerFragment.VERSENOTO, "7");
        AmaniPlayerFragment player = new AmaniPlayerFragment();
        player.setArguments(range);
        activity.onFragmentChange(player, "AMANI TAFSEER", false);
        await(() -> Constants.player != null && Constants.player.getPlaybackState() == Player.STATE_READY);

        activity.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        ShadowLooper.idleMainLooper();
        TelephonyManager telephony = activity.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "");
        // No looper runs between setCallState and the assertion, so the pause, and the resume
        // below, must happen within the call-state change itself.
        assertFalse(Constants.player.getPlayWhenReady());
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE, "");
        assertTrue(Constants.player.getPlayWhenReady());
    }

    private void awaitPlaying(String chapter) throws InterruptedException {
        // Playing means the player screen shows this chapter, the shared player is ready and set
        // to play, and the button shows the pause icon.
        await(() -> shown() instanceof AmaniPlayerFragment && chapter.equals(text(R.id.chapternametitile))
                && Constants.player != null && Constants.player.getPlaybackState() == Player.STATE_READY && Constants.player.getPlayWhenReady()
                && icon(R.id.playbutton) == R.drawable.ic_pause);
    }

    /** The intent the player's notification opens. */
    private Intent notificationIntent() {
        Notification notification = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(1212);
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /**
     * Runs what the system would: the service commands the app has sent, the player and the main
     * looper, until the condition holds.
     */
    private void await(BooleanSupplier condition) throws InterruptedException {
        // Because of i == 0 there is at least one pass; after that, up to 500 passes run while the
        // condition is false, each waiting 5 ms of real time and 20 ms of looper time.
        for (int i = 0; i == 0 || i < 500 && !condition.getAsBoolean(); i++) {
            Intent command;
            while ((command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                // Commands for any other service are taken off the queue and ignored.
                if (!command.getComponent().getClassName().equals(AmaniPlayerService.class.getName())) continue;
                // One controller serves every command until the service stops itself, so create()
                // runs once, as the system would do on the first start.
                if (service == null) service = Robolectric.buildService(AmaniPlayerService.class).create();
                service.withIntent(command).startCommand(0, i);
            }
            // A service that stopped itself is destroyed here, as the system would do, and service
            // goes back to null.
            if (service != null && shadowOf(service.get()).isStoppedBySelf()) {
                service.destroy();
                service = null;
            }
            Thread.sleep(5);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertTrue("not in time", condition.getAsBoolean());
    }

    private androidx.fragment.app.Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private View view(int id) {
        // Returns null when the container holds no fragment or no fragment view yet, so await
        // conditions can poll before the screen exists.
        return shown() == null || shown().getView() == null ? null : shown().getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private int icon(int id) {
        return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
    }

    private ExpandableListView amaniList() {
        return (ExpandableListView) view(R.id.amaniListView);
    }

    /** The texts of the views with this id in the shown list's rows. */
    private List<String> texts(int id) {
        List<String> texts = new ArrayList<>();
        ViewGroup list = (ViewGroup) view(R.id.mAlltopicsRecycler);
        // Only the rows the RecyclerView has laid out as children are read, and a missing list
        // gives an empty result.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }
}
