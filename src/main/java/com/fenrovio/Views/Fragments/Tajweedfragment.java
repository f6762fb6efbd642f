/*
 * Shows two expandable lists, tajweed lessons and chapters, whose child rows are fetched only when
 * a group is opened. The controller reports lessons and class audio through this fragment's
 * TajweedListner methods, and chapters and their audio through the inner ulQuranListner. Each
 * answer refills the backing row lists in place and notifies the matching adapter. The lesson and
 * chapter fields remember which group asked last, and collapseOthers keeps only one group per list
 * open, so the single classAudioList or ulQuranAudioList matches the child rows on screen. Tapping
 * a child looks its audio up by title and hands a one-item Audio list to the host activity's
 * player.
 */
package com.fenrovio.Views.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.SimpleExpandableListAdapter;
import android.widget.Toast;

import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Controllers.TajweedController;
import com.fenrovio.Listeners.AllAudioListner;
import com.fenrovio.Listeners.TajweedListner;
import com.fenrovio.Listeners.TajweedUlListner;
import com.fenrovio.Models.Audio;
import com.fenrovio.Models.ChapterList;
import com.fenrovio.Models.Tajweed;
import com.fenrovio.Models.TajweedClassAudio;
import com.fenrovio.Models.TajweedUlQuranAudio;
import com.fenrovio.R;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.utils.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The tajweed lessons, each opening into its class audio, and the chapters, each opening into its
 * tajweed recitation; choosing an audio hands it to the activity's player.
 */
public class Tajweedfragment extends BaseFragment implements TajweedListner {

    private Context context;
    private Utility.OnFragmnetSwitch mOnFragmentSwitch;
    private Utility.menuIconChange OnMenuIconChange;
    private TajweedController tajweedController;
    private ProgressBar progressBar;
    private ExpandableListView tajweedListView, ulQuranListView;
    private SimpleExpandableListAdapter tajweedAdapter, ulQuranAdapter;
    /**
     * The adapters read these lists directly, so they are cleared and refilled in place and never
     * replaced. final holds them to the same objects.
     */
    private final List<Map<String, String>> lessons = new ArrayList<>(), chapters = new ArrayList<>();
    private final List<List<Map<String, String>>> classes = new ArrayList<>(), recitations = new ArrayList<>();
    /**
     * Models kept in the same order as lessons and chapters, so a group position indexes them.
     */
    private List<Tajweed> tajweedList = new ArrayList<>();
    private List<ChapterList> chapterList = new ArrayList<>();
    /**
     * Audio for the group opened last only; each fetch replaces it.
     */
    private List<TajweedClassAudio> classAudioList = new ArrayList<>();
    private List<TajweedUlQuranAudio> ulQuranAudioList = new ArrayList<>();
    /** The lesson and the chapter whose audio was asked for last. */
    private int lesson, chapter;

    public Tajweedfragment() {
    }

    public Tajweedfragment(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tajweed, container, false);
        mOnFragmentSwitch = (Utility.OnFragmnetSwitch) getActivity();
        OnMenuIconChange = (Utility.menuIconChange) getActivity();
        progressBar = view.findViewById(R.id.progressBar);
        tajweedListView = view.findViewById(R.id.tajweedListView);
        ulQuranListView = view.findViewById(R.id.ulQuranListView);
        // Adapters are made once over the empty lists and refreshed with notifyDataSetChanged as
        // data arrives.
        tajweedAdapter = adapter(lessons, classes);
        ulQuranAdapter = adapter(chapters, recitations);
        tajweedListView.setAdapter(tajweedAdapter);
        ulQuranListView.setAdapter(ulQuranAdapter);
        // The controller gets both listeners: this fragment for lessons and class audio, and
        // ulQuranListner for chapters and their audio.
        tajweedController = new TajweedController(getActivity(), this, ulQuranListner);
        tajweedListView.setOnGroupExpandListener(groupPosition -> {
            collapseOthers(tajweedListView, lessons.size(), groupPosition);
            // Recorded before the fetch, so that dataTajweedClassesAudio puts the answer under
            // this lesson.
            lesson = groupPosition;
            tajweedController.startClassAudioFetching(tajweedList.get(groupPosition).getId());
        });
        tajweedListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // childPosition indexes classAudioList, which holds the audio of the one open lesson.
            // The title is then matched again in passaudioparameter.
            passaudioparameter("sura", "Tajweed", classAudioList.get(childPosition).getAudio_title());
            return true;
        });
        ulQuranListView.setOnGroupExpandListener(groupPosition -> {
            collapseOthers(ulQuranListView, chapters.size(), groupPosition);
            chapter = groupPosition;
            tajweedController.startUlAudioFetching(chapterList.get(groupPosition).getSurah_no());
        });
        ulQuranListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            ulQuranListner.passaudioparameter(ulQuranAudioList.get(childPosition).getAudio_title());
            return true;
        });
        if (isNetworkAvailable()) {
            // Both top-level lists are fetched together, and each answer fills only its own list.
            tajweedController.startFetching();
            tajweedController.startChapterFetching();
        } else {
            // Without network, the failure path shows the toast and hides the progress bar.
            fetchingfailure();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mOnFragmentSwitch.loadTitle("TAJWEED");
        OnMenuIconChange.iconChange(this);
        HomeActivity.fragment = this;
    }

    private SimpleExpandableListAdapter adapter(List<Map<String, String>> groups, List<List<Map<String, String>>> children) {
        String[] from = {"name"};
        int[] to = {android.R.id.text1};
        return new SimpleExpandableListAdapter(getActivity(), groups, android.R.layout.simple_expandable_list_item_1, from, to,
                children, android.R.layout.simple_list_item_1, from, to);
    }

    /** Only one group is open at a time, so the audio shown is always that of the group asked for last. */
    private void collapseOthers(ExpandableListView listView, int count, int groupPosition) {
        // count is the number of groups in that list, and every group but the one just opened is
        // collapsed.
        for (int i = 0; i < count; i++) {
            if (i != groupPosition) listView.collapseGroup(i);
        }
    }

    private static Map<String, String> row(String name) {
        return Collections.singletonMap("name", name);
    }

    /**
     * Wraps one audio in an Audio model typed "Tajweed" with its other fields empty or zero. The
     * host activity must implement AllAudioListner for the cast.
     */
    private void play(String surahNo, String title, String audio, String addressType, String tilwathName) {
        List<Audio> audioList = new ArrayList<>();
        audioList.add(new Audio(surahNo, null, null, title, "Tajweed", audio, null, null, null, 0, 0));
        ((AllAudioListner) getActivity()).dataAudiPassing(audioList, addressType, tilwathName);
    }

    @Override
    public void progress() {
        // Only shows the bar. Every data or failure callback hides it again.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void fetchingfailure() {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.no_data_loaded, Toast.LENGTH_SHORT).show();
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void fetchingsuccess(List<Tajweed> tajweedlist) {
        progressBar.setVisibility(View.GONE);
        tajweedList = tajweedlist;
        // Each lesson gets an empty child list, so classes keeps one entry per group for
        // dataTajweedClassesAudio to fill.
        lessons.clear();
        classes.clear();
        for (Tajweed tajweed : tajweedlist) {
            lessons.add(row(tajweed.getTitle()));
            classes.add(new ArrayList<>());
        }
        tajweedAdapter.notifyDataSetChanged();
    }

    @Override
    public void dataTajweedClassesAudio(List<TajweedClassAudio> audioList) {
        progressBar.setVisibility(View.GONE);
        classAudioList = audioList;
        // Uses the lesson expanded last, so the fetched audio appears under that group.
        classes.get(lesson).clear();
        for (TajweedClassAudio audio : audioList) {
            classes.get(lesson).add(row(audio.getAudio_title()));
        }
        tajweedAdapter.notifyDataSetChanged();
    }

    /** Plays the class audio of the open lesson that has the given title. */
    @Override
    public void passaudioparameter(String addressType, String tajweedTypeGeneral, String tilwathName) {
        // Every class audio with a matching title is played. Lesson audio has no chapter number,
        // so null is passed for it.
        for (TajweedClassAudio audio : classAudioList) {
            if (audio.getAudio_title().equals(tilwathName)) {
                // tajweedTypeGeneral is passed in play's tilwathName position, and addressType is
                // passed through as given ("sura" from the child click).
                play(null, tilwathName, audio.getAudio(), addressType, tajweedTypeGeneral);
            }
        }
    }

    /** The chapters and their tajweed recitation; apart, since both listeners name their audio callback alike. */
    private final TajweedUlListner ulQuranListner = new TajweedUlListner() {
        @Override
        public void progress() {
            // Delegates to the fragment, so both listeners share one progress bar.
            Tajweedfragment.this.progress();
        }

        @Override
        public void datapassing(List<ChapterList> chapterLists) {
            progressBar.setVisibility(View.GONE);
            // Same pattern as fetchingsuccess, with one empty recitation list per chapter.
            chapterList = chapterLists;
            chapters.clear();
            recitations.clear();
            for (ChapterList chapterItem : chapterLists) {
                chapters.add(row(chapterItem.getSurah_no() + ". " + chapterItem.getChapter_name()));
                recitations.add(new ArrayList<>());
            }
            ulQuranAdapter.notifyDataSetChanged();
        }

        @Override
        public void dataTajweedClassesAudio(List<TajweedUlQuranAudio> audioList) {
            progressBar.setVisibility(View.GONE);
            ulQuranAudioList = audioList;
            // Uses chapter, which was set when that group was expanded.
            recitations.get(chapter).clear();
            for (TajweedUlQuranAudio audio : audioList) {
                recitations.get(chapter).add(row(audio.getAudio_title()));
            }
            ulQuranAdapter.notifyDataSetChanged();
        }

        @Override
        public void fetchingfailure() {
            // Shares the fragment's failure handling, so the toast and the progress bar behave
            // alike for both lists.
            Tajweedfragment.this.fetchingfailure();
        }

        /** Plays the recitation of the open chapter that has the given title. */
        @Override
        public void passaudioparameter(String title) {
            for (TajweedUlQuranAudio audio : ulQuranAudioList) {
                if (audio.getAudio_title().equals(title)) {
                    // The open chapter's surah number goes with the audio. The address type "sura"
                    // and the type "Tajweed" are fixed here.
                    play(chapterList.get(chapter).getSurah_no(), title, audio.getAudio(), "sura", "Tajweed");
                }
            }
        }
    };
}
