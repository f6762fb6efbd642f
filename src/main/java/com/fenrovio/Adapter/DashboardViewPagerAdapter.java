/*
 * Supplies a ViewPager with two fragments: the Quran dashboard at position 0, and the others
 * dashboard at any other position. Both are built with the stored context.
 */
package com.fenrovio.Adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenrovio.Views.Fragments.OthersDashboardFragment;
import com.fenrovio.Views.Fragments.QuranDashboardFragment;

/**
 * The dashboard's two pages: the Quran sections, then the others.
 */
public class DashboardViewPagerAdapter extends FragmentPagerAdapter {

    private final Context context;

    public DashboardViewPagerAdapter(FragmentManager fragmentManager, Context context) {
        // With this behaviour only the page on screen is resumed, and the page off screen stays at
        // most started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) return new QuranDashboardFragment(context);
        return new OthersDashboardFragment(context);
    }

    @Override
    public int getCount() {
        // Must agree with getItem, since the pager asks only for positions 0 and 1.
        return 2;
    }
}
