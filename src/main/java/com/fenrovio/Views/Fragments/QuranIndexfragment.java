/*
 * Lists the index topics, fetched from the network when there is one and otherwise taken from the
 * controller's stored copy. As the user types, the list is filtered. Each change to the search
 * text first runs through the paired beforestring and afterstring replacements, then filter keeps
 * the matching topics and hands the text to the adapter for highlighting. filter also sets
 * highlightWord, which is put into the argument bundle when a topic is chosen, so the verse list
 * receives the same word. A failed fetch falls back to the stored topics.
 */
package com.fenrovio.Views.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Adapter.AllTopicsAdapter;
import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Controllers.AllTopicsFragmentController;
import com.fenrovio.Listeners.AllTopicsAdapterInterface;
import com.fenrovio.Listeners.ChapterListener;
import com.fenrovio.Listeners.QuranIndexListener;
import com.fenrovio.Models.AudioChapterList;
import com.fenrovio.Models.Keyword;
import com.fenrovio.Models.MaintopicIndex;
import com.fenrovio.R;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.utils.Preference.PreferenceManager;
import com.fenrovio.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * The Quran index: the list of topics with a search field that filters and highlights them.
 * Choosing a topic opens its verses in MainTopicsIndexVerseListFragment.
 */
public class QuranIndexfragment extends BaseFragment implements QuranIndexListener, ChapterListener, AllTopicsAdapterInterface {
    Context context;
    Utility.menuIconChange OnMenuIconChange;
    Utility.OnFragmnetSwitch mOnFragmnetSwitch;
    RecyclerView mAlltopicsRecycler;
    EditText searchEdittext;
    AllTopicsFragmentController mAlltopicController;
    AllTopicsAdapter alltopicsAdapter;
    /**
     * Null until fetchingSuccess first runs, whether from a fetch or from stored data. filter
     * ignores input until then.
     */
    List<AudioChapterList> chapterLists;
    String malayalamFont;
    /**
     * Null while the search is empty, so an empty keyword is never handed to the adapter or to the
     * verse list.
     */
    String highlightWord;
    Dialog mDialog;
    /**
     * The two arrays must keep the same length and order: entry i of beforestring is replaced by
     * entry i of afterstring.
     */
    String[] beforestring = {"\u0d30\u0d4d", "\u0d28\u0d4d", "\u0d32\u0d4d"};
    String[] afterstring = {"\u0d7c", "\u0d7b", "\u0d7d"};

    public QuranIndexfragment() {
    }

    public QuranIndexfragment(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mFragmentView = inflater.inflate(R.layout.fragment_quran_index, container, false);
        OnMenuIconChange = (Utility.menuIconChange) getActivity();
        mOnFragmnetSwitch = (Utility.OnFragmnetSwitch) getActivity();
        mAlltopicsRecycler = mFragmentView.findViewById(R.id.mAlltopicsRecycler);
        searchEdittext = mFragmentView.findViewById(R.id.searchEdittext);
        mAlltopicsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        malayalamFont = PreferenceManager.getManager().getMalayalamFont();
        // The controller reports back to this fragment through fetchingSuccess, fetchingFailure
        // and progress.
        mAlltopicController = new AllTopicsFragmentController(this, getActivity());

        // With network the stored copy is not shown first, so the list stays empty until the fetch
        // answers.
        if (isNetworkAvailable()) {
            progress();
            mAlltopicController.startfetching();
        } else {
            showStoredTopics();
        }
        searchEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String stringwhole = s.toString();
                // decomposed Malayalam sequences are typed for the chillu letters the names use
                for (int i = 0; i < beforestring.length; i++) {
                    // Each occurrence of beforestring[i] becomes afterstring[i]. The pairs are
                    // applied in order, each to the result of the one before.
                    stringwhole = stringwhole.replace(beforestring[i], afterstring[i]);
                }
                filter(stringwhole);
            }
        });
        return mFragmentView;
    }

    /**
     * Keeps the topics whose name contains the text, and highlights it in them; an empty text
     * shows every topic.
     */
    void filter(String text) {
        // Typing before any topics are loaded does nothing. The text is not kept, so it is not
        // applied when the list arrives.
        if (chapterLists == null) {
            return;
        }
        highlightWord = text.isEmpty() ? null : text;
        List<AudioChapterList> temp = new ArrayList<>();
        for (AudioChapterList d : chapterLists) {
            // A case-sensitive substring test. Because an empty text is contained in every name,
            // an empty search keeps all topics.
            if (d.getChapter_name().contains(text)) {
                temp.add(d);
            }
        }
        // alltopicsAdapter is set in fetchingSuccess together with chapterLists, so it is non-null
        // whenever this line is reached.
        alltopicsAdapter.updateList(temp, highlightWord);
    }

    private void showStoredTopics() {
        List<AudioChapterList> stored = mAlltopicController.checkdatapresent();
        // Stored data goes through the same fetchingSuccess path as fetched data. Null or empty
        // stored data shows a toast instead, skipped when the fragment is detached.
        if (stored != null && !stored.isEmpty()) {
            fetchingSuccess(stored);
        } else if (getActivity() != null) {
            Toast.makeText(getActivity(), "No Data Loaded", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        OnMenuIconChange.iconChange(this);
        HomeActivity.fragment = this;
        mOnFragmnetSwitch.loadTitle("QURAN INDEX");
    }

    @Override
    public void fetchingSuccess(List<AudioChapterList> chapterList) {
        // Replaces the whole list and builds a fresh adapter, and later filters run over this
        // list.
        chapterLists = chapterList;
        if (mDialog != null) {
            mDialog.dismiss();
        }
        alltopicsAdapter = new AllTopicsAdapter(this, getActivity(), chapterLists, malayalamFont);
        mAlltopicsRecycler.setAdapter(alltopicsAdapter);
    }

    @Override
    public void fetchingFailure() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // After a failed fetch, the stored topics are shown if there are any.
        showStoredTopics();
    }

    @Override
    public void progress() {
        // Creates and shows a new dialog, which fetchingSuccess or fetchingFailure dismisses.
        mDialog = Utility.showProgressBar(getActivity());
        mDialog.show();
    }

    /**
     * These three callbacks of the listener interfaces are not used on this screen.
     */
    @Override
    public void parseMainIndex(List<MaintopicIndex> quranIndexList) {
    }

    @Override
    public void parseAllTopicIndex(List<Keyword> quranIndexList) {
    }

    @Override
    public void passkeywordreference(String url, String text) {
    }

    /**
     * Opens the verses of the chosen topic, with the search text to highlight in them.
     */
    @Override
    public void chapterSelected(String title, String surahNo, String chapterId) {
        // The topic's id goes in as REFERENCE_ID and surahNo is not passed. No QUESTIONID is set,
        // so that field is null in the verse list.
        MainTopicsIndexVerseListFragment fragment = new MainTopicsIndexVerseListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MainTopicsIndexVerseListFragment.REFERENCE_ID, chapterId);
        bundle.putString(MainTopicsIndexVerseListFragment.PAGE, "QURAN INDEX");
        // Null when the search field is empty, and otherwise the normalised search text.
        bundle.putString(MainTopicsIndexVerseListFragment.KEYWORD, highlightWord);
        bundle.putString(MainTopicsIndexVerseListFragment.CHAPTERNAME, title);
        fragment.setArguments(bundle);
        mOnFragmnetSwitch.onFragmentChange(fragment, title, true);
    }
}
