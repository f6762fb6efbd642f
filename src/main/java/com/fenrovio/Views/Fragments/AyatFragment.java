/*
 * Shows the verse results of a search. The parent screen calls searchParameters with chapter,
 * verse and keyword; it picks the translation column from the saved translation and starts
 * SearchFragmentController behind a progress dialog. Results come back through dataSearchpassing,
 * which fills a SearchAdapter with the keyword and shows the count. Failures come back through
 * fetchingFailure, and a tapped result through openversedetail. searchParameters relies on
 * onCreateView having run first, because that is where the views, the fonts and the translation
 * name are read.
 */
package com.fenrovio.Views.Fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.Adapter.SearchAdapter;
import com.fenrovio.Base.BaseFragment;
import com.fenrovio.Controllers.SearchFragmentController;
import com.fenrovio.Listeners.SearchListner;
import com.fenrovio.Models.ExplanationSearch;
import com.fenrovio.Models.VerseDetail;
import com.fenrovio.R;
import com.fenrovio.Views.Activity.HomeActivity;
import com.fenrovio.utils.Preference.PreferenceManager;
import com.fenrovio.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * The search screen's verse tab: the verses whose text holds the search word, with the word
 * highlighted.
 */
public class AyatFragment extends BaseFragment implements SearchListner {
    RecyclerView rv_ayat_search;
    TextView nodatatextview, tv_ayat_count;
    Dialog mDialog;
    /**
     * Read from preferences once per view creation, so a changed font or translation takes effect
     * only when the view is next created.
     */
    String malayalamFont, arabicfont, sTranslationNumber;
    String schaptername = "";
    String sverseno = "";
    String searchKeyword = "";
    String searchTranslation;
    Utility.menuIconChange OnMenuIconChange;
    Utility.OnFragmnetSwitch mOnFragmnetSwitch;

    public static AyatFragment newInstance(String mTittle) {
        return new AyatFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mFragmentView = inflater.inflate(R.layout.fragment_ayat, container, false);
        OnMenuIconChange = (Utility.menuIconChange) getActivity();
        mOnFragmnetSwitch = (Utility.OnFragmnetSwitch) getActivity();
        rv_ayat_search = mFragmentView.findViewById(R.id.rv_ayat_search);
        nodatatextview = mFragmentView.findViewById(R.id.nodatatextview);
        tv_ayat_count = mFragmentView.findViewById(R.id.tv_ayat_count);
        rv_ayat_search.setLayoutManager(new LinearLayoutManager(getActivity()));
        malayalamFont = PreferenceManager.getManager().getMalayalamFont();
        arabicfont = PreferenceManager.getManager().getArabicFont();
        sTranslationNumber = PreferenceManager.getManager().getTranslation();
        return mFragmentView;
    }

    public void searchParameters(String chapterName, String verseNo, String searchKeyword) {
        this.schaptername = chapterName;
        this.sverseno = verseNo;
        this.searchKeyword = searchKeyword;
        // With all three inputs empty nothing is fetched, and the empty list takes the no-data
        // branch of dataSearchpassing.
        if (schaptername.isEmpty() && sverseno.isEmpty() && searchKeyword.isEmpty()) {
            dataSearchpassing(new ArrayList<>());
            return;
        }
        // the translation column that the search reads, as the chosen translation names it
        if (sTranslationNumber.equalsIgnoreCase("ചെറിയമുണ്ടം/ പറപ്പൂർ")) {
            searchTranslation = "meaning_malayalam_new";
        } else if (sTranslationNumber.equalsIgnoreCase("അമാനി തഫ്സീർ")) {
            searchTranslation = "meaning_malayalam";
        }
        // When the saved name matches neither branch, searchTranslation keeps whatever it held
        // before, which is null until a first match.
        if (isNetworkAvailable()) {
            // The dialog is shown before the fetch so that whichever result callback arrives has
            // one to dismiss.
            progress();
            new SearchFragmentController(getActivity(), this).startFetching(schaptername, sverseno, searchKeyword, searchTranslation);
        } else {
            Toast.makeText(getActivity(), "No Internet", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        OnMenuIconChange.iconChange(this);
        HomeActivity.fragment = this;
    }

    @Override
    public void progress() {
        mDialog = Utility.showProgressBar(getActivity());
        mDialog.show();
    }

    /**
     * Lists the verses found with their count, or shows the no-data text when there are none.
     */
    @Override
    public void dataSearchpassing(List<VerseDetail> searchArrayList) {
        // Null when the no-data path of searchParameters reaches here without progress() having
        // run.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (searchArrayList.isEmpty()) {
            rv_ayat_search.setVisibility(View.GONE);
            tv_ayat_count.setVisibility(View.GONE);
            nodatatextview.setVisibility(View.VISIBLE);
        } else {
            rv_ayat_search.setVisibility(View.VISIBLE);
            nodatatextview.setVisibility(View.GONE);
            rv_ayat_search.setAdapter(new SearchAdapter(this, searchArrayList, getActivity(), malayalamFont, arabicfont, searchKeyword));
            tv_ayat_count.setVisibility(View.VISIBLE);
            // The singular is chosen only for one: a size of 1 gives "1 search result", a size of
            // 3 gives "3 search results".
            tv_ayat_count.setText(searchArrayList.size() + (searchArrayList.size() == 1 ? " search result" : " search results"));
        }
    }

    @Override
    public void fetchingFailure() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // Checked because the failure can arrive after the fragment has left its activity.
        if (getActivity() != null)
            Toast.makeText(getActivity(), R.string.network_not_found, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the verse found in its chapter.
     */
    @Override
    public void openversedetail(String chapterno, String verseno, String name) {
        // The verse detail screen receives the chapter number, the chapter name and the verse
        // number of the tapped result.
        mOnFragmnetSwitch.onFragmentChange(new VerseDetailFragment(getActivity(), chapterno, name, verseno), "", true);
    }

    /**
     * This tab lists verses only; the three explanation callbacks of SearchListner do nothing
     * here.
     */
    @Override
    public void explanationDataSearchpassing(List<ExplanationSearch> explanationSearchArrayList) {
    }

    @Override
    public void datapassingChapterExplanation(ExplanationSearch explanationSearch) {
    }

    @Override
    public void datapassingDetailExplanation(String verseExplanation, String verseExplantionTitle) {
    }
}
