/*
 * Hosts a two-page ViewPager whose pages come from DashboardViewPagerAdapter, with two text tabs
 * above it that switch pages. configViews wires everything: a tab click goes to onClick, which
 * moves the pager, and each page selection runs a listener that restyles both tabs. The styling
 * depends on the selected page and on the system night-mode flag, and the styling set at creation
 * matches what the listener applies for page 0.
 */
package com.fenrovio.Views.Fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.fenrovio.Adapter.DashboardViewPagerAdapter;
import com.fenrovio.Base.BaseFragment;
import com.fenrovio.R;

public class DashBoardFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set only by the one-argument constructor, so a fragment built through newInstance or the
     * empty constructor keeps it null, and null is then what the pager adapter receives.
     */
    Context context;
    private TextView quranTv, othersTv;
    private ViewPager dashboardViewPager;
    DashboardViewPagerAdapter dashboardViewPagerAdapter;

    public DashBoardFragment(Context context) {
        this.context = context;
    }

    public DashBoardFragment() {

    }

    public static DashBoardFragment newInstance() {
        DashBoardFragment mDashBoardFragment = new DashBoardFragment();
        return mDashBoardFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mFragmentView = inflater.inflate(R.layout.dashboard, container, false);
        configViews(mFragmentView);
        return mFragmentView;
    }

    private void configViews(View mFragmentView) {
        quranTv = (TextView) mFragmentView.findViewById(R.id.quranTv);
        othersTv = (TextView) mFragmentView.findViewById(R.id.othersTv);
        dashboardViewPager = (ViewPager) mFragmentView.findViewById(R.id.dashboardViewPager);

        quranTv.setOnClickListener(this);
        othersTv.setOnClickListener(this);

        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        dashboardViewPagerAdapter = new DashboardViewPagerAdapter(getChildFragmentManager(), context);
        dashboardViewPager.setAdapter(dashboardViewPagerAdapter);

        // Masking keeps only the night bits, giving UI_MODE_NIGHT_NO, UI_MODE_NIGHT_YES or
        // UI_MODE_NIGHT_UNDEFINED; the undefined case matches no branch and leaves the layout's
        // own tab styling.
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        switch (currentNightMode) {

            // Same look as the day-mode page-0 branch of onPageSelected, and the pager opens on
            // page 0, so the two must stay in step.
            case Configuration.UI_MODE_NIGHT_NO:
                othersTv.setBackgroundResource(R.drawable.tab_right_ovalshape_blue);
                quranTv.setBackgroundResource(R.drawable.tab_leftovalshape_grey);
                quranTv.setTextColor(getResources().getColor(R.color.juz_text_blue));
                othersTv.setTextColor(getResources().getColor(R.color.white));
                break;
            // Night mode pairs the styles the other way round for page 0: quranTv gets the blue
            // oval with white text, and othersTv the plain oval with blue text.
            case Configuration.UI_MODE_NIGHT_YES:
                quranTv.setBackgroundResource(R.drawable.tab_ovalshape_blue);
                othersTv.setBackgroundResource(R.drawable.tab_ovalshape);
                quranTv.setTextColor(getResources().getColor(R.color.white));
                othersTv.setTextColor(getResources().getColor(R.color.juz_text_blue));
                break;
        }
        dashboardViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Read again on each selection rather than reused from configViews, so the mode in
                // force at that moment decides the style.
                int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

                switch (currentNightMode) {

                    case Configuration.UI_MODE_NIGHT_NO:
                        // Only indexes 0 and 1 restyle the tabs. Page 1 in one mode reuses the
                        // page-0 look of the other mode; for example, page 1 in day mode gives
                        // quranTv the blue oval and white text, as page 0 does at night.
                        if (i == 0) {
                            quranTv.setBackgroundResource(R.drawable.tab_leftovalshape_grey);
                            othersTv.setBackgroundResource(R.drawable.tab_right_ovalshape_blue);
                            quranTv.setTextColor(getResources().getColor(R.color.juz_text_blue));
                            othersTv.setTextColor(getResources().getColor(R.color.white));

                        } else if (i == 1) {
                            othersTv.setBackgroundResource(R.drawable.tab_ovalshape);
                            quranTv.setBackgroundResource(R.drawable.tab_ovalshape_blue);
                            quranTv.setTextColor(getResources().getColor(R.color.white));
                            othersTv.setTextColor(getResources().getColor(R.color.juz_text_blue));
                        }
                        break;
                    case Configuration.UI_MODE_NIGHT_YES:
                        if (i == 0) {
                            quranTv.setBackgroundResource(R.drawable.tab_ovalshape_blue);
                            othersTv.setBackgroundResource(R.drawable.tab_ovalshape);
                            quranTv.setTextColor(getResources().getColor(R.color.white));
                            othersTv.setTextColor(getResources().getColor(R.color.juz_text_blue));
                        } else if (i == 1) {
                            othersTv.setBackgroundResource(R.drawable.tab_right_ovalshape_blue);
                            quranTv.setBackgroundResource(R.drawable.tab_leftovalshape_grey);
                            quranTv.setTextColor(getResources().getColor(R.color.juz_text_blue));
                            othersTv.setTextColor(getResources().getColor(R.color.white));
                        }
                        break;
                }


            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // setCurrentItem fires onPageSelected, which does the restyling, so no styling happens
        // here; clicking the tab of the page already shown changes nothing.
        if (v == quranTv) {
            dashboardViewPager.setCurrentItem(0);
        } else if (v == othersTv) {
            dashboardViewPager.setCurrentItem(1);
        }
    }
}
