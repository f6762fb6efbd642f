/*
 * Holds the reading screen's two pages, chapters at position 0 and juz at position 1, in one
 * ViewPager, with two text views acting as tabs. The tabs' selected state follows the pager on
 * swipes and on taps, and a tap also tells the controller which page to load. Every creation of
 * the screen clears a shared flag in the app's preferences.
 */
package com.fenrovio.Views.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenrovio.Adapter.ReadingPagerAdapter;
import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Controllers.ReadingFragmentController;
import com.fenrovio.R;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.utils.Utility;

/**
 * The reading screen: a chapters tab and a juz tab over one pager.
 */
public class Readingfragment extends BaseFragment {

    Context context;
    ReadingFragmentController readingFragmentController;
    ViewPager readingViewPager;
    TextView suraTxtVw, juzTxtVw;

    public Readingfragment() {
    }

    public Readingfragment(Context context) {
        this.context = context;
    }

    /**
     * The chapter list is shown, so the dashboard's flag (see VerseDetailFragment) is met: a verse
     * chosen here goes back here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made through the no-argument constructor, as on recreation, gets its context
        // here.
        if (context == null) {
            context = getContext();
        }
        // The preferences file is named after the package. apply writes the value asynchronously.
        requireActivity().getSharedPreferences(requireActivity().getPackageName(), Context.MODE_PRIVATE)
                .edit().putBoolean("SHOW_CHAPTER_LIST_ON_BACK_PRESS", false).apply();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reading, container, false);
        readingFragmentController = new ReadingFragmentController(context, this);
        readingViewPager = view.findViewById(R.id.readingViewPager);
        suraTxtVw = view.findViewById(R.id.suraTxtVw);
        juzTxtVw = view.findViewById(R.id.juzTxtVw);
        // The child fragment manager is used because the pages are nested inside this fragment.
        readingViewPager.setAdapter(new ReadingPagerAdapter(getChildFragmentManager()));
        readingViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps exactly one tab selected after the page changes.
                suraTxtVw.setSelected(position == 0);
                juzTxtVw.setSelected(position == 1);
            }
        });
        // The pager starts on page 0, so that tab starts selected.
        suraTxtVw.setSelected(true);
        suraTxtVw.setOnClickListener(v -> {
            readingViewPager.setCurrentItem(0);
            // A tap moves the pager and asks the controller to load the page; a swipe only moves
            // the pager.
            readingFragmentController.loadFragmentSura();
        });
        juzTxtVw.setOnClickListener(v -> {
            readingViewPager.setCurrentItem(1);
            readingFragmentController.loadFragmentJuz();
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((Utility.menuIconChange) getActivity()).iconChange(this);
        HomeActivity.fragment = this;
        ((Utility.OnFragmnetSwitch) getActivity()).loadTitle(getString(R.string.chapters));
    }
}
