/*
 * Searches explanations by keyword, chapter name and verse number, lists the hits in a
 * RecyclerView with a count, and opens a chosen explanation in ExplanationFragmentTesting.
 * onCreateView sets up the views and the static font and translation values, then copies any
 * search terms from the arguments, but a fetch only starts when searchExplanationParameters calls
 * callApi. Results return through the SearchListner callbacks: progress shows a dialog,
 * explanationDataSearchpassing swaps in the list and count, and fetchingFailure closes the dialog.
 * The host activity must implement Utility.menuIconChange and Utility.OnFragmnetSwitch, because it
 * is cast to both.
 */
package com.fenrovio.Views.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Adapter.ExplanationSearchAdapter;
import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Controllers.SearchFragmentController;
import com.fenrovio.Listeners.SearchListner;
import com.fenrovio.Models.ChapterList;
import com.fenrovio.Models.ExplanationSearch;
import com.fenrovio.Models.VerseDetail;
import com.fenrovio.R;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.utils.Preference.PreferenceManager;
import com.fenrovio.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class ExplanationFragment extends BaseFragment implements SearchListner {
    RecyclerView.LayoutManager layoutManager;
    RecyclerView rv_explanation_search;
    List<ExplanationSearch> explanationSearchList = new ArrayList<>();
    /**
     * Static, so every instance shares these values; configviews reloads all three from
     * PreferenceManager each time a view is created.
     */
    public static String sTranslationNumber;
    public static String malayalamFont;
    public static String arabicfont;
    ExplanationSearchAdapter explanationSearchAdapter;
    TextView nodatatextview, tv_exp_count;
    Dialog mDialog;
    SearchFragmentController searchFragmentController;
    /**
     * Empty defaults let callApi's isEmpty checks run before the arguments or
     * searchExplanationParameters supply terms.
     */
    String schaptername = "";
    String sverseno = "";
    String searchKeyword = "";
    String searchTranslation;
    String chapterno;
    String page, checkPage;
    Context context;
    Utility.menuIconChange OnMenuIconChange;
    Utility.OnFragmnetSwitch mOnFragmnetSwitch;
    private Bundle bundle;

    List<ChapterList> chapterLists;

    public static ExplanationFragment newInstance(String mTittle) {
        ExplanationFragment mExplanationFragment = new ExplanationFragment();
        return mExplanationFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mFragmentView = inflater.inflate(R.layout.fragment_explanation, container, false);
        mainfunction(mFragmentView);
        bundle = new Bundle();
        bundle = getArguments();
        // Terms from the arguments are only stored here; no fetch starts until
        // searchExplanationParameters is called.
        if (bundle != null) {
            schaptername = bundle.getString("SEARCHCHAPTERNAME");
            sverseno = bundle.getString("VERSENO");
            searchKeyword = bundle.getString("KEYWORD");
            searchTranslation = bundle.getString("TRANSLATION");
            chapterno = bundle.getString("CHAPTERNO");
            context = getActivity();
        }
        return mFragmentView;
    }

    /**
     * Must run after onCreateView, because callApi reads sTranslationNumber and the callbacks use
     * the views, and both are set up there.
     */
    public void searchExplanationParameters(String chapterName, String verseNo, String searchKeyword) {
        this.schaptername = chapterName;
        this.sverseno = verseNo;
        this.searchKeyword = searchKeyword;
        callApi();
    }

    private void callApi() {
        // With all three terms empty, no request is made and an empty list goes straight to
        // explanationDataSearchpassing. If an earlier search left mDialog set, that callback also
        // hides the count and dismisses the dialog.
        if (schaptername.isEmpty() && sverseno.isEmpty() && searchKeyword.isEmpty()) {
            explanationSearchList = new ArrayList<>();
            this.explanationDataSearchpassing(explanationSearchList);

        } else {
            // Two translation labels from preferences become the names meaning_malayalam_new and
            // meaning_malayalam; any other label keeps searchTranslation as the arguments gave it.
            // The value is not sent to the controller and only travels on in the detail fragment's
            // arguments.
            if (sTranslationNumber.equalsIgnoreCase("ചെറിയമുണ്ടം/ പറപ്പൂർ")) {
                searchTranslation = "meaning_malayalam_new";

            } else if (sTranslationNumber.equalsIgnoreCase("അമാനി തഫ്സീർ")) {
                searchTranslation = "meaning_malayalam";

            }
            if (isNetworkAvailable()) {
                // The dialog is shown before the controller starts, so a result or failure from
                // this fetch finds mDialog set.
                this.progress();
                // A new controller is built for each search, with this fragment as its listener.
                searchFragmentController = new SearchFragmentController(getActivity(), this);
                searchFragmentController.startFetchingExplanation(searchKeyword, schaptername, sverseno);
            } else {
                Toast.makeText(getActivity(), "No Internet", Toast.LENGTH_SHORT).show();
            }
        }
    }


    private void mainfunction(View mFragmentView) {
        // Marks this screen as the current search page in preferences before the views are
        // configured.
        PreferenceManager.getManager().setSearchPage("explanationpage");
        configviews(mFragmentView);
    }

    private void configviews(View mFragmentView) {
        OnMenuIconChange = (Utility.menuIconChange) getActivity();
        mOnFragmnetSwitch = (Utility.OnFragmnetSwitch) getActivity();
        rv_explanation_search = (RecyclerView) mFragmentView.findViewById(R.id.rv_explanation_search);
        nodatatextview = (TextView) mFragmentView.findViewById(R.id.nodatatextview);
        tv_exp_count = (TextView) mFragmentView.findViewById(R.id.tv_exp_count);
        malayalamFont = PreferenceManager.getManager().getMalayalamFont();
        arabicfont = PreferenceManager.getManager().getArabicFont();
        sTranslationNumber = PreferenceManager.getManager().getTranslation();
        rv_explanation_search.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        rv_explanation_search.setLayoutManager(layoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume updates the host's menu icon and stores this fragment in the static
        // HomeActivity.fragment, so that field points at whichever fragment resumed last.
        OnMenuIconChange.iconChange(this);
        HomeActivity.fragment = ExplanationFragment.this;
    }

    /**
     * Verse results, verse opening and chapter explanations have no effect on this screen; only
     * explanation lists and detail selections are handled.
     */
    @Override
    public void dataSearchpassing(final List<VerseDetail> verseDetails) {

    }

    @Override
    public void fetchingFailure() {
        mDialog.dismiss();
    }

    @Override
    public void progress() {
        // Each call builds a fresh dialog through Utility and keeps it in mDialog, so the result
        // and failure callbacks can dismiss it.
        mDialog = Utility.showProgressBar(getActivity());
        mDialog.show();
    }

    @Override
    public void explanationDataSearchpassing(List<ExplanationSearch> explanationSearchList) {
        this.explanationSearchList = explanationSearchList;
        // A null mDialog means no fetch has run yet, as on the empty-terms path of a first search;
        // then only the no-data text appears and the count is left untouched.
        if (mDialog != null) {
            if (explanationSearchList.size() != 0) {
                mDialog.dismiss();
                rv_explanation_search.setVisibility(View.VISIBLE);
                nodatatextview.setVisibility(View.GONE);
                // A new adapter replaces any earlier results each time a non-empty list arrives.
                explanationSearchAdapter = new ExplanationSearchAdapter(this, explanationSearchList, getActivity(), malayalamFont, arabicfont, searchKeyword);
                rv_explanation_search.setAdapter(explanationSearchAdapter);

                // Exactly one hit reads "1 search result"; any other size, such as 3, reads "3
                // search results".
                if (this.explanationSearchList.size() == 1) {
                    tv_exp_count.setVisibility(View.VISIBLE);
                    tv_exp_count.setText(explanationSearchList.size() + " search result");
                } else {
                    tv_exp_count.setVisibility(View.VISIBLE);
                    tv_exp_count.setText(explanationSearchList.size() + " search results");
                }

            } else {
                rv_explanation_search.setVisibility(View.GONE);
                nodatatextview.setVisibility(View.VISIBLE);
                tv_exp_count.setVisibility(View.GONE);
                mDialog.dismiss();
            }
        } else {
            rv_explanation_search.setVisibility(View.GONE);
            nodatatextview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void openversedetail(String chapterno, String verseno, String name) {

    }

    @Override
    public void datapassingChapterExplanation(ExplanationSearch explanationSearch) {

    }

    @Override
    public void datapassingDetailExplanation(String explanation, String name) {
        // The current search terms and the explanation travel with the detail fragment as its
        // arguments.
        Bundle bundle = new Bundle();
        bundle.putString("keyword", searchKeyword);
        bundle.putString("chaptername", schaptername);
        bundle.putString("verseno", sverseno);
        bundle.putString("translation", searchTranslation);
        bundle.putString("explanation", explanation);
        // The explanation is passed both to the constructor and as the "explanation" argument. If
        // the system recreates the fragment, the constructor value is lost and the argument
        // supplies it; name goes to the host together with the new fragment.
        ExplanationFragmentTesting mExplanationFragmentTesting = new ExplanationFragmentTesting(getActivity(), explanation);
        mExplanationFragmentTesting.setArguments(bundle);
        mOnFragmnetSwitch.onFragmentChange(mExplanationFragmentTesting, name, true);

    }
}
