/*
 * Lets the user pick a verse range (start chapter and verse, end chapter and verse) and flow, test
 * type and hint options from popup menus, then opens MemorisationTestFragment with those choices
 * as string arguments. onViewCreated binds the views and fills option defaults from string-array
 * resources. It then either reuses the chapter list already held in the field or requests one
 * through MemorizationFragmentController. The list arrives in setChaptersList, which picks or
 * restores the two chapters and only then attaches every click listener, so neither the pickers
 * nor the go button respond before that call. The selection fields live on the fragment instance
 * rather than the view, so a recreated view restores them instead of resetting to defaults.
 */
package com.fenrovio.Views.Fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Controllers.MemorizationFragmentController;
import com.fenrovio.Listeners.MemorizationDashboardListener;
import com.fenrovio.Models.ChapterList;
import com.fenrovio.R;
import com.fenrovio.utils.Constants;
import com.fenrovio.utils.Utility;

import java.util.List;

/**
 * Receives chapter-list results and fetch failures as the MemorizationDashboardListener passed to
 * its controller.
 */
public class MemorizationDashboardFragment extends BaseFragment implements MemorizationDashboardListener {

    /**
     * Built once per fragment instance in the constructor, with this fragment passed as its
     * listener.
     */
    private final MemorizationFragmentController memorizationFragmentController;

    private TextView chaptersNameOneTxtVw;
    private TextView chaptersNameTwoTxtVw;
    private TextView verseOneTxtVw;
    private TextView verseTwoTxtVw;
    private TextView flowTxtVw;
    private TextView testTypeTxtVw;
    private TextView hintTxtVw;
    private ProgressBar progressBar;
    private List<ChapterList> chaptersList;
    private ChapterList chapterOne;
    private ChapterList chapterTwo;
    /**
     * Verse numbers are kept as strings and parsed with Integer.parseInt for every comparison; "1"
     * stays in place until a chapter with verses has been loaded.
     */
    private String verseOne = "1";
    private String verseTwo = "1";
    /**
     * flow, testType and hint hold the chosen menu titles verbatim, and the listeners compare them
     * against string resources such as R.string.random and R.string.recite_the_verse, so they must
     * match those resource texts exactly.
     */
    private String flow;
    private String testType;
    private String hint;
    /**
     * Option lists loaded from string-array resources in onViewCreated; element 0 of each serves
     * as the default choice.
     */
    private String[] flowArray;
    private String[] typeArray;
    private String[] hintArray;
    /**
     * Surah numbers of the current start and end chapters; when both are set, setChaptersList
     * restores the selection by matching them instead of defaulting to the first chapter.
     */
    private String chapterIdOne;
    private String chapterIdTwo;
    private SharedPreferences sharedPreferences;
    private Button goBtn;
    /**
     * Host activity cast in onViewCreated; the go button navigates only while this is non-null.
     */
    private Utility.OnFragmnetSwitch mOnFragmentSwitch;

    public MemorizationDashboardFragment() {
        memorizationFragmentController = new MemorizationFragmentController(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_memorization_dashboard, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        flowArray = getResources().getStringArray(R.array.flow);
        typeArray = getResources().getStringArray(R.array.testType);
        hintArray = getResources().getStringArray(R.array.hint);

        // The cast throws ClassCastException unless the host activity implements
        // Utility.OnFragmnetSwitch.
        mOnFragmentSwitch = (Utility.OnFragmnetSwitch) getActivity();

        chaptersNameOneTxtVw = view.findViewById(R.id.chaptersNameOneTxtVw);
        chaptersNameTwoTxtVw = view.findViewById(R.id.chaptersNameTwoTxtVw);
        verseOneTxtVw = view.findViewById(R.id.verseOneTxtVw);
        verseTwoTxtVw = view.findViewById(R.id.verseTwoTxtVw);
        flowTxtVw = view.findViewById(R.id.flowTxtVw);
        testTypeTxtVw = view.findViewById(R.id.testTypeTxtVw);
        hintTxtVw = view.findViewById(R.id.hintTxtVw);
        progressBar = view.findViewById(R.id.progressBar);
        goBtn = view.findViewById(R.id.goBtn);

        // A value surviving from an earlier view of this same instance is shown as is; otherwise
        // the first array entry becomes the default, and an empty array leaves the field null and
        // the text untouched.
        if (flow != null && !flow.isEmpty())
            flowTxtVw.setText(flow);
        else if (flowArray.length > 0) {
            flow = flowArray[0];
            flowTxtVw.setText(flow);
        }

        if (testType != null && !testType.isEmpty())
            testTypeTxtVw.setText(testType);
        else if (typeArray.length > 0) {
            testType = typeArray[0];
            testTypeTxtVw.setText(testType);
        }

        if (hint != null && !hint.isEmpty())
            hintTxtVw.setText(hint);
        else if (hintArray.length > 0) {
            hint = hintArray[0];
            hintTxtVw.setText(hint);
        }

        // Reusing the held list avoids another controller request when the view is recreated, and
        // setChaptersList re-attaches the listeners to the new views.
        if (chaptersList != null && !chaptersList.isEmpty())
            setChaptersList(chaptersList);
        else getChaptersList();
    }

    /**
     * Called only from setChaptersList, after the chapter fields are set; each listener rebuilds
     * its menu from the current fields at tap time, so the options reflect the latest selection.
     */
    private void setClickListeners() {
        chaptersNameOneTxtVw.setOnClickListener(view -> {
            if (chaptersList == null) {
                return;
            }
            PopupMenu popups = new PopupMenu(getActivity(), view);
            String chapName;
            for (int i = 0; i < chaptersList.size(); i++) {
                // The item id is the parsed surah number, compared against the end chapter on
                // click, so surah_no must be numeric or parseInt throws.
                chapName = chaptersList.get(i).getSurah_no() + ". " + chaptersList.get(i).getChapter_name();
                popups.getMenu().add(0, Integer.parseInt(chaptersList.get(i).getSurah_no()), i, chapName); //Construct the menu with the items we want with the position of the item as their order
            }
            popups.show();
            popups.setOnMenuItemClickListener(item -> {
                // The chapter and verse pickers clear the shared Constants.player reference on
                // every pick; the flow, test type and hint pickers do not.
                Constants.player = null;
                chaptersNameOneTxtVw.setText(item.getTitle());
                // getOrder returns the list index stored when the menu was built; the size check
                // skips the update when that index falls outside the list.
                int itemId = item.getOrder();
                if (chaptersList.size() > itemId) {
                    chapterOne = chaptersList.get(itemId);
                    chapterIdOne = chapterOne.getSurah_no();
                    if (!chapterOne.getAyat().isEmpty()) {
                        verseOne = chapterOne.getAyat().get(0).getAyat_no();
                        verseOneTxtVw.setText(verseOne);
                        // Keeps the start at or before the end: picking a surah after the current
                        // end moves the end to the same chapter, e.g. end 5 and pick 7 gives 7 to
                        // 7 from its first ayat, while picking the end chapter itself resets
                        // verseTwo to the first ayat.
                        if (item.getItemId() > Integer.parseInt(chapterTwo.getSurah_no())) {
                            chaptersNameTwoTxtVw.setText(item.getTitle());
                            chapterTwo = chaptersList.get(itemId);
                            chapterIdTwo = chapterTwo.getSurah_no();
                            verseTwo = chapterOne.getAyat().get(0).getAyat_no();
                            verseTwoTxtVw.setText(verseTwo);
                        } else if (item.getItemId() == Integer.parseInt(chapterTwo.getSurah_no())) {
                            verseTwo = chapterOne.getAyat().get(0).getAyat_no();
                            verseTwoTxtVw.setText(verseTwo);
                        }
                    }
                }
                return true;
            });
        });

        chaptersNameTwoTxtVw.setOnClickListener(view -> {
            if (chaptersList == null) {
                return;
            }
            PopupMenu popups = new PopupMenu(getActivity(), view);
            String chapName;
            for (int i = 0; i < chaptersList.size(); i++) {
                // Only surahs numbered at or after the start chapter are offered, but the order
                // still carries the original list index i, so getOrder maps back into chaptersList
                // even with gaps in the menu.
                if (Integer.parseInt(chapterOne.getSurah_no()) <= Integer.parseInt(chaptersList.get(i).getSurah_no())) {
                    chapName = chaptersList.get(i).getSurah_no() + ". " + chaptersList.get(i).getChapter_name();
                    popups.getMenu().add(0, Integer.parseInt(chaptersList.get(i).getSurah_no()), i, chapName); //Construct the menu with the items we want with the position of the item as their order
                }
            }
            popups.show();
            popups.setOnMenuItemClickListener(item -> {
                Constants.player = null;
                chaptersNameTwoTxtVw.setText(item.getTitle());
                int itemId = item.getOrder();
                if (chaptersList.size() > itemId) {
                    chapterTwo = chaptersList.get(itemId);
                    chapterIdTwo = chapterTwo.getSurah_no();
                    if (!chapterOne.getAyat().isEmpty()) {
                        // verseTwo is reset to the first ayat number found in chapterOne's list.
                        verseTwo = chapterOne.getAyat().get(0).getAyat_no();
                        verseTwoTxtVw.setText(verseTwo);
                        // Given the menu filter above, this matches when the picked end surah
                        // equals the start surah; the start is then reassigned to that entry and
                        // verseOne to its first ayat.
                        if (item.getItemId() <= Integer.parseInt(chapterOne.getSurah_no())) {
                            chaptersNameOneTxtVw.setText(item.getTitle());
                            chapterOne = chaptersList.get(itemId);
                            chapterIdOne = chapterOne.getSurah_no();
                            verseOne = chapterOne.getAyat().get(0).getAyat_no();
                            verseOneTxtVw.setText(verseOne);
                        }
                    }
                }
                return true;
            });
        });

        verseOneTxtVw.setOnClickListener(view -> {
            PopupMenu popups = new PopupMenu(getActivity(), view);
            if (chapterOne != null && !chapterOne.getAyat().isEmpty()) {
                for (int i = 0; i < chapterOne.getAyat().size(); i++) {
                    // Here the item id and order are both the index into the ayat list, and the
                    // title carries the ayat number that gets stored.
                    popups.getMenu().add(0, i, i, chapterOne.getAyat().get(i).getAyat_no()); //Construct the menu with the items we want with the position of the item as their order
                }
                popups.show();
                popups.setOnMenuItemClickListener(item -> {
                    Constants.player = null;
                    verseOneTxtVw.setText(item.getTitle());
                    verseOne = item.getTitle().toString();
                    // Within one surah the end is pulled up to the new start, e.g. verses 3 to 10
                    // and picking 15 gives 15 to 15; across different surahs the verse numbers are
                    // not compared.
                    if (Integer.parseInt(verseOne) > Integer.parseInt(verseTwo) && chapterOne.getSurah_no().equals(chapterTwo.getSurah_no())) {
                        verseTwoTxtVw.setText(item.getTitle());
                        verseTwo = item.getTitle().toString();
                    }
                    return true;
                });
            }
        });

        verseTwoTxtVw.setOnClickListener(view -> {

            PopupMenu popups = new PopupMenu(getActivity(), view);
            if (chapterTwo != null && !chapterTwo.getAyat().isEmpty()) {
                for (int i = 0; i < chapterTwo.getAyat().size(); i++) {
                    // Every ayat is offered when verseOne is empty or the chapters differ
                    // (compared here by chapter id); within one chapter only ayat numbered at or
                    // after verseOne appear, e.g. a start of 4 offers 4 and higher.
                    if (verseOne.isEmpty() ||
                            !chapterOne.getChapter_id().equals(chapterTwo.getChapter_id()) ||
                            Integer.parseInt(verseOne) <= Integer.parseInt(chapterTwo.getAyat().get(i).getAyat_no()))
                        popups.getMenu().add(0, i, i, chapterTwo.getAyat().get(i).getAyat_no());//Construct the menu with the items we want with the position of the item as their order
                }
                popups.show();
                popups.setOnMenuItemClickListener(item -> {
                    Constants.player = null;
                    verseTwoTxtVw.setText(item.getTitle());
                    verseTwo = item.getTitle().toString();
                    // Mirrors the start picker: an end below the start in the same surah pulls the
                    // start down to it.
                    if (Integer.parseInt(item.getTitle().toString()) < Integer.parseInt(verseOne) && chapterOne.getSurah_no().equals(chapterTwo.getSurah_no())) {
                        verseOneTxtVw.setText(item.getTitle());
                        verseOne = item.getTitle().toString();
                    }
                    return true;
                });
            }
        });

        flowTxtVw.setOnClickListener(view -> {
            PopupMenu popups = new PopupMenu(getActivity(), view);
            if (flowArray.length > 0) {
                for (int i = 0; i < flowArray.length; i++) {
                    popups.getMenu().add(0, i, i, flowArray[i]);//Construct the menu with the items we want with the position of the item as their order
                }
                popups.show();
                popups.setOnMenuItemClickListener(item -> {
                    flow = item.getTitle().toString();
                    flowTxtVw.setText(flow);
                    hintTxtVw.setText(getString(R.string.no_hint));
                    hint = getString(R.string.no_hint);
                    // Any flow other than the R.string.random text forces the test type to
                    // R.string.recite_the_verse, and every flow change resets the hint to
                    // R.string.no_hint.
                    if (!flow.equals(getString(R.string.random))) {
                        testTypeTxtVw.setText(getString(R.string.recite_the_verse));
                        testType = getString(R.string.recite_the_verse);
                    }
                    return true;
                });
            }
        });

        testTypeTxtVw.setOnClickListener(view -> {
            PopupMenu popups = new PopupMenu(getActivity(), view);
            if (typeArray.length > 0) {
                for (int i = 0; i < typeArray.length; i++) {
                    // Under the random flow every test type is listed; under any other flow only
                    // the recite-the-verse entry is offered, matching the restriction the flow
                    // picker applies.
                    if (flow.equals(getString(R.string.random)) || typeArray[i].equals(getString(R.string.recite_the_verse)))
                        popups.getMenu().add(0, i, i, typeArray[i]);//Construct the menu with the items we want with the position of the item as their order
                }
                popups.show();
                popups.setOnMenuItemClickListener(item -> {
                    testType = item.getTitle().toString();
                    testTypeTxtVw.setText(testType);
                    hintTxtVw.setText(getString(R.string.no_hint));
                    // Changing the test type also resets the hint to the no-hint text.
                    hint = getString(R.string.no_hint);
                    return true;
                });
            }
        });

        hintTxtVw.setOnClickListener(view -> {
            PopupMenu popups = new PopupMenu(getActivity(), view);
            if (hintArray.length > 0) {
                for (int i = 0; i < hintArray.length; i++) {
                    popups.getMenu().add(0, i, i, hintArray[i]);//Construct the menu with the items we want with the position of the item as their order
                }
                popups.show();
                popups.setOnMenuItemClickListener(item -> {
                    hint = item.getTitle().toString();
                    hintTxtVw.setText(hint);
                    return true;
                });
            }
        });

        goBtn.setOnClickListener(view -> {
            if (mOnFragmentSwitch != null) {
                // The test starts unless both conditions hold: the type is the recite-after or
                // recite-before text, and the range is a single verse (same surah and same verse),
                // e.g. recite-after with 2:5 to 2:5 shows the toast while 2:5 to 2:6 proceeds.
                if (!(testType.equals(getString(R.string.recite_the_verse_after)) ||
                        testType.equals(getString(R.string.recite_the_verse_before))) ||
                        !(chapterOne.getSurah_no().equals(chapterTwo.getSurah_no()) &&
                                verseOne.equals(verseTwo))) {
                    MemorisationTestFragment mMemorisationTestFragment = new MemorisationTestFragment();
                    Bundle args = new Bundle();
                    args.putString(MemorisationTestFragment.PARAM_VERSE_ONE, verseOne);
                    args.putString(MemorisationTestFragment.PARAM_VERSE_TWO, verseTwo);
                    // Chapter arguments come from the chapterOne and chapterTwo surah numbers,
                    // which setChaptersList and the pickers assign together with chapterIdOne and
                    // chapterIdTwo.
                    args.putString(MemorisationTestFragment.PARAM_CHAPTER_ID_ONE, chapterOne.getSurah_no());
                    args.putString(MemorisationTestFragment.PARAM_CHAPTER_ID_TWO, chapterTwo.getSurah_no());
                    args.putString(MemorisationTestFragment.PARAM_FLOW, flow);
                    args.putString(MemorisationTestFragment.PARAM_TYPE, testType);
                    args.putString(MemorisationTestFragment.PARAM_HINT, hint);
                    mMemorisationTestFragment.setArguments(args);
                    mOnFragmentSwitch.onFragmentChange(mMemorisationTestFragment, "MemorisationTestFragment", false);
                } else
                    Toast.makeText(getContext(), "Select more than one verse for this test", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uses the list the controller returns when it is non-empty. Otherwise, with a network, it
     * shows the progress bar and calls fetchChaptersList; without one it shows a toast and
     * returns, and no click listeners are attached, since those are set only in setChaptersList.
     */
    private void getChaptersList() {
        chaptersList = memorizationFragmentController.getChaptersList();
        if (chaptersList == null || chaptersList.isEmpty()) {
            if (isNetworkAvailable()) {
                if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
                memorizationFragmentController.fetchChaptersList();
            } else
                Toast.makeText(getActivity(), "No Internet", Toast.LENGTH_SHORT).show();
        } else setChaptersList(chaptersList);
    }

    @Override
    public void setChaptersList(List<ChapterList> list) {
        // Skipped when the fragment has no context, since the body updates views; the list is
        // stored in the field so a later view can reuse it.
        if (getContext() != null) {
            hideProgress();
            chaptersList = list;
            if (!chaptersList.isEmpty()) {
                // The first entry is dropped when its chapter name equals this exact literal,
                // trailing space included; remove acts on the list object passed in.
                if (chaptersList.get(0).getChapter_name().equals("മുഖവുര ")) chaptersList.remove(0);
                // Without saved chapter ids the selection defaults to the whole first chapter,
                // e.g. ayat 1 to 7 gives verseOne 1 and verseTwo 7; a chapter with no ayat keeps
                // the previous verse strings.
                if (chapterIdOne == null || chapterIdOne.isEmpty() || chapterIdTwo == null || chapterIdTwo.isEmpty()) {
                    chapterOne = chaptersList.get(0);
                    chapterTwo = chaptersList.get(0);
                    chapterIdOne = chaptersList.get(0).getSurah_no();
                    chapterIdTwo = chaptersList.get(0).getSurah_no();
                    if (!chaptersList.get(0).getAyat().isEmpty()) {
                        verseOne = chaptersList.get(0).getAyat().get(0).getAyat_no();
                        verseTwo = chaptersList.get(0).getAyat().get(chaptersList.get(0).getAyat().size() - 1).getAyat_no();
                    }
                    String text = chapterOne.getSurah_no() + ". " + chapterOne.getChapter_name();
                    chaptersNameOneTxtVw.setText(text);
                    chaptersNameTwoTxtVw.setText(text);
                    verseOneTxtVw.setText(verseOne);
                    verseTwoTxtVw.setText(verseTwo);
                } else {
                    // Otherwise the saved ids are matched by surah number; a saved verse is
                    // displayed only if it does not exceed that chapter's last ayat number, and
                    // the field keeps its value either way.
                    for (int i = 0; i < chaptersList.size(); i++) {
                        if (chaptersList.get(i).getSurah_no().equals(chapterIdOne)) {
                            chapterOne = chaptersList.get(i);
                            String text1 = chapterOne.getSurah_no() + ". " + chapterOne.getChapter_name();
                            chaptersNameOneTxtVw.setText(text1);
                            if (!verseOne.isEmpty() && Integer.parseInt(verseOne) <= Integer.parseInt(chapterOne.getAyat().get(chapterOne.getAyat().size() - 1).getAyat_no()))
                                verseOneTxtVw.setText(verseOne);
                        }
                        if (chaptersList.get(i).getSurah_no().equals(chapterIdTwo)) {
                            chapterTwo = chaptersList.get(i);
                            String text = chapterTwo.getSurah_no() + ". " + chapterTwo.getChapter_name();
                            chaptersNameTwoTxtVw.setText(text);
                            if (!verseTwo.isEmpty() && Integer.parseInt(verseTwo) <= Integer.parseInt(chapterTwo.getAyat().get(chapterTwo.getAyat().size() - 1).getAyat_no()))
                                verseTwoTxtVw.setText(verseTwo);
                        }
                    }
                }
            }
            // Runs even for an empty list; the listeners are set again on each call, so they bind
            // to the current views.
            setClickListeners();
        }
    }

    @Override
    public void fetchingFailure() {
        // Ignored once the fragment has no context; otherwise it hides the progress bar and
        // reports the failure with a toast.
        if (getContext() != null) {
            hideProgress();
            Toast.makeText(getContext(), getString(R.string.network_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    public void hideProgress() {
        // progressBar stays null until onViewCreated has bound it, hence the check.
        if (progressBar != null) progressBar.setVisibility(View.GONE);
    }
}
