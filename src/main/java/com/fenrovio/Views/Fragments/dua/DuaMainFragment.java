/*
 * Hosts three pages in a ViewPager, with three TextViews acting as a custom tab bar above it.
 * Tapping a label moves the pager to index 0, 1 or 2, and swiping moves it directly; either way
 * the page-change listener restyles the labels. The selected label gets the blue oval with white
 * text, the other two get the white oval with blue text, and the container padding is shifted. The
 * indices used here must match the page order of DuaViewPagerAdapter.
 */
package com.fenrovio.Views.Fragments.dua;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenrovio.Base.BaseFragment;
import com.fenrovio.R;
import com.fenrovio.Views.Fragments.dua.Adapters.DuaViewPagerAdapter;

public class DuaMainFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set by the one-argument constructor, or by onCreate when it is still null; it is passed to
     * the pager adapter.
     */
    private Context context;
    private ViewPager viewPager;
    private DuaViewPagerAdapter duaViewPagerAdapter;
    private TextView mCategory;
    private TextView mMiscellaneous;
    private TextView mFavorite;
    private LinearLayout linearLayout;

    public DuaMainFragment() {
    }

    public DuaMainFragment(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (context == null) {
            context = getContext();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dua_main, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {

        viewPager = view.findViewById(R.id.duaViewpager);
        mCategory = view.findViewById(R.id.mCategory);
        mMiscellaneous = view.findViewById(R.id.mMiscellaneous);
        mFavorite = view.findViewById(R.id.mFavorites);
        // Container of the three labels; only its padding changes with the selected page.
        linearLayout = view.findViewById(R.id.duaTab);

        mCategory.setOnClickListener(this);
        mMiscellaneous.setOnClickListener(this);
        mFavorite.setOnClickListener(this);

        // The child fragment manager is used because the pages are fragments nested inside this
        // one, so they follow its lifecycle.
        duaViewPagerAdapter = new DuaViewPagerAdapter(getChildFragmentManager(), context);
        viewPager.setAdapter(duaViewPagerAdapter);

        // Styling happens only when the selected page changes, so the look of the tab bar before
        // the first change comes from the layout itself.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each branch sets all three labels, not only the new one, so no highlight from
                // the previous page can remain.
                if (position == 0) {
                    mCategory.setBackgroundResource(R.drawable.tab_oval_round_blue);
                    mMiscellaneous.setBackgroundResource(R.drawable.tab_oval_round_white);
                    mFavorite.setBackgroundResource(R.drawable.tab_oval_round_white);
                    mCategory.setTextColor(getResources().getColor(R.color.white));
                    mMiscellaneous.setTextColor(getResources().getColor(R.color.juz_text_blue));
                    mFavorite.setTextColor(getResources().getColor(R.color.juz_text_blue));
                    // The padding is dropped on the side where the selected tab sits: page 0 gives
                    // left 0 and right 4, page 1 gives 4 on both sides, and page 2 gives left 4
                    // and right 0.
                    linearLayout.setPadding(0,0,4,0);

                } else if (position == 1) {
                    mMiscellaneous.setBackgroundResource(R.drawable.tab_oval_round_blue);
                    mCategory.setBackgroundResource(R.drawable.tab_oval_round_white);
                    mFavorite.setBackgroundResource(R.drawable.tab_oval_round_white);
                    mMiscellaneous.setTextColor(getResources().getColor(R.color.white));
                    mCategory.setTextColor(getResources().getColor(R.color.juz_text_blue));
                    mFavorite.setTextColor(getResources().getColor(R.color.juz_text_blue));
                    linearLayout.setPadding(4,0,4,0);

                } else if (position == 2) {
                    mFavorite.setBackgroundResource(R.drawable.tab_oval_round_blue);
                    mCategory.setBackgroundResource(R.drawable.tab_oval_round_white);
                    mMiscellaneous.setBackgroundResource(R.drawable.tab_oval_round_white);
                    mFavorite.setTextColor(getResources().getColor(R.color.white));
                    mCategory.setTextColor(getResources().getColor(R.color.juz_text_blue));
                    mMiscellaneous.setTextColor(getResources().getColor(R.color.juz_text_blue));
                    linearLayout.setPadding(4,0,0,0);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onClick(View view) {
        // Views are compared by reference against the three label fields, so only those three
        // views move the pager.
        if (view == mCategory) {
            viewPager.setCurrentItem(0);
        } else if (view == mMiscellaneous) {
            viewPager.setCurrentItem(1);

        }  else if (view == mFavorite) {
            viewPager.setCurrentItem(2);

        }
    }
}
