/*
 * Hosts a two-page question pager with two tab labels, mAll and mFavorites, above a ViewPager fed
 * by QuestionsViewPagerAdapter through the child fragment manager. Tapping a label moves the pager
 * by one page. Every page change restyles both labels, so they follow swipes as well as taps.
 * onCreate loads the topic, subtopic and subtopic id from PreferenceManager into static fields.
 */
package com.fenrovio.Views.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenrovio.Adapter.QuestionsViewPagerAdapter;
import com.fenrovio.Base.BaseFragment;
import com.fenrovio.R;
import com.fenrovio.utils.Preference.PreferenceManager;

public class GeneralQuestionAndFavoritesFragment extends BaseFragment implements View.OnClickListener {
    /**
     * These argument keys match those of GeneralQuestionAndAnswerViewFragment, but onCreate here
     * reads preferences instead of arguments.
     */
    public static String TOPIC_NAME = "TOPIC_NAME";
    public static String SUBTOPIC_NAME = "SUB_TOPIC";
    public static String SUB_TOPIC_ID = "SUB_TOPIC_ID";

    /**
     * These fields are static, so their values are shared by all instances and outlive any single
     * one; each onCreate overwrites them.
     */
    private static String subTopicId;
    private static String subTopic;
    private static String topicName;
    private TextView mAll, mFavorites, txtTopic, txtSubtopic;
    private ViewPager questionsViewPager;
    private QuestionsViewPagerAdapter questionsViewPagerAdapter;
    private PreferenceManager preferenceManager;
    private Context context;


    public GeneralQuestionAndFavoritesFragment(Context context) {
        this.context = context;
    }

    public GeneralQuestionAndFavoritesFragment() {
    }

    public static GeneralQuestionAndFavoritesFragment newInstance() {
        GeneralQuestionAndFavoritesFragment fragment = new GeneralQuestionAndFavoritesFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topicName=PreferenceManager.getManager().getTopic();
        subTopic=PreferenceManager.getManager().getSubTopic();
        subTopicId=PreferenceManager.getManager().getSubTopicId();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mFragmentView = inflater.inflate(R.layout.fragment_general_question_and_favorites, container, false);
        intViews(mFragmentView);
        return mFragmentView;
    }

    private void intViews(View mView) {
        mAll = (TextView) mView.findViewById(R.id.mAll);
        mFavorites = (TextView) mView.findViewById(R.id.mFavorites);
        questionsViewPager = mView.findViewById(R.id.questionsviewpager);
        mAll.setOnClickListener(this);
        mFavorites.setOnClickListener(this);
        // The child fragment manager ties the page fragments to this fragment's lifecycle instead
        // of the activity's.
        questionsViewPagerAdapter = new QuestionsViewPagerAdapter(getChildFragmentManager(), context);
        questionsViewPager.setAdapter(questionsViewPagerAdapter);
        questionsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
            }

            @Override
            public void onPageSelected(int pos) {
                // Only pages 0 and 1 are styled. Page 0 highlights mAll with a blue background and
                // white text, and page 1 does the same for mFavorites; any other position leaves
                // the labels unchanged. Styling lives here rather than in onClick, so swipes
                // restyle the labels too.
                if (pos == 0) {
                    mAll.setBackgroundResource(R.drawable.tab_ovalshape_blue);
                    mFavorites.setBackgroundResource(R.drawable.tab_ovalshape);
                    mAll.setTextColor(getResources().getColor(R.color.white));
                    mFavorites.setTextColor(getResources().getColor(R.color.juz_text_blue));
                } else if (pos == 1) {
                    mFavorites.setBackgroundResource(R.drawable.tab_right_ovalshape_blue);
                    mAll.setBackgroundResource(R.drawable.tab_leftovalshape_grey);
                    mAll.setTextColor(getResources().getColor(R.color.juz_text_blue));
                    mFavorites.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each tap moves one page. Example: on page 1, tapping mAll goes to page 0, while on page
        // 0 it does nothing. Tapping mFavorites on page 0 moves to page 1, and ViewPager clamps
        // any request past its last page.
        if (view == mAll) {
            if (questionsViewPager.getCurrentItem() != 0) {
                questionsViewPager.setCurrentItem(questionsViewPager.getCurrentItem() - 1);
            }
        } else if (view == mFavorites) {
            if (questionsViewPager.getCurrentItem() < questionsViewPager.getAdapter().getCount()) {
                questionsViewPager.setCurrentItem(questionsViewPager.getCurrentItem() + 1);
            }
        }

    }
}
