/*
 * Reads the tapped row's number and the dua list from its arguments in onCreate, then in
 * onCreateView hands the list to a ViewPager2 adapter and jumps straight to the tapped dua.
 */
package com.fenrovio.Views.Fragments.dua;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.fenrovio.Base.BaseFragment;
import com.fenrovio.R;
import com.fenrovio.Views.Fragments.dua.Adapters.MiscellaneousViewPagerAdapter;
import com.fenrovio.Views.Fragments.dua.models.DuaList;

import java.util.ArrayList;

/**
 * Pages through the miscellaneous duas, one SingleDuaDetailsFragment each, opened at the tapped
 * one. "position" is the tapped row's 1-based number, as the list reports it.
 */
public class MiscellaneousViewPagerFragment extends BaseFragment {

    private ArrayList<DuaList> duaList = new ArrayList<>();
    /**
     * Defaults to 1 so that, with no arguments, the pager opens at its first page, index 0.
     */
    private int position = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("position", 1);
            duaList = getArguments().getParcelableArrayList("duaList");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_miscellaneous_view_pager, container, false);
        ViewPager2 viewPager = view.findViewById(R.id.viewPager2);
        viewPager.setAdapter(new MiscellaneousViewPagerAdapter(this, duaList, getActivity()));
        // Turns the 1-based row number into the pager's 0-based index: row 3 opens page 2. Passing
        // false skips the scroll animation, so the tapped dua shows at once.
        viewPager.setCurrentItem(position - 1, false);
        return view;
    }
}
