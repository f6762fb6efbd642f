/*
 * Supplies the two pages of a search screen: position 0 builds an AyatFragment and position 1 an
 * ExplanationFragment, each from a fixed string argument.
 */
package com.fenrovio.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenrovio.Views.Fragments.AyatFragment;
import com.fenrovio.Views.Fragments.ExplanationFragment;

public class SearchPagerAdapter extends FragmentPagerAdapter {

    private String title[] = {"One","Two"};
    int mNumOfTabs;
    public SearchPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return AyatFragment.newInstance("ayat");
            case 1:
                return ExplanationFragment.newInstance("explanation");
        }
        return null;
    }

    @Override
    public int getCount() {
        // The page count comes from the title array's length, so the array and the switch must
        // stay in step; any other position returns null.
        return title.length;
    }
}
