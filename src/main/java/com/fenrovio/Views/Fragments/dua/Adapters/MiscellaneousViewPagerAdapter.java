/*
 * Feeds a ViewPager2 with one SingleDuaDetailsFragment per entry of a dua list, so each page shows
 * one dua. getItemCount sets the page count from the list size, and createFragment builds the page
 * for a position by packing that dua's numeric id, the position and the whole list into the
 * fragment's arguments.
 */
package com.fenrovio.Views.Fragments.dua.Adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenrovio.Views.Fragments.dua.SingleDuaDetailsFragment;
import com.fenrovio.Views.Fragments.dua.models.DuaList;

import java.util.ArrayList;

public class MiscellaneousViewPagerAdapter extends FragmentStateAdapter {
    ArrayList<DuaList> duaList;
    Context context;

    public MiscellaneousViewPagerAdapter(@NonNull Fragment fragment, ArrayList<DuaList> duaList, Context context) {
        super(fragment);
        this.duaList = duaList;
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        SingleDuaDetailsFragment singleDuaDetailsFragment = new SingleDuaDetailsFragment(context);
        Bundle bundle = new Bundle();
        // getDuaId returns a string that must parse as an int; a non-numeric id makes parseInt
        // throw, and the page is not built.
        bundle.putInt("duaId", Integer.parseInt(duaList.get(position).getDuaId()));
        bundle.putBoolean("setData", true);
        bundle.putInt("position", position);
        bundle.putParcelableArrayList("duaList", duaList);
        singleDuaDetailsFragment.setArguments(bundle);

        return singleDuaDetailsFragment;
    }

    @Override
    public int getItemCount() {
        return duaList.size();
    }
}
