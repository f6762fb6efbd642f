/*
 * Plays lists of audio items in a started service through one shared ExoPlayer kept in
 * Constants.player. An intent carrying PARAM_AUDIO_LIST builds a new player from the list, with
 * each item optionally repeated, and later intents with pause/play or stop flags control it. A
 * parallel list of surah and ayat numbers is indexed like the player's media items, so the current
 * item can be broadcast and described in the media session. Player state changes become broadcasts
 * on the PLAYER_RECEIVER action and extras on the intent that opens HomeActivity, while a
 * PlayerNotificationManager posts the media notification and keeps the service in the foreground.
 */
package com.fenrovio.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Debug;
import android.os.IBinder;
import android.os.Parcelable;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.fenrovio.Models.Audio;
import com.fenrovio.Models.AutoscrollVerseListModel;
import com.fenrovio.R;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.Views.Fragments.AudioNewfragment;
import com.fenrovio.utils.AudioManagerUtil;
import com.fenrovio.utils.Constants;
import com.fenrovio.utils.Preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The type player service for maintaining the audio player state
 */
public class PlayerService extends Service implements Player.Listener {

    /**
     * The constant PLAYER_RECEIVER for player callback
     */
    public static String PLAYER_RECEIVER = "PLAYER_RECEIVER";
    /**
     * Extra key in every broadcast; its value tells receivers which event occurred, since all
     * broadcasts share the PLAYER_RECEIVER action.
     */
    public static String PLAYER_RECEIVER_ACTION = "PLAYER_RECEIVER_ACTION";

    public static String PLAYER_RECEIVER_ACTION_PLAY_BACK_STATUS = "PLAYER_RECEIVER_ACTION_PLAY_BACK_STATE";
    /**
     * Value written to the playback-status extra while playing or buffering; only a
     * ready-but-paused player reports the paused value below.
     */
    public static final int PLAYER_RECEIVER_ACTION_PLAY_BACK_STATE_PLAYING = 443;
    public static final int PLAYER_RECEIVER_ACTION_PLAY_BACK_STATE_PAUSED = 701;


    public static String PLAYER_RECEIVER_ACTION_PLAY = "PLAYER_RECEIVER_ACTION_PLAY";
    public static String PLAYER_RECEIVER_ACTION_PAUSE = "PLAYER_RECEIVER_ACTION_PAUSE";
    public static String PLAYER_RECEIVER_ACTION_STOP = "PLAYER_RECEIVER_ACTION_STOP";
    public static String PLAYER_RECEIVER_ACTION_TRACK_CHANGED = "PLAYER_RECEIVER_ACTION_TRACK_CHANGED";
    public static String PLAYER_RECEIVER_ACTION_TRACK_CHANGED_SURA_NO = "PLAYER_RECEIVER_ACTION_TRACK_CHANGED_SURA_NO";
    public static String PLAYER_RECEIVER_ACTION_TRACK_CHANGED_AYAT_NO = "PLAYER_RECEIVER_ACTION_TRACK_CHANGED_AYAT_NO";
    public static String PLAYER_RECEIVER_ACTION_REPEAT_COUNT = "PLAYER_RECEIVER_ACTION_REPEAT_COUNT";

    public static String PARAM_FRAGMENT_PRACTICE_PLAYER = "PARAM_FRAGMENT_PRACTICE_PLAYER";

    public static String MEDIA_SESSION_TAG = "MEDIA_SESSION_TAG";
    /**
     * Context for this Service*
     */
    private Context context;

    private PlayerNotificationManager playerNotificationManager;

    private NotificationCompat.Builder mBuilder;

    /**
     * Channel used both by the PlayerNotificationManager and by buildNotification, so both
     * notifications share one channel.
     */
    private String channelId = "11122";

    /**
     * notification manager*
     */
    private NotificationManager mNotifyManager;


    /**
     * Param for audio list*
     */
    public static String PARAM_AUDIO_LIST = "PARAM_AUDIO_LIST";

    /**
     * List of Audios*
     */
    private List<Audio> mAudioList = new ArrayList<>();

    /**
     * Id used only by updateNotificationOLD; the PlayerNotificationManager posts under its own id
     * given in initValues.
     */
    public static final int NOTIFICATION_ID_SERVICE = 121;

    private String repeatCount;

    /**
     * Boolean extra that toggles between pause and play*
     */
    public static String PARAM_AUDIO_PAUSE_PLAY = "PARAM_AUDIO_PAUSE_PLAY",
            /**
             * Param audio stop value send by intent to the service*
             */
    PARAM_AUDIO_STOP = "PARAM_AUDIO_STOP";

    /**
     * Flag indicate that the audio player stopped if TRUE otherwise FALSE*
     */
    private boolean stop = false;

    /**
     * The Audio manager manages the player focus or other things*
     */
    private AudioManagerUtil audioManagerUtil;

    /**
     * Is playing boolean is true if the audio is playing other wise it is  false *
     */
    private boolean isPlaying;

    /**
     * Is practice player for practice page*
     */
    private boolean isPracticePlayer = false;
    /**
     * Single intent object reused for every notification tap; updateNotification keeps rewriting
     * its extras, and createCurrentContentIntent wraps whichever extras it holds at that moment.
     */
    private Intent notificationPendingIntent;
    private int playbackState;
    /**
     * Holds one entry per media source, in the same order, so a player item index also indexes
     * this list; initValues rebuilds both together.
     */
    private List<AutoscrollVerseListModel> autoScrollVerseListModels;
    private MediaSessionConnector mediaSessionConnector;
    private MediaSessionCompat mediaSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // Blocks service startup until a debugger attaches, but only when one is already
        // connected, so normal runs are unaffected.
        if (Debug.isDebuggerConnected())
            Debug.waitForDebugger();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only through startService intents
        // handled in onStartCommand.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system passes a null intent when it restarts a sticky service, which falls through
        // to START_NOT_STICKY without rebuilding the player.
        if (intent != null) {
            boolean isStopServiceAudio = false;

            // Flags are checked in priority order: stop wins over pause/play, which wins over a
            // new list, so one intent performs at most one of these actions.
            if (intent.getBooleanExtra(PARAM_AUDIO_STOP, false)) {
                isStopServiceAudio = true;
                if (playerNotificationManager != null) {
                    // Detaching the player removes the media notification, and its cancel listener
                    // then calls stopSelf.
                    playerNotificationManager.setPlayer(null);
                }
                stop();
            } else if (intent.getBooleanExtra(PARAM_AUDIO_PAUSE_PLAY, false) && !isStopServiceAudio) {
                if (Constants.player != null) {
                    // Toggling playWhenReady makes the player report a new state, and
                    // onPlayerStateChanged then sends the matching play or pause broadcast.
                    Constants.player.setPlayWhenReady(!Constants.player.getPlayWhenReady());
                }
            } else if (intent.getParcelableArrayListExtra(PARAM_AUDIO_LIST) != null) {
                mAudioList = intent.getParcelableArrayListExtra(PARAM_AUDIO_LIST);
                isPracticePlayer = intent.getBooleanExtra(PARAM_FRAGMENT_PRACTICE_PLAYER, false);
                // context must be set before initValues, which builds every player and
                // notification object from it.
                context = getApplicationContext();
                initValues();
                // Only a successful list load asks the system to restart the service after it is
                // killed; control-only intents do not.
                return START_STICKY;
            }
        }

        return START_NOT_STICKY;
    }


    public void stop() {
        if (Constants.player != null) {
            Constants.player.stop();
        }
        // The stop flag is cleared again when the player next reaches the ready state.
        stop = true;
        updateNotification("Audio finished");
        sendMyBroadCastStateChanged(PLAYER_RECEIVER_ACTION_STOP);
    }

    @Override
    public void onDestroy() {

        // Order matters: the session and connector let go of the player before it is released, and
        // Constants.player is nulled afterwards so other code sees no player.
        if (mediaSession != null) mediaSession.release();
        if (mediaSessionConnector != null) mediaSessionConnector.setPlayer(null);
        if (audioManagerUtil != null) audioManagerUtil.removeFocus();
        if (Constants.player != null) {
            Constants.player.release();
            stop();
        }
        Constants.player = null;

        if (playerNotificationManager != null) {
            playerNotificationManager.setPlayer(null);
        }

        super.onDestroy();

    }

    @SuppressWarnings("deprecation")
    private void initValues() {
        DefaultRenderersFactory renderersFactory =
                new DefaultRenderersFactory(context);

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context)
                .build();

        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();

        // Create the track selector
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, trackSelectionFactory);

        // Create the loadControl (Buffer)
        DefaultLoadControl loadControl = new DefaultLoadControl();

        // Media sources to be concatenated into one playlist
        List<MediaSource> sources = new ArrayList<>();
        autoScrollVerseListModels = new ArrayList<>();

        // Any previous shared player is stopped and released first, so at most one ExoPlayer is
        // held at a time and a new list replaces the old playback.
        if (Constants.player != null) {
            Constants.player.stop();
            Constants.player.setPlayWhenReady(false);
            Constants.player.release();
        }

        Constants.player = new ExoPlayer.Builder(context, renderersFactory).build();
        Constants.player.setPlayWhenReady(true);

        // Registers this service for state, track and error callbacks; the listener goes with the
        // player when it is released.
        Constants.player.addListener(this);

        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(context, "ExoplayerDemo");

        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        repeatCount = PreferenceManager.getManager().getRepeatSingleValue();

        // With repeat on, each item is added repCount + 1 times in a row; for example a preference
        // of 2 with two audios gives six sources, and item index 4 maps back to the second audio's
        // surah and ayat.
        if (Constants.ISREPEATSINGLE) {
            int repCount;
            if (repeatCount.equals("\u221e")) {
                repCount = 1000;   //Infinite repeat is approximated by 1000 repeats
            } else {
                // A value that is neither the special marker nor a number makes parseInt throw
                // NumberFormatException and aborts setup.
                repCount = Integer.parseInt(repeatCount);
            }
            for (int i = 0; i < mAudioList.size(); i++) {
                for (int j = 0; j < repCount + 1; j++) {
                    sources.add(new ProgressiveMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(MediaItem.fromUri(mAudioList.get(i).getAudio().replaceAll(" ", "%20"))));
                    AutoscrollVerseListModel autoscrollVerseListModel = new AutoscrollVerseListModel();
                    autoscrollVerseListModel.setSurah_no(mAudioList.get(i).getSurah_no());
                    autoscrollVerseListModel.setAyat_no(mAudioList.get(i).getAyat_no());
                    autoScrollVerseListModels.add(autoscrollVerseListModel);
                }
            }

            // All sources are joined into one timeline so the player moves from item to item
            // without the service stepping in.
            ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource(
                    sources.toArray(new MediaSource[sources.size()])
            );

            Constants.player.prepare(concatenatingMediaSource);
        } else {
            for (int i = 0; i < mAudioList.size(); i++) {
                sources.add(new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(Uri.parse(mAudioList.get(i).getAudio().replaceAll(" ", "%20")))));
                AutoscrollVerseListModel autoscrollVerseListModel = new AutoscrollVerseListModel();
                autoscrollVerseListModel.setSurah_no(mAudioList.get(i).getSurah_no());
                autoscrollVerseListModel.setAyat_no(mAudioList.get(i).getAyat_no());
                autoScrollVerseListModels.add(autoscrollVerseListModel);

            }

            ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource(
                    sources.toArray(new MediaSource[sources.size()])
            );

            Constants.player.prepare(concatenatingMediaSource);

        }

        audioManagerUtil = new AudioManagerUtil(context);

        // Playback was already requested above; a granted focus request just confirms
        // playWhenReady, and a refused one does not pause it here.
        int focusGranted = audioManagerUtil.requestFocus();

        if (focusGranted == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Constants.player.setPlayWhenReady(true);
        }

        notificationPendingIntent = new Intent(getApplicationContext(), HomeActivity.class);
        notificationPendingIntent.putExtra(PARAM_FRAGMENT_PRACTICE_PLAYER, isPracticePlayer);

        // The manager builds and updates the media notification from the player's state, using the
        // adapter below for its text and tap intent.
        playerNotificationManager = new PlayerNotificationManager.Builder(context, 1212, channelId)
                .setChannelNameResourceId(R.string.exo_download_notification_channel_name)
                .setMediaDescriptionAdapter(new PlayerNotificationManager.MediaDescriptionAdapter() {
                    @Override
                    public CharSequence getCurrentContentTitle(Player player) {
                        return "Audio player";
                    }

                    @Override
                    public PendingIntent createCurrentContentIntent(Player player) {
                        // Wraps the shared intent with request code 0; FLAG_UPDATE_CURRENT makes
                        // the latest extras replace those of an earlier pending intent.
                        return PendingIntent.getActivity(context, 0,
                                notificationPendingIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    @Override
                    public CharSequence getCurrentContentText(Player player) {
                        return "";
                    }

                    @Override
                    public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
                        return null;
                    }
                })
                .setNotificationListener(new PlayerNotificationManager.NotificationListener() {
                    @Override
                    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
                        // A cancelled media notification stops the whole service, which runs
                        // onDestroy and releases the player.
                        stopSelf();
                    }

                    @Override
                    public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
                        // Posting the notification is what moves the service into the foreground,
                        // which keeps playback alive in the background.
                        startForeground(notificationId, notification);
                    }
                }).build();

        try {
            // Any earlier session and connector are detached and released before new ones are
            // made, so repeated list loads do not leave old sessions active.
            if (mediaSessionConnector != null) mediaSessionConnector.setPlayer(null);
            if (mediaSession != null) mediaSession.release();
            mediaSession = new MediaSessionCompat(context, MEDIA_SESSION_TAG);
            mediaSession.setActive(true);

            mediaSessionConnector = new MediaSessionConnector(mediaSession);
            // The navigator exposes up to 10 queue entries built from the player's timeline,
            // asking getMediaDescription for each item index.
            mediaSessionConnector.setQueueNavigator(new TimelineQueueNavigator(mediaSession, 10) {
                @Override
                public MediaDescriptionCompat getMediaDescription(Player player, int windowIndex) {

                    // Media id is the surah and ayat strings joined, for example surah 2 and ayat
                    // 15 give 215, and the description spells both out.
                    return new MediaDescriptionCompat.Builder()
                            .setMediaId(autoScrollVerseListModels.get(windowIndex).getSurah_no() + autoScrollVerseListModels.get(windowIndex).getAyat_no())
                            .setDescription("Surah: " + autoScrollVerseListModels.get(windowIndex).getSurah_no() +
                                    ", Ayat: " + autoScrollVerseListModels.get(windowIndex).getAyat_no())
                            .build();
                }
            });
            mediaSessionConnector.setPlayer(Constants.player);

            playerNotificationManager.setMediaSessionToken(mediaSession.getSessionToken());
            playerNotificationManager.setPlayer(Constants.player);
            playerNotificationManager.setUseStopAction(true);
        } catch (NullPointerException nullPointerException) {
            Log.e("nullPointerException", nullPointerException + "");
        }

    }


    /**
     * Build notification with given msg
     * @param msg Notification Msg
     * @return Notification
     */
    protected Notification buildNotification(String msg) {
        Intent notificationIntent = new Intent(this, HomeActivity.class);
        // The tap intent carries the current list and repeat count so HomeActivity can show what
        // is playing.
        notificationIntent.putParcelableArrayListExtra(AudioNewfragment.PARAM_AUDIO_LIST, (ArrayList<? extends Parcelable>) mAudioList);
        notificationIntent.putExtra(PLAYER_RECEIVER_ACTION_REPEAT_COUNT, repeatCount);

        PendingIntent intent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Intent pauseIntent = new Intent(getApplicationContext(), PlayerService.class);
        pauseIntent.putExtra(PARAM_AUDIO_PAUSE_PLAY, true);
        // Pause and stop intents differ only in extras, which PendingIntent matching ignores, so
        // distinct request codes 1 and 2 keep them separate.
        PendingIntent pauseAction = PendingIntent.getService(
                this, 1, pauseIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Intent stopIntent = new Intent(getApplicationContext(), PlayerService.class);
        stopIntent.putExtra(PARAM_AUDIO_STOP, true);
        PendingIntent stopAction = PendingIntent.getService(
                this, 2, stopIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // mNotifyManager is fetched just before so the channel can be registered before the
        // builder refers to channelId.
        createNotificationChannel();
        mBuilder = new NotificationCompat.Builder(this, channelId);
        mBuilder
                .setContentText(msg)
                .setContentTitle(getString(R.string.app_name))
                .setOnlyAlertOnce(true)
                .setChannelId(channelId)
                .setAutoCancel(false)
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_volume_up_white_24dp)
                .setContentIntent(intent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .addAction(R.drawable.exo_icon_pause, "Pause", pauseAction)
                .addAction(R.drawable.exo_icon_stop, "Stop", stopAction);

        return mBuilder.build();
    }


    public void createNotificationChannel() {
        // Notification Channels are required for Android OREO
        // and greater for creating Notifications otherwise the notification
        // will not create.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            String description = getString(R.string.sync_data);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            channel.setDescription(description);
            // A null sound keeps the channel silent, so repeated notification updates make no
            // noise.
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
        // Code for track changes
        if (Constants.player != null) {
            // The current item index picks the matching surah and ayat because the verse list is
            // built in the same order as the sources.
            int index = Constants.player.getCurrentMediaItemIndex();
            sendMyBroadCastTrackChanged(autoScrollVerseListModels.get(index).getSurah_no(),
                    autoScrollVerseListModels.get(index).getAyat_no());
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // The field is reset to the playing value on every callback and only the ready-and-paused
        // branch overrides it, so buffering and idle also report playing.
        this.playbackState = PLAYER_RECEIVER_ACTION_PLAY_BACK_STATE_PLAYING;

        if (playbackState == ExoPlayer.STATE_ENDED) {
            isPlaying = false;
            // Reaching the end of the joined list runs the same stop path as a user stop and
            // broadcasts the stop action.
            stop();
        } else if (playbackState == ExoPlayer.STATE_IDLE) {
            updateNotification("");
        } else if (playbackState == ExoPlayer.STATE_READY) {
            if(playWhenReady){
                if(audioManagerUtil!=null){
                    // Focus is requested again each time playback starts, also after a user
                    // resume, since it may have been lost while paused.
                    audioManagerUtil.requestFocus();
                }
                // start of playing
                isPlaying = true;
                updateNotification("Audio Playing");
                sendMyBroadCastStateChanged(PLAYER_RECEIVER_ACTION_PLAY);
            }else {
                // stop of playing
                isPlaying = false;
                this.playbackState = PLAYER_RECEIVER_ACTION_PLAY_BACK_STATE_PAUSED;
                updateNotification("Audio Paused");
                sendMyBroadCastStateChanged(PLAYER_RECEIVER_ACTION_PAUSE);

            }
            stop = false;
            // loading for buffering
        } else if (playbackState == ExoPlayer.STATE_BUFFERING) {
            // loading

            isPlaying = false;
            updateNotification("Audio loading");
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Player.Listener.super.onPlayerError(error);
        // A playback error is handled like a stop, so listeners receive the stop broadcast and no
        // retry is made.
        stop();
    }

    private void sendMyBroadCastTrackChanged(String surahNo, String ayatNo) {

        try {

            Intent intent = new Intent();
            intent.putExtra(PLAYER_RECEIVER_ACTION_TRACK_CHANGED_SURA_NO, surahNo);
            intent.putExtra(PLAYER_RECEIVER_ACTION_TRACK_CHANGED_AYAT_NO, ayatNo);
            intent.putExtra(PLAYER_RECEIVER_ACTION, PLAYER_RECEIVER_ACTION_TRACK_CHANGED);
            // The broadcast is implicit, addressed only by action; receivers must register for
            // PLAYER_RECEIVER and read the action extra to tell events apart.
            intent.setAction(PLAYER_RECEIVER);
            sendBroadcast(intent);
            // send broadcast
        } catch (Exception e) {
            // A failed send is only printed, so playback continues without the update reaching
            // listeners.
            e.printStackTrace();
        }
    }


    private void sendMyBroadCastStateChanged(String playerMsg) {

        try {

            Intent intent = new Intent();
            intent.putExtra(PLAYER_RECEIVER_ACTION, playerMsg);
            intent.setAction(PLAYER_RECEIVER);
            sendBroadcast(intent);
            // send broadcast
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Update notification of the Music Service
     *
     * @param msg new Msg
     */
    void updateNotificationOLD(String msg) {

        Intent notificationIntent = new Intent(this, HomeActivity.class);
        notificationIntent.putParcelableArrayListExtra(AudioNewfragment.PARAM_AUDIO_LIST, (ArrayList<? extends Parcelable>) mAudioList);
        notificationIntent.putExtra(PLAYER_RECEIVER_ACTION_REPEAT_COUNT, repeatCount);
        notificationIntent.putExtra(PLAYER_RECEIVER_ACTION_PLAY_BACK_STATUS, playbackState);

        PendingIntent intent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // Nothing is posted until buildNotification has created mBuilder; the first action's title
        // is then switched between Play and Pause based on whether the message contains paused,
        // unless playback is stopped.
        if (mBuilder != null) {
            mBuilder
                    .setContentTitle(getString(R.string.app_name) + ": " + msg)
                    .setContentIntent(intent);


            Notification notification = mBuilder.build();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !stop) {
                if (msg.toLowerCase().contains("paused")) {
                    // actions[0] is the pause action because buildNotification adds it first.
                    notification.actions[0].title = "Play";
                } else {
                    notification.actions[0].title = "Pause";
                }
            }
            if (mNotifyManager != null) {
                mNotifyManager.notify(NOTIFICATION_ID_SERVICE, notification);
            }
        }
    }

    void updateNotification(String ac) {

        // The intent is created here if initValues has not run yet, so stop and state callbacks
        // can still record extras.
        if(notificationPendingIntent==null){
            notificationPendingIntent = new Intent(this, HomeActivity.class);

        }
        notificationPendingIntent.putParcelableArrayListExtra(AudioNewfragment.PARAM_AUDIO_LIST, (ArrayList<? extends Parcelable>) mAudioList);
        notificationPendingIntent.putExtra(PLAYER_RECEIVER_ACTION_REPEAT_COUNT, repeatCount);
        // Only the extras of the shared intent change; the media notification's next tap intent
        // picks them up through createCurrentContentIntent.
        notificationPendingIntent.putExtra(PLAYER_RECEIVER_ACTION_PLAY_BACK_STATUS, playbackState);


    }


}
