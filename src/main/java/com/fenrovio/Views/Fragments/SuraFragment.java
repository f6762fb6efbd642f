/*
 * Builds a two-level list from the chapters the controller finds stored on the device: one group
 * row per chapter and one child row per verse. Rows are single-key maps shown with the platform's
 * simple layouts. chapterLists keeps the same order as the rows, so the group and child positions
 * of a tap index straight back into the models.
 */
package com.fenrovio.Views.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Controllers.SuraFragmentController;
import com.fenrovio.Models.AyatList;
import com.fenrovio.Models.ChapterList;
import com.fenrovio.R;
import com.fenrovio.utils.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The chapters tab: each downloaded chapter opens into its verses, and a verse opens the chapter
 * at that verse.
 */
public class SuraFragment extends BaseFragment {

    List<ChapterList> chapterLists = new ArrayList<>();

    public static SuraFragment newInstance() {
        return new SuraFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sura, container, false);
        ExpandableListView suraListView = view.findViewById(R.id.suraListView);
        // The controller gets no listener, because only the stored data is read. A null result
        // keeps the empty list, which gives an empty view.
        List<ChapterList> chapters = new SuraFragmentController(null, getActivity()).checkDataPresent();
        if (chapters != null) chapterLists = chapters;
        List<Map<String, String>> groups = new ArrayList<>();
        List<List<Map<String, String>>> children = new ArrayList<>();
        for (ChapterList chapter : chapterLists) {
            // Example: chapter 1 named X gives the group row "1. X".
            groups.add(Collections.singletonMap("name", chapter.getSurah_no() + ". " + chapter.getChapter_name()));
            List<Map<String, String>> verses = new ArrayList<>();
            // A chapter without a verse list still gets an empty child list, so groups and
            // children keep matching indexes.
            if (chapter.getAyat() != null) {
                for (AyatList ayat : chapter.getAyat()) {
                    verses.add(Collections.singletonMap("name", getString(R.string.verse) + " " + ayat.getAyat_no()));
                }
            }
            children.add(verses);
        }
        // Both levels map the key "name" to the layout's text1.
        String[] from = {"name"};
        int[] to = {android.R.id.text1};
        suraListView.setAdapter(new SimpleExpandableListAdapter(getActivity(),
                groups, android.R.layout.simple_expandable_list_item_1, from, to,
                children, android.R.layout.simple_list_item_1, from, to));
        suraListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // The positions index the lists built above, which share chapterLists' order.
            ChapterList chapter = chapterLists.get(groupPosition);
            ((Utility.OnFragmnetSwitch) getActivity()).onFragmentChange(new VerseDetailFragment(getActivity(),
                    chapter.getSurah_no(), chapter.getChapter_name(), chapter.getAyat().get(childPosition).getAyat_no()), "", true);
            // Returning true marks the click as handled.
            return true;
        });
        return view;
    }
}
