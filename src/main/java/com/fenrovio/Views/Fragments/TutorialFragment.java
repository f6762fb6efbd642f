/*
 * Shows three cards that each open TutorialItemsFragment with one video link in its arguments. The
 * argument key, chapterurl, verseurl or quranurl, is the only thing that tells the opened fragment
 * which card was tapped. Each card pushes the new fragment through the host activity with the tag
 * TUTORIAL. onResume sets the title and the menu icon through the host activity, which must
 * implement both Utility interfaces.
 */
package com.fenrovio.Views.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.fenrovio.Base.BaseFragment;
import com.fenrovio.R;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.utils.Utility;

public class TutorialFragment extends BaseFragment {

    private Utility.OnFragmnetSwitch mOnFragmentSwitch;
    private Utility.menuIconChange OnMenuIconChange;

    /**
     * Embedded-player links; each one goes into the arguments under its own bundle key.
     */
    private String verseURL = "https://www.youtube.com/embed/WAfuIXTSBoQ";
    private String quranURL = "https://www.youtube.com/embed/BEdjSu-5dDs";
    private String chapterURL = "https://www.youtube.com/embed/F_HIKsct4Vs";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorialnew, container, false);
        mainFunction(view);
        return view;
    }

    private void mainFunction(View mFragmentView){
        mOnFragmentSwitch = (Utility.OnFragmnetSwitch) getActivity();
        OnMenuIconChange = (Utility.menuIconChange) getActivity();
        CardView chapterReading = mFragmentView.findViewById(R.id.cardView);
        CardView verseExplanation = mFragmentView.findViewById(R.id.cardView2);
        CardView quranIndex = mFragmentView.findViewById(R.id.cardView3);

        // The new fragment also takes the activity in its constructor and is added with the flag
        // true, the same as for the other two cards.
        chapterReading.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("chapterurl",chapterURL);
            TutorialItemsFragment fragment = new TutorialItemsFragment(getActivity());
            fragment.setArguments(bundle);
            mOnFragmentSwitch.onFragmentChange(fragment, "TUTORIAL", true);
        });

        verseExplanation.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("verseurl",verseURL);
            TutorialItemsFragment fragment = new TutorialItemsFragment(getActivity());
            fragment.setArguments(bundle);
            mOnFragmentSwitch.onFragmentChange(fragment, "TUTORIAL", true);
        });

        quranIndex.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("quranurl",quranURL);
            TutorialItemsFragment fragment = new TutorialItemsFragment(getActivity());
            fragment.setArguments(bundle);
            mOnFragmentSwitch.onFragmentChange(fragment, "TUTORIAL", true);
        });
    }

    @Override
    public void onResume() {
        // Relies on the casts made in mainFunction, so it needs onCreateView to have run first.
        super.onResume();
        mOnFragmentSwitch.loadTitle("TUTORIAL");
        OnMenuIconChange.iconChange(this);
        // Records this fragment as the activity's current fragment in a static field.
        HomeActivity.fragment = this;
    }
}
