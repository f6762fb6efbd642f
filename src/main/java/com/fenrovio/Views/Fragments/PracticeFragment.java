/*
 * Lets the user choose a practice range (start and end surah and verse), an ayat value, a repeat
 * value and a reciter. Each choice is saved in the "qmt" shared preferences, and the play button
 * opens the player screen with the choices as arguments. mainFunction binds the views, restores
 * the saved surahs, verses and reciter name, creates the controller and starts loading. Loading
 * runs reciters first and chapters second: getRecitersList uses the controller's cached reciters
 * or asks it to fetch them, and only setRecitersList goes on to getChaptersList. Each picker is a
 * PopupMenu whose item order or id indexes chaptersList or an ayat list.
 */
package com.fenrovio.Views.Fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrovio.Base.BaseApplication;
import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Controllers.PracticeFragmentController;
import com.fenrovio.Listeners.PracticeListener;
import com.fenrovio.Models.AudioCategoryReciterList;
import com.fenrovio.Models.AyatList;
import com.fenrovio.Models.ChapterList;
import com.fenrovio.Models.ReciterModel;
import com.fenrovio.R;
import com.fenrovio.utils.Constants;
import com.fenrovio.utils.Utility;

import java.util.List;

public class PracticeFragment extends BaseFragment implements PracticeListener {
    /**
     * Cast from the hosting activity in mainFunction. The play button checks it for null before
     * use.
     */
    private Utility.OnFragmnetSwitch mOnFragmentSwitch;
    private TextView chaptersNameOneTxtVw, chaptersNameTwoTxtVw,
            verseOneTxtVw, verseTwoTxtVw, repeatTxtVw,
            ayahTxtVw, recitersNameTxtVw;
    private ProgressBar progressBar;
    /**
     * Static and not final, so a change applies to every instance. The ayat popup offers 1 to this
     * value, for example "1" to "10".
     */
    public static int AYAT_MAX_COUNT = 10;
    public static int REPEAT_MAX_COUNT = 5;
    /**
     * The surah and verse defaults of "1" last only until mainFunction replaces them with saved
     * values. There, "" means nothing was saved. Ayat and repeat keep "1" until the user picks
     * one.
     */
    private String verseOne = "1", verseTwo = "1", repeat = "1", ayat = "1" , surahOne = "1", surahTwo = "1";
    /**
     * Start and end chapters. Both stay null until setChaptersList assigns them, and the play
     * button does nothing while either is null.
     */
    private ChapterList chapterOne, chapterTwo;
    private List<ChapterList> chaptersList;
    private List<AudioCategoryReciterList> recitersList;
    private PracticeFragmentController practiceFragmentController;
    private ReciterModel reciterModel;
    private SharedPreferences sharedPreferences;
    /**
     * Saved reciter name. When it is empty, setRecitersList looks for
     * Constants.PRACTICE_DEFAULT_RECITER instead of a saved match.
     */
    private String reciterName = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.practise_fragment, container, false);
        mainFunction(view);
        return view;
    }

    /**
     * Writes the four range keys that mainFunction reads back on the next view creation. It is
     * called after each chapter or verse pick. apply() writes in the background.
     */
    public void saveChapterVerse() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PracticePlayerFragment.PARAM_SURAH_ONE, surahOne);
        editor.putString(PracticePlayerFragment.PARAM_SURAH_TWO, surahTwo);
        editor.putString(PracticePlayerFragment.PARAM_VERSE_ONE, verseOne);
        editor.putString(PracticePlayerFragment.PARAM_VERSE_TWO, verseTwo);
        editor.apply();
    }
    /**
     * Only the name is stored. setRecitersList later restores the selection by comparing this name
     * with reciter names.
     */
    public void saveReciterName() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PracticePlayerFragment.PARAM_RECITER_NAME,reciterModel.getReciter_name());
        editor.apply();
    }
    public void saveAyat()
    {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PracticePlayerFragment.PARAM_AYAT,ayat);
        editor.apply();
    }
    public void saveRepeat()
    {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PracticePlayerFragment.PARAM_REPEAT,repeat);
        editor.apply();
    }
    public void mainFunction(View mFragmentView) {
        mOnFragmentSwitch = (Utility.OnFragmnetSwitch) getActivity();
        // Mode 0 is MODE_PRIVATE. Further down, the same "qmt" file is opened again into a local
        // variable that shadows this field.
        sharedPreferences = BaseApplication.getApplication().getSharedPreferences("qmt", 0);
        chaptersNameOneTxtVw = (TextView) mFragmentView.findViewById(R.id.chaptersNameOneTxtVw);
        chaptersNameTwoTxtVw = (TextView) mFragmentView.findViewById(R.id.chaptersNameTwoTxtVw);
        progressBar = (ProgressBar) mFragmentView.findViewById(R.id.progressBar);
        verseOneTxtVw = (TextView) mFragmentView.findViewById(R.id.verseOneTxtVw);
        verseTwoTxtVw = (TextView) mFragmentView.findViewById(R.id.verseTwoTxtVw);
        repeatTxtVw = (TextView) mFragmentView.findViewById(R.id.repeatTxtVw);
        ayahTxtVw = (TextView) mFragmentView.findViewById(R.id.ayatTxtVw);
        recitersNameTxtVw = (TextView) mFragmentView.findViewById(R.id.recitersNameTxtVw);
        ImageView playImgVw = (ImageView) mFragmentView.findViewById(R.id.playImgVw);


        // Surah numbers come from the chapter objects, not from surahOne and surahTwo. The tag
        // "PracticePlayerFragment" is passed to the activity with the new fragment.
        playImgVw.setOnClickListener(v -> {
            if (mOnFragmentSwitch != null && chapterOne!=null && chapterTwo!=null) {
                PracticePlayerFragment practicePlayerFragment = new PracticePlayerFragment();
                Bundle bundle = new Bundle();
                bundle.putString(PracticePlayerFragment.PARAM_VERSE_ONE, verseOne);
                bundle.putString(PracticePlayerFragment.PARAM_VERSE_TWO, verseTwo);
                bundle.putString(PracticePlayerFragment.PARAM_SURAH_ONE,chapterOne.getSurah_no());
                bundle.putString(PracticePlayerFragment.PARAM_SURAH_TWO, chapterTwo.getSurah_no());
                bundle.putString(PracticePlayerFragment.PARAM_AYAT,ayat);
                bundle.putString(PracticePlayerFragment.PARAM_REPEAT,repeat);
                bundle.putString(PracticePlayerFragment.PARAM_RECITER_NAME,reciterModel.getReciter_name());
                practicePlayerFragment.setArguments(bundle);
                mOnFragmentSwitch.onFragmentChange(practicePlayerFragment, "PracticePlayerFragment", false);
            }
        });
        // Each value defaults to "" when absent. setChaptersList treats an empty surah as "start
        // from the first chapter" and an empty verse as "use the chapter's first ayat".
        SharedPreferences sharedPreferences = BaseApplication.getApplication().getSharedPreferences("qmt", 0);
        surahOne = sharedPreferences.getString(PracticePlayerFragment.PARAM_SURAH_ONE,"");
        surahTwo = sharedPreferences.getString(PracticePlayerFragment.PARAM_SURAH_TWO,"");
        verseOne = sharedPreferences.getString(PracticePlayerFragment.PARAM_VERSE_ONE,"");
        verseTwo = sharedPreferences.getString(PracticePlayerFragment.PARAM_VERSE_TWO,"");
        reciterName = sharedPreferences.getString(PracticePlayerFragment.PARAM_RECITER_NAME,"");

        // The controller reports back to this fragment as its PracticeListener. It must exist
        // before getRecitersList runs, and that call also leads to the chapter load.
        practiceFragmentController = new PracticeFragmentController(getActivity(), this);
        getRecitersList();


        chaptersNameOneTxtVw.setOnClickListener(v -> {
            if (chaptersList == null) {
                return;
            }
            PopupMenu p = new PopupMenu(getActivity(), v);
            for (int a = 0; a < chaptersList.size(); a++) {
                String chapterNmae = chaptersList.get(a).getSurah_no() + ". " + chaptersList.get(a).getChapter_name();
                // The item id is the surah number and the order is the list index. The click
                // handler indexes chaptersList by the order, so the order must match the list
                // position.
                p.getMenu().add(0, Integer.parseInt(chaptersList.get(a).getSurah_no()), a, chapterNmae);
            }
            p.show();
            p.setOnMenuItemClickListener(item -> {
                String text = item.getTitle().toString();
                chaptersNameOneTxtVw.setText(text);
                int pos = item.getOrder();
                if (chaptersList.size() > pos) {
                    chapterOne = chaptersList.get(pos);
                    surahOne = chapterOne.getSurah_no();
                    // If the chosen chapter has no ayat, the label and chapterOne still change,
                    // but the verse and the saved values do not.
                    if (!chapterOne.getAyat().isEmpty()) {
                        verseOne = chapterOne.getAyat().get(0).getAyat_no();
                        verseOneTxtVw.setText(verseOne);
                        // Keeps start at or before end. For example, picking start surah 5 while
                        // the end is 3 moves the end to chapter 5 as well, and both verses reset
                        // to its first ayat.
                        if (item.getItemId() >= Integer.parseInt(chapterTwo.getSurah_no())) {
                            chaptersNameTwoTxtVw.setText(text);
                            chapterTwo = chaptersList.get(pos);
                            surahTwo = chapterTwo.getSurah_no();
                            verseTwo = chapterOne.getAyat().get(0).getAyat_no();
                            verseTwoTxtVw.setText(verseTwo);
                        }
                        saveChapterVerse();
                    }
                }
                return true;
            });
        });
        chaptersNameTwoTxtVw.setOnClickListener(v -> {
            if (chaptersList == null) {
                return;
            }
            PopupMenu p = new PopupMenu(getActivity(), v);
            for (int a = 0; a < chaptersList.size(); a++) {
                // Only surahs numbered at or above the start surah are listed. Skipped surahs
                // leave gaps, but each item's order is still its index in chaptersList.
                if (Integer.parseInt(chapterOne.getSurah_no()) <= Integer.parseInt(chaptersList.get(a).getSurah_no())) {
                    String chapterNmae = chaptersList.get(a).getSurah_no() + ". " + chaptersList.get(a).getChapter_name();
                    p.getMenu().add(0, Integer.parseInt(chaptersList.get(a).getSurah_no()), a, chapterNmae);
                }
            }
            p.show();
            p.setOnMenuItemClickListener(item -> {
                String text = item.getTitle().toString();
                chaptersNameTwoTxtVw.setText(text);
                int pos = item.getOrder();
                if (chaptersList.size() > pos) {
                    chapterTwo = chaptersList.get(pos);
                    surahTwo = chapterTwo.getSurah_no();
                    if (!chapterOne.getAyat().isEmpty()) {
                        // The end verse takes the first ayat number of chapterOne, the start
                        // chapter.
                        verseTwo = chapterOne.getAyat().get(0).getAyat_no();
                        verseTwoTxtVw.setText(verseTwo);
                        // The menu lists only surahs at or above the start, so this branch runs
                        // only when the same surah is chosen. In that case the start is reset to
                        // that chapter and its first ayat.
                        if (item.getItemId() <= Integer.parseInt(chapterOne.getSurah_no())) {
                            chaptersNameOneTxtVw.setText(text);
                            chapterOne = chaptersList.get(pos);
                            surahOne = chapterOne.getSurah_no();
                            verseOne = chapterOne.getAyat().get(0).getAyat_no();
                            verseOneTxtVw.setText(verseOne);
                        }
                        saveChapterVerse();
                    }
                }
                return true;
            });
        });
        verseOneTxtVw.setOnClickListener(v -> {
            PopupMenu p = new PopupMenu(getActivity(), v);
            if (chapterOne!=null && !chapterOne.getAyat().isEmpty()) {
                for (int a = 0; a < chapterOne.getAyat().size(); a++) {
                    // Menu ids and orders are ayat indexes. The title is the ayat number text, and
                    // it becomes verseOne directly.
                    p.getMenu().add(0, a, a, chapterOne.getAyat().get(a).getAyat_no());
                }
                p.show();
                p.setOnMenuItemClickListener(item -> {
                    verseOneTxtVw.setText(item.getTitle());
                    verseOne =  item.getTitle().toString();
                    // Verses are compared as integers. Within one surah, a start past the end
                    // drags the end along: start 7 with end 4 makes both 7. When the surahs
                    // differ, the end is left alone.
                    if (  Integer.parseInt(verseOne) > Integer.parseInt(verseTwo))
                    {
                        if (chapterOne.getSurah_no().equals(chapterTwo.getSurah_no()))
                        {
                            verseTwoTxtVw.setText(item.getTitle());
                            verseTwo = item.getTitle().toString();
                        }
                    }
                    saveChapterVerse();
                    return true;
                });
            }
        });

        verseTwoTxtVw.setOnClickListener(v -> {
            PopupMenu p = new PopupMenu(getActivity(), v);
            if (chapterTwo!=null && !chapterTwo.getAyat().isEmpty()) {
                for (int a = 0; a < chapterTwo.getAyat().size(); a++) {
                    // An end verse is listed when no start verse is set, when the two chapters
                    // have different ids, or when it is at or after the start. For example, a
                    // start of 3 in the same chapter hides ayat 1 and 2.
                    if (verseOne.isEmpty() || !(chapterOne.getChapter_id().equals(chapterTwo.getChapter_id())) ||
                            (Integer.parseInt(verseOne) <= Integer.parseInt(chapterTwo.getAyat().get(a).getAyat_no()))  ) {
                        p.getMenu().add(0, a, a, chapterTwo.getAyat().get(a).getAyat_no());
                    }
                }
                p.show();
                p.setOnMenuItemClickListener(item -> {
                    verseTwoTxtVw.setText(item.getTitle());
                    verseTwo =  item.getTitle().toString();
                    // This mirrors the start picker. Within one surah, an end below the start
                    // pulls the start down to the same verse.
                    if (Integer.parseInt(item.getTitle().toString()) < Integer.parseInt(verseOne))
                    {
                        if (chapterOne.getSurah_no().equals(chapterTwo.getSurah_no()))
                        {
                            verseOneTxtVw.setText(item.getTitle());
                            verseOne = item.getTitle().toString();
                        }
                    }
                    saveChapterVerse();
                    return true;
                });
            }
        });

        ayahTxtVw.setOnClickListener(v -> {
            PopupMenu p = new PopupMenu(getActivity(), v);
            for (int a = 0; a < AYAT_MAX_COUNT; a++) {
                // Ids and orders run from 0, and titles from 1. The chosen title string becomes
                // the ayat value.
                p.getMenu().add(0, a, a, (a+1)+"");
            }
            p.show();
            p.setOnMenuItemClickListener(item -> {
                ayahTxtVw.setText(item.getTitle());
                ayat = item.getTitle().toString();
                saveAyat();
                return true;
            });
        });
        repeatTxtVw.setOnClickListener(v -> {
            PopupMenu p = new PopupMenu(getActivity(), v);
            for (int a = 0; a < REPEAT_MAX_COUNT; a++) {
                p.getMenu().add(0, a, a, (a+1)+"");
            }
            p.show();
            p.setOnMenuItemClickListener(item -> {
                repeatTxtVw.setText(item.getTitle());
                repeat = item.getTitle().toString();
                saveRepeat();
                return true;
            });
        });

        recitersNameTxtVw.setOnClickListener(v -> {
            if (recitersList == null) {
                return;
            }
            PopupMenu p = new PopupMenu(getActivity(), v);
            for (int a = 0; a < recitersList.size(); a++) {
                // Only categories whose trimmed name is exactly "Verse" add reciters. Each item id
                // is the parsed reciters_id, so a non-numeric id throws NumberFormatException.
                if ((recitersList.get(a).getAudio_category().trim()).equals("Verse")) {
                    for (int b = 0; b < recitersList.get(a).getReciter_list().size(); b++) {
                        p.getMenu().add(0, Integer.parseInt(recitersList.get(a).getReciter_list().get(b).getReciters_id()), b, recitersList.get(a).getReciter_list().get(b).getReciter_name());
                    }
                }
            }
            p.show();
            p.setOnMenuItemClickListener(item -> {
                recitersNameTxtVw.setText(item.getTitle());
                // The match below is by reciter name, and the first matching name in each
                // category is used.
                for (int a = 0; a < recitersList.size(); a++) {
                    if ((recitersList.get(a).getAudio_category().trim()).equals("Verse")) {
                        for (int b = 0; b < recitersList.get(a).getReciter_list().size(); b++) {
                            if ((recitersList.get(a).getReciter_list().get(b).getReciter_name()).equals(item.getTitle() + "")) {
                                reciterModel = recitersList.get(a).getReciter_list().get(b);
                                saveReciterName();
                                // This break leaves only the inner loop. If a later "Verse"
                                // category holds the same name, it replaces reciterModel and saves
                                // again.
                                break;
                            }
                        }
                    }
                }
                return true;
            });
        });
    }

    /**
     * Shows the spinner, then uses the controller's stored reciters if there are any. Otherwise it
     * fetches when online, or shows a "No Internet" toast, which leaves the spinner visible and
     * the chapters unloaded.
     */
    private void getRecitersList() {
        progressBar.setVisibility(View.VISIBLE);
        recitersList = practiceFragmentController.getRecitersList();

        if (recitersList != null && !recitersList.isEmpty()) {
            setRecitersList(recitersList);
        } else {
            if (isNetworkAvailable()) {
                practiceFragmentController.fetchRecitersList();
            } else {
                Toast.makeText(getActivity(), "No Internet", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void setRecitersList(List<AudioCategoryReciterList> recitersList) {
        // Hides the spinner and always goes on to load chapters, even when the list is null or
        // empty.
        progressBar.setVisibility(View.GONE);
        this.recitersList = recitersList;
        if (recitersList != null && !recitersList.isEmpty()) {
            for (int a = 0; a < this.recitersList.size(); a++) {
                if ((this.recitersList.get(a).getAudio_category().trim()).equals("Verse")) {
                    for (int b = 0; b < this.recitersList.get(a).getReciter_list().size(); b++) {
                        // The first reciter of each "Verse" category is picked as a fallback. The
                        // loop stops early at the default reciter when no name was saved, or at
                        // the saved name. For example, with nothing saved and the default at index
                        // 2, index 0 is picked first and then replaced at index 2. A later "Verse"
                        // category starts over at its own first reciter.
                        if (b == 0) {
                            reciterModel = recitersList.get(a).getReciter_list().get(0);
                            recitersNameTxtVw.setText(reciterModel.getReciter_name());
                        }
                        if (reciterName.isEmpty() && this.recitersList.get(a).getReciter_list().get(b).getReciter_name().equals(Constants.PRACTICE_DEFAULT_RECITER)) {
                            reciterModel = this.recitersList.get(a).getReciter_list().get(b);
                            recitersNameTxtVw.setText(reciterModel.getReciter_name());
                            break;
                        } else if (this.recitersList.get(a).getReciter_list().get(b).getReciter_name().equals(reciterName)) {
                            reciterModel = this.recitersList.get(a).getReciter_list().get(b);
                            recitersNameTxtVw.setText(reciterModel.getReciter_name());
                            break;
                        }
                    }
                }
            }
        }
        getChaptersList();
    }

    /**
     * Uses the same cache-or-fetch pattern as the reciters. The toast is skipped if the fragment
     * is no longer attached to an activity.
     */
    private void getChaptersList() {
        progressBar.setVisibility(View.VISIBLE);
        chaptersList = practiceFragmentController.getChaptersList();

        if (chaptersList != null && !chaptersList.isEmpty()) {
            setChaptersList(chaptersList);
        } else {
            if (isNetworkAvailable()) {
                practiceFragmentController.fetchChaptersList();
            } else {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "No Internet", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void setChaptersList(List<ChapterList> chaptersList) {
        this.chaptersList = chaptersList;
        progressBar.setVisibility(View.GONE);
        // For an empty list both chapters stay null, so the play button stays inactive.
        if (!(this.chaptersList.isEmpty())) {

            // A first chapter with exactly this name, trailing space included, is removed from the
            // list before any chapter is chosen.
            if(this.chaptersList.get(0).getChapter_name().equals("മുഖവുര ")) {

                this.chaptersList.remove(0);
            }
            // When both saved surahs are present, each is matched by surah number. A saved verse
            // is kept, otherwise the chapter's first ayat is used. A saved surah that is not in
            // the list leaves its chapter null.
            if (!surahOne.isEmpty() && !surahTwo.isEmpty()) {

                for (int a = 0; a < this.chaptersList.size(); a++) {
                    if (this.chaptersList.get(a).getSurah_no().equals(surahOne)) {
                        chapterOne = this.chaptersList.get(a);
                        String chapterName = chapterOne.getSurah_no() + ". " + chapterOne.getChapter_name();
                        chaptersNameOneTxtVw.setText(chapterName);
                        if (verseOne.isEmpty()) {
                            verseOne = this.chaptersList.get(a).getAyat().get(0).getAyat_no();
                        }
                        verseOneTxtVw.setText(verseOne);
                    }
                    if (this.chaptersList.get(a).getSurah_no().equals(surahTwo)) {
                        chapterTwo = this.chaptersList.get(a);
                        String chapterName = chapterTwo.getSurah_no() + ". " + chapterTwo.getChapter_name();
                        chaptersNameTwoTxtVw.setText(chapterName);
                        if (verseTwo.isEmpty()) {
                            verseTwo = this.chaptersList.get(a).getAyat().get(0).getAyat_no();
                        }
                        verseTwoTxtVw.setText(verseTwo);
                    }

                }
            } else {
                // With nothing saved, both ends start at the first chapter and its first ayat. The
                // labels are not updated here, and nothing is saved until the user picks.
                chapterOne = this.chaptersList.get(0);
                chapterTwo = this.chaptersList.get(0);
                if (!this.chaptersList.get(0).getAyat().isEmpty()) {
                    verseOne = this.chaptersList.get(0).getAyat().get(0).getAyat_no();
                    verseTwo = this.chaptersList.get(0).getAyat().get(0).getAyat_no();
                }
            }
        }
    }

    @Override
    public void fetchingFailure() {
        // Only hides the spinner. The lists and selections keep their current values.
        progressBar.setVisibility(View.GONE);
    }
}
