package com.fenrovio.Views.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenrovio.Base.BaseFragment;
import com.fenrovio.R;
import com.fenrovio.utils.Utility;

/**
 * The hifz screen: three tabs that show the practice, the verse test and the memorisation test
 * set-up below them, practice first.
 */
public class HIFLFragment extends BaseFragment {

    private TextView[] tabs;
    /** The tab shown; the fragment outlives its view while it waits on the back stack. */
    private int selectedTab = R.id.practiceTxtVw;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hifl, container, false);
        tabs = new TextView[]{view.findViewById(R.id.practiceTxtVw), view.findViewById(R.id.testTxtVw),
                view.findViewById(R.id.memorisationTxtVw)};
        for (TextView tab : tabs) {
            // A tap replaces the child screen even when its tab is already selected, so that tab
            // starts over.
            tab.setOnClickListener(v -> showTab(v.getId()));
        }
        // The child fragment manager still holds the tab's screen when this one comes back.
        if (getChildFragmentManager().findFragmentById(R.id.hiflContainer) == null) {
            showTab(selectedTab);
        } else {
            selectTab(selectedTab);
        }
        return view;
    }

    private void showTab(int tabId) {
        Fragment fragment;
        if (tabId == R.id.testTxtVw) {
            fragment = new TestFragment();
        } else if (tabId == R.id.memorisationTxtVw) {
            fragment = new MemorizationDashboardFragment();
        } else {
            fragment = new PracticeFragment();
        }
        selectTab(tabId);
        // commit() runs later on the main thread. replace keeps at most one child in the
        // container.
        getChildFragmentManager().beginTransaction().replace(R.id.hiflContainer, fragment).commit();
    }

    private void selectTab(int tabId) {
        // The chosen tab lives only in this field and is not written to saved instance state.
        selectedTab = tabId;
        for (TextView tab : tabs) {
            tab.setSelected(tab.getId() == tabId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((Utility.OnFragmnetSwitch) getActivity()).loadTitle("HIFZ");
    }
}
