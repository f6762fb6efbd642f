/*
 * Shows the list of reciters and lets the user narrow it by the first letter of each reciter's
 * name. onCreateView binds the views and loads the data through ReciterActivityController. If the
 * controller already holds audio categories, they go straight to dataReciterAudioPassing.
 * Otherwise a network fetch is started, and the controller was given this fragment as its
 * listener. Once data arrives, the reciters of the "Recitation" category are kept in reciterLists
 * and wrapped in allTopicsAdapter. The 27 letter tabs and the alphabet list filter that same list
 * through onItemClick, and tapping a reciter opens ReciterChapterFragment through the host
 * activity.
 */
package com.fenrovio.Views.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Adapter.AlphabetAdapter;
import com.fenrovio.Adapter.ReciterListAdapter;
import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Controllers.ReciterActivityController;
import com.fenrovio.Listeners.AmaniAudioListener;
import com.fenrovio.Listeners.QuranIndexListener;
import com.fenrovio.Listeners.RecitationChapterAdapterTestListener;
import com.fenrovio.Listeners.ReciterListner;
import com.fenrovio.Models.Alphabets;
import com.fenrovio.Models.AmaniAudio;
import com.fenrovio.Models.AudioCategoryReciterList;
import com.fenrovio.Models.AudioChapterList;
import com.fenrovio.Models.ItemClickListner;
import com.fenrovio.Models.Keyword;
import com.fenrovio.Models.MaintopicIndex;
import com.fenrovio.Models.Reciter;
import com.fenrovio.Models.ReciterModel;
import com.fenrovio.R;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class RecitersListFragment extends BaseFragment implements AmaniAudioListener,RecitationChapterAdapterTestListener, QuranIndexListener, ItemClickListner, ReciterListner {
    /**
     * Host callback cast from the activity in mainFunction; onResume uses it to report this
     * fragment for the menu icon.
     */
    private Utility.menuIconChange OnMenuIconChange;
    private RecyclerView mAllTopicsRecycler;
    private RecyclerView rv_alphabets;
    /**
     * Null until setAdapter runs; it is created in the same step that assigns reciterLists, so a
     * non-null reciterLists implies a non-null adapter.
     */
    private ReciterListAdapter allTopicsAdapter;
    /**
     * Host callback used by reciterItemClicked to swap in the chapter fragment.
     */
    private Utility.OnFragmnetSwitch mOnFragmentSwitch;
    private ProgressBar progressBar;
    /**
     * The "all" tab plus one tab per letter A to Z, in that order; exactly one is highlighted
     * black on white at a time, the rest are white on dark blue.
     */
    private TextView allTxtView, aTxtView, bTxtView, cTxtView, dTxtView, eTxtView, fTxtView,
            gTxtView, hTxtView, iTxtView, jTxtView, kTxtView, lTxtView, mTxtView, nTxtView,oTxtView,
            pTxtView, qTxtView,rTxtView, sTxtView, tTxtView, uTxtView,vTxtView, wTxtView, xTxtView,
            yTxtView, zTxtView;

    private String page; // Title shown for this page
    /**
     * Created in mainFunction with this fragment as its listener, so its results arrive through
     * the listener methods below.
     */
    private ReciterActivityController reciterActivityController;


    /**
     * Set by the two-argument constructor. With the no-argument constructor it is taken from the
     * host activity when the view is created.
     */
    private Context context;

    /**
     * Holds A to Z; a letter's index here is the position passed to onItemClick, so index 0 is "A"
     * and 25 is "Z".
     */
    private List<Alphabets> alphabetsList = new ArrayList<>();
    /**
     * Full, unfiltered reciter list of the "Recitation" category; null until data arrives, and
     * restored to the adapter by the "all" tab after a letter filter.
     */
    private List<ReciterModel> reciterLists;

    /**
     * With this constructor page stays null, so onResume passes null to loadTitle.
     */
    public RecitersListFragment() {

    }

    /**
     * This constructor sets context, which every ContextCompat colour lookup below uses. When it
     * is not used, onCreateView takes context from the host activity.
     */
    RecitersListFragment(Context context, String page) {
        this.context = context;
        this.page = page;
    }

    /**
     * Called when the view is built; the call order below matters because setAlphabetsRecyclerView
     * needs rv_alphabets, which mainFunction binds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reciterslist, container, false);
        // Falls back to the host activity so the ContextCompat colour lookups and the Toast in
        // onItemClick have a context.
        if (context == null) context = getActivity();
        mainFunction(view);
        setAlphabetsRecyclerView();
        return view;
    }

    /**
     * Lets the host reset the adapter; does nothing before data has loaded, because the adapter is
     * still null then.
     */
    public void update() {
        if (allTopicsAdapter != null) allTopicsAdapter.reset();
    }

    /**
     * Binds every view, starts loading data and wires the 27 tab listeners; context must already
     * be set, because the colour calls below read it.
     */
    private void mainFunction(View mFragmentView) {
        // The host activity must implement both interfaces, otherwise these casts throw
        // ClassCastException.
        OnMenuIconChange = (Utility.menuIconChange) getActivity();
        mOnFragmentSwitch = (Utility.OnFragmnetSwitch) getActivity();
        mAllTopicsRecycler = mFragmentView.findViewById(R.id.mAlltopicsRecycler);
        rv_alphabets = mFragmentView.findViewById(R.id.rv_alphabets);
        progressBar = mFragmentView.findViewById(R.id.progressBar);
        // Each RecyclerView needs its own LayoutManager instance, so two are created.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mAllTopicsRecycler.setLayoutManager(layoutManager);

        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        rv_alphabets.setLayoutManager(layoutManager1);

        reciterActivityController = new ReciterActivityController(getActivity(), this);

        // If the controller already has cached categories, the adapter is built here, before the
        // tab views below are bound.
        callAPI();

        allTxtView = (TextView) mFragmentView.findViewById(R.id.repeatTxtVw);
        aTxtView = (TextView) mFragmentView.findViewById(R.id.aTxtVw);
        bTxtView = (TextView) mFragmentView.findViewById(R.id.bTxtVw);
        cTxtView = (TextView) mFragmentView.findViewById(R.id.cTxtVw);
        dTxtView = (TextView) mFragmentView.findViewById(R.id.dTxtVw);
        eTxtView = (TextView) mFragmentView.findViewById(R.id.eTxtVw);
        fTxtView = (TextView) mFragmentView.findViewById(R.id.fTxtVw);
        gTxtView = (TextView) mFragmentView.findViewById(R.id.gTxtVw);
        hTxtView = (TextView) mFragmentView.findViewById(R.id.hTxtVw);
        iTxtView = (TextView) mFragmentView.findViewById(R.id.iTxtVw);
        jTxtView = (TextView) mFragmentView.findViewById(R.id.jTxtVw);
        kTxtView = (TextView) mFragmentView.findViewById(R.id.kTxtVw);
        lTxtView = (TextView) mFragmentView.findViewById(R.id.lTxtVw);
        mTxtView = (TextView) mFragmentView.findViewById(R.id.mTxtVw);
        nTxtView = (TextView) mFragmentView.findViewById(R.id.nTxtVw);
        oTxtView= mFragmentView.findViewById(R.id.oTxtVW);
        pTxtView = (TextView) mFragmentView.findViewById(R.id.pTxtVW);
        qTxtView = (TextView) mFragmentView.findViewById(R.id.qTxtVw);
        rTxtView = (TextView) mFragmentView.findViewById(R.id.rTxtVW);
        sTxtView = (TextView) mFragmentView.findViewById(R.id.sTxtVW);
        tTxtView = (TextView) mFragmentView.findViewById(R.id.tTxtVw);
        uTxtView = (TextView) mFragmentView.findViewById(R.id.uTxtVw);
        vTxtView = (TextView) mFragmentView.findViewById(R.id.vTxtVw);
        wTxtView = (TextView) mFragmentView.findViewById(R.id.wTxtVw);
        xTxtView = (TextView) mFragmentView.findViewById(R.id.xTxtVw);
        yTxtView = (TextView) mFragmentView.findViewById(R.id.yTxtVw);
        zTxtView = (TextView) mFragmentView.findViewById(R.id.zTxtVw);


        // Starts with the "all" tab highlighted, matching the unfiltered list that is shown first.
        allTxtView.setTextColor(ContextCompat.getColor(context, R.color.black));
        allTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        // Restores the full list; if no adapter exists yet it builds one from reciterLists, which
        // may still be null at that point.
        allTxtView.setOnClickListener(view -> {
            if (allTopicsAdapter != null) {
                allTopicsAdapter.setData(reciterLists);
                allTopicsAdapter.notifyDataSetChanged();
            } else {
                setAdapter();
            }
            // setTxtBG must run before the highlight, since it repaints every tab including the
            // one just tapped.
            setTxtBG();
            allTxtView.setTextColor(ContextCompat.getColor(context, R.color.black));
            allTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        });

        aTxtView.setOnClickListener(view -> {
            // Each letter tab passes its index in alphabetsList, so the tab and the alphabet list
            // filter the same way.
            onItemClick(0);
            setTxtBG();
            aTxtView.setTextColor(ContextCompat.getColor(context, R.color.black));
            aTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        });

        bTxtView.setOnClickListener(view -> {
            onItemClick(1);
            setTxtBG();
            bTxtView.setTextColor(ContextCompat.getColor(context, R.color.black));
            bTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        });

        cTxtView.setOnClickListener(view -> {
            onItemClick(2);
            setTxtBG();
            cTxtView.setTextColor(ContextCompat.getColor(context, R.color.black));
            cTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        });

        dTxtView.setOnClickListener(view -> {
            onItemClick(3);
            setTxtBG();

            dTxtView.setTextColor(ContextCompat.getColor(context, R.color.black));
            dTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        });
        eTxtView.setOnClickListener(view -> {
            onItemClick(4);
            setTxtBG();
            eTxtView.setTextColor(ContextCompat.getColor(context, R.color.black));
            eTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        });
        fTxtView.setOnClickListener(view -> {
            onItemClick(5);
            setTxtBG();
            fTxtView.setTextColor(ContextCompat.getColor(context, R.color.black));
            fTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        });
        gTxtView.setOnClickListener(view -> {
            onItemClick(6);
            setTxtBG();
            gTxtView.setTextColor(ContextCompat.getColor(context, R.color.black));
            gTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        });
        hTxtView.setOnClickListener(view -> {
            onItemClick(7);
            setTxtBG();
            hTxtView.setTextColor(ContextCompat.getColor(context, R.color.black));
            hTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        });
        iTxtView.setOnClickListener(view -> {
            onItemClick(8);
            setTxtBG();
            iTxtView.setTextColor(ContextCompat.getColor(context, R.color.black));
            iTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        });
        jTxtView.setOnClickListener(view -> {
            onItemClick(9);
            setTxtBG();
            jTxtView.setTextColor(ContextCompat.getColor(context, R.color.black));
            jTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        });
        kTxtView.setOnClickListener(view -> {
            onItemClick(10);
            setTxtBG();
            kTxtView.setTextColor(ContextCompat.getColor(context, R.color.black));
            kTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        });
        lTxtView.setOnClickListener(view -> {
            onItemClick(11);
            setTxtBG();
            lTxtView.setTextColor(ContextCompat.getColor(context, R.color.black));
            lTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        });
        mTxtView.setOnClickListener(view -> {
            onItemClick(12);
            setTxtBG();
            mTxtView.setTextColor(ContextCompat.getColor(context, R.color.black));
            mTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        });
        nTxtView.setOnClickListener(view -> {
            onItemClick(13);
            setTxtBG();
            nTxtView.setTextColor(ContextCompat.getColor(context, R.color.black));
            nTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        });
        oTxtView.setOnClickListener(view -> {
            onItemClick(14);
            setTxtBG();
            oTxtView.setTextColor(ContextCompat.getColor(context, R.color.black));
            oTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        });

        pTxtView.setOnClickListener(view -> {
            onItemClick(15);
            setTxtBG();
            pTxtView.setTextColor(ContextCompat.getColor(context, R.color.black));
            pTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        });

        qTxtView.setOnClickListener(view -> {
            onItemClick(16);
            setTxtBG();
            qTxtView.setTextColor(ContextCompat.getColor(context, R.color.black));
            qTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        });

        rTxtView.setOnClickListener(view -> {
            onItemClick(17);
            setTxtBG();
            rTxtView.setTextColor(ContextCompat.getColor(context, R.color.black));
            rTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        });
        sTxtView.setOnClickListener(view -> {
            onItemClick(18);
            setTxtBG();
            sTxtView.setTextColor(ContextCompat.getColor(context, R.color.black));
            sTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        });
        tTxtView.setOnClickListener(view -> {
            onItemClick(19);
            setTxtBG();

            tTxtView.setTextColor(ContextCompat.getColor(context, R.color.black));
            tTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        });
        uTxtView.setOnClickListener(view -> {
            onItemClick(20);
            setTxtBG();

            uTxtView.setTextColor(ContextCompat.getColor(context, R.color.black));
            uTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        });
        vTxtView.setOnClickListener(view -> {
            onItemClick(21);
            setTxtBG();

            vTxtView.setTextColor(ContextCompat.getColor(context, R.color.black));
            vTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        });
        wTxtView.setOnClickListener(view -> {
            onItemClick(22);
            setTxtBG();

            wTxtView.setTextColor(ContextCompat.getColor(context, R.color.black));
            wTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        });
        xTxtView.setOnClickListener(view -> {
            onItemClick(23);
            setTxtBG();

            xTxtView.setTextColor(ContextCompat.getColor(context, R.color.black));
            xTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        });
        yTxtView.setOnClickListener(view -> {
            onItemClick(24);
            setTxtBG();

            yTxtView.setTextColor(ContextCompat.getColor(context, R.color.black));
            yTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        });
        zTxtView.setOnClickListener(view -> {
            onItemClick(25);
            setTxtBG();

            zTxtView.setTextColor(ContextCompat.getColor(context, R.color.black));
            zTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        });

    }

    /**
     * Repaints all 27 tabs in the unselected style, dark blue background with white text; callers
     * then restyle the selected tab.
     */
    private void setTxtBG() {
        allTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
        aTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
        bTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
        cTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
        dTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
        eTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
        fTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
        gTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
        hTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
        iTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
        jTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
        kTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
        lTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
        mTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
        nTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
        oTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
        pTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
        qTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
        rTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
        sTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
        tTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
        uTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
        vTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
        wTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
        xTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
        yTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
        zTxtView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));

        allTxtView.setTextColor(ContextCompat.getColor(context, R.color.white));
        aTxtView.setTextColor(ContextCompat.getColor(context, R.color.white));
        bTxtView.setTextColor(ContextCompat.getColor(context, R.color.white));
        cTxtView.setTextColor(ContextCompat.getColor(context, R.color.white));
        dTxtView.setTextColor(ContextCompat.getColor(context, R.color.white));
        eTxtView.setTextColor(ContextCompat.getColor(context, R.color.white));
        fTxtView.setTextColor(ContextCompat.getColor(context, R.color.white));
        gTxtView.setTextColor(ContextCompat.getColor(context, R.color.white));
        hTxtView.setTextColor(ContextCompat.getColor(context, R.color.white));
        iTxtView.setTextColor(ContextCompat.getColor(context, R.color.white));
        jTxtView.setTextColor(ContextCompat.getColor(context, R.color.white));
        kTxtView.setTextColor(ContextCompat.getColor(context, R.color.white));
        lTxtView.setTextColor(ContextCompat.getColor(context, R.color.white));
        mTxtView.setTextColor(ContextCompat.getColor(context, R.color.white));
        nTxtView.setTextColor(ContextCompat.getColor(context, R.color.white));
        oTxtView.setTextColor(ContextCompat.getColor(context, R.color.white));
        pTxtView.setTextColor(ContextCompat.getColor(context, R.color.white));
        qTxtView.setTextColor(ContextCompat.getColor(context, R.color.white));
        rTxtView.setTextColor(ContextCompat.getColor(context, R.color.white));
        sTxtView.setTextColor(ContextCompat.getColor(context, R.color.white));
        tTxtView.setTextColor(ContextCompat.getColor(context, R.color.white));
        uTxtView.setTextColor(ContextCompat.getColor(context, R.color.white));
        vTxtView.setTextColor(ContextCompat.getColor(context, R.color.white));
        wTxtView.setTextColor(ContextCompat.getColor(context, R.color.white));
        xTxtView.setTextColor(ContextCompat.getColor(context, R.color.white));
        yTxtView.setTextColor(ContextCompat.getColor(context, R.color.white));
        zTxtView.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    /**
     * Builds a new adapter on the current reciterLists and attaches it, replacing any previous
     * adapter and filter.
     */
    public void setAdapter() {
        allTopicsAdapter = new ReciterListAdapter(reciterLists, this);
        mAllTopicsRecycler.setAdapter(allTopicsAdapter);
    }

    /**
     * Prefers data the controller already has; a null or empty result counts as absent and leads
     * to a network fetch, or to a "No Internet" toast when offline.
     */
    private void callAPI() {
        List<AudioCategoryReciterList> audioCategoryReciterLists = reciterActivityController.checkReciterAudioCategoryPresent();
        if (audioCategoryReciterLists != null && !audioCategoryReciterLists.isEmpty()) {
            dataReciterAudioPassing(audioCategoryReciterLists);
        } else if (isNetworkAvailable()) {
            // No data is returned here; the reciter list comes back later through a listener
            // method of this fragment.
            reciterActivityController.fetchRecitersListing();
        } else {
            Toast.makeText(getActivity(),"No Internet",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Re-registers this fragment with the host each time it becomes visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        OnMenuIconChange.iconChange(this);
        // Stores this instance in a static field of HomeActivity, so the host refers to the
        // visible fragment through it.
        HomeActivity.fragment = this;
        if (getActivity() != null)
            ((HomeActivity) getActivity()).loadTitle(page);
    }

    /**
     * Hides the spinner on a failed fetch; the list and adapter stay as they were.
     */
    @Override
    public void fetchingFailure() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void parseAllTopicIndex(List<Keyword> mainTopicIndexList) {
    }

    @Override
    public void dataReciters(List<AudioCategoryReciterList> audio) {
    }

    @Override
    public void dataReciterPassing(List<Reciter> audio) {

    }

    @Override
    public void fetchingSuccess(List<AudioChapterList> chapterList) {
    }

    @Override
    public void dataAudio(List<AmaniAudio> audio) {

    }

    /**
     * Turns the audio categories into the reciter list for this screen.
     */
    @Override
    public void dataReciterAudioPassing(List<AudioCategoryReciterList> audio) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        ArrayList<ReciterModel> reciters = new ArrayList<>();
        // If several categories match, the last one wins; if none match, an empty list is shown.
        for (int i = 0; i < audio.size(); i++) {
            // Trimmed before the comparison, so " Recitation " matches, while "recitation" does
            // not, because equals is case-sensitive.
            if (audio.get(i).getAudio_category().trim().equals("Recitation")) {
                reciters = (ArrayList<ReciterModel>) audio.get(i).getReciter_list();
            }
        }
        // Replaces the full list and the adapter, so any letter filter in effect is dropped.
        setRecitersRecyclerViewTest(reciters);
    }

    /**
     * Sets reciterLists before setAdapter, because the new adapter is built from that field.
     */
    private void setRecitersRecyclerViewTest(List<ReciterModel> reciters) {

        this.reciterLists = reciters;
        setAdapter();
    }

    @Override
    public void dataAmaniAudio(List<AmaniAudio> audio) {

    }


    /**
     * Adds the 26 letters in order and attaches them to the side list; tapping an entry calls
     * onItemClick with its position, the same index the letter tabs use.
     */
    private void setAlphabetsRecyclerView() {

        alphabetsList.add(new Alphabets("A"));
        alphabetsList.add(new Alphabets("B"));
        alphabetsList.add(new Alphabets("C"));
        alphabetsList.add(new Alphabets("D"));
        alphabetsList.add(new Alphabets("E"));
        alphabetsList.add(new Alphabets("F"));
        alphabetsList.add(new Alphabets("G"));
        alphabetsList.add(new Alphabets("H"));
        alphabetsList.add(new Alphabets("I"));
        alphabetsList.add(new Alphabets("J"));
        alphabetsList.add(new Alphabets("K"));
        alphabetsList.add(new Alphabets("L"));
        alphabetsList.add(new Alphabets("M"));
        alphabetsList.add(new Alphabets("N"));
        alphabetsList.add(new Alphabets("O"));
        alphabetsList.add(new Alphabets("P"));
        alphabetsList.add(new Alphabets("Q"));
        alphabetsList.add(new Alphabets("R"));
        alphabetsList.add(new Alphabets("S"));
        alphabetsList.add(new Alphabets("T"));
        alphabetsList.add(new Alphabets("U"));
        alphabetsList.add(new Alphabets("V"));
        alphabetsList.add(new Alphabets("W"));
        alphabetsList.add(new Alphabets("X"));
        alphabetsList.add(new Alphabets("Y"));
        alphabetsList.add(new Alphabets("Z"));

        AlphabetAdapter alphabetAdapter = new AlphabetAdapter(alphabetsList, this, getActivity());
        rv_alphabets.setAdapter(alphabetAdapter);
    }

    @Override
    public void parseMainIndex(List<MaintopicIndex> mainTopicIndexList) {

    }

    @Override
    public void passkeywordreference(String referenceid, String keyword) {

    }

    /**
     * Filters reciterLists by the letter at this position without changing reciterLists itself, so
     * the "all" tab can restore the full list.
     */
    @Override
    public void onItemClick(int position) {
        List<ReciterModel> mRModels = new ArrayList<ReciterModel>();
        // Before data arrives reciterLists is null, so a tap does nothing.
        if (reciterLists != null) {
            for (int i = 0; i < reciterLists.size(); i++) {
                // Compares the first character case-insensitively, so "Ahmed" and "ahmed" both
                // match position 0, "A", while "Bakr" does not.
                if (reciterLists.get(i).getReciter_name().substring(0, 1).equalsIgnoreCase
                        (alphabetsList.get(position).getAlphabet())) {
                    mRModels.add(reciterLists.get(i));
                }
            }
            // Either way the adapter shows the filtered list; an empty result also clears the list
            // on screen and shows a toast.
            if (mRModels.size() == 0) {
                allTopicsAdapter.setData(mRModels);
                allTopicsAdapter.notifyDataSetChanged();
                Toast.makeText(context, "No reciter available", Toast.LENGTH_SHORT).show();
            } else {
                allTopicsAdapter.setData(mRModels);
                allTopicsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Opens the chapter list for the tapped reciter, passing its id and name as fragment arguments
     * under the keys ReciterChapterFragment defines.
     */
    @Override
    public void reciterItemClicked(String reciterId, String reciterName) {
        Bundle bundle = new Bundle();

        bundle.putString(ReciterChapterFragment.RECITER_ID, reciterId);
        bundle.putString(ReciterChapterFragment.RECITER_NAME, reciterName);

        // The chapter fragment is given "RECITATION" as its page value.
        ReciterChapterFragment fragment = new ReciterChapterFragment(getActivity(), "RECITATION");

        fragment.setArguments(bundle);

        // The host activity performs the fragment swap, using this tag and flag.
        mOnFragmentSwitch.onFragmentChange(fragment, "RECITER_CHAPTER_FRAGMENT", false);

    }

    @Override
    public void progress() {

    }
}
