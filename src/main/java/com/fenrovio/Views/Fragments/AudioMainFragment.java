/*
 * Builds the audio home from the audio_main_fragment layout. The recitation tile switches to the
 * reciters list. The Amani chapter list comes from stored data when any is present, otherwise from
 * a network fetch, otherwise it shows a toast. The controller reports back through fetchingSuccess
 * or fetchingFailure, and the adapter returns the chosen range through amaniAudioParameter, which
 * fills a Bundle for a new AmaniPlayerFragment. The hosting activity must implement
 * Utility.OnFragmnetSwitch and Utility.menuIconChange, because both are cast from getActivity().
 */
package com.fenrovio.Views.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fenrovio.Adapter.AmaniExpandableListAdapterTest;
import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Controllers.AmaniFragmentController;
import com.fenrovio.Models.AmaniChapterList;
import com.fenrovio.R;
import com.fenrovio.RoomDb.Dao.AmaniChapterListner;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.utils.AnimatedExpandableListView;
import com.fenrovio.utils.Preference.PreferenceManager;
import com.fenrovio.utils.Utility;

import java.util.List;

/**
 * The audio home: a tile that opens the reciters of the recitation audio, and the chapters of the
 * Amani tafseer, which expand to their verse ranges; choosing a range plays it.
 */
public class AudioMainFragment extends BaseFragment implements AmaniChapterListner {

    private Utility.OnFragmnetSwitch mOnFragmentSwitch;
    private AnimatedExpandableListView amaniListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.audio_main_fragment, container, false);
        // Cast once here and reused by the tile, onResume and amaniAudioParameter; an activity
        // without this interface fails here with ClassCastException.
        mOnFragmentSwitch = (Utility.OnFragmnetSwitch) getActivity();
        amaniListView = view.findViewById(R.id.amaniListView);
        view.findViewById(R.id.recitationTxtVw).setOnClickListener(v -> mOnFragmentSwitch.onFragmentChange(
                new RecitersListFragment(getActivity(), "RECITATION"), "RECITATION", false));

        AmaniFragmentController controller = new AmaniFragmentController(this, getActivity());
        // Stored chapters are shown at once with no network call; a null result and an empty list
        // both fall through to fetching.
        List<AmaniChapterList> chapters = controller.checkdatapresent();
        if (chapters != null && !chapters.isEmpty()) {
            fetchingSuccess(chapters);
        } else if (isNetworkAvailable()) {
            // The string names what the controller fetches, and the result arrives later in
            // fetchingSuccess or fetchingFailure.
            controller.startAudiofetching("Amani Thafseer");
        } else {
            Toast.makeText(getActivity(), "No Internet", Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((Utility.menuIconChange) getActivity()).iconChange(this);
        // HomeActivity.fragment is a static field, so the screen on top records itself each time
        // it resumes.
        HomeActivity.fragment = this;
        mOnFragmentSwitch.loadTitle("AUDIO");
    }

    @Override
    public void fetchingSuccess(List<AmaniChapterList> list) {
        // The fetch can finish after the view is gone or the fragment is detached, and either case
        // skips setting the adapter.
        if (amaniListView != null && getActivity() != null) {
            amaniListView.setAdapter(new AmaniExpandableListAdapterTest(this, getActivity(), list,
                    PreferenceManager.getManager().getMalayalamFont(), PreferenceManager.getManager().getArabicFont()));
        }
    }

    @Override
    public void fetchingFailure() {
        if (getActivity() != null)
            Toast.makeText(getActivity(), "No Data Loaded", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the player on the chosen range. The adapter passes the chapter's surah number, name and
     * meaning, the range's bounds and id, and the position of an introduction entry (-1 for a verse
     * range).
     */
    @Override
    public void amaniAudioParameter(String surahNo, String chapterName, String chapterNameMeaning, String verseNoFrom,
                                    String verseNoTo, String verseId, int mukhavaraPosition) {
        Bundle bundle = new Bundle();
        bundle.putString(AmaniPlayerFragment.CHAPTERNO, surahNo);
        bundle.putString(AmaniPlayerFragment.CHAPTERNAME, chapterName);
        bundle.putString(AmaniPlayerFragment.CHAPTERMEANING, chapterNameMeaning);
        bundle.putString(AmaniPlayerFragment.VERSENOFROM, verseNoFrom);
        bundle.putString(AmaniPlayerFragment.VERSENOTO, verseNoTo);
        bundle.putString(AmaniPlayerFragment.VERSEID, verseId);
        bundle.putInt(AmaniPlayerFragment.AMANI_MUKCHAVARA_POSITION, mukhavaraPosition);
        // The PAGE value and the tag passed to onFragmentChange are the same label.
        bundle.putString(AmaniPlayerFragment.PAGE, "AMANI TAFSEER");
        AmaniPlayerFragment playerFragment = new AmaniPlayerFragment();
        playerFragment.setArguments(bundle);
        mOnFragmentSwitch.onFragmentChange(playerFragment, "AMANI TAFSEER", false);
    }
}
