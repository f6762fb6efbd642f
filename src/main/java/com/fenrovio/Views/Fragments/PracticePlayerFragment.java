/*
 * Drives a practice player screen where the user picks a range of chapters and verses, a reciter,
 * how many times each verse plays in a row and how many times the whole range repeats, then plays
 * that range through PlayerService. Loading is a chain: reciters, then chapters, then verse audio,
 * with each step taking a cached list from PracticeFragmentController or fetching it and
 * continuing in the matching listener callback. The returned verses are expanded into one flat
 * audio list that is sent to the service, while play/pause, skip and seek act directly on the
 * shared Constants.player. The service side reports back through trackChanged, setPlayer and
 * stateChanged, which keep the buttons, counters and verse text in step. Selections are saved to
 * shared preferences and read back when the fragment is created without arguments.
 */
package com.fenrovio.Views.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.fenrovio.Adapter.PracticePlayerAdapter;
import com.fenrovio.Base.BaseApplication;
import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Controllers.PracticeFragmentController;
import com.fenrovio.Controllers.PracticePlayerFragmentController;
import com.fenrovio.Listeners.AllAudioListner;
import com.fenrovio.Listeners.PracticeListener;
import com.fenrovio.Listeners.PracticePlayerListener;
import com.fenrovio.Models.Audio;
import com.fenrovio.Models.AudioCategoryReciterList;
import com.fenrovio.Models.ChapterList;
import com.fenrovio.Models.Practice;
import com.fenrovio.Models.Verse;
import com.fenrovio.Models.VerseAudio;
import com.fenrovio.R;
import com.fenrovio.service.AmaniPlayerService;
import com.fenrovio.service.PlayerService;
import com.fenrovio.utils.Constants;
import com.fenrovio.utils.Preference.PreferenceManager;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the callback target for both controllers, and its mutable fields are the only state
 * shared between the click handlers and those callbacks.
 */
public class PracticePlayerFragment extends BaseFragment implements PracticePlayerListener, PracticeListener, PracticePlayerAdapter.PracticePlayerInterface {

    /**
     * Each key names a value both in the fragment arguments and in the "qmt" preferences file, so
     * a value saved here is read back under the same key.
     */
    public static String PARAM_AYAT = "PARAM_AYAT";
    public static String PARAM_REPEAT = "PARAM_REPEAT";
    public static String PARAM_SURAH_ONE = "PARAM_SURAH_ONE";
    public static String PARAM_SURAH_TWO = "PARAM_SURAH_TWO";
    public static String PARAM_VERSE_ONE = "PARAM_VERSE_ONE";
    public static String PARAM_VERSE_TWO = "PARAM_VERSE_TWO";
    public static String PARAM_RECITER_NAME = "PARAM_RECITER_NAME";

    /**
     * Every selection is kept as a decimal string and parsed with Integer.parseInt wherever a
     * count or comparison is needed. ayat is how many times each verse plays in a row and repeat
     * is how many times the whole range plays, as the loops in setPracticeAudioList show.
     */
    private String ayat = "1";
    private String repeat = "1";
    private String surahOne = "1";
    private String surahTwo = "1";
    private String verseOne = "1";
    private String verseTwo = "1";
    private String reciterName = Constants.PRACTICE_DEFAULT_RECITER;
    private String mTranslation;
    /**
     * Position within the current cycle, shown as "repeatCount/repeat" and "ayatCount/ayat". stop
     * and stateChanged reset these to 1 and 0, and setUIPlaying and trackChanged overwrite them
     * from the counters stored on each Audio entry.
     */
    private int repeatCount=1;
    private int ayatCount=0;
    private SharedPreferences sharedPreferences;
    /**
     * Used both as the player's current window index and as an index into audioList, because
     * startAudio hands the whole audioList to the service.
     */
    private int currentIndex;

    private Group topGroup;
    private Group bottomGroup;
    private Group repeatAyatGroup;
    private TextView chapterNameVerseTxtVw;
    private TextView arabicTxtVw;
    private TextView malayalamTxtVw;
    private TextView recitersNameTxtVw;
    private TextView chaptersNameOneTxtVw;
    private TextView chaptersNameTwoTxtVw;
    private TextView verseOneTxtVw;
    private TextView verseTwoTxtVw;
    private TextView ayahTxtVw;
    private TextView repeatTxtVw;
    private TextView repeatChangeTxtVw;
    private TextView ayahChangeTxtVw;
    private ProgressBar progressBar;
    private SeekBar seekBar;
    private ImageView previousImgVw;
    private ImageView playImgVw;
    private ImageView nextImgVw;
    private ImageView maximizeImgVw;
    private ImageView upDownImgVw;
    private View dragVw;
    private View.OnTouchListener onTouchListener;

    private List<AudioCategoryReciterList> recitersList;
    private List<ChapterList> chaptersList;
    /**
     * Replaced with an empty list when playback is restarted from the play button; the verse data
     * actually used for display comes from verseAudioList.
     */
    private List<Practice> practiceAudioList;
    /**
     * verseAudioList keeps the verses as returned by the fetch and is searched by surah and ayat
     * number to fill the header, Arabic and translation texts; audioList is the expanded play
     * order built from it.
     */
    private ArrayList<Verse> verseList;
    private ArrayList<VerseAudio> verseAudioList;
    private ArrayList<Audio> audioList;
    private float yDragPosition;
    /**
     * The two ends of the selected range, both taken from chaptersList. They are set in
     * setChaptersList by matching surahOne and surahTwo, and later by the chapter menus.
     */
    private ChapterList chapterOne;
    private ChapterList chapterTwo;
    private int chapterCount=0;
    /**
     * Tracks whether the fragment believes audio is playing. It gates the next/previous buttons,
     * the ayat and repeat menus, and whether the progress runnable re-posts itself.
     */
    private boolean isPlaying = false;
    /**
     * Set by next/previous before they pause and resume the player, so the following setPlayer
     * call leaves the UI alone and only clears the flag.
     */
    private boolean isTrackChanging;
    /**
     * Set when a fetch is cancelled on purpose, so fetchingFailure shows no network toast for that
     * cancellation. getPracticeAudioList clears it before each new fetch.
     */
    private boolean isManuallyCanceled = false;
    /**
     * Set when a new audio list arrives while a player still exists. That player is stopped first,
     * and stateChanged then starts the new list instead of resetting the UI.
     */
    private boolean isAudioPlayingPending = false;
    private boolean isOpenedUsingNotification = false;
    private PracticePlayerFragmentController practicePlayerFragmentController;
    private PracticeFragmentController practiceFragmentController;
    private AllAudioListner allAudioListner;
    private Runnable runnable;
    /**
     * Carries the single progress-polling runnable; setProgress and onDestroyView clear its queue.
     */
    private final Handler progressHandler = new Handler();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same private preferences file that the save methods write to, so choices made on
        // this screen survive until it is opened again without arguments.
        sharedPreferences = BaseApplication.getApplication().getSharedPreferences("qmt", Context.MODE_PRIVATE);
        // When arguments are given they replace every default. Bundle.getString returns null for a
        // missing key, so callers are expected to supply all seven keys.
        if (getArguments() != null) {
            ayat = getArguments().getString(PARAM_AYAT);
            repeat = getArguments().getString(PARAM_REPEAT);
            surahOne = getArguments().getString(PARAM_SURAH_ONE);
            surahTwo = getArguments().getString(PARAM_SURAH_TWO);
            verseOne = getArguments().getString(PARAM_VERSE_ONE);
            verseTwo = getArguments().getString(PARAM_VERSE_TWO);
            reciterName = getArguments().getString(PARAM_RECITER_NAME);
        }
        else
        {
            // With no arguments, the last saved selection is restored, falling back to "1" and the
            // default reciter for any key never saved.
            if(sharedPreferences !=null)
            {
                surahOne = sharedPreferences.getString(PARAM_SURAH_ONE,"1");
                surahTwo = sharedPreferences.getString(PARAM_SURAH_TWO,"1");
                verseOne = sharedPreferences.getString(PARAM_VERSE_ONE,"1");
                verseTwo = sharedPreferences.getString(PARAM_VERSE_TWO,"1");
                reciterName = sharedPreferences.getString(PARAM_RECITER_NAME,Constants.PRACTICE_DEFAULT_RECITER);
                ayat = sharedPreferences.getString(PARAM_AYAT,"1");
                repeat = sharedPreferences.getString(PARAM_REPEAT,"1");
                // This flag makes the first audio list that arrives attach the UI to the current
                // player instead of restarting playback. It is cleared once that list has arrived.
                isOpenedUsingNotification = true;
            }
        }
        // The stored translation name is compared against two fixed strings and replaced by a
        // field key when it matches; any other value is passed to the fetch unchanged.
        mTranslation = PreferenceManager.getManager().getTranslation();
        if (mTranslation.equalsIgnoreCase("\u0d1a\u0d46\u0d31\u0d3f\u0d2f\u0d2e\u0d41\u0d23\u0d4d\u0d1f\u0d02/ \u0d2a\u0d31\u0d2a\u0d4d\u0d2a\u0d42\u0d7c"))
            mTranslation = "meaning_malayalam";
        else if (mTranslation.equalsIgnoreCase("\u0d05\u0d2e\u0d3e\u0d28\u0d3f \u0d24\u0d2b\u0d4d\u0d38\u0d40\u0d7c"))
            mTranslation = "meaning_malayalam_new";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_practice_player, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dragVw = view.findViewById(R.id.dragVw);

        chapterNameVerseTxtVw = view.findViewById(R.id.chapterNameVerseTxtVw);
        recitersNameTxtVw = view.findViewById(R.id.recitersNameTxtVw);
        chaptersNameOneTxtVw = view.findViewById(R.id.chaptersNameOneTxtVw);
        chaptersNameTwoTxtVw = view.findViewById(R.id.chaptersNameTwoTxtVw);
        verseOneTxtVw = view.findViewById(R.id.verseOneTxtVw);
        verseTwoTxtVw = view.findViewById(R.id.verseTwoTxtVw);
        ayahTxtVw = view.findViewById(R.id.ayahTxtVw);
        repeatTxtVw = view.findViewById(R.id.repeatTxtVw);
        ayahTxtVw = view.findViewById(R.id.ayahTxtVw);
        repeatChangeTxtVw  = view.findViewById(R.id.repeatChangeTxtVw);
        ayahChangeTxtVw  = view.findViewById(R.id.ayahChangeTxtVw);
        progressBar = view.findViewById(R.id.progressBar);
        nextImgVw = view.findViewById(R.id.nextImgVw);
        previousImgVw = view.findViewById(R.id.previousImgVw);
        playImgVw = view.findViewById(R.id.playImgVw);
        arabicTxtVw = view.findViewById(R.id.arabicTxtVw);
        malayalamTxtVw = view.findViewById(R.id.malayalamTxtVw);
        maximizeImgVw = view.findViewById(R.id.maximizeImgVw);
        seekBar = view.findViewById(R.id.seekBar);
        upDownImgVw = view.findViewById(R.id.upDownImgVw);
        // The progress counters start at "1/total" before any track has played, and the selected
        // values are shown in their pickers.
        repeatChangeTxtVw.setText("1/"+repeat);
        ayahChangeTxtVw.setText("1/"+ayat);
        repeatTxtVw.setText(repeat);
        ayahTxtVw.setText(ayat);
        recitersNameTxtVw.setText(reciterName);
        verseOneTxtVw.setText(verseOne);
        verseTwoTxtVw.setText(verseTwo);

        bottomGroup = view.findViewById(R.id.bottomGroup);
        topGroup = view.findViewById(R.id.topGroup);
        repeatAyatGroup = view.findViewById(R.id.repeatAyatGroup);
        // The host activity must implement AllAudioListner; otherwise this cast throws
        // ClassCastException.
        allAudioListner =(AllAudioListner)getActivity();
        setClickListeners();

        // The controllers are created only after every view is found, because their callbacks
        // write to those views. getRecitersList then starts the reciters, chapters and audio load
        // chain.
        practicePlayerFragmentController = new PracticePlayerFragmentController(getActivity(), this);
        practiceFragmentController = new PracticeFragmentController(getActivity(), this);
        getRecitersList();
    }

    /**
     * Resets both counter labels to the start of a cycle, for example "1/3" when ayat is "3".
     */
    private void setRepeatAyatTextView()
    {
        repeatChangeTxtVw.setText("1/"+repeat);
        ayahChangeTxtVw.setText("1/"+ayat);
    }

    public void setClickListeners() {

        // With a live player this toggles pause and resume; with none, and no load in progress, it
        // rebuilds the audio list from scratch.
        playImgVw.setOnClickListener(view -> {
            if (getContext() != null) {
                if (Constants.player != null) {
                    // isPlaying and the icons are flipped here before playWhenReady is toggled.
                    // While playing, the bottom group is hidden and the repeat/ayat group is shown
                    // only when either count is above 1.
                    if (isPlaying) {
                        isPlaying = false;
                        playImgVw.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_play));
                        upDownImgVw.setImageResource(R.drawable.ic_down_golden);
                        bottomGroup.setVisibility(View.VISIBLE);
                        repeatAyatGroup.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        isPlaying = true;
                        playImgVw.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_pause));
                        upDownImgVw.setImageResource(R.drawable.ic_up_golden);
                        bottomGroup.setVisibility(View.GONE);
                        if(Integer.parseInt(repeat)>1 || Integer.parseInt(ayat)>1)
                            repeatAyatGroup.setVisibility(View.VISIBLE);
                        else
                            repeatAyatGroup.setVisibility(View.GONE);
                    }
                    // Toggles the player's current state instead of setting it from isPlaying, so
                    // the two stay in step only as long as they started in step.
                    Constants.player.setPlayWhenReady(!Constants.player.getPlayWhenReady());

                } else if (progressBar.getVisibility() == View.GONE) {
                    setRepeatAyatTextView();
                    chapterCount=0;
                    audioList = new ArrayList<>();
                    practiceAudioList = new ArrayList<>();
                    getPracticeAudioList();
                }
            }
        });

        // Toggles the settings panel. Opening it also forces the top group visible, because
        // maximize may have hidden it.
        upDownImgVw.setOnClickListener(view -> {
            if(bottomGroup.getVisibility()==View.VISIBLE)
            {
                bottomGroup.setVisibility(View.GONE);
                upDownImgVw.setImageResource(R.drawable.ic_up_golden);
            }
            else
            {
                bottomGroup.setVisibility(View.VISIBLE);
                topGroup.setVisibility(View.VISIBLE);

                if(Integer.parseInt(repeat)>1 || Integer.parseInt(ayat)>1)
                    repeatAyatGroup.setVisibility(View.VISIBLE);
                else
                    repeatAyatGroup.setVisibility(View.GONE);
                upDownImgVw.setImageResource(R.drawable.ic_down_golden);
            }
        });

        // The chapter menu is built only after chaptersList has loaded. Each item's id is its
        // surah number and its order is its index in chaptersList, so getOrder maps a choice back
        // to the list.
        chaptersNameOneTxtVw.setOnClickListener(view -> {
            if (chaptersList == null)
                return;
            PopupMenu popupMenu = new PopupMenu(getActivity(), view);
            for (int i = 0; i < chaptersList.size(); i++) {
                String vn = chaptersList.get(i).getSurah_no() + ". " + chaptersList.get(i).getChapter_name();
                popupMenu.getMenu().add(0, Integer.parseInt(chaptersList.get(i).getSurah_no()), i, vn);
            }
            popupMenu.show();
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    String selectedVerse = item.getTitle().toString();
                    chaptersNameOneTxtVw.setText(selectedVerse);
                    int pos = item.getOrder();
                    if(chaptersList.size()>pos) {
                        chapterOne = chaptersList.get(pos);
                        surahOne = chapterOne.getSurah_no();

                        if(!chapterOne.getAyat().isEmpty()) {
                            verseOne = chapterOne.getAyat().get(0).getAyat_no();
                            verseOneTxtVw.setText(verseOne);

                            // Keeps the range from running backwards. For example, if the range is
                            // surahs 2 to 5 and 7 is picked as the start, the end also becomes
                            // surah 7 and both verses become that chapter's first ayat number.
                            if(item.getItemId()>=Integer.parseInt(chapterTwo.getSurah_no())) {
                                chaptersNameTwoTxtVw.setText(selectedVerse);
                                chapterTwo = chaptersList.get(pos);
                                surahTwo = chapterTwo.getSurah_no();

                                verseTwo = chapterOne.getAyat().get(0).getAyat_no();
                                verseTwoTxtVw.setText(verseTwo);
                            }
                        }
                        // Picking a new start only stops playback and saves the choice; the new
                        // range is fetched the next time play is pressed with no player.
                        stopAudio();
                        saveChapterVerse();
                    }
                    return true;
                }
            });
        });

        // Lists only chapters whose surah number is at least the start chapter's, while the order
        // still holds the index in the full chaptersList, so pos stays valid for chaptersList.get.
        chaptersNameTwoTxtVw.setOnClickListener(view -> {
            if (chaptersList == null)
                return;
            PopupMenu popupMenu = new PopupMenu(getActivity(), view);
            for (int i = 0; i < chaptersList.size(); i++)
            {
                if(Integer.parseInt(chapterOne.getSurah_no())<=Integer.parseInt(chaptersList.get(i).getSurah_no()))
                {
                    String vn = chaptersList.get(i).getSurah_no() + ". " + chaptersList.get(i).getChapter_name();
                    popupMenu.getMenu().add(0, Integer.parseInt(chaptersList.get(i).getSurah_no()), i, vn);
                }
            }
            popupMenu.show();
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    String selectedVerse = item.getTitle().toString();
                    chaptersNameTwoTxtVw.setText(selectedVerse);
                    int pos = item.getOrder();
                    if(chaptersList.size()>pos) {
                        chapterTwo = chaptersList.get(pos);
                        surahTwo = chapterTwo.getSurah_no();

                        // verseTwo is reset from chapterOne's first ayat, and it is reset only
                        // when chapterOne has ayat entries.
                        if(!chapterOne.getAyat().isEmpty()) {
                            verseTwo = chapterOne.getAyat().get(0).getAyat_no();
                            verseTwoTxtVw.setText(verseTwo);

                            // Because the menu offers only surahs at or after the start, this
                            // branch runs when the same surah is chosen, and it sets the start
                            // chapter to that entry.
                            if(item.getItemId()<=Integer.parseInt(chapterOne.getSurah_no())) {
                                chaptersNameOneTxtVw.setText(selectedVerse);
                                chapterOne = chaptersList.get(pos);
                                surahOne = chapterOne.getSurah_no();

                                verseOne = chapterOne.getAyat().get(0).getAyat_no();
                                verseOneTxtVw.setText(verseOne);
                            }
                        }
                        stopAudio();
                        saveChapterVerse();
                    }
                    return true;
                }
            });
        });

        // The per-verse count can be changed only while not playing, because the current audio
        // list was expanded with the old count.
        ayahTxtVw.setOnClickListener(view -> {
            if(!isPlaying){
                PopupMenu popupMenu = new PopupMenu(getActivity(), view);
                // Offers the values 1 to AYAT_MAX_COUNT; the title string itself becomes ayat.
                for (int i = 0; i < PracticeFragment.AYAT_MAX_COUNT; i++) {
                    popupMenu.getMenu().add(0, i, i, ""+(i+1));
                }
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        ayahTxtVw.setText(item.getTitle());
                        ayat = item.getTitle().toString();
                        saveAyat();
                        stopAudio();
                        return true;
                    }
                });
            }
        });

        // Same as the ayat menu, offering 1 to REPEAT_MAX_COUNT for the whole-range repeat count;
        // it is disabled while playing.
        repeatTxtVw.setOnClickListener(view -> {
            if(!isPlaying) {
                PopupMenu popupMenu = new PopupMenu(getActivity(), view);
                for (int i = 0; i < PracticeFragment.REPEAT_MAX_COUNT; i++) {
                    popupMenu.getMenu().add(0, i, i, ""+(i+1));
                }
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        repeatTxtVw.setText(item.getTitle());
                        repeat = item.getTitle().toString();
                        saveRepeat();
                        stopAudio();
                        return true;
                    }
                });
            }
        });

        // Offers every ayat number of the start chapter. Nothing is shown until chapterOne has
        // loaded and has ayat.
        verseOneTxtVw.setOnClickListener(view -> {
            PopupMenu popupMenu = new PopupMenu(getActivity(), view);
            if (chapterOne != null && !chapterOne.getAyat().isEmpty()) {
                for (int i = 0; i < chapterOne.getAyat().size(); i++) {
                    popupMenu.getMenu().add(0, i, i, chapterOne.getAyat().get(i).getAyat_no());
                }
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        verseOneTxtVw.setText(item.getTitle());
                        verseOne = item.getTitle().toString();
                        // Within a single surah, the end verse is pulled up to the new start. For
                        // example, with verseTwo "3", picking "7" sets both to "7".
                        if (Integer.parseInt(verseOne) > Integer.parseInt(verseTwo)
                                && chapterOne.getSurah_no().equals(chapterTwo.getSurah_no()))
                        {
                            verseTwoTxtVw.setText(item.getTitle());
                            verseTwo = item.getTitle().toString();
                        }
                        saveChapterVerse();
                        stopAudio();
                        return true;
                    }
                });
            }
        });

        // When both ends are the same chapter, only ayat numbers at or after verseOne are offered,
        // so the end cannot be set before the start. With different chapters, or an empty
        // verseOne, every ayat is listed.
        verseTwoTxtVw.setOnClickListener(view -> {
            PopupMenu popupMenu = new PopupMenu(getActivity(), view);
            if (chapterTwo != null && !chapterTwo.getAyat().isEmpty()) {
                for (int i = 0; i < chapterTwo.getAyat().size(); i ++) {
                    if(verseOne.isEmpty() || !chapterOne.getChapter_id().equals(chapterTwo.getChapter_id()) ||
                            Integer.parseInt(verseOne)<=Integer.parseInt(chapterTwo.getAyat().get(i).getAyat_no()))
                        popupMenu.getMenu().add(0, i, i, chapterTwo.getAyat().get(i).getAyat_no());
                }
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        verseTwoTxtVw.setText(item.getTitle());
                        verseTwo = item.getTitle().toString();

                        // Within a single surah, a choice below the start pulls verseOne down to
                        // it, so that verseOne never exceeds verseTwo.
                        if(Integer.parseInt(item.getTitle().toString())<Integer.parseInt(verseOne)) {
                            if (chapterOne.getSurah_no().equals(chapterTwo.getSurah_no())) {
                                verseOneTxtVw.setText(item.getTitle());
                                verseOne = item.getTitle().toString();
                            }
                        }

                        saveChapterVerse();
                        stopAudio();
                        return true;
                    }
                });
            }
        });

        // Only reciters listed under the category whose trimmed name is "Verse" are offered. Item
        // ids are the parsed reciter ids and item orders are positions within that category.
        recitersNameTxtVw.setOnClickListener(view -> {
            if (recitersList == null)
                return;
            PopupMenu popupMenu = new PopupMenu(getActivity(), view);
            for(int i=0; i<recitersList.size();i++) {
                if(recitersList.get(i).getAudio_category().trim().equals("Verse")) {
                    for (int j = 0; j < recitersList.get(i).getReciter_list().size(); j++) {
                        popupMenu.getMenu().add(0, Integer.parseInt(recitersList.get(i).getReciter_list().get(j).getReciters_id()), j, recitersList.get(i).getReciter_list().get(j).getReciter_name());
                    }
                }
            }
            popupMenu.show();
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    recitersNameTxtVw.setText(item.getTitle());
                    // The reciter is stored by its display name, which is also what the fetch and
                    // the matching in setRecitersList use.
                    reciterName = item.getTitle()+"";
                    saveReciterName();
                    stopAudio();
                    return true;
                }
            });
        });

        // Acts only while playing. Before the last entry it moves to the next window; on the last
        // entry it stops the player and shows the stopped UI.
        nextImgVw.setOnClickListener(view -> {
            if (Constants.player != null && isPlaying) {
                int currentRepeat = Integer.parseInt(repeat);
                if (currentIndex < audioList.size() - 1) {
                    // Pausing, seeking and resuming would otherwise make setPlayer redraw the
                    // panel as if the user had paused, so this flag makes it skip one call.
                    isTrackChanging = true;
                    Constants.player.setPlayWhenReady(false);
                    Constants.player.seekTo(currentIndex+1,0);
                    Constants.player.setPlayWhenReady(true);
                    // Advances the local counters ahead of the track-change callback. For example,
                    // with ayat 3 and repeat 2, a count of 3/3 within the first repeat becomes 1/3
                    // within the second. trackChanged later overwrites both values from the entry
                    // now playing.
                    if(ayatCount<Integer.parseInt(ayat))
                        ayatCount++;
                    else if(repeatCount<Integer.parseInt(repeat))
                    {
                        ayatCount=1;
                        repeatCount++;
                    }
                } else {
                    playImgVw.setImageResource(R.drawable.ic_play);
                    isPlaying = false;
                    Constants.player.setPlayWhenReady(false);
                    Constants.player.stop();
                    bottomGroup.setVisibility(View.VISIBLE);
                    upDownImgVw.setImageResource(R.drawable.ic_down_golden);
                }
            }
        });

        // Acts only while playing. After the first entry it moves back one window; on the first
        // entry it stops the player instead.
        previousImgVw.setOnClickListener(view -> {
            if (Constants.player != null && isPlaying){
                if(currentIndex>0) {
                    isTrackChanging=true;
                    Constants.player.setPlayWhenReady(false);
                    Constants.player.seekTo(currentIndex-1,0);
                    Constants.player.setPlayWhenReady(true);

                    // Steps the counters back one position; the track-change callback then sets
                    // them to the stored values of the entry being played.
                    if(ayatCount>1)
                        ayatCount--;
                    else if(repeatCount<Integer.parseInt(repeat))
                    {
                        ayatCount=Integer.parseInt(ayat);
                        repeatCount--;
                    }
                } else {
                    playImgVw.setImageResource(R.drawable.ic_play);
                    isPlaying = false;
                    Constants.player.setPlayWhenReady(false);
                    Constants.player.stop();
                    bottomGroup.setVisibility(View.VISIBLE);
                    upDownImgVw.setImageResource(R.drawable.ic_down_golden);
                }
            }
        });

        maximizeImgVw.setOnClickListener(view -> maximize());

        // The bar's units are whole seconds, because setProgress sets its maximum to the duration
        // divided by 1000.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
               // Only changes made by the user seek the player. Progress set by the polling
               // runnable has fromUser false and is ignored, which stops the bar from seeking to
               // its own updates.
               if(Constants.player!=null && b) {
                   long max = Constants.player.getDuration();
                   // Converts seconds to milliseconds and skips any position at or past the
                   // duration. For example, 30 becomes 30000 ms and is sought only if the track is
                   // longer than that.
                   if ((i * 1000) < max) {
                       Constants.player.seekTo(i * 1000);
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
    }

    /**
     * Uses the controller's cached reciters when there are any. Otherwise it fetches them, and
     * setRecitersList continues the chain; with no network the chain stops here with a toast.
     */
    private void getRecitersList() {
        if (getContext() != null) {
            recitersList = practiceFragmentController.getRecitersList();
            if (recitersList == null || recitersList.isEmpty()) {
                if (isNetworkAvailable()) {
                    showProgress();
                    practiceFragmentController.fetchRecitersList();
                } else {
                    Toast.makeText(getActivity(), "No Internet", Toast.LENGTH_SHORT).show();
                }
            } else {
                setRecitersList(recitersList);
            }
        }
    }

    @Override
    public void setRecitersList(List<AudioCategoryReciterList> audioCategoryReciterList) {
        if (getContext() != null) {
            hideProgress();
            recitersList = audioCategoryReciterList;
            for(int i=0; i< recitersList.size();i++) {
                if( recitersList.get(i).getAudio_category().trim().equals("Verse")) {
                    for(int j=0; j<recitersList.get(i).getReciter_list().size() ; j++)
                    {
                        // Names are compared exactly. When nothing matches, reciterName keeps its
                        // saved value, and that value is still sent to the fetch.
                        if(recitersList.get(i).getReciter_list().get(j).getReciter_name().equals(reciterName))
                        {
                            reciterName =  recitersList.get(i).getReciter_list().get(j).getReciter_name();
                            if(recitersNameTxtVw!=null)
                            recitersNameTxtVw.setText(reciterName);
                            break;
                        }
                    }
                }
            }

            // Chapters are loaded only after reciters, so the audio fetch at the end of the chain
            // always has both lists to work with.
            getChaptersList();
        }
    }

    /**
     * Same cache-or-fetch pattern as getRecitersList; setChaptersList receives the result either
     * way.
     */
    private void getChaptersList() {
        if (getContext() != null) {
            chaptersList = practiceFragmentController.getChaptersList();
            if (chaptersList == null || chaptersList.isEmpty()) {
                if (isNetworkAvailable()) {
                    showProgress();
                    practiceFragmentController.fetchChaptersList();
                } else {
                    Toast.makeText(getActivity(), "No Internet", Toast.LENGTH_SHORT).show();
                }
            } else {
                setChaptersList(chaptersList);
            }
        }
    }

    @Override
    public void setChaptersList(List<ChapterList> chapterList) {
        if (getContext() != null) {
            hideProgress();
            chaptersList = chapterList;
            // A first entry whose name equals this fixed string is dropped. chaptersList and
            // chapterList are the same object, so the loop below and the menus also exclude it.
            if(chaptersList.get(0).getChapter_name().equals("മുഖവുര ")) {
                chaptersList.remove(0);
            }

            // Surah numbers are matched as strings, so "2" matches only an entry whose getSurah_no
            // is exactly "2", ignoring case.
            for (int i = 0; i < chapterList.size(); i++) {
                if (chapterList.get(i).getSurah_no().equalsIgnoreCase(surahOne))
                    chapterOne = chapterList.get(i);

                if (chapterList.get(i).getSurah_no().equalsIgnoreCase(surahTwo))
                    chapterTwo = chapterList.get(i);
            }
            if (chapterOne != null) {
                String vn = chapterOne.getSurah_no() + ". " + chapterOne.getChapter_name();
                chaptersNameOneTxtVw.setText(vn);

                vn = chapterTwo.getSurah_no() + ". " + chapterTwo.getChapter_name();
                chaptersNameTwoTxtVw.setText(vn);
            }
            // getPracticeAudioList reads the surah numbers from chapterOne and chapterTwo, so both
            // must be resolved at this point.
            getPracticeAudioList();
        }
    }

    /**
     * Cancels a pending audio fetch and marks the cancellation as deliberate, so the failure
     * callback stays silent.
     */
    public void stopNetworkCall() {
        if(practicePlayerFragmentController !=null) {
            isManuallyCanceled = true;
            practicePlayerFragmentController.stopFetchingPracticeAudioListData();
        }
    }

    /**
     * Shows the spinner, which also blocks the play button's refetch branch, and asks for the
     * verses from chapterOne's surah and verseOne through chapterTwo's surah and verseTwo, using
     * the "Verse" category.
     */
    private void getPracticeAudioList() {
        if (getContext() != null) {
            showProgress();
            isManuallyCanceled = false;
            practicePlayerFragmentController.fetchPracticeAudioList(chapterOne.getSurah_no(), chapterTwo.getSurah_no(), verseOne, verseTwo, mTranslation, reciterName, "Verse");
        }
    }

    /**
     * The range is saved as four separate strings under the shared PARAM keys; apply writes them
     * in the background.
     */
    public void saveChapterVerse()
    {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PARAM_SURAH_ONE,surahOne);
        editor.putString(PARAM_SURAH_TWO,surahTwo);
        editor.putString(PARAM_VERSE_ONE,verseOne);
        editor.putString(PARAM_VERSE_TWO,verseTwo);
        editor.apply();
    }
    /**
     * Each setting is saved on its own, so changing one picker rewrites only its key.
     */
    public void saveReciterName()
    {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PARAM_RECITER_NAME,reciterName);
        editor.apply();
    }
    public void saveAyat()
    {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PARAM_AYAT,ayat);
        editor.apply();
    }
    public void saveRepeat()
    {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PARAM_REPEAT,repeat);
        editor.apply();
    }

    @Override
    public void setPracticeAudioList(List<VerseAudio> practice) {
        if (getContext() != null) {
            hideProgress();
            // The cast requires the controller to deliver an ArrayList; any other List type throws
            // ClassCastException here.
            verseAudioList = (ArrayList<VerseAudio>) practice;

            audioList = new ArrayList<>();

            bottomGroup.setVisibility(View.GONE);
            setRepeatAyatTextView();
            upDownImgVw.setImageResource(R.drawable.ic_up_golden);
            // The play order is repeat × verses × ayat. For example, with repeat 2, ayat 3 and
            // verses A and B, it is A A A B B B A A A B B B: twelve entries, each tagged with its
            // verse index as id, ayatCount k+1 and repeatCount i+1. Verses with no audio add
            // nothing.
            for(int i = 0; i<Integer.parseInt(repeat); i++) {
                for (int j = 0; j < practice.size(); j++) {
                    for (int k = 0; k < Integer.parseInt(ayat); k++) {
                        if (practice.get(j).getAudio() != null && !practice.get(j).getAudio().isEmpty()) {
                            Audio audio = new Audio(practice.get(j).getAudio().get(0).getAudio());
                            audio.setSurah_no(practice.get(j).getAudio().get(0).getSurah_no());
                            audio.setAyat_no(practice.get(j).getAudio().get(0).getAyat_no());
                            audio.setAudio(practice.get(j).getAudio().get(0).getAudio());
                            audio.setId(j + "");
                            audio.setAyatCount(k+1);
                            audio.setRepeatCount(i+1);

                            // Before the very first track, add an intro clip unless the range starts at surah 9 or at 1:1
                            if(k==0 && j==0 && i==0) {
                                // The intro entry copies the first verse's surah and ayat numbers
                                // and the counters 1 and 1, so the header and counters show that
                                // verse while the intro plays. It is added only when the very
                                // first verse has audio.
                                if(!practice.get(j).getAudio().get(0).getSurah_no().equals("9") && (!practice.get(j).getAudio().get(0).getSurah_no().equals("1") || !practice.get(j).getAudio().get(0).getAyat_no().equals("1"))) {
                                    Audio audio1 = new Audio(getString(R.string.practice_intro_url));
                                    audio1.setSurah_no(practice.get(j).getAudio().get(0).getSurah_no());
                                    audio1.setAyat_no(practice.get(j).getAudio().get(0).getAyat_no());
                                    audio1.setAudio(getString(R.string.practice_intro_url));
                                    audio1.setId(j + "");
                                    audio1.setAyatCount(k + 1);
                                    audio1.setRepeatCount(i + 1);
                                    audioList.add(audio1);
                                }
                            }

                            audioList.add(audio);
                        }
                    }
                }
            }
            // An empty result shows "Audio not found" and leaves any current playback running.
            if(!audioList.isEmpty()) {
                // With a player already present, the new list is not started directly: the old
                // player is stopped and stateChanged starts this list once the pending flag is
                // seen.
                if(!isOpenedUsingNotification) {
                    if (Constants.player != null) {
                        isAudioPlayingPending=true;
                        stopAudio();
                    } else {
                        startAudio();
                        setUIPlaying(0);
                    }
                }
                else
                {
                    // When the fragment was opened without arguments, it only takes the player's
                    // current window as its position and updates the UI to match, leaving playback
                    // running.
                    if (Constants.player != null) {
                        currentIndex = Constants.player.getCurrentWindowIndex();
                        setUIPlaying(currentIndex);
                    }
                    isOpenedUsingNotification = false;
                }
            }
            else
                Toast.makeText(getContext(),"Audio not found",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Puts the UI into the playing state for audioList[index]: it looks up that entry's verse text
     * and shows the counters stored on the entry.
     */
    public void setUIPlaying(int index)
    {
        playImgVw.setImageResource(R.drawable.ic_pause);
        if(Integer.parseInt(repeat)>1 || Integer.parseInt(ayat)>1)
            repeatAyatGroup.setVisibility(View.VISIBLE);
        else
            repeatAyatGroup.setVisibility(View.GONE);
        isPlaying = true;
        String surahNo = audioList.get(index).getSurah_no();
        String ayatNo = audioList.get(index).getAyat_no();

        if(repeatChangeTxtVw !=null && audioList!=null && audioList.size()>index) {
            for (int i = 0; i < verseAudioList.size(); i++) {
                if (verseAudioList.get(i).getAyat_no().equals(ayatNo) && verseAudioList.get(i).getSurah_no().equals(surahNo)) {
                    // The header takes the form "surah.chapter name:ayat", for example "2.Name:5".
                    // The translation field used is always getMeaning_malayalam_new, whatever
                    // mTranslation is.
                    String chapterName = verseAudioList.get(i).getSurah_no() + "." + verseAudioList.get(i).getChapter_name() + ":" + verseAudioList.get(i).getAyat_no();
                    chapterNameVerseTxtVw.setText(chapterName);
                    malayalamTxtVw.setText(verseAudioList.get(i).getMeaning_malayalam_new());
                    arabicTxtVw.setText(verseAudioList.get(i).getMeaning_arabic());
                    break;
                }
            }
            // Reading the counters from the entry keeps the labels correct even after seeks. For
            // example, entry 4 in the earlier 2×3 example is B with counters 1 and 1.
            ayatCount = audioList.get(index).getAyatCount();
            repeatCount = audioList.get(index).getRepeatCount();

            // A counter of 0 or below leaves the label as it was.
            if(repeatCount>0) {
                String repeatCountStr = MessageFormat.format("{0}/{1}", repeatCount, repeat);
                repeatChangeTxtVw.setText(repeatCountStr);
            }
            if(ayatCount>0) {
                String ayatCountStr = MessageFormat.format("{0}/{1}", ayatCount, ayat);
                ayahChangeTxtVw.setText(ayatCountStr);
            }
        }
        // Restarts the progress poll and hides the loading spinner.
        setProgress();
    }

    /**
     * Hands the whole audioList to PlayerService, so audioList must already be built. The practice
     * flag and the stop flag set to false are passed as extras.
     */
    public void startAudio() {
        // Writes "0" to the single-repeat preference before starting.
        PreferenceManager.getManager().setRepeatSingleValue("0");

        if(Integer.parseInt(repeat)>1 || Integer.parseInt(ayat)>1)
            repeatAyatGroup.setVisibility(View.VISIBLE);
        else
            repeatAyatGroup.setVisibility(View.GONE);
        isPlaying = true;
        playImgVw.setImageResource(R.drawable.ic_play);
        Intent intent = new Intent(getContext(), PlayerService.class);

        intent.putParcelableArrayListExtra(PlayerService.PARAM_AUDIO_LIST, audioList);
        intent.putExtra(PlayerService.PARAM_AUDIO_STOP, false);
        intent.putExtra(PlayerService.PARAM_FRAGMENT_PRACTICE_PLAYER, true);

        // Skipped when the fragment is detached, in which case isPlaying has already been set
        // without any service start.
        if(getActivity()!=null)
        getActivity().startService(intent);
    }

    /**
     * First cancels any audio fetch in flight. Then, only if a player exists, sends stop requests
     * to both PlayerService and AmaniPlayerService, because either one may own Constants.player.
     */
    private void stopAudio() {
        stopNetworkCall();
        if (Constants.player != null) {
            Intent intent = new Intent(getContext(), PlayerService.class);
            intent.putExtra(PlayerService.PARAM_AUDIO_STOP, true);
            if(getContext()!=null)
                getContext().startService(intent);

            intent = new Intent(getContext(), AmaniPlayerService.class);
            intent.putExtra(AmaniPlayerService.PARAM_AUDIO_STOP, true);
            if(getContext()!=null)
                getContext().startService(intent);
        }
    }

    /**
     * Every call creates a new runnable and drops any earlier one. The runnable polls about once a
     * second while isPlaying is true and sets the bar's maximum and progress in whole seconds. If
     * there is no player, it resets the bar to 0 and stops.
     */
    private void setProgress()
    {
        progressBar.setVisibility(View.GONE);

        // Clearing the queue first keeps at most one polling loop running, even when setProgress
        // is called on every track change.
        progressHandler.removeCallbacksAndMessages(null);
        runnable = new Runnable() {
            public void run() {
                if(Constants.player!=null) {
                    // The duration is cast to int before it is divided by 1000, so the maximum and
                    // progress are both in whole seconds, matching the seek bar listener.
                    seekBar.setMax((int)Constants.player.getDuration()/1000);
                    seekBar.setProgress((int) (Constants.player.getCurrentPosition() / 1000));
                    if (isPlaying)
                        progressHandler.postDelayed(runnable, 1000);
                }
                else
                {
                    seekBar.setMax(0);
                    seekBar.setProgress(0);
                }
            }
        };
        progressHandler.postDelayed(runnable, 0);
    }

    /**
     * Called with the new entry's ayat and surah numbers. It re-reads playWhenReady, moves
     * currentIndex to the player's window and redraws the text and counters for that entry.
     */
    public void trackChanged(String ayatNo, String surahNo) {
        if (getContext() != null) {
            if (Constants.player != null && isPlaying) {
                // A track change can also follow a pause, so isPlaying is refreshed from the
                // player rather than assumed. Polling is restarted only while playing.
                isPlaying = Constants.player.getPlayWhenReady();
                if(isPlaying) {
                    setProgress();
                    playImgVw.setImageResource(R.drawable.ic_pause);
                }
                else
                    playImgVw.setImageResource(R.drawable.ic_play);

                currentIndex = Constants.player.getCurrentWindowIndex();
                // The window index is checked against audioList's size before it is used, since
                // the player's playlist and audioList can differ after a new list arrives.
                if(repeatChangeTxtVw !=null && verseAudioList!=null && audioList!=null && audioList.size()>currentIndex) {
                    for (int i = 0; i < verseAudioList.size(); i++) {
                        if (verseAudioList.get(i).getAyat_no().equals(ayatNo) && verseAudioList.get(i).getSurah_no().equals(surahNo)) {
                            String chapterName = verseAudioList.get(i).getSurah_no() + "." + verseAudioList.get(i).getChapter_name() + ":" + verseAudioList.get(i).getAyat_no();
                            chapterNameVerseTxtVw.setText(chapterName);
                            malayalamTxtVw.setText(verseAudioList.get(i).getMeaning_malayalam_new());
                            arabicTxtVw.setText(verseAudioList.get(i).getMeaning_arabic());
                            break;

                        }
                    }
                    ayatCount = audioList.get(currentIndex).getAyatCount();
                    repeatCount = audioList.get(currentIndex).getRepeatCount();

                    if(repeatCount>0) {
                        String repeatCountStr = MessageFormat.format("{0}/{1}", repeatCount, repeat);
                        repeatChangeTxtVw.setText(repeatCountStr);
                    }
                    if(ayatCount>0) {
                        String ayatCountStr = MessageFormat.format("{0}/{1}", ayatCount, ayat);
                        ayahChangeTxtVw.setText(ayatCountStr);
                    }
                }
            }
        }
    }

    /**
     * Mirrors a change in the player's playWhenReady into the play icon and the panels, except for
     * the one call that follows a next or previous button press.
     */
    public void setPlayer(boolean playWhenReady) {
        if (getContext() != null) {
            if (Constants.player != null) {
                // The flag is cleared on the first call it blocks, so only one callback per button
                // press is ignored.
                if(isTrackChanging) {
                    isTrackChanging = false;
                }
                else
                {

                    // Pausing shows both the bottom and repeat/ayat groups, while resuming hides
                    // the bottom group and shows the repeat/ayat group only when a count is above
                    // 1. This matches the play button's handler.
                    isPlaying = playWhenReady;
                    if (playWhenReady) {
                        playImgVw.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_pause));
                        upDownImgVw.setImageResource(R.drawable.ic_up_golden);
                        bottomGroup.setVisibility(View.GONE);
                        if(Integer.parseInt(repeat)>1 || Integer.parseInt(ayat)>1)
                            repeatAyatGroup.setVisibility(View.VISIBLE);
                        else
                            repeatAyatGroup.setVisibility(View.GONE);
                    }
                        else
                        {
                            playImgVw.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_play));
                            upDownImgVw.setImageResource(R.drawable.ic_down_golden);
                            bottomGroup.setVisibility(View.VISIBLE);
                            repeatAyatGroup.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Either starts a list that was waiting for the old player to stop, or resets the screen to
     * stopped.
     */
    public void stateChanged() {
        if (getContext() != null) {
            // Set only by setPracticeAudioList. Clearing the flag before starting means a later
            // state change resets the UI instead of starting the list again.
            if (isAudioPlayingPending) {
                isAudioPlayingPending = false;
                startAudio();
            }
            else {
                // Counters go back to the start of a cycle (repeat 1, ayat 0), and the shared
                // player reference is dropped, so the next play press takes the refetch branch.
                repeatCount=1;
                ayatCount=0;
                isPlaying = false;
                bottomGroup.setVisibility(View.VISIBLE);
                repeatAyatGroup.setVisibility(View.VISIBLE);
                upDownImgVw.setImageResource(R.drawable.ic_down_golden);
                playImgVw.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_play));
                bottomGroup.setVisibility(View.VISIBLE);
                Constants.player = null;

                if (allAudioListner != null)
                    allAudioListner.stopPressed(true);

                // Run after the player is cleared, so the runnable finds no player, sets the seek
                // bar to 0 and does not re-post itself.
                setProgress();
                setRepeatAyatTextView();
            }
        }
    }

    @Override
    public void fetchingFailure() {
        // Failures that follow a deliberate stopNetworkCall are ignored, and in that case the
        // spinner is left as it is.
        if(getContext()!=null && !isManuallyCanceled) {
            hideProgress();
            Toast.makeText(getContext(), getString(R.string.network_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    public void showProgress() {
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    /**
     * Toggles a full view that hides every panel except the verse area. Restoring brings back the
     * top bar and the toggle button, and shows the settings panel only when not playing.
     */
    @Override
    public void maximize() {
        if(topGroup.getVisibility()==View.VISIBLE)
        {
            topGroup.setVisibility(View.GONE);
            repeatAyatGroup.setVisibility(View.GONE);
            bottomGroup.setVisibility(View.GONE);
            upDownImgVw.setVisibility(View.GONE);
            maximizeImgVw.setImageResource(R.drawable.ic_close);
        }
        else
        {
            maximizeImgVw.setImageResource(R.drawable.maximize);
            if(Integer.parseInt(repeat)>1 || Integer.parseInt(ayat)>1)
                repeatAyatGroup.setVisibility(View.VISIBLE);
            else
                repeatAyatGroup.setVisibility(View.GONE);
            topGroup.setVisibility(View.VISIBLE);
            upDownImgVw.setVisibility(View.VISIBLE);
            if(!isPlaying)
                bottomGroup.setVisibility(View.VISIBLE);
        }
    }

    float dragViewY = -1;
    float dragViewStartY = -1;

    /**
     * Resets the UI to stopped and notifies the activity the same way stateChanged does, but it
     * asks PlayerService to stop instead of clearing Constants.player itself.
     */
    public void stop()
    {
        if(getContext()!=null) {
            repeatCount = 1;
            ayatCount = 0;
            isPlaying = false;
            bottomGroup.setVisibility(View.VISIBLE);
            upDownImgVw.setImageResource(R.drawable.ic_down_golden);
            playImgVw.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_play));
            bottomGroup.setVisibility(View.VISIBLE);

            if (allAudioListner != null)
                allAudioListner.stopPressed(true);
            setRepeatAyatTextView();

            Intent intent = new Intent(getContext(), PlayerService.class);
            intent.putExtra(PlayerService.PARAM_AUDIO_STOP, true);
            if(getActivity()!=null)
                getActivity().startService(intent);
        }
    }

    /**
     * Cancels any pending fetch before stopping, so a late result cannot restart playback after
     * leaving the screen.
     */
    public void onBackPressed()
    {
        stopNetworkCall();
        stop();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Removes the polling runnable so that it cannot write to the seek bar after the views are
        // gone.
        progressHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
