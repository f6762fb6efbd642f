/*
 * Feeds a two-page fragment pager: position 0 builds the sura list and position 1 the juz list,
 * each made through its newInstance factory.
 */
package com.fenrovio.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenrovio.Views.Fragments.JuzFragment;
import com.fenrovio.Views.Fragments.SuraFragment;

public class ReadingPagerAdapter extends FragmentPagerAdapter {

    public ReadingPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return SuraFragment.newInstance();
            case 1:
                return JuzFragment.newInstance();
        }
        // Positions other than 0 and 1 get null; getCount keeps the pager within those two.
        return null;
    }

    @Override
    public int getCount() {
        // Must equal the number of cases in getItem.
        return 2;
    }
}
