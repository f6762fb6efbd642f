/*
 * Reads a keyword from the field and hands it to the page currently shown in the pager. A search
 * starts from the search button, from the keyboard's search action, or from a page change. A tap
 * on a tab only moves the pager, and the page-change listener then updates the tab state and
 * reruns the search, so taps and swipes share one path.
 */
package com.fenrovio.Views.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenrovio.Adapter.SearchPagerAdapter;
import com.fenrovio.Base.BaseFragment;
import com.fenrovio.R;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.utils.Utility;

/**
 * The search screen: a search field over two tabs, the verses (AyatFragment) and the
 * explanations (ExplanationFragment) that hold the word. The search runs in the tab shown, and
 * again when the other tab is chosen, since the search controllers report to the tab that
 * started them last.
 */
public class Searchfragment extends BaseFragment implements View.OnClickListener {
    Context context;
    Utility.menuIconChange OnMenuIconChange;
    Utility.OnFragmnetSwitch mOnFragmnetSwitch;
    EditText searchEditText;
    Button searchBtn;
    TextView ayatTabTxtVw, explanationTabTxtVw;
    ViewPager searchViewPager;
    /**
     * Kept so that search can get the page object at the current position.
     */
    SearchPagerAdapter searchPagerAdapter;

    public Searchfragment() {
    }

    public Searchfragment(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mFragmentView = inflater.inflate(R.layout.fragment_search, container, false);
        OnMenuIconChange = (Utility.menuIconChange) getActivity();
        mOnFragmnetSwitch = (Utility.OnFragmnetSwitch) getActivity();
        searchEditText = mFragmentView.findViewById(R.id.searchEditText);
        searchBtn = mFragmentView.findViewById(R.id.searchBtn);
        ayatTabTxtVw = mFragmentView.findViewById(R.id.ayatTabTxtVw);
        explanationTabTxtVw = mFragmentView.findViewById(R.id.explanationTabTxtVw);
        searchViewPager = mFragmentView.findViewById(R.id.searchViewPager);

        searchPagerAdapter = new SearchPagerAdapter(getChildFragmentManager());
        searchViewPager.setAdapter(searchPagerAdapter);
        ayatTabTxtVw.setOnClickListener(this);
        explanationTabTxtVw.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
        // Only the keyboard's search action is handled here. Returning false leaves every other
        // action to the default handling.
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        searchViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // setCurrentItem from a tab tap lands here too when it changes the page, so both
                // tab state and the rerun search are handled in this one place.
                showTab(position);
                search();
            }
        });
        // The listener does not fire for the initial page, so its tab is selected here.
        showTab(0);
        return mFragmentView;
    }

    private void showTab(int position) {
        ayatTabTxtVw.setSelected(position == 0);
        explanationTabTxtVw.setSelected(position == 1);
    }

    /**
     * Runs the search for the typed word in the tab shown.
     */
    void search() {
        String keyword = searchEditText.getText().toString().trim();
        // An empty or blank field does nothing, so switching tabs before typing runs no search.
        if (keyword.isEmpty()) {
            return;
        }
        Utility.hideKeyboard(getActivity());
        // instantiateItem returns the pager's existing fragment for this position, or creates it,
        // giving the live page to call.
        Object page = searchPagerAdapter.instantiateItem(searchViewPager, searchViewPager.getCurrentItem());
        // Any page that is not an AyatFragment is cast to ExplanationFragment. Both calls receive
        // two empty strings before the keyword.
        if (page instanceof AyatFragment) {
            ((AyatFragment) page).searchParameters("", "", keyword);
        } else {
            ((ExplanationFragment) page).searchExplanationParameters("", "", keyword);
        }
    }

    @Override
    public void onClick(View v) {
        // The views are compared by identity against the three this fragment registered.
        if (v == ayatTabTxtVw) {
            searchViewPager.setCurrentItem(0);
        } else if (v == explanationTabTxtVw) {
            searchViewPager.setCurrentItem(1);
        } else if (v == searchBtn) {
            search();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        OnMenuIconChange.iconChange(this);
        HomeActivity.fragment = this;
        mOnFragmnetSwitch.loadTitle("SEARCH");
    }
}
