/*
 * Plays a list of audio items in a foreground service through one ExoPlayer kept in the shared
 * field Constants.player. onStartCommand reads the intent extras and does one of three things:
 * stops playback, toggles play and pause, or takes a new audio list, which initValues turns into a
 * concatenated playlist. initValues also builds a parallel list of surah and ayat numbers. Player
 * callbacks map playback states to notification text, and on track changes they broadcast the
 * current surah and ayat numbers with action PLAYER_RECEIVER. Playback end or an error calls
 * stop(), which clears the player, broadcasts a state change and leaves the foreground.
 * updateNotification does nothing until buildNotification has created mBuilder.
 */
package com.fenrovio.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Debug;
import android.os.IBinder;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.fenrovio.Models.Audio;
import com.fenrovio.Models.AutoscrollVerseListModel;
import com.fenrovio.R;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.Views.Fragments.AudioNewfragment;
import com.fenrovio.utils.Constants;
import com.fenrovio.utils.Preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class PracticePlayerService extends Service implements Player.Listener {

    /**
     * One id serves both startForeground and updateNotification, so each update replaces the
     * foreground notification instead of adding a new one.
     */
    public static final int NOTIFICATION_ID_SERVICE = 121;
    /**
     * Extra key for a parcelable ArrayList of Audio; a start intent that carries it, and neither
     * stop nor toggle flag, begins new playback.
     */
    public static String PARAM_AUDIO_LIST = "PARAM_AUDIO_LIST";
    public static String PARAM_AUDIO_PAUSE_PLAY = "PARAM_AUDIO_PAUSE_PLAY";
    public static String PARAM_AUDIO_STOP = "PARAM_AUDIO_STOP";
    /**
     * Action of every broadcast sent here; the PLAYER_RECEIVER_ACTION extra then tells a state
     * change apart from a track change.
     */
    public static String PLAYER_RECEIVER = "PLAYER_RECEIVER";
    public static String PLAYER_RECEIVER_ACTION = "PLAYER_RECEIVER_ACTION";
    public static String PLAYER_RECEIVER_ACTION_STATE_CHANGED = "PLAYER_RECEIVER_ACTION_STATE_CHANGED";
    public static String PLAYER_RECEIVER_ACTION_TRACK_CHANGED = "PLAYER_RECEIVER_ACTION_TRACK_CHANGED";
    public static String PLAYER_RECEIVER_ACTION_TRACK_CHANGED_SURA_NO = "PLAYER_RECEIVER_ACTION_TRACK_CHANGED_SURA_NO";
    public static String PLAYER_RECEIVER_ACTION_TRACK_CHANGED_AYAT_NO = "PLAYER_RECEIVER_ACTION_TRACK_CHANGED_AYAT_NO";
    public static String PLAYER_RECEIVER_ACTION_REPEAT_COUNT = "PLAYER_RECEIVER_ACTION_REPEAT_COUNT";
    /**
     * Codes written into the PLAY_BACK_STATUS extra of the notification's content intent, one for
     * paused and one for playing.
     */
    private static final int PLAYER_RECEIVER_ACTION_PLAY_BACK_STATE_PAUSED =
            701;
    public static final int PLAYER_RECEIVER_ACTION_PLAY_BACK_STATE_PLAYING =
            443;
    public static String PLAYER_RECEIVER_ACTION_PLAY_BACK_STATUS = "PLAYER_RECEIVER_ACTION_PLAY_BACK_STATE";
    /**
     * Notification channel id, distinct from the one SyncService uses.
     */
    private final String channelId = "11122";
    /**
     * Audio list from the last playlist intent; both notification builders put it back into the
     * HomeActivity content intent.
     */
    private List<Audio> mAudioList = new ArrayList<>();
    private Context context;
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Set by stop() and cleared when the player reaches READY; while set, an IDLE state does not
     * refresh the notification and the play/pause label is left alone.
     */
    private boolean stop = false;
    /**
     * Entry k holds the surah and ayat numbers of media source k in the concatenated playlist, so
     * the player's current window index can look them up directly.
     */
    private List<AutoscrollVerseListModel> autoScrollVerseListModels;
    /**
     * Read from preferences in initValues; either "∞" or a decimal integer, and forwarded in the
     * content intent.
     */
    private String repeatCount;
    /**
     * Holds one of the two codes above, not an ExoPlayer state constant.
     */
    private int playbackState;
    private boolean isPlaying;

    @Override
    public void onCreate() {
        super.onCreate();
        // With a debugger attached, startup blocks until it finishes attaching.
        if (Debug.isDebuggerConnected()) {
            Debug.waitForDebugger();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, which Android passes when it restarts a sticky service, does nothing and
        // returns START_NOT_STICKY.
        if (intent != null) {
            boolean isStop = intent.getBooleanExtra(PARAM_AUDIO_STOP, false);
            if (isStop) {
                PracticePlayerService.this.stop();
            } else {
                boolean isPlayPause = intent.getBooleanExtra(PARAM_AUDIO_PAUSE_PLAY, false);
                // Toggling playWhenReady makes the listener report READY with the new flag, which
                // updates the notification title and the Play/Pause label.
                if (isPlayPause&&!isStop) {
                    if (Constants.player != null) {
                        Constants.player.setPlayWhenReady(!Constants.player.getPlayWhenReady());
                    }
                } else {

                    // An intent without stop or toggle flags counts as a new playlist; if it has
                    // no list either, nothing happens and START_NOT_STICKY is returned.
                    ArrayList<Audio> audios = intent.getParcelableArrayListExtra(PARAM_AUDIO_LIST);
                    if (audios != null) {
                        mAudioList = intent.getParcelableArrayListExtra(PARAM_AUDIO_LIST);
                        context = getApplicationContext();
                        initValues();
                        // The player is already built and preparing before the service enters the
                        // foreground with its first notification.
                        startForeground(NOTIFICATION_ID_SERVICE, buildNotification("Playing"));
                        // Only the playlist path asks to be restarted if the process is killed.
                        return START_STICKY;
                    }
                }
            }
        }
        return START_NOT_STICKY;
    }

    /**
     * Sets the stop flag before updateNotification so the final update does not relabel the
     * play/pause action. The state broadcast carries no extras beyond its type.
     * stopForeground(true) then removes the notification posted under the shared id, and stopSelf
     * ends the service.
     */
    public void stop() {
        if (Constants.player != null) {
            Constants.player.stop();
            Constants.player.clearMediaItems();
        }
        stop =true;
        updateNotification("Audio finished");
        sendMyBroadCastStateChanged();
        stopForeground(true);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Releases any earlier shared player, builds a new one with this service as its listener, and
     * prepares one concatenated source. The source and autoScrollVerseListModels are built in the
     * same loop order, so their indices line up.
     */
    private void initValues() {
        DefaultBandwidthMeter bandwidthMeter;
        DefaultLoadControl loadControl;
        AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory;
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
        adaptiveTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, adaptiveTrackSelectionFactory);
        loadControl = new DefaultLoadControl();
        List<MediaSource> mediaSources = new ArrayList<>();


        /** AutoscrollVerseListModel*/
        autoScrollVerseListModels = new ArrayList<>();
        // Releasing the previous player first means a new playlist replaces the old one instead of
        // playing over it.
        if (Constants.player != null) {
            Constants.player.stop();
            Constants.player.setPlayWhenReady(false);
            Constants.player.release();
        }

        Constants.player = new ExoPlayer.Builder(context, renderersFactory)
                .build();
        Constants.player.addListener(this);

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, "ExoplayerDemo");
        ExtractorsFactory  extractorsFactory = new DefaultExtractorsFactory();



        // In single-repeat mode each item is added repeatCount + 1 times in a row, and "∞" is
        // treated as 1000. Example: repeat "2" with items A, B, C gives nine sources
        // A,A,A,B,B,B,C,C,C and nine matching verse entries. A count that is neither "∞" nor a
        // number makes parseInt throw.
        repeatCount = PreferenceManager.getManager().getRepeatSingleValue();
        if (Constants.ISREPEATSINGLE) {
            int tempPosition=0;
            if (repeatCount.equals("∞"))
                tempPosition = 1000;
            else
                tempPosition = Integer.parseInt(repeatCount);

            /** Create repeated audio list*/
            for (int i = 0; i < mAudioList.size(); i++) {
                for (int j = 0; j < tempPosition + 1; j++) {
                    // Spaces in the URL become %20 before parsing; no other character is encoded.
                    mediaSources.add(new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(mAudioList.get(i).getAudio().replaceAll(" ", "%20")))));
                    AutoscrollVerseListModel autoscrollVerseListModel = new AutoscrollVerseListModel();
                    autoscrollVerseListModel.setSurah_no(mAudioList.get(i).getSurah_no());
                    autoscrollVerseListModel.setAyat_no(mAudioList.get(i).getAyat_no());
                    autoScrollVerseListModels.add(autoscrollVerseListModel);
                }

            }

            ConcatenatingMediaSource  concatenatedSource =
                    new ConcatenatingMediaSource(mediaSources.toArray(new MediaSource[mediaSources.size()]));
            // Starts playback as soon as the first source is ready.
            Constants.player.prepare(concatenatedSource);
            Constants.player.setPlayWhenReady(true);
        }
        else {
            // Without single repeat, each item gets exactly one source and one verse entry.
            for (int i = 0; i < mAudioList.size(); i++) {
                mediaSources.add(new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(mAudioList.get(i).getAudio().replaceAll(" ", "%20")))));

                AutoscrollVerseListModel autoscrollVerseListModel = new AutoscrollVerseListModel();
                autoscrollVerseListModel.setSurah_no(mAudioList.get(i).getSurah_no());
                autoscrollVerseListModel.setAyat_no(mAudioList.get(i).getAyat_no());
                autoScrollVerseListModels.add(autoscrollVerseListModel);
            }
            ConcatenatingMediaSource  concatenatedSource =
                    new ConcatenatingMediaSource(mediaSources.toArray(new MediaSource[mediaSources.size()]));
            Constants.player.prepare(concatenatedSource);
            Constants.player.setPlayWhenReady(true);

        }

    }

    /**
     * Creates mBuilder, which updateNotification reuses, and registers the channel. The play/pause
     * and stop PendingIntents target the same service component and differ only in extras. Android
     * ignores extras when matching PendingIntents, so they need distinct request codes 1 and 2;
     * with one shared code, FLAG_UPDATE_CURRENT would make both buttons carry the same extras.
     */
    protected Notification buildNotification(String message) {
        Intent notificationIntent = new Intent(this, HomeActivity.class);
        notificationIntent.putParcelableArrayListExtra(AudioNewfragment.PARAM_AUDIO_LIST, (ArrayList<? extends Parcelable>) mAudioList);
        notificationIntent.putExtra(PLAYER_RECEIVER_ACTION_REPEAT_COUNT, repeatCount);
        PendingIntent intent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);

        Intent intentPlayPause = new Intent(getApplicationContext(), PracticePlayerService.class);
        intentPlayPause.putExtra(PARAM_AUDIO_PAUSE_PLAY, true);
        PendingIntent pIntentPlayPause = PendingIntent.getService(this, 1, intentPlayPause, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);


        Intent intentStop = new Intent(getApplicationContext(), PracticePlayerService.class);
        intentStop.putExtra(PARAM_AUDIO_STOP, true);
        PendingIntent pIntentStop = PendingIntent.getService(this, 2, intentStop, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);

        // Must be assigned before createNotificationChannel, which skips registration when the
        // manager is null.
        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        createNotificationChannel();

        mBuilder = new NotificationCompat.Builder(this, channelId);
        // Action order matters: updateNotification relabels actions[0], the play/pause action. The
        // content text "Playing" set here stays; later updates change only the title.
        mBuilder.setContentText(message)
                .setContentTitle(getString(R.string.app_name))
                .setOnlyAlertOnce(true) // so when data is updated don't make sound and alert in android 8.0+
                .setChannelId(channelId)
                .setAutoCancel(false)
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_volume_up_white_24dp)
                .setContentIntent(intent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .addAction(R.drawable.exo_icon_pause, "Pause", pIntentPlayPause)
                .addAction(R.drawable.exo_icon_stop, "Stop", pIntentStop);

        return mBuilder.build();
    }

    /**
     * On API 26+ this registers a silent default-importance channel; calling it again with the
     * same id does not create a second channel.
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
    public void onTracksChanged(Tracks tracks) {
        // Because sources and verse entries share indices, the window index selects the matching
        // verse. With repeat 2 over A, B, C, index 4 yields B.
        int index = Constants.player.getCurrentWindowIndex();
        sendMyBroadCastTrackChanged(autoScrollVerseListModels.get(index).getSurah_no(), autoScrollVerseListModels.get(index).getAyat_no());
    }

    /**
     * The playbackState field is reset to the playing code on every call and set to the paused
     * code only for READY without playWhenReady. ENDED ends the session through stop(), and
     * BUFFERING shows "Audio loading".
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        this.playbackState = PLAYER_RECEIVER_ACTION_PLAY_BACK_STATE_PLAYING;
        if (playbackState == Player.STATE_ENDED) {
            isPlaying = false;
            stop();
        } else if (playbackState == Player.STATE_IDLE) {
            if (!stop) {
                updateNotification("");
            }
        } else if (playbackState == Player.STATE_READY) {
            if (playWhenReady) {
                isPlaying=true;
                updateNotification("Audio Playing");
            }
            else {
                isPlaying=false;
                this.playbackState = PLAYER_RECEIVER_ACTION_PLAY_BACK_STATE_PAUSED;
                updateNotification("Audio Paused");
            }
            // A player that reaches READY turns label switching back on after an earlier stop.
            stop = false;
        } else if (playbackState == Player.STATE_BUFFERING) {
            isPlaying=false;
            updateNotification("Audio loading");
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        Player.Listener.super.onPlayerError(error);
        stop();
    }

    // send track has been changed to broadcast
    private void sendMyBroadCastTrackChanged(String surahNo, String ayatNo) {
        // Exceptions while sending are printed and swallowed, so playback continues if the
        // broadcast fails.
        try {
            Intent intent = new Intent();
            intent.putExtra(PLAYER_RECEIVER_ACTION_TRACK_CHANGED_SURA_NO, surahNo);
            intent.putExtra(PLAYER_RECEIVER_ACTION_TRACK_CHANGED_AYAT_NO, ayatNo);
            intent.putExtra(PLAYER_RECEIVER_ACTION, PLAYER_RECEIVER_ACTION_TRACK_CHANGED);
            intent.setAction(PLAYER_RECEIVER);
            sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendMyBroadCastStateChanged() {
        try {
            Intent intent = new Intent();
            intent.putExtra(PLAYER_RECEIVER_ACTION, PLAYER_RECEIVER_ACTION_STATE_CHANGED);
            intent.setAction(PLAYER_RECEIVER);
            sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void updateNotification(String message) {
        // Rebuilds the content intent with the current playbackState; request code 0 with
        // FLAG_UPDATE_CURRENT overwrites the extras of the pending intent made in
        // buildNotification.
        Intent notificationIntent = new Intent(this, HomeActivity.class);
        notificationIntent.putParcelableArrayListExtra(AudioNewfragment.PARAM_AUDIO_LIST, (ArrayList<? extends Parcelable>) mAudioList);
        notificationIntent.putExtra(PLAYER_RECEIVER_ACTION_REPEAT_COUNT, repeatCount);
        notificationIntent.putExtra(PLAYER_RECEIVER_ACTION_PLAY_BACK_STATUS, playbackState);
        PendingIntent intent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);

        if (mBuilder != null) {
            mBuilder.setContentTitle(getString(R.string.app_name) + ": " + message)
                    .setContentIntent(intent);
            Notification notification = mBuilder.build();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (!stop) {
                    // The check is case-insensitive: "Audio Paused" shows "Play", and any other
                    // message shows "Pause".
                    if (message.toLowerCase().contains("paused")) {
                        notification.actions[0].title = "Play";
                    } else {
                        notification.actions[0].title = "Pause";
                    }
                }
            }

            if (mNotifyManager != null) {
                mNotifyManager.notify(NOTIFICATION_ID_SERVICE, notification);
            }
        }
    }
}
