/*
 * Plays tafseer and recitation audio in a started, unbound Android service built on ExoPlayer, and
 * walks through chapters and verse ranges. A start intent stores the chapter, verse and page
 * fields and calls initValues. That runs a fetch through the controllers, whose listener callbacks
 * (fetchingSuccess, dataAmaniAudio, dataAudio) pick an audio URL and call playAudio. Player state
 * changes drive notification intents, broadcasts on PLAYER_RECEIVER and auto-advance through
 * playNextSong. The ExoPlayer lives in the static Constants.player, so this service and any other
 * code reading that field share one instance. A boolean stop flag keeps late callbacks from
 * restarting audio after a stop.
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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Debug;
import android.os.IBinder;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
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
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.fenrovio.Controllers.AllTopicsFragmentController;
import com.fenrovio.Controllers.AmaniFragmentController;
import com.fenrovio.Controllers.AmaniPlayerFragmentController;
import com.fenrovio.Listeners.AmaniAudioListener;
import com.fenrovio.Listeners.ChapterListener;
import com.fenrovio.Models.AmaniAudio;
import com.fenrovio.Models.AmaniChapterList;
import com.fenrovio.Models.Audio;
import com.fenrovio.Models.AudioCategoryReciterList;
import com.fenrovio.Models.AudioChapterList;
import com.fenrovio.Models.AyatFromTo;
import com.fenrovio.R;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.Views.Fragments.AmaniPlayerFragment;
import com.fenrovio.utils.AudioManagerUtil;
import com.fenrovio.utils.Constants;
import com.fenrovio.utils.Preference.PreferenceManager;

import java.util.List;

/**
 * The service is its own ExoPlayer listener and its own listener for the audio and chapter fetch
 * controllers, so every fetch result and every player event comes back into this instance and
 * works on the same cursor fields.
 */
public class AmaniPlayerService extends Service implements Player.Listener, AmaniAudioListener, ChapterListener {

    /**
     * Boolean or string extra names read by onStartCommand. The notification actions and other
     * callers send them to steer the running service without restarting playback from scratch.
     */
    public static String PARAM_AUDIO_PAUSE_PLAY = "PARAM_AUDIO_PAUSE_PLAY";
    public static String PARAM_AUDIO_STOP = "PARAM_AUDIO_STOP";
    public static String PARAM_UPDATE_REPEAT_COUNT = "PARAM_UPDATE_REPEAT_COUNT";
    public static String PARAM_PLAY_NEXT_SONG = "PARAM_PLAY_NEXT_SONG";
    public static String PARAM_PLAY_PREVIOUS_SONG = "PARAM_PLAY_PREVIOUS_SONG";
    public static String PARAM_NEW_RECITER = "PARAM_NEW_RECITER";

    public static final int NOTIFICATION_ID_SERVICE = 121;
    private String audioURL;

    private String channelId = "11122";
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;


    /**
     * The extra keys below go in PLAYER_RECEIVER broadcasts and in HomeActivity intents.
     * AMANI_PLAYER_RECEIVER_ACTION names the kind of message and the other keys carry its data.
     */
    public static String AMANI_PLAYER_RECEIVER_ACTION_PLAY_CATEGORY = "AMANI_PLAYER_RECEIVER_ACTION_PLAY_AUDIO_CATEGORY";

    public static String AMANI_PLAYER_RECEIVER_ACTION_PLAY_BACK_STATUS = "AMANI_PLAYER_RECEIVER_ACTION_PLAY_BACK_STATE";
    /**
     * Values sent under AMANI_PLAYER_RECEIVER_ACTION_PLAY_BACK_STATUS, in state broadcasts and in
     * the HomeActivity intent extras.
     */
    public static final int AMANI_PLAYER_RECEIVER_ACTION_PLAY_BACK_STATE_PLAYING = 145;
    public static final int AMANI_PLAYER_RECEIVER_ACTION_PLAY_BACK_STATE_PAUSED = 987;
    public static final int AMANI_PLAYER_RECEIVER_ACTION_PLAY_BACK_STATE_BUFFERING = 106;

    public static String AMANI_PLAYER_RECEIVER_ACTION = "AMANI_PLAYER_RECEIVER_ACTION";
    public static String AMANI_PLAYER_RECEIVER_ACTION_NOTES = "AMANI_PLAYER_RECEIVER_ACTION_NOTES";
    public static String AMANI_PLAYER_RECEIVER_ACTION_STATE_CHANGED = "AMANI_PLAYER_RECEIVER_ACTION_STATE_CHANGED";
    public static String AMANI_PLAYER_RECEIVER_ACTION_STOP = "AMANI_PLAYER_RECEIVER_ACTION_STOP";
    public static String AMANI_PLAYER_RECEIVER_ACTION_VERSE = "AMANI_PLAYER_RECEIVER_ACTION_VERSE";
    public static String AMANI_PLAYER_RECEIVER_ACTION_VERSE_ID = "AMANI_PLAYER_RECEIVER_ACTION_VERSE_ID";
    public static String AMANI_PLAYER_RECEIVER_ACTION_VERSE_FROM = "AMANI_PLAYER_RECEIVER_ACTION_VERSE_FROM";
    public static String AMANI_PLAYER_RECEIVER_ACTION_VERSE_TO = "AMANI_PLAYER_RECEIVER_ACTION_VERSE_TO";
    public static String AMANI_PLAYER_RECEIVER_ACTION_CHAPTER_NAME = "AMANI_PLAYER_RECEIVER_ACTION_CHAPTER_NAME";
    public static String AMANI_PLAYER_RECEIVER_ACTION_MEANING = "AMANI_PLAYER_RECEIVER_ACTION_MEANING";
    public static String AMANI_PLAYER_RECEIVER_ACTION_SET_CHAPTER_NAME = "AMANI_PLAYER_RECEIVER_ACTION_SET_CHAPTER_NAME";
    public static String PLAYER_RECEIVER= "PLAYER_RECEIVER";
    /**
     * Kept as a string because repeat is parsed with Integer.parseInt when a track ends; "0" means
     * advance instead of replaying.
     */
    public static String DEFAULT_REPEAT_COUNT= "0";

    /**
     * Rebuilt by updateNotification and read lazily by the PlayerNotificationManager
     * content-intent callback. The notification's tap action therefore carries whatever state was
     * last stored here.
     */
    private Intent notificationPendingIntent;
    private Context context;
    /**
     * Both are created in initPlayer, and playAudio needs dataSourceFactory to build each media
     * source.
     */
    private DataSource.Factory dataSourceFactory;
    private ExtractorsFactory extractorsFactory;

    /**
     * These fields are the playback cursor. onStartCommand fills them, next/previous navigation
     * rewrites them, and callAPI sends them to the fetch controllers.
     */
    private String chapterNo;
    private String verseNoFrom;
    private String verseNoTo;
    private String page;
    private String chapterName;
    private String chapterMeaning;
    private String defaultReciter;
    private String verseId;
    private String reciterName;
    /**
     * Chapter and verse-range table loaded in initValues; used only by the AMANI TAFSEER branches.
     */
    private List<AmaniChapterList> chapterLists;
    private AudioManagerUtil audioManagerUtil;
    /**
     * Set from the size of the last non-empty audio list. The numeric next-chapter branch does
     * nothing while it is still null.
     */
    private Integer audioSize;
    /**
     * True after stop(); checked before toggling play, reacting to player states and starting
     * fetched audio, so late callbacks don't revive a stopped session.
     */
    private boolean stop=false;
    private String repeat = DEFAULT_REPEAT_COUNT;
    /**
     * Chapter list from the recitation fetch (fetchingSuccess); recitation next/previous moves by
     * position in this list.
     */
    private List<AudioChapterList> audioChapterLists;
    public static String MEDIA_SESSION_TAG = "MEDIA_SESSION_TAG";
    private MediaSessionCompat mediaSession;
    private MediaSessionConnector mediaSessionConnector;
    private PlayerNotificationManager playerNotificationManager;

    /**
     * When a debugger is already connected, Debug.waitForDebugger is called before any other work.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (Debug.isDebuggerConnected())
            Debug.waitForDebugger();
    }

    /**
     * Binding is refused with an exception, so the service can only be driven through start
     * intents.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Extras are checked in a fixed priority order, so an intent carrying several flags runs
        // only the first match: stop, then pause/play toggle, next, previous, new reciter, repeat
        // update, else a full start. A null intent, as on a sticky restart, does nothing and
        // returns START_NOT_STICKY.
        if(intent!=null){
            if (intent.getBooleanExtra(PARAM_AUDIO_STOP, false)){
                stop();
            }else if (intent.getBooleanExtra(PARAM_AUDIO_PAUSE_PLAY, false) && !stop){
                if (Constants.player != null) {
                    Constants.player.setPlayWhenReady(!Constants.player.getPlayWhenReady());
                }
            }else if (intent.getBooleanExtra(PARAM_PLAY_NEXT_SONG, false)){
                playNextSong();
            }else if(intent.getBooleanExtra(PARAM_PLAY_PREVIOUS_SONG, false)){
                playPreviousSong();
            }else if(intent.getStringExtra(PARAM_NEW_RECITER) != null){
                // A new reciter triggers a fresh fetch with the current chapter and page fields.
                // The reciter is applied when the fetched list is matched against defaultReciter.
                defaultReciter= intent.getStringExtra(PARAM_NEW_RECITER);
                startFetching();
            }else if(intent.getBooleanExtra(PARAM_UPDATE_REPEAT_COUNT, false)){
                if(intent.getStringExtra(AmaniPlayerFragment.REPEAT_COUNT) != null)
                    repeat = intent.getStringExtra(AmaniPlayerFragment.REPEAT_COUNT);
            }else {
                if(intent.getStringExtra(AmaniPlayerFragment.REPEAT_COUNT) != null)
                    repeat = intent.getStringExtra(AmaniPlayerFragment.REPEAT_COUNT);
                if(intent.getStringExtra(AmaniPlayerFragment.CHAPTERNAME) != null)
                    chapterName = intent.getStringExtra(AmaniPlayerFragment.CHAPTERNAME);
                if(intent.getStringExtra(AmaniPlayerFragment.PAGE) != null)
                    page = intent.getStringExtra(AmaniPlayerFragment.PAGE);
                if(intent.getStringExtra(AmaniPlayerFragment.CHAPTERNO) != null)
                    chapterNo = intent.getStringExtra(AmaniPlayerFragment.CHAPTERNO);
                if(intent.getStringExtra(AmaniPlayerFragment.VERSENOFROM) != null)
                    verseNoFrom = intent.getStringExtra(AmaniPlayerFragment.VERSENOFROM);
                if(intent.getStringExtra(AmaniPlayerFragment.VERSENOTO) != null)
                    verseNoTo = intent.getStringExtra(AmaniPlayerFragment.VERSENOTO);
                if(intent.getStringExtra(AmaniPlayerFragment.VERSEID) !=null)
                    verseId = intent.getStringExtra(AmaniPlayerFragment.VERSEID);
                if(intent.getStringExtra(AmaniPlayerFragment.RECITERNAMEFROMCHAPTER) !=null)
                    reciterName = intent.getStringExtra(AmaniPlayerFragment.RECITERNAMEFROMCHAPTER);
                if(intent.getStringExtra(AmaniPlayerFragment.CHAPTERMEANING) !=null)
                    chapterMeaning = intent.getStringExtra(AmaniPlayerFragment.CHAPTERMEANING);

                context= AmaniPlayerService.this.getApplicationContext();
                initValues();
                // Only the full-start branch asks to be sticky; control intents return
                // START_NOT_STICKY at the bottom.
                return START_STICKY;
            }
        }

        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Teardown order: release the media session, detach the connector from the player, drop
        // audio focus, release the shared player and broadcast the stop, then clear
        // Constants.player so the next playAudio builds a new one.
        if(mediaSession != null){
            mediaSession.release();
        }
        if (mediaSessionConnector != null) {
            mediaSessionConnector.setPlayer(null);
        }
        if(audioManagerUtil != null){
            audioManagerUtil.removeFocus();
        }
        if (Constants.player != null) {
            Constants.player.release();
            stop();

        }
        Constants.player =null;
        // Detaching the player removes the PlayerNotificationManager's notification.
        if(playerNotificationManager != null)
            playerNotificationManager.setPlayer(null);

        super.onDestroy();
    }

    private AllTopicsFragmentController alltopicsFragmentController;
    /**
     * RECITATION first loads the reciter's chapter list, which comes back through fetchingSuccess
     * and then calls callAPI. Every other page goes straight to callAPI with the current cursor.
     */
    public void startFetching() {
        if (page != null && page.equalsIgnoreCase("RECITATION")) {
            alltopicsFragmentController.startReciterChapterfetching(defaultReciter, "recitation");
        } else {
            callAPI();
        }
    }

    /**
     * Stops playback and empties the queue, marks the session stopped, stores a finished
     * notification intent, tells receivers with a STOP broadcast, then asks the system to end the
     * service.
     */
    public void stop(){
        if (Constants.player != null) {
            Constants.player.stop();
            Constants.player.clearMediaItems();
        }

        stop=true;
        updateNotification("Audio finished");
        sendMyBroadCastStopPlayer();
        stopSelf();
    }



    AmaniPlayerFragmentController amaniPlayerFragmentController;

    /**
     * Builds a notification whose tap opens HomeActivity with the full cursor and repeat count as
     * extras, with Pause and Stop actions that send intents back to onStartCommand. The two
     * service PendingIntents use request codes 1 and 2 because intents differing only in extras
     * count as equal, and with FLAG_UPDATE_CURRENT one would otherwise overwrite the other's
     * extras.
     */
    protected Notification buildNotification()
    {
        Intent notificationPendingIntent = new Intent(getApplicationContext(), HomeActivity.class);
        notificationPendingIntent.putExtra(AMANI_PLAYER_RECEIVER_ACTION_PLAY_BACK_STATUS, AMANI_PLAYER_RECEIVER_ACTION_PLAY_BACK_STATE_PLAYING);
        notificationPendingIntent.putExtra(AMANI_PLAYER_RECEIVER_ACTION_PLAY_CATEGORY, page);

        notificationPendingIntent.putExtra(AmaniPlayerFragment.CHAPTERNAME, chapterName);
        notificationPendingIntent.putExtra(AmaniPlayerFragment.PAGE, page);
        notificationPendingIntent.putExtra(AmaniPlayerFragment.CHAPTERNO, chapterNo);
        notificationPendingIntent.putExtra(AmaniPlayerFragment.VERSENOFROM, verseNoFrom);
        notificationPendingIntent.putExtra(AmaniPlayerFragment.VERSENOTO, verseNoTo);
        notificationPendingIntent.putExtra(AmaniPlayerFragment.RECITERNAMEFROMCHAPTER, reciterName);
        notificationPendingIntent.putExtra(AmaniPlayerFragment.CHAPTERMEANING, chapterMeaning);
        notificationPendingIntent.putExtra(AmaniPlayerFragment.REPEAT_COUNT, repeat);

        notificationPendingIntent.putExtra(PARAM_AUDIO_STOP, false);

        Intent notificationServiceIntent = new Intent(getApplicationContext(), AmaniPlayerService.class);
        notificationServiceIntent.putExtra(PARAM_AUDIO_PAUSE_PLAY,true);
        PendingIntent notificationPauseServicePendingIntent = PendingIntent.getService(this,1, notificationServiceIntent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);

        Intent notificationCloseServiceIntent = new Intent(getApplicationContext(), AmaniPlayerService.class);
        notificationCloseServiceIntent.putExtra(PARAM_AUDIO_STOP,true);
        PendingIntent notificationClosePendingIntent = PendingIntent.getService(this,2, notificationCloseServiceIntent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationPendingIntent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
        // The manager must be fetched before createNotificationChannel, which skips channel
        // creation while it is null.
        mNotifyManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        createNotificationChannel();
        mBuilder = new NotificationCompat.Builder(this, channelId);

        mBuilder.setContentText("Playing")
                .setContentTitle(getString(R.string.app_name))
                .setOnlyAlertOnce(true)
                .setChannelId(channelId)
                .setAutoCancel(false)
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_volume_up_white_24dp)
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .addAction(R.drawable.exo_icon_pause, "Pause", notificationPauseServicePendingIntent)
                .addAction(R.drawable.exo_icon_stop, "Stop", notificationClosePendingIntent);
        return mBuilder.build();
    }

    /**
     * Does not post anything. It rebuilds the HomeActivity intent from the current fields and
     * stores it in notificationPendingIntent, which the player notification's content-intent
     * callback reads. Any text containing "paused" in any case, for example "Paused", marks the
     * state as PAUSED; every other text, including "" and "Audio finished", marks it PLAYING.
     */
    void updateNotification(String updateContentText) {
        notificationPendingIntent = new Intent(getApplicationContext(), HomeActivity.class);
        if(updateContentText.toLowerCase().contains("paused"))
            notificationPendingIntent.putExtra(AMANI_PLAYER_RECEIVER_ACTION_PLAY_BACK_STATUS, AMANI_PLAYER_RECEIVER_ACTION_PLAY_BACK_STATE_PAUSED);
        else
            notificationPendingIntent.putExtra(AMANI_PLAYER_RECEIVER_ACTION_PLAY_BACK_STATUS, AMANI_PLAYER_RECEIVER_ACTION_PLAY_BACK_STATE_PLAYING);

        notificationPendingIntent.putExtra(AMANI_PLAYER_RECEIVER_ACTION_PLAY_CATEGORY, page);

        notificationPendingIntent.putExtra(AmaniPlayerFragment.CHAPTERNAME, chapterName);
        notificationPendingIntent.putExtra(AmaniPlayerFragment.PAGE, page);
        notificationPendingIntent.putExtra(AmaniPlayerFragment.CHAPTERNO, chapterNo);
        notificationPendingIntent.putExtra(AmaniPlayerFragment.VERSENOFROM, verseNoFrom);
        notificationPendingIntent.putExtra(AmaniPlayerFragment.VERSENOTO, verseNoTo);
        notificationPendingIntent.putExtra(AmaniPlayerFragment.RECITERNAMEFROMCHAPTER, reciterName);
        notificationPendingIntent.putExtra(AmaniPlayerFragment.CHAPTERMEANING, chapterMeaning);

        notificationPendingIntent.putExtra(PARAM_AUDIO_STOP, false);
        notificationPendingIntent.putExtra(AmaniPlayerFragment.REPEAT_COUNT, repeat);
    }

    public void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            String description = getString(R.string.sync_data);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // The channel is created with no sound, so status updates on this channel are silent;
            // recreating a channel with the same id is harmless.
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            channel.setDescription(description);
            channel.setSound(null,null);
            if (mNotifyManager != null)
                mNotifyManager.createNotificationChannel(channel);
        }
    }


    /**
     * Clears the stop flag, loads the tafseer chapter table, and picks the reciter. A non-empty
     * name from the start intent wins; otherwise the stored preference is used. It then creates
     * both controllers with this service as listener and starts the first fetch, so the cursor
     * fields must already be set.
     */
    private void initValues() {
        stop=false;
        chapterLists = new AmaniFragmentController(null,this.context).checkdatapresent();

        if(reciterName != null && !reciterName.isEmpty()){
            defaultReciter = reciterName;
        }else
            defaultReciter = PreferenceManager.getManager().getReciter();

        alltopicsFragmentController = new AllTopicsFragmentController(this, this.context);
        amaniPlayerFragmentController = new AmaniPlayerFragmentController(this);

        startFetching();
    }

    /**
     * Any existing shared player is stopped and released before a new one replaces it, so two
     * players never output at once. The new player reports to this service's onPlayerStateChanged
     * and onPlayerError.
     */
    public void initPlayer() {
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, videoTrackSelectionFactory);
        DefaultLoadControl loadControl = new DefaultLoadControl();
        if (Constants.player != null) {
            Constants.player.stop();
            Constants.player.setPlayWhenReady(false);
            Constants.player.release();
        }
        audioManagerUtil = new AudioManagerUtil(AmaniPlayerService.this.context);
        Constants.player = new ExoPlayer.Builder(context,renderersFactory).build();
        Constants.player.addListener(this);
        dataSourceFactory = new DefaultDataSourceFactory(context, "ExoplayerDemo");
        extractorsFactory = new DefaultExtractorsFactory();
    }

    @Override
    public void onTracksChanged(Tracks tracks) {

    }

    @Override
    public void dataReciters(List<AudioCategoryReciterList> reciterlist) {}

    @Override
    public void progress() {
    }

    /**
     * Finds the entry whose chapter_id equals chapterNo, broadcasts its name, and only then
     * fetches audio. If no entry matches, nothing is fetched. In RECITATION the reciter name is
     * sent in the meaning slot.
     */
    @Override
    public void fetchingSuccess(List<AudioChapterList> chapterLists) {
        audioChapterLists = chapterLists;
        for (int i = 0; i < audioChapterLists.size(); i++) {
            if (audioChapterLists.get(i).getChapter_id().equals(chapterNo)) {
                if (page.equalsIgnoreCase("RECITATION")) {
                    sendMyBroadCastChapterChanged(audioChapterLists.get(i).getChapter_name(), defaultReciter);
                } else
                    sendMyBroadCastChapterChanged(audioChapterLists.get(i).getChapter_name(), audioChapterLists.get(i).getChapter_name_meaning());
                callAPI();
                break;
            }
        }

    }

    @Override
    public void fetchingFailure() {

    }


    /**
     * The first call with no shared player builds it and starts the foreground notification and
     * media session. Each call prepares a fresh progressive source for audioURL. Playback starts
     * only if audio focus is granted; otherwise the source stays prepared but paused.
     */
    private void playAudio() {
        if(Constants.player == null){
            initPlayer();
            startForegroundNotification();
        }

        if(audioURL != null) {
            stop=false;
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(Uri.parse(audioURL)));
            Constants.player.prepare(mediaSource);

            // A player can exist without audioManagerUtil if something other than initPlayer set
            // Constants.player, so it is created here when missing.
            if (audioManagerUtil == null)
                audioManagerUtil = new AudioManagerUtil(context);
            int result = audioManagerUtil.requestFocus();
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                Constants.player.setPlayWhenReady(true);
            }
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
           // Every branch is skipped while stopped. On ENDED, a positive repeat (for example "2")
           // replays the same URL through playAudio and "0" advances to the next item. A
           // non-numeric repeat makes Integer.parseInt throw.
           if(playbackState == Player.STATE_ENDED && !stop) {
               if ( Integer.parseInt(repeat) > 0 ) {
                   playAudio();
               } else {
                   playNextSong();
               }
            }else if(playbackState == Player.STATE_READY && !stop){
               // READY with playWhenReady means audible playback. Focus is re-requested, and
               // receivers get PLAYING or PAUSED to match the notification intent.
               if(playWhenReady){
                   if(audioManagerUtil != null)
                       audioManagerUtil.requestFocus();
                   updateNotification("Playing");
                   sendMyBroadCastStateChanged(AMANI_PLAYER_RECEIVER_ACTION_PLAY_BACK_STATE_PLAYING);
               }else{
                   updateNotification("Paused");
                   sendMyBroadCastStateChanged(AMANI_PLAYER_RECEIVER_ACTION_PLAY_BACK_STATE_PAUSED);
               }
               stop=false;
           }else if(playbackState == Player.STATE_IDLE && !stop){
               updateNotification("");
           }else if(playbackState == Player.STATE_BUFFERING && !stop){
               sendMyBroadCastStateChanged(AMANI_PLAYER_RECEIVER_ACTION_PLAY_BACK_STATE_BUFFERING);
               updateNotification("Loading");
           }

    }

    /**
     * Moves the cursor one item back, then refetches. It needs a live player and a chapter.
     * Tafseer steps through verse ranges, recitation steps through audioChapterLists positions,
     * and any other page treats chapterNo as a number.
     */
    private void playPreviousSong() {
        if (Constants.player != null && chapterNo != null) {
            if (page != null && page.equalsIgnoreCase("AMANI TAFSEER")) {
                if(chapterLists != null){
                    boolean has=false;
                    for (int i = 0; i < chapterLists.size(); i++) {
                        // A verse matches on both from and to. The id is compared only when
                        // verseId is set, so an empty id matches the first range with the same
                        // bounds.
                        if (chapterLists.get(i).getChapter_id().equals(chapterNo)) {

                            List<AyatFromTo> ayatArrayList = chapterLists.get(i).getAyat();
                            for (int j = 0; j < ayatArrayList.size(); j++) {
                                if (ayatArrayList.get(j).getAyat_no_from().equals(verseNoFrom) && ayatArrayList.get(j).getAyat_no_to().equals(verseNoTo)) {
                                    if(verseId == null || verseId.isEmpty() || ayatArrayList.get(j).getId().equals(verseId)) {
                                        // Example: ranges [a, b, c] with the cursor on b (j=1)
                                        // moves the cursor to a. The break leaves only the inner
                                        // loop with has still false, so the chapter is unchanged
                                        // and callAPI refetches at the new range.
                                        if (j > 0) {
                                            verseNoFrom = ayatArrayList.get(j - 1).getAyat_no_from();
                                            verseNoTo = ayatArrayList.get(j - 1).getAyat_no_to();
                                            verseId = ayatArrayList.get(j - 1).getId();
                                            break;
                                        }
                                        has = true;
                                        break;
                                    }
                                }
                            }
                        }

                        // Reached with has true only when the cursor was on the first range of
                        // chapter i. Example: chapters [1, 2, 3] with the cursor on the first
                        // range of 2 moves to chapter 1's last range. At i == 0 the cursor stays
                        // put and the same item is refetched.
                        if (has && chapterLists.size() > 0) {
                            // Already at the first chapter: nothing before it
                            if (i == 0)
                                break;
                            chapterNo = chapterLists.get(i - 1).getChapter_id();
                            List<AyatFromTo> ayatArrayList = chapterLists.get(i-1).getAyat();
                            if (!ayatArrayList.isEmpty()) {
                                verseNoFrom = ayatArrayList.get(ayatArrayList.size()-1).getAyat_no_from();
                                verseNoTo = ayatArrayList.get(ayatArrayList.size()-1).getAyat_no_to();
                                verseId=ayatArrayList.get(ayatArrayList.size()-1).getId();
                                break;
                            }
                        }
                    }
                    // Runs whether or not the cursor moved, so an unmatched cursor simply replays
                    // the current item.
                    callAPI();
                }
            } else if (page != null && page.equalsIgnoreCase("RECITATION")) {
                for (int i = 0; audioChapterLists != null && i < audioChapterLists.size(); i++) {
                    if (audioChapterLists.get(i).getChapter_id().equals(chapterNo)) {

                        // At the first recitation chapter the cursor stays and callAPI refetches
                        // it.
                        if (i != 0) {
                            chapterNo = audioChapterLists.get(i - 1).getChapter_id();
                            if (page.equalsIgnoreCase("RECITATION"))
                                sendMyBroadCastChapterChanged(audioChapterLists.get(i - 1).getChapter_name(), defaultReciter);
                            else
                                sendMyBroadCastChapterChanged(audioChapterLists.get(i - 1).getChapter_name(), audioChapterLists.get(i - 1).getChapter_name_meaning());
                        }
                        callAPI();
                        break;
                    }
                }
            } else {
                // Numeric paging: "5" becomes "4", and chapter 1 stops the session. A non-numeric
                // chapterNo makes parseInt throw.
                int position = Integer.parseInt(chapterNo);
                if (position > 1) {
                    chapterNo = String.valueOf(position - 1);
                    getChapterDetail(chapterNo);
                    callAPI();
                } else {
                    stop();
                    Constants.player.setPlayWhenReady(false);
                    Constants.player.stop();
                }
            }
        }
    }

    /**
     * AMANI TAFSEER fetches by chapter, verse range and verse id. Other pages fetch by chapter,
     * page and starting verse. Without a network, or with a null page, only the "No Internet"
     * toast appears and nothing plays.
     */
    private void callAPI() {
        if(isNetworkAvailable() && page != null) {
            if (page.equalsIgnoreCase("AMANI TAFSEER")) {
                amaniPlayerFragmentController.startfetchingAmani(chapterNo, "Amani Thafseer", verseNoFrom, verseNoTo, verseId);
            } else {
                amaniPlayerFragmentController.startfetching(chapterNo, page, verseNoFrom);
            }
        }else
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns true only when an active network exists and reports connected; a missing
     * ConnectivityManager counts as offline.
     */
    public boolean isNetworkAvailable() {
        boolean available = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            available = networkInfo != null && networkInfo.isConnected();
        }
        return available;
    }

    private void playNextSong() {
        if (Constants.player != null && chapterNo != null) {
            if (page != null && page.equalsIgnoreCase("AMANI TAFSEER")) {
                if(chapterLists != null) {
                    boolean has=false;
                    for (int i = 0; i < chapterLists.size(); i++) {
                        if (chapterLists.get(i).getChapter_id().equals(chapterNo)) {

                            List<AyatFromTo> ayatArrayList = chapterLists.get(i).getAyat();
                            // Mirrors playPreviousSong. Example: ranges [a, b, c] with the cursor
                            // on b moves to c and keeps the chapter. On c, has becomes true and
                            // the code below moves to the next chapter's first range.
                            for (int j = 0; j < ayatArrayList.size(); j++) {
                                if (ayatArrayList.get(j).getAyat_no_from().equals(verseNoFrom) && ayatArrayList.get(j).getAyat_no_to().equals(verseNoTo)) {
                                    if(verseId == null || verseId.isEmpty() || ayatArrayList.get(j).getId().equals(verseId)) {
                                        if (ayatArrayList.size() > j + 1) {
                                            verseNoFrom = ayatArrayList.get(j + 1).getAyat_no_from();
                                            verseNoTo = ayatArrayList.get(j + 1).getAyat_no_to();
                                            verseId=ayatArrayList.get(j+1).getId();
                                            break;
                                        }
                                        has = true;
                                        break;
                                    }
                                }
                            }
                        }
                        // On the last chapter's last range the cursor does not move and callAPI
                        // refetches the same item.
                        if (has && chapterLists.size() > i + 1) {
                            chapterNo = chapterLists.get(i + 1).getChapter_id();
                            List<AyatFromTo> ayatArrayList =chapterLists.get(i+1).getAyat();
                            if (!ayatArrayList.isEmpty()) {
                                verseNoFrom = ayatArrayList.get(0).getAyat_no_from();
                                verseNoTo = ayatArrayList.get(0).getAyat_no_to();
                                verseId=ayatArrayList.get(0).getId();
                                break;
                            }
                        }
                    }
                    callAPI();
                }
            } else if (page != null && page.equalsIgnoreCase("RECITATION")) {
                if(audioChapterLists != null) {
                    // Moves to the next recitation chapter and broadcasts its name with the
                    // reciter as meaning. On the last entry the cursor stays and the same chapter
                    // is refetched.
                    for (int i = 0; i < audioChapterLists.size(); i++) {
                        if (audioChapterLists.get(i).getChapter_id().equals(chapterNo)) {
                            int position = i + 1;
                            if (position < audioChapterLists.size()) {
                                chapterNo = audioChapterLists.get(position).getChapter_id();
                                if (page.equalsIgnoreCase("RECITATION"))
                                    sendMyBroadCastChapterChanged(audioChapterLists.get(position).getChapter_name(), defaultReciter
                                    );
                                else
                                    sendMyBroadCastChapterChanged(audioChapterLists.get(position).getChapter_name(), audioChapterLists.get(position).getChapter_name_meaning());

                            }
                            callAPI();
                            break;
                        }

                    }
                }

            } else {
                // Numeric paging runs only after some audio list has set audioSize. Example: "113"
                // becomes "114", and "114" stops the session.
                int position = Integer.parseInt(chapterNo);

                if (audioSize != null) {
                    if (position < 114) {
                        chapterNo = String.valueOf(position + 1);
                        getChapterDetail(chapterNo);
                        callAPI();
                    } else {
                        stop();
                        Constants.player.setPlayWhenReady(false);
                        Constants.player.stop();
                    }
                }

            }
        }
    }

    /**
     * Stores the range in the cursor before broadcasting, so later notification intents carry the
     * same verses the receivers were told about.
     */
    private void sendMyBroadCastVerse(String fromVerse, String toVerse) {
        this.verseNoFrom = fromVerse;
        this.verseNoTo = toVerse;

        try {
            Intent intent = new Intent();
            intent.putExtra(AMANI_PLAYER_RECEIVER_ACTION_VERSE_FROM, fromVerse);
            intent.putExtra(AMANI_PLAYER_RECEIVER_ACTION_VERSE_TO, toVerse);
            intent.putExtra(AMANI_PLAYER_RECEIVER_ACTION, AMANI_PLAYER_RECEIVER_ACTION_VERSE);
            intent.setAction(PLAYER_RECEIVER);
            sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every broadcast helper sends action PLAYER_RECEIVER; receivers tell messages apart by the
     * AMANI_PLAYER_RECEIVER_ACTION extra.
     */
    private void sendMyBroadCastNotes(String notes) {
        try {
            Intent intent = new Intent();
            intent.putExtra(AMANI_PLAYER_RECEIVER_ACTION_NOTES, notes);
            intent.putExtra(AMANI_PLAYER_RECEIVER_ACTION, AMANI_PLAYER_RECEIVER_ACTION_NOTES);
            intent.setAction(PLAYER_RECEIVER);
            sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Any playback error ends the whole session through stop(), which broadcasts STOP and ends
        // the service.
        Player.Listener.super.onPlayerError(error);
        stop();

    }

    private void sendMyBroadCastChapterChanged(String chapterName, String chapterMeaning) {
        // Stores name and meaning before broadcasting, so notification intents built later match
        // what receivers were told.
        this.chapterMeaning = chapterMeaning;
        this.chapterName = chapterName;
        try {
            Intent intent = new Intent();

            intent.putExtra(AMANI_PLAYER_RECEIVER_ACTION_CHAPTER_NAME, chapterName);
            intent.putExtra(AMANI_PLAYER_RECEIVER_ACTION_MEANING, chapterMeaning);
            intent.putExtra(AMANI_PLAYER_RECEIVER_ACTION,AMANI_PLAYER_RECEIVER_ACTION_SET_CHAPTER_NAME);
            intent.setAction(PLAYER_RECEIVER);
            sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendMyBroadCastStopPlayer() {
        try {
            Intent intent = new Intent();
            intent.putExtra(AMANI_PLAYER_RECEIVER_ACTION, AMANI_PLAYER_RECEIVER_ACTION_STOP);
            intent.setAction(PLAYER_RECEIVER);
            sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendMyBroadCastStateChanged(int state) {
        try {
            Intent intent = new Intent();
            intent.putExtra(AMANI_PLAYER_RECEIVER_ACTION, AMANI_PLAYER_RECEIVER_ACTION_STATE_CHANGED);
            intent.putExtra(AMANI_PLAYER_RECEIVER_ACTION_PLAY_BACK_STATUS, state);
            intent.setAction(PLAYER_RECEIVER);
            sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tafseer audio result, ignored once stopped. An empty or null list stops the session with a
     * toast. Otherwise every reciter name is published in Constants.CHPATER_RECITER_LIST. The
     * first entry whose name equals defaultReciter ignoring case supplies the URL from its first
     * audio item's title. Example: defaultReciter "b" with names ["A", "B"] picks index 1, and
     * with no match index 0 is used.
     */
    @Override
    public void dataAmaniAudio(List<AmaniAudio> amaniaudiolist) {
        if (stop)
            return;
        getChapterDetail(chapterNo);
        if (amaniaudiolist == null || amaniaudiolist.size() == 0) {
            if (Constants.player != null) {
                Constants.player.stop();
                Constants.player.setPlayWhenReady(false);
            }
            stop();
            Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show();
        } else {
            audioSize = amaniaudiolist.size();
            String values[] = new String[amaniaudiolist.size()];
            Constants.CHPATER_RECITER_LIST = new String[amaniaudiolist.size()];
            for (int i = 0; i < amaniaudiolist.size(); i++) {
                values[i] = amaniaudiolist.get(i).getReciter_name();
                Constants.CHPATER_RECITER_LIST[i] = amaniaudiolist.get(i).getReciter_name();
                Log.e("recieter amani", values[i]);
            }
            boolean hascame = false;
            for (int i = 0; i < values.length; i++) {
                if (defaultReciter.equalsIgnoreCase(values[i])) {
                    if (defaultReciter.equalsIgnoreCase(amaniaudiolist.get(i).getReciter_name())) {
                        audioURL = ((Audio) amaniaudiolist.get(i).getAudio_list().get(0)).getAudio_title().trim();
                        playAudio();
                        sendMyBroadCastNotes(amaniaudiolist.get(i).getNotes());
                        hascame = true;
                        break;
                    }
                }
            }
            // The shared array is replaced with the local copy, whose contents equal those written
            // in the loop above.
            Constants.CHPATER_RECITER_LIST = values;
            if (!hascame) {
                audioURL = ((Audio) amaniaudiolist.get(0).getAudio_list().get(0)).getAudio_title().trim();
                playAudio();
                sendMyBroadCastNotes(amaniaudiolist.get(0).getNotes());
            }
        }
    }

    /**
     * Broadcasts the chapter name and meaning for chapterId from the source that fits the page.
     * Tafseer uses the loaded chapter table. Other non-recitation pages use checkChapterDetail and
     * fall back to the current values. RECITATION sends nothing here, since fetchingSuccess and
     * the navigation code already broadcast its names.
     */
    private void getChapterDetail(String chapterId) {
        if(page.equalsIgnoreCase("AMANI TAFSEER")){
            // With no table or an empty id, nothing is broadcast and the receivers keep their
            // previous chapter title.
            if (chapterLists == null || chapterId.isEmpty()) {
                return;
            } else {
                for (int i = 0; i < chapterLists.size(); i++) {
                    if (chapterLists.get(i).getChapter_id().equals(chapterId)) {

                        if (page.equalsIgnoreCase("RECITATION"))
                            sendMyBroadCastChapterChanged(chapterLists.get(i).getChapter_name(), defaultReciter);
                        else
                            sendMyBroadCastChapterChanged(chapterLists.get(i).getChapter_name(), chapterLists.get(i).getChapter_name_meaning());

                    }
                }
            }

        }else if(!page.equalsIgnoreCase("RECITATION")){
            List<AudioChapterList> ayatChapterLists = alltopicsFragmentController.checkChapterDetail(chapterId);
            if (ayatChapterLists == null || ayatChapterLists.isEmpty()) {

                // No stored detail for this chapter: resend the current name and meaning
                if (page.equalsIgnoreCase("RECITATION"))
                    sendMyBroadCastChapterChanged(chapterName, defaultReciter);
                else
                    sendMyBroadCastChapterChanged(chapterName, chapterMeaning);
            } else {
                if (page.equalsIgnoreCase("RECITATION"))
                    sendMyBroadCastChapterChanged(ayatChapterLists.get(0).getChapter_name(), defaultReciter);
                else
                    sendMyBroadCastChapterChanged(ayatChapterLists.get(0).getChapter_name(), ayatChapterLists.get(0).getChapter_name_meaning());
            }
        }
    }

    /**
     * Recitation and other non-tafseer audio result. Unlike dataAmaniAudio, the chapter detail is
     * broadcast before the stop check, and a stopped session also takes the "No data" path. The
     * URL comes from getAudio instead of getAudio_title. The fallback to entry 0 also
     * re-broadcasts the current verse range.
     */
    @Override
    public void dataAudio(List<AmaniAudio> amaniaudiolist) {
        getChapterDetail(chapterNo);
        if (amaniaudiolist == null || amaniaudiolist.size() == 0 || stop) {
            stop();
            if (Constants.player != null) {
                Constants.player.stop();
                Constants.player.setPlayWhenReady(false);
            }
            Toast.makeText(getApplicationContext(), "No data", Toast.LENGTH_SHORT).show();
        } else {
            audioSize = amaniaudiolist.size();
            String values[] = new String[amaniaudiolist.size()];
            Constants.CHPATER_RECITER_LIST = new String[amaniaudiolist.size()];
            for (int i = 0; i < amaniaudiolist.size(); i++) {
                values[i] = amaniaudiolist.get(i).getReciter_name();
                Constants.CHPATER_RECITER_LIST[i] = amaniaudiolist.get(i).getReciter_name();
                Log.e("recieter amani", values[i]);
            }
            boolean hascame = false;
            for (int i = 0; i < values.length; i++) {
                if (defaultReciter.equalsIgnoreCase(values[i])) {
                    if (defaultReciter.equalsIgnoreCase(amaniaudiolist.get(i).getReciter_name())) {
                        audioURL = ((Audio) amaniaudiolist.get(i).getAudio_list().get(0)).getAudio().trim();
                        playAudio();
                        sendMyBroadCastNotes(amaniaudiolist.get(i).getNotes());
                        hascame = true;
                        break;
                    }
                }
            }
            Constants.CHPATER_RECITER_LIST = values;
            if (!hascame) {
                audioURL = ((Audio) amaniaudiolist.get(0).getAudio().get(0)).getAudio().trim();
                playAudio();
                sendMyBroadCastNotes(amaniaudiolist.get(0).getNotes());
                sendMyBroadCastVerse(verseNoFrom, verseNoTo);
            }
        }
    }


    /**
     * Runs once per player, from playAudio. It sets up the ExoPlayer-driven notification (id 1212,
     * same channel as buildNotification) and a media session bound to the shared player, so system
     * and lock-screen controls act on Constants.player.
     */
    private void startForegroundNotification() {
        notificationPendingIntent = new Intent(getApplicationContext(), HomeActivity.class);

        // Creating a player notification manager
        playerNotificationManager = new PlayerNotificationManager.Builder(context, 1212, channelId).setChannelNameResourceId(R.string.exo_download_notification_channel_name)
                .setMediaDescriptionAdapter(new PlayerNotificationManager.MediaDescriptionAdapter() {
                    @Override
                    public CharSequence getCurrentContentTitle(Player player) {
                        return "Audio player";
                    }

                    @Nullable
                    @Override
                    public PendingIntent createCurrentContentIntent(Player player) {
                        // Reads notificationPendingIntent when the notification is refreshed, so
                        // the tap target follows the latest updateNotification call.
                        return PendingIntent.getActivity(context, 0, notificationPendingIntent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
                    }

                    @Nullable
                    @Override
                    public CharSequence getCurrentContentText(Player player) {
                        return "";
                    }

                    @Nullable
                    @Override
                    public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
                        return null;
                    }
                }).setNotificationListener(new PlayerNotificationManager.NotificationListener() {
                    @Override
                    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
                        // Dismissing the player notification ends the service and so runs
                        // onDestroy teardown.
                        stopSelf();
                    }


                    @Override
                    public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
                        // Each posted player notification promotes the service to the foreground
                        // with that notification, which keeps playback alive in the background.
                        startForeground(notificationId,notification);
                    }

                }).build();

        mediaSession = new MediaSessionCompat(context, MEDIA_SESSION_TAG);
        mediaSession.setActive(true);

        mediaSessionConnector = new MediaSessionConnector(mediaSession);
        // The navigator handles up to 10 queue windows and gives each one the same fixed
        // description.
        mediaSessionConnector.setQueueNavigator(new TimelineQueueNavigator(mediaSession,10) {
            @Override
            public MediaDescriptionCompat getMediaDescription(Player player, int windowIndex) {
                return new MediaDescriptionCompat.Builder()
                        .setMediaId("Amani Tasfeer")
                        .setDescription("Amani Tasfeer")
                        .build();
            }
        });
        mediaSessionConnector.setPlayer(Constants.player);
        // Passing the session token makes the notification a media-style one tied to this session.
        playerNotificationManager.setMediaSessionToken(mediaSession.getSessionToken());

        // Setting player to playerNotificationManager then the Notification will show those data
        playerNotificationManager.setPlayer(Constants.player);

        // Show a stop button in the notification
        playerNotificationManager.setUseStopAction(true);
    }


}
