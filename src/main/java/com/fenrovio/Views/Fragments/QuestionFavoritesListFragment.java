/*
 * Shows the stored question favorites in a vertical RecyclerView and sends the chosen favorite to
 * the detail fragment through the host activity's fragment-switch callback. initViews must run
 * before getFavoritesList, because it sets up the context, DAO and activity callback that loading
 * needs. Both onCreateView and setUserVisibleHint start a load. The adapter reports taps back
 * through onFavoriteItemSelected. Each load replaces the favorites list with a new query result
 * instead of updating it in place.
 */
package com.fenrovio.Views.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Adapter.QaFavoritesAdapter;
import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Models.QAFavorite;
import com.fenrovio.R;
import com.fenrovio.RoomDb.AppDatabase;
import com.fenrovio.RoomDb.Dao.QAFavoritesDao;
import com.fenrovio.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stored question favorites and opens the detail screen for the one the user picks. The
 * context is passed in at construction (or taken from the activity when the system recreates the
 * fragment) and used for the database, adapter and detail fragment.
 */
public class QuestionFavoritesListFragment extends BaseFragment implements QaFavoritesAdapter.FavoriteListSelectedListener {
    Context context;
    /**
     * Each DAO query in getFavoritesList replaces this list, so the clear() calls before a load
     * only empty the previous list object.
     */
    List<QAFavorite> favoriteList = new ArrayList<>();
    AppDatabase appDatabase;
    QAFavoritesDao qaFavoritesDao;
    private RecyclerView favoritesRv;
    ProgressBar progressBar;
    /**
     * Set by casting the host activity in initViews, so the activity must implement
     * OnFragmnetSwitch or the cast throws ClassCastException.
     */
    Utility.OnFragmnetSwitch mOnFragmentSwitch;

    public QuestionFavoritesListFragment() {
    }

    public QuestionFavoritesListFragment(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    /**
     * Reloads the list each time the fragment becomes visible to the user. This can run before
     * onCreateView has set up the DAO and RecyclerView; in that case onCreateView loads the list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && favoritesRv != null) {
            favoriteList.clear();
            getFavoritesList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mFragmentView = inflater.inflate(R.layout.fragment_question_favorites_list, container, false);
        initViews(mFragmentView);
        // Handles the case where the visibility hint arrived before the views existed: favoritesRv
        // was null then, so setUserVisibleHint skipped the load.
        if (getUserVisibleHint()) {
            favoriteList.clear();
            getFavoritesList();
        }
        return mFragmentView;
    }

    private void initViews(View fragmentView) {
        favoritesRv = fragmentView.findViewById(R.id.questionFavoriteRv);
        // Null when the system recreated the fragment through the no-argument constructor.
        if (context == null) {
            context = getActivity();
        }
        appDatabase = AppDatabase.getDatabase(context);
        qaFavoritesDao = appDatabase.QAFavouritesDao();
        mOnFragmentSwitch = (Utility.OnFragmnetSwitch) getActivity();
    }

    private void getFavoritesList() {
        // isValid becomes true if any stored favorite has a null question. For example, three rows
        // where one question is null set it true.
        boolean isValid = false;
        favoriteList = qaFavoritesDao.getQAFavoriteList();
        for (QAFavorite favorite : favoriteList) {
            if (favorite.getQuestion() == null) {
                isValid = true;
            }
        }

        // When the flag is set, deleteFavorites runs and the list is queried again, so the adapter
        // only sees what remains in the table after that call.
        if (isValid) {
            qaFavoritesDao.deleteFavorites();
        }
        favoriteList = qaFavoritesDao.getQAFavoriteList();
        // A new adapter is built on each load from the freshly queried list, with this fragment as
        // its selection listener.
        QaFavoritesAdapter favoritesAdapter = new QaFavoritesAdapter(context, favoriteList, this);
        favoritesRv.setLayoutManager(new LinearLayoutManager(context));
        favoritesRv.setAdapter(favoritesAdapter);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        favoritesRv.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onFavoriteItemSelected(QAFavorite qaFavorite) {
        // Passes the favorite's category, sub-category, sub-category id and question id as string
        // arguments under the detail fragment's keys; the empty tag and false flag go to
        // onFragmentChange unchanged.
        GeneralQuestionAndAnswerDetailFragment generalQuestionAndAnswerDetailFragment =
                new GeneralQuestionAndAnswerDetailFragment(context);
        Bundle bundle = new Bundle();
        bundle.putString(GeneralQuestionAndAnswerDetailFragment.TOPIC_NAME, qaFavorite.getCategory());
        bundle.putString(GeneralQuestionAndAnswerDetailFragment.SUBTOPIC_NAME, qaFavorite.getSub_category());
        bundle.putString(GeneralQuestionAndAnswerDetailFragment.SUB_TOPIC_ID, qaFavorite.getSub_category_id());
        bundle.putString(GeneralQuestionAndAnswerDetailFragment.QUESTION_ID, qaFavorite.getQuestion_id());
        generalQuestionAndAnswerDetailFragment.setArguments(bundle);
        mOnFragmentSwitch.onFragmentChange(generalQuestionAndAnswerDetailFragment, "", false);
    }
}
