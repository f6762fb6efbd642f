/*
 * Lists juz through one SuraFragmentController held by the fragment. checkJuzDataPresent starts
 * the list, which arrives in datapassing and is turned into labelled rows. A tap fetches that
 * juz's detail, which arrives in datapassingJuzDetail and opens VerseDetailFragment. juzNo carries
 * the tapped juz from the tap to the detail callback.
 */
package com.fenrovio.Views.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Controllers.SuraFragmentController;
import com.fenrovio.Listeners.JuzListener;
import com.fenrovio.Models.JuzDetailNew;
import com.fenrovio.Models.JuzList;
import com.fenrovio.R;
import com.fenrovio.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * The juz tab: the downloaded juz, each opening its verses.
 */
public class JuzFragment extends BaseFragment implements JuzListener {

    ListView juzListView;
    SuraFragmentController suraFragmentController;
    /**
     * Set in fetchjuzdetails and read by datapassingJuzDetail, whose callback brings only the
     * detail list.
     */
    String juzNo;

    public static JuzFragment newInstance() {
        return new JuzFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_juz, container, false);
        juzListView = view.findViewById(R.id.juzListView);
        suraFragmentController = new SuraFragmentController(this, getActivity());
        suraFragmentController.checkJuzDataPresent();
        return view;
    }

    @Override
    public void datapassing(List<JuzList> juzList) {
        List<String> names = new ArrayList<>();
        for (JuzList juz : juzList) {
            // With name "2", from "10" and to "20", the row reads the juz string followed by " 2
            // (10 - 20)".
            names.add(getString(R.string.juz) + " " + juz.getName() + " (" + juz.getFrom() + " - " + juz.getTo() + ")");
        }
        juzListView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
        // A click looks up juzList by position, so rows stay in the order received, and the
        // chapter name is passed empty.
        juzListView.setOnItemClickListener((parent, v, position, id) -> fetchjuzdetails(juzList.get(position).getName(), ""));
    }

    @Override
    public void fetchjuzdetails(String juzdetail, String chaptername) {
        juzNo = juzdetail;
        suraFragmentController.fetchJuzDetail(juzdetail);
    }

    @Override
    public void datapassingJuzDetail(List<JuzDetailNew> juzDetail) {
        ((Utility.OnFragmnetSwitch) getActivity()).onFragmentChange(new VerseDetailFragment(getActivity(), juzNo, juzDetail), "", true);
    }

    @Override
    public void fetchingFailure() {
        // Guarded because the callback can come after the fragment has left its activity.
        if (getActivity() != null)
            Toast.makeText(getActivity(), R.string.no_data_loaded, Toast.LENGTH_SHORT).show();
    }

    /**
     * The remaining JuzListener callbacks have no use on this list and do nothing.
     */
    @Override
    public void fetchingSuccess() {
    }

    @Override
    public void addtofavourites(String juznumber, String chaptername, String juzdetailnumber, String surahDetails, String surahVerseDetails) {
    }

    @Override
    public void wordmeaningOn(String concern) {
    }

    @Override
    public void verse_explanation(String versenumber, String chaptername, String juzwisenumber) {
    }

    @Override
    public void progress() {
    }
}
