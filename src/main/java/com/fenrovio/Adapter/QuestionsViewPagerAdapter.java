package com.fenrovio.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenrovio.Views.Fragments.GeneralQuestionAndAnswersTopicFragment;
import com.fenrovio.Views.Fragments.QuestionFavoritesListFragment;

/**
 * The two Q&A tabs: all topics at 0, the saved favourites at 1. The favourites page reloads through
 * setUserVisibleHint, so the pager keeps the legacy behaviour of the one-argument constructor.
 */
public class QuestionsViewPagerAdapter extends FragmentPagerAdapter {

    private final Context context;

    public QuestionsViewPagerAdapter(FragmentManager fm, Context context) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, setUserVisibleHint would no longer be called
        // on page changes, so the favourites page would stop reloading.
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position but 0 gives the favourites page.
        if (position == 0) {
            return new GeneralQuestionAndAnswersTopicFragment(context);
        }
        return new QuestionFavoritesListFragment(context);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
