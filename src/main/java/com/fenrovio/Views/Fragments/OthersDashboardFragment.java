/*
 * Shows a dashboard of six tappable tiles and turns each tap into a request to the hosting
 * activity to show another screen. onCreateView inflates the layout and passes it to initViews,
 * which looks up the tiles and labels, registers this fragment as the click listener for every
 * tile and colours the labels for the current night mode. onClick compares the clicked view with
 * the stored tiles and hands a new fragment to the activity through the fragment-switch callback,
 * each time with an empty tag and false. The Context given to the constructor is passed on to
 * every new screen except the quiz.
 */
package com.fenrovio.Views.Fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenrovio.R;
import com.fenrovio.Views.Fragments.dua.DuaMainFragment;
import com.fenrovio.utils.Utility;

public class OthersDashboardFragment extends Fragment implements View.OnClickListener {

    /**
     * Set only by the one-argument constructor. After the no-argument constructor it stays null,
     * and that null is what onClick passes to the new screens.
     */
    Context context;
    Utility.OnFragmnetSwitch mOnFragmentSwitch;
    /**
     * The six tiles. onClick matches the clicked view against these exact references, so each must
     * be assigned in initViews before any click arrives.
     */
    RelativeLayout qAndALayout, quizLayout, duaLayout, bookmarksLayout, notesLayout, favoritesLayout;
    /**
     * Five labels are recoloured for night mode. The quiz tile has no label here and keeps its
     * layout colour.
     */
    TextView duaTxt, qaTxt, bookmarksTxt, favoritesTxt, notesTxt;


    public OthersDashboardFragment(Context context) {
        this.context = context;
    }

    public OthersDashboardFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_others_dashboard, container, false);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View view) {
        qAndALayout = (RelativeLayout) view.findViewById(R.id.qAndALayout);
        quizLayout = (RelativeLayout) view.findViewById(R.id.quizLayout);
        duaLayout = (RelativeLayout) view.findViewById(R.id.duaAndDikrLayout);
        bookmarksLayout = (RelativeLayout) view.findViewById(R.id.bookmarkLayout);
        favoritesLayout = (RelativeLayout) view.findViewById(R.id.favoriteLayout);
        notesLayout = (RelativeLayout) view.findViewById(R.id.notesLayout);

        duaTxt = (TextView) view.findViewById(R.id.duaTxtVw);
        qaTxt = (TextView) view.findViewById(R.id.qaTxtVw);
        bookmarksTxt = (TextView) view.findViewById(R.id.bookmarkTxtVw);
        favoritesTxt = (TextView) view.findViewById(R.id.favoriteTxtVw);
        notesTxt = (TextView) view.findViewById(R.id.notesTxtVw);

        // The cast runs on every view creation. An activity that does not implement the interface
        // throws ClassCastException here, before any listener is attached.
        mOnFragmentSwitch = (Utility.OnFragmnetSwitch) getActivity();
        qAndALayout.setOnClickListener(this);
        quizLayout.setOnClickListener(this);
        duaLayout.setOnClickListener(this);
        bookmarksLayout.setOnClickListener(this);
        favoritesLayout.setOnClickListener(this);
        notesLayout.setOnClickListener(this);


        // Masking uiMode gives YES, NO or UNDEFINED. Only YES and NO recolour the labels, so under
        // UNDEFINED they keep the colours set in the layout.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                duaTxt.setTextColor(getResources().getColor(R.color.white));
                qaTxt.setTextColor(getResources().getColor(R.color.white));
                bookmarksTxt.setTextColor(getResources().getColor(R.color.white));
                favoritesTxt.setTextColor(getResources().getColor(R.color.white));
                notesTxt.setTextColor(getResources().getColor(R.color.white));
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                // night mode is not active, we're using the day theme
                duaTxt.setTextColor(getResources().getColor(R.color.gray));
                qaTxt.setTextColor(getResources().getColor(R.color.gray));
                bookmarksTxt.setTextColor(getResources().getColor(R.color.gray));
                favoritesTxt.setTextColor(getResources().getColor(R.color.gray));
                notesTxt.setTextColor(getResources().getColor(R.color.gray));
                break;
        }
    }


    @Override
    public void onClick(View view) {

        // Tiles are compared by reference, so a view that is not one of the six stored tiles falls
        // through every branch and is ignored.
        if (view == qAndALayout) {

            GeneralQuestionAndFavoritesFragment qAndAFrag = new GeneralQuestionAndFavoritesFragment(context);
            mOnFragmentSwitch.onFragmentChange(qAndAFrag, "", false);

        } else if (view == quizLayout) {

            QuizFragment quizFragment = new QuizFragment();
            mOnFragmentSwitch.onFragmentChange(quizFragment, "", false);

        } else if (view == duaLayout) {

            DuaMainFragment duaMainFragment = new DuaMainFragment(context);
            mOnFragmentSwitch.onFragmentChange(duaMainFragment, "", false);

        } else if (view == bookmarksLayout) {

            Bookmarksfragment bookmarksfragment = new Bookmarksfragment(context);
            mOnFragmentSwitch.onFragmentChange(bookmarksfragment, "", false);

        } else if (view == favoritesLayout) {

            Favouritesfragment favouritesfragment = new Favouritesfragment(context);
            mOnFragmentSwitch.onFragmentChange(favouritesfragment, "", false);

        } else if (view == notesLayout) {

            // Notes is the only screen opened with extra arguments: three empty strings and the
            // marker "dash" after the context.
            Notesfragment info = new Notesfragment(context, "", "", "", "dash");

            mOnFragmentSwitch.onFragmentChange(info, "", false);

        }
    }

}
