/*
 * Shows the Quran dashboard tiles and routes each tap to a section fragment through the host
 * activity's fragment-switch callback, first recording the chosen section in PreferenceManager.
 * The reading tile goes through openLastRead, which resumes at the stored chapter and verse or
 * falls back to the chapter list. openLastRead also sets a shared-preference flag asking for the
 * chapter list on back press. initViews colours the tile labels for the current night mode and
 * must run before any tap, since it sets the listeners and the callback that onClick and
 * openLastRead use.
 */
package com.fenrovio.Views.Fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenrovio.R;
import com.fenrovio.utils.Preference.PreferenceManager;
import com.fenrovio.utils.Utility;

public class QuranDashboardFragment extends Fragment implements View.OnClickListener {

    Context context;
    Utility.OnFragmnetSwitch mOnFragmentSwitch;
    /**
     * onClick compares these by reference to find the tapped tile.
     */
    RelativeLayout chaptersLayout, indexLayout, audioLayout, tajweedLayout, hifzLayout,
            searchLayout;
    TextView chapterTxt, indexTxt, audioTxt, tajweedTxt, hifzTxt;

    /**
     * The context is stored for openLastRead and the fragments it creates. With the no-argument
     * constructor it stays null until openLastRead takes it from the host activity.
     */
    public QuranDashboardFragment(Context context) {
        this.context = context;
    }

    public QuranDashboardFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quran_dashboard, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        chaptersLayout = view.findViewById(R.id.chaptersLayout);
        indexLayout = view.findViewById(R.id.indexLayout);
        audioLayout = view.findViewById(R.id.audioLayout);
        tajweedLayout = view.findViewById(R.id.tajweedLayout);
        hifzLayout = view.findViewById(R.id.hifzLayout);
        searchLayout = view.findViewById(R.id.search);
        chapterTxt = view.findViewById(R.id.readingTxtVw);
        indexTxt = view.findViewById(R.id.txt_quranIndex);
        audioTxt = view.findViewById(R.id.textView2);
        tajweedTxt = view.findViewById(R.id.textView8);
        hifzTxt = view.findViewById(R.id.textView9);
        // The host activity must implement OnFragmnetSwitch, otherwise this cast throws
        // ClassCastException.
        mOnFragmentSwitch = ((Utility.OnFragmnetSwitch) getActivity());

        // Set on Click Listeners
        chaptersLayout.setOnClickListener(this);
        indexLayout.setOnClickListener(this);
        audioLayout.setOnClickListener(this);
        tajweedLayout.setOnClickListener(this);
        hifzLayout.setOnClickListener(this);
        searchLayout.setOnClickListener(this);

        // Set Text Color according to the Theme
        int nightModeFlags = getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK;
        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_YES:
                chapterTxt.setTextColor(getResources().getColor(R.color.white));
                indexTxt.setTextColor(getResources().getColor(R.color.white));
                audioTxt.setTextColor(getResources().getColor(R.color.white));
                tajweedTxt.setTextColor(getResources().getColor(R.color.white));
                hifzTxt.setTextColor(getResources().getColor(R.color.white));
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                chapterTxt.setTextColor(getResources().getColor(R.color.gray));
                indexTxt.setTextColor(getResources().getColor(R.color.gray));
                audioTxt.setTextColor(getResources().getColor(R.color.gray));
                tajweedTxt.setTextColor(getResources().getColor(R.color.gray));
                hifzTxt.setTextColor(getResources().getColor(R.color.gray));
                break;
        }
    }

    public void openLastRead() {
        if (context == null) context = getActivity();
        if (context != null) {
            String lastReadTitle = getString(R.string.last_read);
            // Each of the three stored values is compared to the "DEFAULT" marker below by calling
            // equals on it, so each must be non-null.
            String chapterName = PreferenceManager.getManager().getLastViewedChapterName();
            String chapterNumberInString = PreferenceManager.getManager().getLastViewedChapterPosition();
            String verseNumberInString = PreferenceManager.getManager().getLastViewedVersePosition();
            // The flag goes into the activity's package-named private preferences and is written
            // whether the user lands on the chapter list or on a verse.
            if (getActivity() != null)
                getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE)
                        .edit().putBoolean("SHOW_CHAPTER_LIST_ON_BACK_PRESS", true).apply();
            // If the chapter name, chapter position or verse position is still "DEFAULT", the
            // chapter list (Readingfragment) opens instead of a verse. For example, a stored
            // chapter with verse "DEFAULT" still falls back to the list.
            if (chapterName.equals("DEFAULT") || chapterNumberInString.equals("DEFAULT") || verseNumberInString.equals("DEFAULT")) {
                mOnFragmentSwitch.onFragmentChange(new Readingfragment(context), "", true);
            }else{
                // The chapter and verse positions are passed on as the strings read from
                // preferences.
                VerseDetailFragment verseDetailFragment = new VerseDetailFragment(context, chapterNumberInString, chapterName, verseNumberInString);
                mOnFragmentSwitch.onFragmentChange(verseDetailFragment, "", true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch stores a section key before switching. The tajweed tile stores "READING"
        // like the chapter tile, and for the chapter tile openLastRead picks the fragment.
        if (v == chaptersLayout) {
            PreferenceManager.getManager().setLastViewedItem("READING");
            openLastRead();
        } else if (v == indexLayout) {
            PreferenceManager.getManager().setLastViewedItem("QURAN_INDEX");
            // The index, tajweed and search fragments get the activity as context, while the audio
            // and hifz fragments are created without one; each tag string is passed to
            // onFragmentChange with true.
            QuranIndexfragment quranIndexfragment = new QuranIndexfragment(getActivity());
            mOnFragmentSwitch.onFragmentChange(quranIndexfragment, "QURAN INDEX", true);
        } else if (v == audioLayout) {
            PreferenceManager.getManager().setLastViewedItem("AUDIO");
            AudioMainFragment audioMainFragment = new AudioMainFragment();
            mOnFragmentSwitch.onFragmentChange(audioMainFragment, "AUDIO", true);
        } else if (v == tajweedLayout) {
            PreferenceManager.getManager().setLastViewedItem("READING");
            Tajweedfragment tajweedfragment = new Tajweedfragment(getActivity());
            mOnFragmentSwitch.onFragmentChange(tajweedfragment, "TAJWEED", true);
        } else if (v == hifzLayout) {
            PreferenceManager.getManager().setLastViewedItem("PRACTICE");
            HIFLFragment hiflFragment = new HIFLFragment();
            mOnFragmentSwitch.onFragmentChange(hiflFragment, "HIFLFragment", true);
        } else if (v == searchLayout) {
            PreferenceManager.getManager().setLastViewedItem("SEARCH");
            Searchfragment searchfragment = new Searchfragment(getActivity());
            mOnFragmentSwitch.onFragmentChange(searchfragment, "SEARCH", true);
        }
    }
}
