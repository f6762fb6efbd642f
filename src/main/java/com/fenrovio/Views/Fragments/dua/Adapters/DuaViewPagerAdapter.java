/*
 * Builds the dua home's pages on demand for FragmentPagerAdapter, giving each page the context
 * this adapter was built with.
 */
package com.fenrovio.Views.Fragments.dua.Adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenrovio.Views.Fragments.dua.CategoriesFragment;
import com.fenrovio.Views.Fragments.dua.DuaFavoritesFragment;
import com.fenrovio.Views.Fragments.dua.MiscellaneousFragment;

/**
 * The three pages of the dua home, in the order of its tabs: categories, miscellaneous, favorites.
 */
public class DuaViewPagerAdapter extends FragmentPagerAdapter {

    private final Context context;

    public DuaViewPagerAdapter(@NonNull FragmentManager fragmentManager, Context context) {
        // With this behaviour only the page on screen reaches resumed; the pages beside it stay
        // started, so a page's onResume runs when it becomes current.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 falls through to the favorites page, so getCount has to
        // stay 3 for the tab order to hold.
        if (position == 0) {
            return new CategoriesFragment(context);
        } else if (position == 1) {
            return new MiscellaneousFragment(context);
        }
        return new DuaFavoritesFragment(context);
    }

    @Override
    public int getCount() {
        return 3;
    }
}
