/*
 * Builds one TestDetailsViewPagerFragment per Page, handing each one that page's verses, its page
 * index, and the shared detail listener, tick, eye-score and undo listeners. Every page receives
 * the same listener instances, so scores from all pages reach the same receivers. As a
 * FragmentPagerAdapter, it asks getItem for a position only when no fragment for that position is
 * already held by the fragment manager.
 */
package com.fenrovio.Adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenrovio.Listeners.EyeClickInterface;
import com.fenrovio.Listeners.EyeScoreClickInterface;
import com.fenrovio.Listeners.EyeUndoClickInterface;
import com.fenrovio.Listeners.TestDetailsAdapterListener;
import com.fenrovio.Listeners.TestDetailsListener;
import com.fenrovio.Listeners.TickClickInterface;
import com.fenrovio.Listeners.TickUndoClickInterface;
import com.fenrovio.Models.TestDetails.Page;
import com.fenrovio.Models.TestDetails.TestDetailsModel;
import com.fenrovio.Views.Fragments.TestDetailsFragment;
import com.fenrovio.Views.Fragments.TestDetailsViewPagerFragment;

import java.util.ArrayList;

public class TestViewPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final TestDetailsAdapterListener testDetailsAdapterListener;
    /**
     * The constructor replaces this with the caller's list, held by reference, so the page count
     * follows that list.
     */
    private ArrayList<Page> pages = new ArrayList<>();
    private final TestDetailsListener testDetailsListener;
    private final TestDetailsModel testDetailsModel;
    private final TestDetailsFragment testDetailsFragment;
    private final EyeClickInterface callback;
    private TickClickInterface tickClickInterface;
    private EyeScoreClickInterface eyeScoreClickInterface;
    private EyeUndoClickInterface eyeUndoClickInterface;
    private TickUndoClickInterface tickUndoClickInterface;

    public TestViewPagerAdapter(FragmentManager fm, Context context, TestDetailsAdapterListener testDetailsAdapterListener, TestDetailsListener testDetailsListener, TestDetailsModel testDetailsModel, TestDetailsFragment testDetailsFragment, EyeClickInterface callback, ArrayList<Page> pages, TickClickInterface tickClickInterface, EyeScoreClickInterface eyeScoreClickInterface, TickUndoClickInterface tickUndoClickInterface, EyeUndoClickInterface eyeUndoClickInterface) {
        // FragmentPagerAdapter's single-argument constructor uses the user-visible-hint behaviour
        // for its pages.
        super(fm);
        this.context = context;
        this.testDetailsAdapterListener = testDetailsAdapterListener;
        this.testDetailsListener = testDetailsListener;
        this.testDetailsModel = testDetailsModel;
        this.testDetailsFragment = testDetailsFragment;
        this.callback = callback;
        this.pages = pages;
        this.tickClickInterface = tickClickInterface;
        this.tickUndoClickInterface = tickUndoClickInterface;
        this.eyeScoreClickInterface = eyeScoreClickInterface;
        this.eyeUndoClickInterface = eyeUndoClickInterface;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The page index is passed along with that page's verse list. An index outside the list
        // makes pages.get throw IndexOutOfBoundsException.
        return new TestDetailsViewPagerFragment(testDetailsAdapterListener, testDetailsListener, pages.get(position).getVerse(), testDetailsFragment, callback, tickClickInterface, position, eyeScoreClickInterface, tickUndoClickInterface, eyeUndoClickInterface);
    }

    @Override
    public int getCount() {
        // An empty pages list yields no pages at all.
        return pages.size();
    }

}
