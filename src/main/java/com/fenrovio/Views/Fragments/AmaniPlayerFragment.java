/*
 * Runs a player screen for audio played by AmaniPlayerService. It reads chapter, verse, reciter,
 * page and status from its arguments, then either picks up playback already in progress or starts
 * the service with those values. Its controls either send intents to the service or flip
 * playWhenReady on the shared Constants.player. The public methods playerStateChanged and
 * stopPlayer let outside callers push state changes in. A Handler loop started by setUpPlayer
 * polls Constants.player once a second to move the seek bar and time label until the stop flag is
 * set. A wake lock is taken after a permission check and released in onDestroy.
 */
package com.fenrovio.Views.Fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Listeners.AllAudioListner;
import com.fenrovio.R;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.service.AmaniPlayerService;
import com.fenrovio.service.PlayerService;
import com.fenrovio.utils.Constants;
import com.fenrovio.utils.FontUtils;
import com.fenrovio.utils.Utility;

import java.util.List;
import java.util.Locale;

public class AmaniPlayerFragment extends BaseFragment {

    private Context context;
    private String chapterName;
    private String page;
    private String chapterNo;
    private String verseId;
    private String verseNoFrom;
    private String verseNoTo;
    private String reciterName;
    private SeekBar progress;
    private ProgressBar progressBar;
    private TextView time;
    /**
     * Set by stopPlayer. While true, the next tick of the progress loop stops the player and the
     * play button restarts the service instead of toggling playback. setUpPlayer clears it.
     */
    private boolean stop = false;
    private Runnable runnable;
    private ImageView playButton;
    private ImageView prevImageView;
    private ImageView nextImageView;
    private ImageView repeatimageView;
    /**
     * Drives the play button icon and which branch a click takes. It is kept in step with playback
     * only through the click handler, playerStateChanged, stopPlayer and the loop's stop branch.
     */
    private Boolean isPlaying = false;
    private TextView chapterNameTextView;
    /**
     * Taken from the STATUS argument, which Bundle.getInt reads as 0 when the key is absent. It is
     * compared with the service's playback state codes in initValues.
     */
    private int status = 0;
    private String chapterMeaning;
    private TextView meaning;
    private PowerManager.WakeLock wakeLock;
    private WifiManager.WifiLock wifiLock;
    /**
     * The repeat toggle switches this string between "1000" and "0". It is sent to the service
     * both on toggle and with every fresh start.
     */
    String repeat = AmaniPlayerService.DEFAULT_REPEAT_COUNT;
    private TextView repeatcounttextview;
    private TextView chapterNameTitle;
    private TextView txt_reciter_note;
    private String defaultReciter;
    /**
     * Index into Constants.amaniThafseerMughavuraArray used for the chapter 15 special case in
     * setVerseFromTo. The previous and next buttons shift it, and it can leave the array's range
     * by one on either side.
     */
    private int amaniMukhavaraTextpoistion;
    private ImageView stopimageView;
    private Utility.menuIconChange OnMenuIconChange;
    private Utility.OnFragmnetSwitch mOnFragmentSwitch;
    private AllAudioListner allAudioListner;

    /**
     * The same keys name both the fragment arguments and the extras in the start intent, so the
     * service reads values under the names the fragment was given.
     */
    public static String CHAPTERNAME = "CHAPTERNAME";
    public static String CHAPTERNO = "CHAPTERNO";
    public static String VERSEID = "VERSEID";
    public static String VERSENOFROM = "VERSENOFROM";
    public static String VERSENOTO = "VERSENOTO";
    public static String RECITERNAMEFROMCHAPTER = "RECITERNAMEFROMCHAPTER";
    public static String CHAPTERMEANING = "CHAPTERMEANING";
    public static String STATUS = "STATUS";
    public static String PAGE = "PAGE";
    public static String REPEAT_COUNT = "REPEAT_COUNT";
    public static String AMANI_MUKCHAVARA_POSITION = "AMANI_MUKCHAVARA_POSITION";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mainFunction must run before checkPermissions, because it assigns the context field that
        // checkPermissions passes to TedPermission.
        View mFragmentView = inflater.inflate(R.layout.amani_player_fragment, container, false);
        mainFunction(mFragmentView);
        checkPermissions();
        return mFragmentView;
    }

    private void mainFunction(View mFragmentView) {
        stop = false;

        // These casts require the host activity to implement all three interfaces. Otherwise view
        // creation fails with a ClassCastException.
        OnMenuIconChange = (Utility.menuIconChange) getActivity();
        mOnFragmentSwitch = (Utility.OnFragmnetSwitch) getActivity();
        allAudioListner = (AllAudioListner) getActivity();
        time = mFragmentView.findViewById(R.id.time);
        progress = mFragmentView.findViewById(R.id.progress);
        progressBar = mFragmentView.findViewById(R.id.progressBar);
        playButton = mFragmentView.findViewById(R.id.playbutton);
        prevImageView = mFragmentView.findViewById(R.id.previmageView);
        nextImageView = mFragmentView.findViewById(R.id.nextimageView);
        chapterNameTitle = mFragmentView.findViewById(R.id.chapternametitile);
        repeatimageView = mFragmentView.findViewById(R.id.repeatimageView);
        meaning = mFragmentView.findViewById(R.id.meaning);
        chapterNameTextView = mFragmentView.findViewById(R.id.chapternameTextView);
        repeatcounttextview = mFragmentView.findViewById(R.id.repeatcounttextview);
        txt_reciter_note = mFragmentView.findViewById(R.id.txt_reciter_note);
        stopimageView = mFragmentView.findViewById(R.id.stopimageView);

        // Any value other than "1000" becomes "1000", and "1000" becomes "0". The icon is swapped
        // to match, and the new count goes straight to the service. Nothing happens while the
        // fragment is detached.
        repeatimageView.setOnClickListener(v -> {
            if (getContext() != null) {
                if (repeat.equals("1000")) {
                    repeat = "0";
                    repeatimageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_not_repeat_white));
                } else {
                    repeat = "1000";
                    repeatimageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_repeat_white));
                }
                updateRepeatCount();
            }

        });


        FontUtils fontUtils = new FontUtils();
        fontUtils.setMalayalamFont(time, "medium");
        fontUtils.setMalayalamFont(chapterNameTitle, "medium");
        fontUtils.setMalayalamFont(meaning, "medium");
        fontUtils.setMalayalamFont(txt_reciter_note, "small");

        Bundle arguments = getArguments();


        // With no arguments every string field stays null and context is never assigned.
        if (arguments != null) {
            chapterName = arguments.getString(CHAPTERNAME);
            page = arguments.getString(PAGE);
            chapterNo = arguments.getString(CHAPTERNO);
            verseId = arguments.getString(VERSEID);

            verseNoFrom = arguments.getString(VERSENOFROM);
            verseNoTo = arguments.getString(VERSENOTO);
            reciterName = arguments.getString(RECITERNAMEFROMCHAPTER);
            chapterMeaning = arguments.getString(CHAPTERMEANING);
            status = arguments.getInt(STATUS);
            amaniMukhavaraTextpoistion = arguments.getInt(AMANI_MUKCHAVARA_POSITION);

            context = getActivity();
        }

        initValues();
    }

    private void initValues() {
        playAudioButtons();


        // The seek bar works in whole seconds. Dragging to 75 seeks to 75000 ms, but only when
        // that is below the duration. A drag past the end is ignored rather than clamped.
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progresss, boolean fromUser) {

                if (Constants.player != null) {
                    // The cast applies to the duration before the division. For example, 185400 ms
                    // gives a max of 185.
                    progress.setMax((int) Constants.player.getDuration() / 1000);
                    if (fromUser) {
                        long playPosition = progresss * 1000;
                        if (playPosition < Constants.player.getDuration()) {
                            Constants.player.seekTo(playPosition);
                        }
                        System.out.println("progress" + progresss);
                    }
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // This check ignores case. The "AMANI TAFSEER" checks below need an exact match.
        if (page != null && page.equalsIgnoreCase("RECITATION")) {
            repeatimageView.setVisibility(View.VISIBLE);
            stopimageView.setVisibility(View.VISIBLE);
        } else {
            repeatimageView.setVisibility(View.GONE);
            stopimageView.setVisibility(View.GONE);

        }

        repeatcounttextview.setVisibility(View.GONE);

        // The buffering state only shows the spinner and starts no progress loop. Playing and
        // paused both restore the labels and start the loop, differing only in icon and flag. Any
        // other status, including a missing argument, starts playback from scratch through
        // startService.
        if (status == AmaniPlayerService.AMANI_PLAYER_RECEIVER_ACTION_PLAY_BACK_STATE_BUFFERING) {
            progressBar.setVisibility(View.VISIBLE);
        } else if (status == AmaniPlayerService.AMANI_PLAYER_RECEIVER_ACTION_PLAY_BACK_STATE_PLAYING) {
            isPlaying = true;
            playButton.setImageResource(R.drawable.ic_pause);
            setChapterName(chapterName, chapterMeaning);
            if (page != null && page.equals("AMANI TAFSEER")) {
                setVerseFromTo(verseNoFrom, verseNoTo);
            }
            setUpPlayer();
        } else if (status == AmaniPlayerService.AMANI_PLAYER_RECEIVER_ACTION_PLAY_BACK_STATE_PAUSED) {
            playButton.setImageResource(R.drawable.ic_play);
            setChapterName(chapterName, chapterMeaning);
            if (page != null && page.equals("AMANI TAFSEER")) {
                setVerseFromTo(verseNoFrom, verseNoTo);
            }

            setUpPlayer();
        } else {
            playButton.setImageResource(R.drawable.ic_play);
            startService();
        }

    }

    private void playAudioButtons() {
        // After a stop, a click restarts the service with the stored arguments. Otherwise it
        // inverts the player's own playWhenReady, while the icon follows isPlaying. If
        // Constants.player is null, only the icon and flag change.
        playButton.setOnClickListener(v -> {
            if (stop) {
                isPlaying = true;
                playButton.setImageResource(R.drawable.ic_pause);
                startService();
            } else {
                if (isPlaying) {
                    if (Constants.player != null) {
                        Constants.player.setPlayWhenReady(!Constants.player.getPlayWhenReady());
                    }
                    playButton.setImageResource(R.drawable.ic_play);
                    isPlaying = false;
                } else {
                    if (Constants.player != null) {
                        Constants.player.setPlayWhenReady(!Constants.player.getPlayWhenReady());
                    }
                    playButton.setImageResource(R.drawable.ic_pause);
                    isPlaying = true;
                }
            }
        });

        // The stop button is only visible on the recitation page.
        stopimageView.setOnClickListener(v -> stopService());


        prevImageView.setOnClickListener(v -> playPreviousSong());

        nextImageView.setOnClickListener(v -> playNextSong());

    }

    /**
     * Called from outside with the same status codes as the STATUS argument. Any other code is
     * ignored. A playing status starts another progress loop each time it arrives.
     */
    public void playerStateChanged(int status) {
        if (status == AmaniPlayerService.AMANI_PLAYER_RECEIVER_ACTION_PLAY_BACK_STATE_PLAYING) {
            isPlaying = true;
            progressBar.setVisibility(View.GONE);
            playButton.setImageResource(R.drawable.ic_pause);
            setUpPlayer();
        } else if (status == AmaniPlayerService.AMANI_PLAYER_RECEIVER_ACTION_PLAY_BACK_STATE_PAUSED) {
            progressBar.setVisibility(View.GONE);
            isPlaying = false;
            playButton.setImageResource(R.drawable.ic_play);
        } else if (status == AmaniPlayerService.AMANI_PLAYER_RECEIVER_ACTION_PLAY_BACK_STATE_BUFFERING) {
            // Buffering leaves isPlaying and the icon as they were.
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the display at once. Because stop is set, a running progress loop also halts the
     * player on its next tick, up to a second later.
     */
    public void stopPlayer() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        stop = true;
        time.setText(getString(R.string.defalt_time));
        progress.setProgress(0);
        isPlaying = false;
        playButton.setImageResource(R.drawable.ic_play);
    }

    public void setChapterName(String chaptername, String meaningText) {
        chapterNameTitle.setText(chaptername);
        meaning.setText(meaningText);
        chapterNameTextView.setText(chaptername);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registers this fragment in the static HomeActivity.fragment, then pushes the page title
        // through the switch interface. When the host is a HomeActivity, the title is also pushed
        // directly.
        OnMenuIconChange.iconChange(this);
        HomeActivity.fragment = this;
        mOnFragmentSwitch.loadTitle(page);
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).loadTitle(page);
        }
    }

    /**
     * Takes milliseconds despite the name. For example, 3725000 ms gives 1:02:05. Hours wrap at
     * 24.
     */
    private static String convertSecondsToHMmSs(long millisecond) {


        long second = (millisecond / 1000) % 60;
        long minute = (millisecond / (1000 * 60)) % 60;
        long hour = (millisecond / (1000 * 60 * 60)) % 24;

        return (String.format(Locale.getDefault(), "%d:%02d:%02d", hour, minute, second));
    }


    /**
     * Requires chapterNo to be non-null. Outside chapter "0", from must parse as an integer, since
     * only the chapter "0" branch catches parse errors. The text changes only when
     * txt_reciter_note exists.
     */
    public void setVerseFromTo(String from, String to) {
        if (chapterNo.equals("0")) {
            try {
                // from is treated as 1-based here, so "3" shows element 2. An out-of-range or
                // non-numeric value leaves the label unchanged.
                int fromIndex = (Integer.parseInt(from) - 1);
                if (fromIndex >= 0 && fromIndex < Constants.amaniThafseerMughavuraMalayalamArray.length) {
                    if (txt_reciter_note != null) {
                        txt_reciter_note.setText(Constants.amaniThafseerMughavuraMalayalamArray[fromIndex]);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (Integer.parseInt(from) == 99 && Integer.parseInt(from) == 99 && chapterNo.equals("15")) {
                if (amaniMukhavaraTextpoistion == -1) {
                    // A value of -1, reached when previous is pressed at index 0, is brought back
                    // to 0 before the lookup.
                    amaniMukhavaraTextpoistion = amaniMukhavaraTextpoistion + 1;
                }
                if (txt_reciter_note != null) {
                    if (amaniMukhavaraTextpoistion >= 0 && amaniMukhavaraTextpoistion < Constants.amaniThafseerMughavuraArray.length) {
                        String s = Constants.amaniThafseerMughavuraArray[amaniMukhavaraTextpoistion];
                        txt_reciter_note.setText(s);
                    }
                }

            } else {
                // These values are stored back so that later setNotes calls redraw the same range.
                // For example, "1" and "7" show "Verse 1 - Verse 7".
                verseNoFrom = from;
                verseNoTo = to;
                String s = "Verse " + verseNoFrom + " - " + "Verse " + verseNoTo;
                if (txt_reciter_note != null) {
                    txt_reciter_note.setText(s);
                }
            }

        }


    }


    /**
     * Requires page to be non-null. On the recitation page a null notes value clears the label.
     * The tafseer page ignores notes and redraws the stored verse range.
     */
    public void setNotes(String notes) {
        if (page.equalsIgnoreCase("RECITATION") && notes != null) {
            txt_reciter_note.setText(notes);
        } else if (page.equalsIgnoreCase("AMANI TAFSEER")) {
            setVerseFromTo(verseNoFrom, verseNoTo);
        } else {
            txt_reciter_note.setText("");
        }
    }


    /**
     * Sends the reciter picked in reciterCalling. Nothing is sent while the fragment is detached.
     */
    private void setNewReciter() {
        Intent audioIntent = new Intent(getContext(), AmaniPlayerService.class);
        audioIntent.putExtra(AmaniPlayerService.PARAM_NEW_RECITER, defaultReciter);
        if (getActivity() != null) {
            getActivity().startService(audioIntent);
        }

    }

    /**
     * The index only grows while it is inside the array, so it can reach the array length and then
     * stays there. With length 5, 4 becomes 5 and the next press leaves 5. The intent is sent
     * whatever the index.
     */
    private void playNextSong() {
        if (amaniMukhavaraTextpoistion >= 0 && amaniMukhavaraTextpoistion < Constants.amaniThafseerMughavuraArray.length) {
            amaniMukhavaraTextpoistion = amaniMukhavaraTextpoistion + 1;
        }

        Intent audioIntent = new Intent(getContext(), AmaniPlayerService.class);
        audioIntent.putExtra(AmaniPlayerService.PARAM_PLAY_NEXT_SONG, true);
        if (getActivity() != null) {
            getActivity().startService(audioIntent);
        }
    }

    private void playPreviousSong() {
        // The upper bound here includes the array length, so an index parked at the length can
        // step back into range. At 0 the index drops to -1 and stays there until setVerseFromTo
        // lifts it to 0.
        if (amaniMukhavaraTextpoistion >= 0 && amaniMukhavaraTextpoistion <= Constants.amaniThafseerMughavuraArray.length) {
            amaniMukhavaraTextpoistion = amaniMukhavaraTextpoistion - 1;
        }
        Intent audioIntent = new Intent(getContext(), AmaniPlayerService.class);
        audioIntent.putExtra(AmaniPlayerService.PARAM_PLAY_PREVIOUS_SONG, true);
        if (getActivity() != null) {
            getActivity().startService(audioIntent);
        }
    }

    /**
     * Only a HomeActivity host can stop the service from here. With any other host the click does
     * nothing.
     */
    private void stopService() {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).stopAmaniPlayerService();
        }
    }

    /**
     * Sends the update flag together with the current repeat string under REPEAT_COUNT. The
     * service decides what the value means.
     */
    private void updateRepeatCount() {

        Intent audioIntent = new Intent(getContext(), AmaniPlayerService.class);
        audioIntent.putExtra(AmaniPlayerService.PARAM_UPDATE_REPEAT_COUNT, true);
        audioIntent.putExtra(REPEAT_COUNT, repeat);
        if (getActivity() != null) {
            getActivity().startService(audioIntent);
        }
    }


    private void startService() {


        // PlayerService is asked to stop its own audio before AmaniPlayerService is started.
        Intent startIntent = new Intent(getContext(), PlayerService.class);
        startIntent.putExtra(PlayerService.PARAM_AUDIO_STOP, true);
        if (getActivity() != null) {
            getActivity().startService(startIntent);
        }

        // The spinner stays up until playerStateChanged reports playing or paused, or until
        // stopPlayer or setUpPlayer hides it.
        progressBar.setVisibility(View.VISIBLE);

        Intent audioIntent = new Intent(getContext(), AmaniPlayerService.class);
        audioIntent.putExtra(CHAPTERNAME, chapterName);
        audioIntent.putExtra(PAGE, page);
        audioIntent.putExtra(CHAPTERNO, chapterNo);
        audioIntent.putExtra(VERSENOFROM, verseNoFrom);
        audioIntent.putExtra(VERSEID, verseId);
        audioIntent.putExtra(VERSENOTO, verseNoTo);
        audioIntent.putExtra(RECITERNAMEFROMCHAPTER, reciterName);
        audioIntent.putExtra(CHAPTERMEANING, chapterMeaning);
        audioIntent.putExtra(CHAPTERMEANING, chapterMeaning);
        audioIntent.putExtra(REPEAT_COUNT, repeat);


        if (getActivity() != null) {
            getActivity().startService(audioIntent);
        }
    }


    /**
     * Each call creates a new Handler on the calling thread's looper and replaces the runnable
     * field, which the loop reposts by name.
     */
    private void setUpPlayer() {
        stop = false;
        progressBar.setVisibility(View.GONE);
        final Handler handler = new Handler();
        runnable = () -> {
            // Once the view is gone or the player is null, the tick does nothing and does not
            // reschedule, so the loop ends quietly.
            if (Constants.player != null && getView() != null) {
                progress.setMax((int) Constants.player.getDuration() / 1000);
                progress.setProgress((int) (Constants.player.getCurrentPosition() / 1000));
                time.setText(convertSecondsToHMmSs(Constants.player.getCurrentPosition()));

                // With stop set, the loop itself resets the display and stops the shared player
                // instead of rescheduling.
                if (!stop) {
                    handler.postDelayed(runnable, 1000);
                } else {
                    time.setText(getString(R.string.defalt_time));
                    progress.setProgress(0);
                    playButton.setImageResource(R.drawable.ic_play);
                    isPlaying = false;
                    Constants.player.setPlayWhenReady(false);
                    Constants.player.stop();
                }
            }
        };
        handler.postDelayed(runnable, 0);
    }


    /**
     * Menu item ids and order follow each reciter's index in Constants.CHPATER_RECITER_LIST. The
     * menu is shown only when that list is non-null. The chosen title is kept in defaultReciter
     * and sent to the service.
     */
    public void reciterCalling(View v) {
        final PopupMenu popupMenu = new PopupMenu(getActivity(), v);
        if (Constants.CHPATER_RECITER_LIST != null) {
            for (int i = 0; i < Constants.CHPATER_RECITER_LIST.length; i++) {
                popupMenu.getMenu().add(Menu.NONE, i, i, Constants.CHPATER_RECITER_LIST[i]);
            }
            popupMenu.show();
        }

        popupMenu.setOnMenuItemClickListener(item -> {
            defaultReciter = item.getTitle().toString();
            setNewReciter();
            return true;
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Locks are released only if held. This covers the cases where permission was denied or
        // the timed acquire already ran out.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (wifiLock != null && wifiLock.isHeld()) {
            wifiLock.release();
        }
    }

    private void checkPermissions() {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (getActivity() != null) {
                    PowerManager powerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
                    if (powerManager != null) {
                        // A lock still held from an earlier grant is released before being
                        // replaced, so repeated view creation does not stack full wake locks.
                        if (wakeLock != null && wakeLock.isHeld()) {
                            wakeLock.release();
                        }
                        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "TDIS:" + "MyWirelessHeadphone");
                        // The timeout is in milliseconds: 86400000 ms is 24 hours, after which the
                        // system drops the lock on its own.
                        wakeLock.acquire(86400000);
                        // This uses the context field assigned in mainFunction, not getActivity.
                        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        if (wifiManager != null) {
                            wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "MyWifiLock");
                        }
                    }
                }
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                // The toast lists the denied permission names. No wake lock is taken on this path.
                Toast.makeText(getActivity(), "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_SHORT).show();
            }


        };
        if (getActivity() != null) {
            // Both INTERNET and WAKE_LOCK go through TedPermission. The grant or denial arrives
            // through the listener above, not in this method.
            TedPermission.with(context)
                    .setPermissionListener(permissionlistener)
                    .setDeniedMessage("If you reject permission,App may not work properly\n\nPlease turn ic_switch_on permissions at [Setting] > [Permission]")
                    .setGotoSettingButtonText("setting")
                    .setPermissions(Manifest.permission.INTERNET, Manifest.permission.WAKE_LOCK)
                    .check();
        }
    }

}
